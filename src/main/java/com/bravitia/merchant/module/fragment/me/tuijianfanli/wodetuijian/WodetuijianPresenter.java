/*
 * Loads the referral data for the recommendation screen through three POST calls that carry the
 * bearer token. Each JSON reply is parsed with Gson and handed to the attached view, and errors go
 * through getError. Two of the calls are paged lists, and each keeps its own 1-based page counter
 * in this presenter, so paging one list never moves the other.
 */
package com.bravitia.merchant.module.fragment.me.tuijianfanli.wodetuijian;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.GetRebateTraderRebate;
import com.bravitia.merchant.bean.GetRebateTraders;
import com.bravitia.merchant.bean.ReferenceInfo;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class WodetuijianPresenter extends BasePresenter<WodetuijianView> {
    /**
     * Page counter for GetRebateTraderRebate; skipCount2 does the same job for GetRebateTraders.
     * Both start at 1.
     */
    private int skipCount = 1;
    private int skipCount2 = 1;

    /**
     * A refresh resets to page 1, and any other call advances one page before sending, with a
     * fixed page size of 10. Example: a refresh asks for page 1, then two load-mores ask for pages
     * 2 and 3; if page 3 fails, the counter falls back to 2, so the next load-more asks for page 3
     * again.
     */
    public void getRebateTraderRebate(boolean isRefresh,String shiyongshuoming) { if (isRefresh){ skipCount = 1;}else{skipCount++;}
        PostRequest postRequest = EasyHttp.<String>post("api/Marketing/GetRebateTraderRebate")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("pageNumber", String.valueOf(10))
                .params("currentPage", String.valueOf(skipCount))
                .params("search", shiyongshuoming);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Only a failed load-more is rolled back, and the counter never drops below page
                // 1.
                if (!isRefresh && skipCount > 1){ skipCount--;}
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                GetRebateTraderRebate  order = GsonUtils.fromJson(t, GetRebateTraderRebate .class);
                // skipCount is read when the reply arrives, so it is the counter's current value
                // rather than one captured when the request was sent.
                getBaseView().getRebateTraderRebate(order,skipCount);
            }

            @Override
            public void onCompleted() {
                // Only this request drives the loading dialog; the other two calls leave onStart
                // and onCompleted empty.
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        });
    }
    public void getRebateTraders(boolean isRefresh,String shiyongshuoming) {
        if (isRefresh){ skipCount2 = 1;}else{skipCount2++;}
        PostRequest postRequest = EasyHttp.<String>post("api/Marketing/GetRebateTraders")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("pageNumber", String.valueOf(10))
                .params("currentPage", String.valueOf(skipCount2))
                .params("search", shiyongshuoming);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Same rollback rule as the rebate list, applied to this list's own counter.
                if (!isRefresh && skipCount2 > 1){ skipCount2--;}
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
               GetRebateTraders  order = GsonUtils.fromJson(t, GetRebateTraders .class);
                getBaseView().getRebateTraders(order,skipCount2);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }
        });
    }
    /**
     * Unpaged: this request sends only the bearer token header.
     */
    public void referenceInfo() {
        PostRequest postRequest = EasyHttp.<String>post("api/Marketing/ReferenceInfo")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                getBaseView().getError(e.getMessage());
            }

            @Override
            public void onSuccess(String t) {
                ReferenceInfo  order = GsonUtils.fromJson(t, ReferenceInfo .class);
                getBaseView().referenceInfo(order);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }
        });
    }
}
