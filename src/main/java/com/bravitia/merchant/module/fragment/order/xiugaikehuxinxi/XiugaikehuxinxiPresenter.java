/*
 * Presenter for XiugaikehuxinxiView with three network calls: parsing a free-text address, loading
 * an order's customer info, and saving edited customer info. Each call shows the shared loading
 * dialog while the request runs, hides it on error or completion, and passes a parsed bean to a
 * single view callback on success. The address call goes through Retrofit and RxJava with a JSON
 * body. The two order calls go through EasyHttp with a bearer token header and form params.
 */
package com.bravitia.merchant.module.fragment.order.xiugaikehuxinxi;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.AnalyzeAdressV2;
import com.bravitia.merchant.bean.EditOrderCustomerInfo;
import com.bravitia.merchant.bean.GetOrderCustomerInfo;
import com.bravitia.merchant.service.ILocationApiService;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

public class XiugaikehuxinxiPresenter extends BasePresenter<XiugaikehuxinxiView> {
    /**
     * Sends the text as the only field of a JSON request body and passes the parsed result to
     * getAnalyzeAdressV2.
     */
    public void analyzeAdressV2(String jiexiDizhi){

        // Shown before the request is built, so it is already visible when the request starts;
        // onError and onComplete below both hide it.
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("address",jiexiDizhi);
        RetrofitUtils.create(ILocationApiService.class)
                .intellectAnalyzeAddress(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<AnalyzeAdressV2>() {
                    @Override
                    public void onSuccess(AnalyzeAdressV2 bean) {
                        // A null bean is dropped without calling the view, and the dialog is still
                        // dismissed in onComplete.
                        if (bean != null) {
                            getBaseView().getAnalyzeAdressV2(bean);
                        }

                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        // The dialog is dismissed before super.onComplete, so it closes even if
                        // the base observer's completion work throws.
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });

    }


    /**
     * Posts the order id as form field payOrderID and passes the parsed GetOrderCustomerInfo to
     * the view.
     */
    public void GetOrderCustomerInfo (String PayOrderID){
        // The token is read from SettingsUtil each time the method runs, so a newly saved token
        // applies to the next call.
        EasyHttp.post("api/OrderCenter/GetOrderCustomerInfo")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID",PayOrderID)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Showing the dialog in onStart instead of before execute means it appears
                        // only once EasyHttp actually starts the request.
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
                    public void onSuccess(String responseStr) {
                        GetOrderCustomerInfo getOrderCustomerInfo = GsonUtil.json2Bean(responseStr, GetOrderCustomerInfo.class);
                        // Delivery is skipped when no view is attached, for example after it was
                        // destroyed while the request was in flight, so the parsed result is
                        // simply dropped.
                        if (isAttach()) {
                            getBaseView().getOrderCustomerInfo(getOrderCustomerInfo);
                        }
                    }
                });
    }
    public void EditOrderCustomerInfo (String PayOrderID, String Name, String Tel, String Province, String City, String Area, String Address,
                                          String Remark, String HopeHomeTime, String PostCompanyName, String PostNumber, String type, String telExtension){
        // The eleven customer fields are collected under capitalised keys, for example
        // telExtension is stored as TelExtension, and then sent as one JSON string.
        HashMap<String,String> map = new HashMap<>();
        map.put("Tel",Tel);
        map.put("Name",Name);
        map.put("Province",Province);
        map.put("City",City);
        map.put("Area",Area);
        map.put("Address",Address);
        map.put("Remark",Remark);
        map.put("HopeHomeTime",HopeHomeTime);
        map.put("PostCompanyName",PostCompanyName);
        map.put("PostNumber",PostNumber);
        map.put("TelExtension",telExtension);

        // The map is sent serialised as the single form field "data", next to payOrderID and type,
        // and not as separate form fields.
        EasyHttp.post("api/OrderCenter/EditOrderCustomerInfo?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID",PayOrderID)
                .params("type",type)
                .params("data", GsonUtils.toJson(map))
                .execute(new SimpleCallBack<String>() {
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
                    public void onSuccess(String responseStr) {
                        // Parsed with GsonUtils here but with GsonUtil.json2Bean in
                        // GetOrderCustomerInfo; delivery is again guarded by isAttach.
                        EditOrderCustomerInfo editOrderCustomerInfo= GsonUtils.fromJson(responseStr,EditOrderCustomerInfo.class);
                        if (isAttach()) {
                            getBaseView().editOrderCustomerInfo(editOrderCustomerInfo);
                        }
                    }
                });
    }
}
