/*
 * Sends the template list and delete requests for SangpinmobanActivity and passes the parsed
 * results to its view. getListByPage keeps a page counter between calls: init resets it to 0,
 * otherwise it goes up by one. The server gets skip = counter * 30 with limit 30. Each request
 * keeps its own page index, so a response is reported with the page it asked for, even if the
 * counter has moved since.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.AddGoodsTemplates;
import com.bravitia.merchant.bean.GetListByPage;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class SangpinmobanPresenter extends BasePresenter<SangpinmobanView> {
    /**
     * Shared by every list request. For example, init followed by two load-mores leaves it at 2,
     * and the last request sends skip 60.
     */
    private int skipCount = 0;

    public void getListByPage(String CategoriesId, String key, boolean init) {
        if (init) {
            skipCount = 0;
        } else {
            skipCount++;
        }
        final int pageIndex = skipCount;
        PostRequest postRequest = EasyHttp.post("api/OrderCenter/GetListByPage").headers("Authorization", "Bearer " + SettingsUtil.getToken()).params("searchTxt", key).params("skip", String.valueOf(skipCount * 30)).params("categoriesId", CategoriesId).params("limit", "30");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Undoes the increment for a failed load-more, but only if no later request has
                // moved the counter since, so the next pull-up asks for the same page again.
                if (!init && skipCount == pageIndex) {
                    skipCount--;
                }
                getBaseView().getListByPageError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The index is captured when the request is sent, so the view gets the
                // index this response belongs to.
                GetListByPage timeSelect = GsonUtils.fromJson(s, GetListByPage.class);
                if (isAttach()) {
                    getBaseView().getListByPage(timeSelect, pageIndex);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void DelTemplates(String id) {
        // Deletes by id. A success is parsed as AddGoodsTemplates for addGoodsTemplates, and a
        // failure reuses the list's error callback.
        PostRequest postRequest = EasyHttp.post("api/OrderCenter/DelTemplates").headers("Authorization", "Bearer " + SettingsUtil.getToken()).params("id", id);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (isAttach()) {
                    getBaseView().getListByPageError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String s) {
                AddGoodsTemplates timeSelect = GsonUtils.fromJson(s, AddGoodsTemplates.class);
                if (isAttach()) {
                    getBaseView().addGoodsTemplates(timeSelect);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
