/*
 * Runs the network calls of the claim application screen and hands each result to the attached
 * ShouhoupeichangshenqingView, but only while isAttach() holds. Two GET requests load the claim
 * info and the list of reasons through EasyHttp, parse them with Gson, and show the loading dialog
 * from onStart until completion or error. An image upload goes through Retrofit and RxJava and is
 * routed to one of three view callbacks by a type label. The claim itself is posted as a JSON map;
 * on failure the view receives null instead of an error message.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.bravitia.merchant.bean.AddClaimApply;
import com.bravitia.merchant.bean.ClaimApplyInfo;
import com.bravitia.merchant.bean.GetClaimApplyReasons;
import com.bravitia.merchant.bean.GoodsImg;
import com.bravitia.merchant.service.IUploadService;
import com.bravitia.merchant.utils.SettingsUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

public class ShouhoupeichangshenqingPresenter extends BasePresenter<ShouhoupeichangshenqingView> {

    /**
     * Sends claimApplyId as a query parameter; unlike the other two EasyHttp calls, it sets no
     * Authorization header.
     */
    public void getClaimApplyInfo(String claimApplyId) {
        EasyHttp.get("transaction/order/afterSaleClaimService/getClaimApplyInfo")
                .params("claimApplyId", claimApplyId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {
                        Log.e("TG", "onStart: ");
                        showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Dismisses the dialog here as well as in onCompleted, so the error path
                        // also clears it before the view shows the message.
                        dismissLoadingDialog();
                        if (isAttach()) {
                            getBaseView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Parsing runs before the attach check, so the response is parsed even if
                        // the view is gone.
                        ClaimApplyInfo claimApplyInfo = GsonUtils.fromJson(s, ClaimApplyInfo.class);
                        if (isAttach()) {
                            getBaseView().getClaimApplyInfo(claimApplyInfo);
                        }
                    }
                });
    }

    public void getClaimApplyReasons() {
        // The bearer token is read from SettingsUtil when the request is built, so it always uses
        // the token stored at that moment.
        EasyHttp.get("api/ClaimApply/GetClaimApplyReasons")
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
                        if (isAttach()) {
                            getBaseView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds GetClaimApplyReasons objects and not generic maps.
                        Type listType = new TypeToken<List<GetClaimApplyReasons>>() {
                        }.getType();
                        List<GetClaimApplyReasons> getClaimApplyReasons = GsonUtils.fromJson(s, listType);
                        if (isAttach()) {
                            getBaseView().getClaimApplyReasons(getClaimApplyReasons);
                        }
                    }
                });
    }

    /**
     * Builds a multipart form with one part named "files", using the file name from compressPath.
     * The type argument decides only which view callback gets the result.
     */
    public void UploadFile(String compressPath, String type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        File file = new File(compressPath);
        // The content type is always image/jpeg, whatever the file at compressPath holds.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("files", file.getName(), body);

        //调用 App 后台接口上传图片
        RetrofitUtils.create(IUploadService.class).uploadImageByGoods(builder.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg> goods_img) {
                        // Only the first image in the returned list is passed on.
                        GoodsImg img = goods_img.get(0);
                        // StringUtils.equals compares the labels: "损坏" goes to uploadImage1, "投诉"
                        // to uploadImage2, and any other value, null included, to uploadImage3.
                        if (StringUtils.equals(type, "损坏")) {
                            if (isAttach()) {
                                getBaseView().uploadImage1(img);
                            }
                        } else if (StringUtils.equals(type, "投诉")) {
                            if (isAttach()) {
                                getBaseView().uploadImage2(img);
                            }
                        } else {
                            if (isAttach()) {
                                getBaseView().uploadImage3(img);
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        getBaseView().showError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Puts each argument into a HashMap keyed by the request field names, and Gson serializes the
     * map as the JSON body. The three image lists become JSON arrays and paymentAccountType
     * becomes a number. No loading dialog is shown, because onStart and onCompleted are empty.
     */
    public void AddClaimApply(String payOrderId, String applyReasonType, String applyInstructions, String applyAmount,
                              List<String> damageImgs, List<String> complaintImgs, List<String> buyImgs,
                              int paymentAccountType, String account, String name, String accountName,
                              String accountsBank, String phone, String wechat, String goodsDamageVideoUrl,
                              String audioFilesUrl) {
        HashMap map = new HashMap();
        map.put("PayOrderId", payOrderId);
        map.put("ApplyReasonType", applyReasonType);
        map.put("ApplyInstructions", applyInstructions);
        map.put("ApplyAmount", applyAmount);
        map.put("DamageImgs", damageImgs);
        map.put("ComplaintImgs", complaintImgs);
        map.put("BuyImgs", buyImgs);
        map.put("PaymentAccountType", paymentAccountType);
        map.put("Account", account);
        map.put("Name", name);
        map.put("AccountsBank", accountsBank);
        map.put("AccountName", accountName);
        map.put("Name", name);
        map.put("contactPhone", phone);
        map.put("wechatNumber", wechat);
        // The video and audio URLs are added only when TextUtil.textNotEmpty accepts them;
        // otherwise their keys are left out of the JSON.
        if (TextUtil.textNotEmpty(goodsDamageVideoUrl)) {
            map.put("goodsDamageVideoUrl", goodsDamageVideoUrl);
        }
        if (TextUtil.textNotEmpty(audioFilesUrl)) {
            map.put("audioFilesUrl", audioFilesUrl);
        }

        // The POST carries the same bearer-token header as the reasons request, with the
        // serialized map as its body.
        EasyHttp.post("api/ClaimApply/AddClaimApply?_c=1")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure is reported as addClaimApply(null) and the exception message
                        // is dropped, so the view has to treat null as failure.
                        if (isAttach()) {
                            getBaseView().addClaimApply(null);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddClaimApply addClaimApply = GsonUtils.fromJson(s, AddClaimApply.class);
                        if (isAttach()) {
                            getBaseView().addClaimApply(addClaimApply);
                        }
                    }
                });

    }

}
