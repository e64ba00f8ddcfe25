/*
 * Sends the two POST requests this screen needs and hands their parsed JSON to the view. Each
 * request carries the stored token as a Bearer Authorization header, shows a loading dialog on
 * start and dismisses it on completion or error. Only a success reaches the view, through
 * onGoodsInfoByPayOrderIdCallback or onCategoriesCallback; errors are not passed on, so the view
 * keeps its current header.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping1;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetGoodsInfoByPayOrderId;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class Tianjiashangpin1Presenter extends BasePresenter<Tianjiashangpin1View> {
    /*
     * 获取再次下单接口
     * */
    public void getGoodsInfoByPayOrderId(String id) {
        // PayOrderID carries the pay order id; the reply is parsed into GetGoodsInfoByPayOrderId.
        PostRequest mPostRequest = EasyHttp.post("api/OrderCenter/GetGoodsInfoByPayOrderId").headers("Authorization", "Bearer " +
                SettingsUtil.getToken())
                .params("PayOrderID", id);


        mPostRequest.execute(new SimpleCallBack<String>() {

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
                // The view is not told of the failure, so in the "再次下单" flow the categories
                // request never follows.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String GetGoodsInfoByPayOrderId) {
                // Gson turns the raw reply into the bean; result codes are checked by the view,
                // not here.
                GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId = GsonUtils.fromJson(GetGoodsInfoByPayOrderId, GetGoodsInfoByPayOrderId.class);

                getBaseView().onGoodsInfoByPayOrderIdCallback(getGoodsInfoByPayOrderId);
            }


        });
    }

    public void getCategories() {
        // No parameters are sent: the whole category list comes back and the view finds the match
        // itself.
        PostRequest mPostRequest = EasyHttp.post("api/OrderCenter/GetCategories").headers("Authorization", "Bearer " + SettingsUtil.getToken());

        mPostRequest.execute(new SimpleCallBack<String>() {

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
            public void onSuccess(String getCategories) {
                GetCategories categories = GsonUtils.fromJson(getCategories, GetCategories.class);
                getBaseView().onCategoriesCallback(categories);
            }


        });
    }
}
