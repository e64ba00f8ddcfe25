/*
 * Handles the network side of the after-sales repair request screen and passes each result back to
 * the attached ShenqingjiancheweixiuView. The screen first loads the order's item list and contact
 * numbers. When the user submits, it uploads each chosen picture separately. Once every upload has
 * returned, it posts the request itself with the returned picture URLs. Every request carries the
 * saved login token as a Bearer Authorization header. The view is called only while isAttach() is
 * true, except in the two error paths, which call getBaseView() directly.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu;

import com.blankj.utilcode.util.GsonUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.bravitia.merchant.bean.AddCustomerService;
import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.bean.GoodsImg;
import com.bravitia.merchant.bean.OrderList;
import com.bravitia.merchant.service.IUploadService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;

/**
 * Holds no state of its own, so each method call is an independent request. Counting uploads and
 * collecting their URLs is the view's job.
 */
public class ShenqingjiancheweixiuPresenter extends BasePresenter<ShenqingjiancheweixiuView> {
    /**
     * GETs the activist order list for the given Id. The base loading dialog is shown on start and
     * dismissed on completion or error. A reply parsed to a code other than 0 causes no view call
     * at all, so the screen keeps its empty list.
     */
    public void getActivistOrderList(String id){
        EasyHttp.get("api/Aftersales/GetActivistOrderList")
                .headers("Authorization","Bearer "+ SettingsUtil.getToken())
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
                        getBaseView().getError(e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String s) {
                        final GetActivistOrderList mGetActivistOrderList = GsonUtils.fromJson(s, GetActivistOrderList.class);
                        // Only code 0 counts as success. A JSON body with another code is parsed
                        // but dropped here.
                        if (mGetActivistOrderList.getCode() == 0) {
                            if (isAttach()){
                                getBaseView().getActivistOrderList(mGetActivistOrderList);
                            }
                        }
                    }
                });
    }

    /**
     * Uploads one image file as a multipart form with a single "files" part. The part is always
     * labelled image/jpeg, whatever format the file really has. The request runs on the io
     * scheduler and its callbacks run on the main thread, so the view can touch widgets directly.
     */
    public void UploadFile(String compressPath){
        // 1.创建MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 2.设置MultipartBody的type
        builder.setType(MultipartBody.FORM);
        // 3.把参数添加到MultipartBody中
        File file = new File(compressPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("files", file.getName(), fileBody);

        RetrofitUtils.create(IUploadService.class).uploadImageByGoods(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg> imgs) {

                        // Only the first element of the returned list is forwarded, because each
                        // call sends exactly one file. The view counts these callbacks to know
                        // when all uploads are done.
                        GoodsImg goodsImg = imgs.get(0);
                        if (isAttach()){
                            getBaseView().UploadFile(goodsImg);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        // The view's getError also dismisses the WaitDialog the activity showed,
                        // so one failed upload ends the visible submitting state.
                        getBaseView().getError(errorBean.getError());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Builds the request body as a raw map serialised by Gson. OrderList and Pic become nested
     * JSON arrays. ServiceType and Source are fixed and sent as strings. HopeHomeTime is passed
     * through unchecked and may be empty.
     */
    public void AddCustomerService(String PayOrderID,String ApplyReason,  List<OrderList> OrderList,List<String> Pic,String ContactPhone,String HopeHomeTime){
        HashMap map = new HashMap();
        map.put("PayOrderID",PayOrderID);
        map.put("ServiceType","3");
        map.put("ApplyReason",ApplyReason);
        map.put("OrderList",OrderList);
        map.put("Pic",Pic);
        map.put("ContactPhone",ContactPhone);
        map.put("HopeHomeTime",HopeHomeTime);
        map.put("Source","3");
        EasyHttp.post("api/Aftersales/AddCustomerService")
                .headers("Authorization","Bearer "+ SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map))
                .execute(new CallBack<String>() {
                    // Nothing is shown here because the activity already displayed the WaitDialog
                    // before the uploads started.
                    @Override
                    public void onStart() {



                    }

                    @Override
                    public void onCompleted() {
                        // Closes the WaitDialog opened by the activity's submit step, whatever the
                        // outcome of the parsed reply.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getBaseView().getError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The reply is handed to the view without a code check. The activity
                        // decides between success and showing the message.
                        AddCustomerService mAddCustomerService = GsonUtils.fromJson(s, AddCustomerService.class);
                        if (isAttach()){
                            getBaseView().AddCustomerService(mAddCustomerService);
                        }

                    }
                });
    }



}
