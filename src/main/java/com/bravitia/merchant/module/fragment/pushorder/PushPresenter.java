/*
 * Sends three POST requests through EasyHttp, each carrying a Bearer token from SettingsUtil. Each
 * parses the response JSON with Gson and hands the bean to the attached PushView. Loading
 * categories also drives the given MultiStateView and refresh helper; the other two requests show
 * a loading dialog while they run. Every success callback checks isAttach, so a detached view
 * receives nothing.
 */
package com.bravitia.merchant.module.fragment.pushorder;

import com.blankj.utilcode.util.GsonUtils;
import com.kennyc.view.MultiStateView;
import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetPayInfo;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

public class PushPresenter extends BasePresenter<PushView> {

    /**
     * Either argument may be null; each is checked before use.
     */
    public void getCategories(final MultiStateView msv, SmartRefreshUtils smartRefreshUtils) {
        EasyHttp.post("api/OrderCenter/GetCategories")
                .headers("Authorization",  "Bearer " + SettingsUtil.getToken())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                        // On completion it shows content and marks the refresh as successful;
                        // onCategoriesCallback can still set the error state for a non-zero code.
                        if (msv != null) {
                            MultiStateUtils.toContent(msv);
                        }
                        if (smartRefreshUtils != null) {
                            smartRefreshUtils.success();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the view is not called, so the fragment's isEmpty flag keeps
                        // its previous value while the empty state is shown.
                        if (smartRefreshUtils != null) {
                            smartRefreshUtils.fail();
                        }
                        if (msv != null) {
                            MultiStateUtils.toEmpty(msv);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        GetCategories getCategories = GsonUtils.fromJson(result, GetCategories.class);
                        if (isAttach()) {
                            getBaseView().onCategoriesCallback(getCategories);
                        }

                    }
                });
    }
    /**
     * Sends placeOrderResult as the "ids" parameter. Errors only dismiss the dialog and are not
     * forwarded to the view.
     */
    public void getExtensionGetPayInfo(String placeOrderResult) {
        EasyHttp.post("api/OrderCenter/ExtensionGetPayInfo")
                .headers("Authorization",  "Bearer " + SettingsUtil.getToken())
                .params("ids",placeOrderResult)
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
                    public void onSuccess(String result) {
                        GetPayInfo getPlaceOrderInfo = GsonUtils.fromJson(result, GetPayInfo.class);
                        if (isAttach()) {
                            getBaseView().onExtensionGetPayInfoCallback(getPlaceOrderInfo);
                        }
                    }
                });
    }

    public void getIndexData() {
        EasyHttp.post("api/Home/InitIndex")
                .headers("Authorization",  "Bearer " + SettingsUtil.getToken())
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
                        // This is the only request that forwards the error message, which
                        // onErrorCallback matches against exact strings.
                        if (isAttach()) {
                            getBaseView().onErrorCallback(e.getMessage());
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        InitIndex initIndex = GsonUtils.fromJson(result, InitIndex.class);
                        if (isAttach()) {
                            getBaseView().onIndexDataCallback(initIndex);
                        }
                    }
                });
    }
}
