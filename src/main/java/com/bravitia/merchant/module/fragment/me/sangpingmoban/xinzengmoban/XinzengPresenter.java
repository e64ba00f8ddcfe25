/*
 * Talks to the server for the screen that creates or edits a goods template, and hands each parsed
 * reply to the attached XinzengView. getInitIndex and getSkuByCategory load data for the form,
 * uploadFiles sends picked images as multipart parts, getGoodsTemplates loads one stored template
 * by Id, and addGoodsTemplates or UpdateTemplates submit the form. The presenter keeps no state of
 * its own; the bearer token is read from SettingsUtil at each call. Every reply is delivered only
 * while isAttach() holds, so a reply that arrives after the view has gone is dropped.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban.xinzengmoban;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.bravitia.merchant.bean.AddGoodsTemplates;
import com.bravitia.merchant.bean.CmlGoodsImg;
import com.bravitia.merchant.bean.GetSkuByCategory;
import com.bravitia.merchant.bean.GoodsTemplate;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class XinzengPresenter extends BasePresenter<XinzengView> {
    /**
     * The parsed InitIndex goes to the view whatever its content, because unlike the other loaders
     * this one makes no code check.
     */
    public void getInitIndex() {
        EasyHttp.post("api/Home/InitIndex")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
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
                        // Dismissing here as well as in onCompleted closes the dialog on the
                        // failure path; the error itself is dropped and the view gets no callback.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        InitIndex initIndex = GsonUtils.fromJson(s, InitIndex.class);
                        // The request can outlive the screen, so delivery is skipped once the view
                        // has detached.
                        if (isAttach())
                            getBaseView().getInitIndex(initIndex);
                    }
                });
    }

    /**
     * categoriesId is sent as a plain form field. Only a reply with code 0 reaches the view; any
     * other code is dropped without a callback, and the dialog is still closed by onCompleted.
     */
    public void getSkuByCategory(String categoriesId) {
        EasyHttp.post("api/OrderCenter/GetSkuByCategory")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("categoriesId", categoriesId)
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
                    public void onSuccess(String s) {
                        GetSkuByCategory getSkuByCategory = GsonUtils.fromJson(s, GetSkuByCategory.class);
                        if (getSkuByCategory.getCode() == 0) {
                            if (isAttach())
                                getBaseView().getSkuByCategory(getSkuByCategory);
                        }

                    }
                });
    }

    /**
     * Adds one multipart part per path, all under the key "files" and named by the last path
     * segment, so "/storage/pics/a.jpg" is sent as "a.jpg". An empty list still posts, with no
     * files. This call sends no Authorization header and drives the view's own image indicator
     * instead of the loading dialog.
     */
    public void uploadFiles(List<String> imagePath) {
        PostRequest request = EasyHttp.post("upload");
        for (String path : imagePath) {
            File file = new File(path);
            request.params("files", file, file.getName(), null);
        }
        request.execute(new CallBack<String>() {
            @Override
            public void onStart() {
                getBaseView().showImgLoading();
            }

            @Override
            public void onCompleted() {
                getBaseView().hideImgLoading();
            }

            @Override
            public void onError(ApiException e) {
                if (isAttach()) {
                    getBaseView().hideImgLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                // The anonymous TypeToken keeps the generic List element type that Java erases at
                // runtime, so Gson can build CmlGoodsImg objects from a JSON array reply.
                List<CmlGoodsImg> cmlGoodsImgs = GsonUtils.fromJson(s, new TypeToken<List<CmlGoodsImg>>() {
                }.getType());
                if (isAttach()) {
                    getBaseView().goodsImg(cmlGoodsImgs);
                }
            }
        });
    }

    /**
     * Every field goes into one map that is serialized to a single JSON string and sent as the
     * form field "data". The pics list becomes a JSON array. The key spellings, including
     * lower-case "thirdId", are the names the request carries, so renaming a key changes the
     * payload.
     */
    public void addGoodsTemplates(String title, String CategoriesID, String thirdId, String GoodsRemark, List<String> pics, String Remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("CategoriesID", CategoriesID);
        map.put("thirdId", thirdId);
        map.put("GoodsRemark", GoodsRemark);
        map.put("Remark", Remark);
        map.put("Pics", pics);
        EasyHttp.post("api/OrderCenter/AddGoodsTemplatesToWx")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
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
                        // A transport or API failure is shown through addGoodsTemplatesError with
                        // the exception message.
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().addGoodsTemplatesError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddGoodsTemplates addGoodsTemplates = GsonUtils.fromJson(s, AddGoodsTemplates.class);
                        // Code 0 means success. Any other code sends the server's msg to the same
                        // error callback, so each parsed reply produces exactly one of the two
                        // view calls.
                        if (addGoodsTemplates.getCode() == 0) {
                            if (isAttach()) {
                                getBaseView().addGoodsTemplates(addGoodsTemplates);
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().addGoodsTemplatesError(addGoodsTemplates.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the same payload as addGoodsTemplates plus "Id" and posts it to the update endpoint.
     * Results come back through addGoodsTemplates and addGoodsTemplatesError, so the view cannot
     * tell an update reply from an add reply by which callback fires.
     */
    public void UpdateTemplates(String title, String CategoriesID, String id, String thirdId, String GoodsRemark, List<String> pics, String Remark){
        Map<String, Object> map = new HashMap<>();
        map.put("Title", title);
        map.put("Id", id);
        map.put("CategoriesID", CategoriesID);
        map.put("thirdId", thirdId);
        map.put("GoodsRemark", GoodsRemark);
        map.put("Remark", Remark);
        map.put("Pics", pics);
        EasyHttp.post("api/OrderCenter/UpdateTemplatesToWx")
                .headers("Authorization", "Bearer "+ SettingsUtil.getToken())
                .params("data",GsonUtils.toJson(map))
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
                        if (isAttach()){
                            getBaseView().addGoodsTemplatesError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddGoodsTemplates updateTemplates = GsonUtils.fromJson(s,AddGoodsTemplates.class);
                        if (updateTemplates.getCode() == 0) {
                            if (isAttach()){
                                getBaseView().addGoodsTemplates(updateTemplates);
                            }
                        }else {
                            if (isAttach()){
                                getBaseView().addGoodsTemplatesError(updateTemplates.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts only the Id, with no Authorization header. A reply with code 0 goes to
     * onGetGoodsTemplates; other codes are dropped.
     */
    public void getGoodsTemplates(String id){
        EasyHttp.post("api/OrderCenter/GetGoodsTemplates")
                .params("Id",id)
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
                    public void onSuccess(String s) {
                        GoodsTemplate goodsTemplate = GsonUtils.fromJson(s,GoodsTemplate.class);
                        if (goodsTemplate.getCode() == 0){
                            if (isAttach()){
                                getBaseView().onGetGoodsTemplates(goodsTemplate);
                            }
                        }
                    }
                });
    }
}
