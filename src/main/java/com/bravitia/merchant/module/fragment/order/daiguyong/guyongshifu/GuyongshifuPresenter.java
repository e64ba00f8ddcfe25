/*
 * Presenter for the hire-worker screen of an order, with three calls: confirm a chosen quote
 * together with coupons, fetch the best coupon combination, and load the mall order detail. Each
 * call shows the loading dialog when it starts and dismisses it on completion and again on error.
 * The first two calls go through the order and coupon models built in the constructor. The detail
 * call goes straight through EasyHttp with the stored token and parses the raw body with Gson.
 * Results are passed to GuyongshifuView.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.guyongshifu;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.bean.OptimalCombineCouponBean;
import com.bravitia.merchant.model.CouponModel;
import com.bravitia.merchant.model.ICouponModel;
import com.bravitia.merchant.model.IOrderModel;
import com.bravitia.merchant.model.OrderModel;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;

public class GuyongshifuPresenter extends BasePresenter<GuyongshifuView> {

    /**
     * Both models are built once, from the activity given to the constructor, and reused for every
     * request this presenter makes.
     */
    private IOrderModel orderModel;
    private ICouponModel couponModel;

    public GuyongshifuPresenter(FragmentActivity activity) {
        orderModel = new OrderModel(activity);
        couponModel = new CouponModel(activity);
    }


    /**
     * Confirms the chosen quote for the pay order along with the selected coupon ids. On success
     * the view gets the raw BaseBean; on failure it gets showError.
     */
    public void selectQuoted(String payOrderID, String quotedId, List<String> couponIds) {
        showLoadingDialog();
        orderModel.selectQuoted(payOrderID, quotedId, couponIds, new BaseObserver<BaseBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // The dialog is also dismissed in onError, so it closes whether the request ends
                // normally or fails.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The response can arrive after the screen has gone, so the view is only called
                // while it is still attached.
                if (isAttach()) {
                    getBaseView().onSelectQuoted(bean);
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                getBaseView().showError(baseErrorBean);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Asks the coupon model for the best coupon combination for this pay order and id. Only a
     * response whose isSuccess() is true passes its payload list on to the view.
     */
    public void optimalCombineCoupons(String payOrderID, String id) {
        showLoadingDialog();
        couponModel.optimalCombineCoupons(payOrderID, id, new BaseObserver<OptimalCombineCouponBean>() {
            @Override
            public void onSuccess(OptimalCombineCouponBean bean) {
                // When isSuccess() is false the view is not called, and it keeps whatever coupons
                // it already shows.
                if (bean.isSuccess()) {
                    getBaseView().onOptimalCombineCoupons(bean.getPayload());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                super.onError(baseErrorBean);
                dismissLoadingDialog();
            }
        });
    }

    public void getMallOrderDetail(String payOrderID) {
        // The pay order id is sent as a form parameter, with the saved token as a Bearer
        // Authorization header.
        EasyHttp.post("api/MallOrderdetail/GetMallOrdertail?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("PayOrderId", payOrderID)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The dialog is shown in onStart, when EasyHttp begins the request, rather
                        // than before execute is called.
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
                    public void onSuccess(String res) {
                        // Gson returns null for an empty body, so the view is only called when
                        // parsing produced an object and the view is still attached.
                        GetMallOrdertail getMallOrdertail = GsonUtils.fromJson(res, GetMallOrdertail.class);
                        if (isAttach() && getMallOrdertail != null) {
                            getBaseView().onMallOrderDetail(getMallOrdertail);
                        }
                    }
                });
    }
}
