/*
 * Sends the two coupon requests for this screen as POSTs carrying a bearer token, the urgency
 * flag, the goods list as JSON and a reward price, and reports parsed replies to the view. Each
 * request shows a loading dialog on start and dismisses it on completion or error.
 */
package com.bravitia.merchant.module.fragment.pushorder.daijinjuan;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;
import com.bravitia.merchant.bean.GoodsBean;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class XuanzedaijinjuanPresenter extends BasePresenter<XuanzedaijinjuanView> {
    /**
     * Only a reply with code 0 is passed to the view; other codes and errors produce no callback
     * besides closing the dialog.
     */
    public void checkIsExistTraderCoupon(boolean isFactoryUrgent, List<GoodsBean> goodsBeans, String price) {
        // The boolean goes out as the text "true" or "false", and the goods list as one JSON
        // string.
        PostRequest postRequest = EasyHttp.post("api/Coupon/CheckIsExistTraderCoupon")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent", String.valueOf(isFactoryUrgent))
                .params("ServiceList", GsonUtils.toJson(goodsBeans))
                .params("rewardPrice", price);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                CheckIsExistTraderCoupon checkIsExistTraderCoupon = GsonUtils.fromJson(s, CheckIsExistTraderCoupon.class);
                if (checkIsExistTraderCoupon.getCode() == 0) {
                    getBaseView().checkIsExistTraderCoupon(checkIsExistTraderCoupon);
                }
            }
        });


    }


    /**
     * couponList is the comma-joined id string built by the activity, trailing comma included, and
     * is sent unchanged.
     */
    public void CustomUsedTraderCoupon(boolean isFactoryUrgent, List<GoodsBean> goodsBeans, String couponList, String price) {
        PostRequest postRequest = EasyHttp.post("api/Coupon/CustomUsedTraderCoupon")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("isFactoryUrgent", String.valueOf(isFactoryUrgent))
                .params("ServiceList", GsonUtils.toJson(goodsBeans))
                .params("CouponList", couponList)
                .params("rewardPrice", price);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(ApiException e) {
                // The dialog is closed here too, so a failed request does not leave it showing.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                CheckIsExistTraderCoupon checkIsExistTraderCoupon = GsonUtils.fromJson(s, CheckIsExistTraderCoupon.class);
                // Unlike checkIsExistTraderCoupon, both branches forward the reply, so the view
                // decides what a non-zero code means; the activity shows its message.
                if (checkIsExistTraderCoupon.getCode() == 0) {
                    getBaseView().checkIsExistTraderCoupon(checkIsExistTraderCoupon);
                } else {
                    getBaseView().checkIsExistTraderCoupon(checkIsExistTraderCoupon);
                }
            }
        });


    }

}
