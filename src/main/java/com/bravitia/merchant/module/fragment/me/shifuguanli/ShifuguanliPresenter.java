/*
 * Fetches pages of workers filtered by relation state and passes each parsed page to
 * ShifuguanliView. getFavoriteList and getBlockList post to the same endpoint and differ only in
 * the "state" value, "favorite" or "block". Both send the caller's page number and a fixed page
 * size of 10.
 */
package com.bravitia.merchant.module.fragment.me.shifuguanli;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.WorkerStatusListData;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class ShifuguanliPresenter extends BasePresenter<ShifuguanliView> {
    public void getFavoriteList(int page){
        // page and pageSize travel as strings, so page 3 is sent as page "3" with pageSize "10".
        // The token is read when the call is made.
        EasyHttp.post("mock/204/merchant/relation/queryWorkerPaging")
                .headers("Authorization","Bearer "+ SettingsUtil.getToken())
                .params("state", "favorite")
                .params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .execute(new SimpleCallBack<String>() {
                    // The lifecycle callbacks are empty, so no loading UI is shown and a failed
                    // request ends with no view callback.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The parsed page goes to the view without any code check.
                        WorkerStatusListData workerStatusListData = GsonUtils.fromJson(s, WorkerStatusListData.class);
                        if (isAttach())
                            getBaseView().getFavoriteList(workerStatusListData);
                    }
                });
    }

    public void getBlockList(int page){
        EasyHttp.post("mock/204/merchant/relation/queryWorkerPaging")
                .headers("Authorization","Bearer "+ SettingsUtil.getToken())
                .params("state", "block")
                .params("page", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        WorkerStatusListData workerStatusListData = GsonUtils.fromJson(s,WorkerStatusListData.class);
                        if (isAttach())
                            getBaseView().getBlockList(workerStatusListData);
                    }
                });
    }
}
