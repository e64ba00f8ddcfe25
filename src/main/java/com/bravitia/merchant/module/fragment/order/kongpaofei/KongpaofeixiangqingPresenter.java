/*
 * Presenter for the running-fee detail screen, with two POST requests that follow one pattern.
 * Each one adds form parameters and shows the dialog on start. On success it parses the JSON body
 * with Gson and passes the bean to the view; on failure it passes the error message to getError.
 * Results reach the view only while it is attached, so the caller must attach before calling, and
 * a reply that arrives after detaching is dropped.
 */
package com.bravitia.merchant.module.fragment.order.kongpaofei;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.GetRunningFeeDetail;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

/**
 * Loads the running-fee (空跑费 / 二次上门费) detail of an order and hands the request over to
 * customer service. Each request sends the stored token as a Bearer Authorization header and shows
 * a loading dialog while it runs.
 */
public class KongpaofeixiangqingPresenter extends BasePresenter<KongpaofeixiangqingView> {

    /**
     * 空跑费详情
     */
    public void GetRunningFeeDetail(String payOrderId, String extensionPayType) {
        PostRequest request = EasyHttp.post("api/ApplyExtension/GetRunningFeeDetail");
        PostRequest postRequest = request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        // The id goes out as a form parameter named payOrderID, not as a JSON body.
        postRequest.params("payOrderID", payOrderId);
        // The "type" extra is passed on as is; links send the server's extensionPayType there.
        if (extensionPayType != null) {
            // A null type leaves the field out of the request entirely, instead of sending an
            // empty value.
            postRequest.params("extensionPayType", extensionPayType);
        }
        postRequest
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart()
                    {
                        showLoadingDialog();
                    }
                    @Override
                    public void onCompleted()
                    {
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is closed before the attach check, so it goes away even when
                        // no view is left to receive the error.
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetRunningFeeDetail getRunningFeeDetail = GsonUtils.fromJson(s, GetRunningFeeDetail.class);
                        // The bean is handed over without looking at its code; the view decides
                        // what a non-zero code means.
                        if (isAttach()) {
                            getBaseView().getRunningFeeDetail(getRunningFeeDetail);
                        }
                    }
                });
    }

    /**
     * 申请客服介入（转客服待审核）
     */
    public void RunningFeeWaitCheck(String payOrderId) {
        PostRequest request = EasyHttp.post("api/ApplyExtension/CustomerWaitCheck");
        PostRequest postRequest = request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        // This endpoint takes the same pay order id, but under the plain key id rather than
        // payOrderID.
        postRequest.params("id", payOrderId);
        postRequest
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart()
                    {
                        showLoadingDialog();
                    }
                    @Override
                    public void onCompleted()
                    {
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onError(ApiException e) {
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // As with the detail request, the parsed result goes to the view
                        // unchecked, and the view must inspect its code.
                        RunningFeeWaitCheck runningFeeWaitCheck = GsonUtils.fromJson(s, RunningFeeWaitCheck.class);
                        if (isAttach()) {
                            getBaseView().runningFeeWaitCheck(runningFeeWaitCheck);
                        }
                    }
                });
    }

}
