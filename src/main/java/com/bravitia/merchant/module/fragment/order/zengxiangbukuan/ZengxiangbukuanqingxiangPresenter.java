/*
 * Loads two kinds of add-item data for an order through EasyHttp POST requests. Each request sends
 * the stored token as a Bearer Authorization header and the order id as a form parameter. A
 * loading dialog opens when a request starts and closes on completion or error. Successful
 * responses arrive as raw JSON strings, are parsed with Gson into beans, and go to the attached
 * ZengxiangbukuanxiangqingView. On failure the view gets nothing; the error only closes the
 * dialog.
 */
package com.bravitia.merchant.module.fragment.order.zengxiangbukuan;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.GetAddItemDetail;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class ZengxiangbukuanqingxiangPresenter extends BasePresenter<ZengxiangbukuanxiangqingView> {

    /**
     * 加项维修项目
     */
    public void GetAddItemDetail(String payOrderId) {
        // EasyHttp resolves this relative path against its configured base URL.
        PostRequest request = EasyHttp.post("api/ApplyExtension/GetAddItemDetail");
        PostRequest postRequest = request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        // This endpoint reads the order id under the key "payOrderID", while the waiting-check
        // request below uses "id".
        postRequest.params("payOrderID", payOrderId);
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
                        // The error path must also close the dialog so it is not left open after a
                        // failed request.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Parsing happens before the attach check, so a response for a detached
                        // view is still parsed and then thrown away.
                        GetAddItemDetail companyCases = GsonUtils.fromJson(s, GetAddItemDetail.class);
                        if (isAttach()) {
                            getBaseView().getAddItemDetail(companyCases);
                        }
                    }
                });
    }

    /**
     * 获取待客户审核信息
     */
    public void RunningFeeWaitCheck(String payOrderId) {
        PostRequest request = EasyHttp.post("api/ApplyExtension/CustomerWaitCheck");
        PostRequest postRequest = request.headers("Authorization", "Bearer " + SettingsUtil.getToken());
        // The same order id is sent here under the key "id".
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
                        // As in the other request, the exception is not passed on, and the dialog
                        // is closed.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        RunningFeeWaitCheck RunFeeWaitCheck = GsonUtils.fromJson(s, RunningFeeWaitCheck.class);
                        if (isAttach()) {
                            getBaseView().runningFeeWaitCheck(RunFeeWaitCheck);
                        }
                    }
                });
    }

}
