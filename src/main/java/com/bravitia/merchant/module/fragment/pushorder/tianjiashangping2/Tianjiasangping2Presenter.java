/*
 * Fetches categories, the SKUs of one category and the goods of a pay order, and uploads local
 * images. Each is an EasyHttp POST whose asynchronous callback parses the JSON reply into a bean
 * and hands it to the attached Tianjiasangping2View. The three data requests show the shared
 * loading dialog from start until completion or error. The upload instead drives the view's own
 * image-loading indicator. Results reach the view only while isAttach() is true, so a reply that
 * arrives after the view detaches is dropped. The methods keep no shared state and can be called
 * in any order.
 */
package com.bravitia.merchant.module.fragment.pushorder.tianjiashangping2;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.bravitia.merchant.bean.CmlGoodsImg;
import com.bravitia.merchant.bean.GetCategories;
import com.bravitia.merchant.bean.GetGoodsInfoByPayOrderId;
import com.bravitia.merchant.bean.GetSkuByCategory;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.List;

import quaralix.esaisj.basic_core.base.BasePresenter;

public class Tianjiasangping2Presenter extends BasePresenter<Tianjiasangping2View> {

    public void getCategories() {
        EasyHttp.post("api/OrderCenter/GetCategories")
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
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        GetCategories getCategories = GsonUtils.fromJson(s, GetCategories.class);
                        // Code 0 gates delivery: a reply with any other code produces no view
                        // callback at all, so the screen gets nothing to render and only the
                        // dialog is dismissed.
                        if (getCategories.getCode() == 0 && isAttach()) {
                            getBaseView().onCategoriesCallback(getCategories);
                        }
                    }
                });
    }

    /**
     * Unlike getCategories, this request carries no Authorization header. The categoryId argument
     * goes out as the form field categoriesId.
     */
    public void getSkuByCategory(String categoryId) {
        EasyHttp.post("api/OrderCenter/GetSkuByCategory")
                .params("categoriesId", categoryId)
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
                        if (getSkuByCategory.getCode() == 0 && isAttach()) {
                            getBaseView().onSkuByCategoryCallback(getSkuByCategory);
                        }
                    }
                });
    }

    public void getGoodsInfoByPayOrderId(String id) {
        EasyHttp.post("api/OrderCenter/GetGoodsInfoByPayOrderId")
                .params("PayOrderID", id)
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
                        GetGoodsInfoByPayOrderId getGoodsInfoByPayOrderId = GsonUtils.fromJson(s, GetGoodsInfoByPayOrderId.class);
                        // There is no code check here, unlike the two lookups above, so whatever
                        // the reply parses to is forwarded to the view.
                        if (isAttach()) {
                            getBaseView().onGoodsInfoByPayOrderIdCallback(getGoodsInfoByPayOrderId);
                        }
                    }
                });
    }

    /**
     * Builds one multipart POST with every path in imgUrl attached under the same field name
     * files, using each file's own name as its upload filename. An empty list still sends the
     * request, with no files attached.
     */
    public void uploadFiles(List<String> imgUrl) {
        PostRequest postRequest = EasyHttp.post("fileservice/uploadImg");
        for (String url : imgUrl) {
            File file = new File(url);
            postRequest.params("files", file, file.getName(), null);
        }

        // Start and completion drive the view's image-loading indicator rather than the shared
        // loading dialog used by the other requests.
        postRequest.execute(new CallBack<String>() {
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
                // The reply must be a JSON array. The TypeToken supplies the generic
                // List<CmlGoodsImg> type, which a plain class literal cannot express because of
                // type erasure.
                List<CmlGoodsImg> cmlGoodsImgList = GsonUtils.fromJson(s, new TypeToken<List<CmlGoodsImg>>() {
                }.getType());
                if (isAttach()) {
                    getBaseView().onImageUploadedCallback(cmlGoodsImgList);
                }

            }
        });
    }

}
