/*
 * Sends five authorized after-sales and order requests through EasyHttp and hands each parsed
 * response to a FuwuxiangqingView. Each public method builds a POST with a bearer token read at
 * call time and attaches its id parameters. It also supplies a callback that shows the loading
 * dialog on start and dismisses it on completion. In onSuccess the callback parses the raw JSON
 * body and calls the matching view method only while isAttach() is true. Each call starts its own
 * request with its own callback.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.CustomerServiceApplyArbitration;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.GetCustomerServiceDetails;
import com.bravitia.merchant.bean.UndoCustomerServiceApply;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class FwuwuxiangqingPresenter extends BasePresenter<FuwuxiangqingView> {
    /**
     * Only this method parses with GsonUtil.json2Bean and checks the result for null, so the view
     * gets details only when parsing produced an object.
     */
    public void getCustomerServiceDetails(String id) {
        EasyHttp.post("api/Aftersales/GetCustomerServiceDetails")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Id", id)
                .execute(new SimpleCallBack<String>() {  //实现callback接口
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // Errors here close the dialog but are not reported to the view, so the screen
                    // keeps whatever it showed before.
                    @Override
                    public void onError(ApiException e) {

                        dismissLoadingDialog();

                    }

                    @Override
                    public void onSuccess(String s) {
                        GetCustomerServiceDetails getCustomerServiceDetails = GsonUtil.json2Bean(s, GetCustomerServiceDetails.class);//JSON解析
                        if (isAttach() && getCustomerServiceDetails != null) {
                            getBaseView().getCustomerServiceDetails(getCustomerServiceDetails);
                        }
                    }
                });
    }
    /**
     * Sends the id together with a constant lowercase source field of "3". The parsed bean is
     * passed on without checking any code field, so any result code is left for the view to read.
     */
    public void CustomerServiceApplyArbitration(String id) {
        EasyHttp.post("api/Aftersales/CustomerServiceApplyArbitration")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("Id", id).params("source", "3")
                .execute(new SimpleCallBack<String>() {  //实现callback接口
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
                        CustomerServiceApplyArbitration customerServiceApplyArbitration = GsonUtils.fromJson(s, CustomerServiceApplyArbitration.class);//JSON解析
                        if (isAttach()) {
                            getBaseView().customerServiceApplyArbitration(customerServiceApplyArbitration);
                        }
                    }
                });
    }
    /**
     * Unlike the Chexiaoshouhou presenter's undo, this sends only ApplyId and Source, with no
     * reason or instructions. Failures are reported through getError with the exception message.
     */
    public void undoCustomerServiceApply(String ApplyId) {
        EasyHttp.post("api/Aftersales/UndoCustomerServiceApply")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("ApplyId", ApplyId).params("Source", "3")
                .execute(new SimpleCallBack<String>() {  //实现callback接口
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

                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        UndoCustomerServiceApply undoCustomerServiceApply = GsonUtils.fromJson(s, UndoCustomerServiceApply.class);//JSON解析

                        if (isAttach()) {
                            getBaseView().UndoCustomerServiceApply(undoCustomerServiceApply);
                        }
                    }
                });
    }

    /**
     * The _c=1 query string is part of the path, so payOrderId is added next to it as a request
     * parameter.
     */
    public void GetConfirmCode(String payOrderId) {
        EasyHttp.post("api/OrderManage/GetConfirmCode?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", payOrderId)
                .execute(new SimpleCallBack<String>() {  //实现callback接口
                    @Override
                    public void onStart() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    // Failures reach the view as the exception message through getError, the same
                    // channel used by the undo and ConfirmOrder requests.
                    @Override
                    public void onError(ApiException e) {

                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetConfirmCode getConfirmCode = GsonUtils.fromJson(s, GetConfirmCode.class);//JSON解析

                        if (isAttach()) {
                            getBaseView().getConfirmCode(getConfirmCode);
                        }
                    }
                });
    }

    /**
     * Uses the same payOrderId parameter and path style as GetConfirmCode. The view receives the
     * ConfirmOrder bean as parsed, with any status left for it to read.
     */
    public void ConfirmOrder(String payOrderId) {
        EasyHttp.post("api/OrderManage/ConfirmOrder?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", payOrderId)
                .execute(new SimpleCallBack<String>() {  //实现callback接口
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

                        if (isAttach()) {
                            getBaseView().getError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        ConfirmOrder confirmOrder = GsonUtils.fromJson(s, ConfirmOrder.class);//JSON解析

                        if (isAttach()) {
                            getBaseView().confirmOrder(confirmOrder);
                        }
                    }
                });
    }
}
