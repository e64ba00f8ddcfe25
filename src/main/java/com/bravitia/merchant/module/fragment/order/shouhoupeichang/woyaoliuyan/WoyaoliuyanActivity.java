/*
 * Lets the user write a message, attach up to 3 or 9 images and submit both to one of two server
 * endpoints, picked by the intent's "type" extra. Picked images build up in selectList2 through
 * onActivityResult and shrink through sangpinmoban, and the grid adapter shows that list. On
 * submit, each image is uploaded on its own, and each returned URL is collected in
 * shouhouImgLists. Once the number of URLs equals the number of images, the message is posted with
 * the intent's "Id" extra. With no images, it is posted at once.
 */
package com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.GridImageTuiAdapter;
import com.bravitia.merchant.bean.AddClaimCommunicate;
import com.bravitia.merchant.bean.GoodsImg;
import com.bravitia.merchant.bean.RunningFeeWaitCheck;
import com.bravitia.merchant.dialog.NewBottomSheetDialog;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.router.Sangpinmoban;
import com.bravitia.merchant.service.IUploadService;
import com.bravitia.merchant.utils.FullyGridLayoutManager;
import com.bravitia.merchant.utils.PermissionRequestUtil;
import com.bravitia.merchant.utils.PictureSelectorUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;

/**
 * Implements Sangpinmoban and registers with Router in initView, so sangpinmoban(int) can be
 * called from outside this class to remove a picked image.
 */
public class WoyaoliuyanActivity extends BaseActivity implements Sangpinmoban {
    private Context context;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.lin_tijiao)
    LinearLayout linTijiao;
    private GridImageTuiAdapter adapter;
    /**
     * Holds only the latest batch returned by the picker, and each new result replaces it;
     * selectList2 keeps the running total.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Every image currently shown and to be uploaded; its size is what uploads are counted against
     * before the message is sent.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Number of images picked so far. It goes up by each batch's size, down by one per removal,
     * and is passed to the picker along with the maximum.
     */
    private int count = 0;
    /**
     * Full URLs of uploaded images, in the order uploads finish, which need not match the order in
     * selectList2 since each upload runs on its own.
     */
    private List<String> shouhouImgLists=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_woyaoliuyan;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        Router.instance().register(this);
        // Four columns per row for the image grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        // The "售后维修" type gets its own hint and a limit of 3 images; every other type allows 9,
        // and the picker call in onAddPicClickListener uses the same split.
        if(StringUtils.equals(getIntent().getStringExtra("type"),"售后维修")){
            addContent.setHint("请输入留言内容(描述得越具体，越有利于投诉快速处理)");
            adapter.setSelectMax(3);
        }else{
            adapter.setSelectMax(9);
        }
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
        Dialogv3Util.init();
        TosUtil.tosInit(context);
    }

    /**
     * Runs when the adapter's add tile is tapped: the user chooses camera or storage, the
     * permission is requested, and only then is the picker opened with request code 1.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        NewBottomSheetDialog.openCameraOrExternalStorage(WoyaoliuyanActivity.this, openCamera -> {
            PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(WoyaoliuyanActivity.this, openCamera, () -> {
                    if(StringUtils.equals(getIntent().getStringExtra("type"),"售后维修")){
                            PictureSelectorUtils.ofImage(WoyaoliuyanActivity.this,openCamera,1,count, 3);
                    }else{
                        PictureSelectorUtils.ofImage(WoyaoliuyanActivity.this,openCamera,1,count, 9);
                    }
                return null;
            });
            return null;
        });
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request code 1 matches the value passed to ofImage. For example, picking 2
                // images and then 3 more leaves count at 5 and selectList2 with 5 items.
                selectList = PictureSelectorUtils.forResult(WoyaoliuyanActivity.this,resultCode,data);
                // An empty or null result, such as a cancelled pick, leaves the list and count
                // unchanged.
                if (selectList != null && selectList.size() > 0) {
                    count += selectList.size();
                    selectList2.addAll(selectList);
                    adapter.setList(selectList2);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                // 其他Intent返回结果
                break;

        }

    }

    @Override
    public void sangpinmoban(int i) {
        // Removes the image at position i from the list and count together, so the picker limit
        // stays correct.
        count--;
        selectList2.remove(i);
        // Drops any URLs already uploaded, because they may no longer match the remaining images.
        // The next submit uploads every image again.
        shouhouImgLists.clear();
        adapter.notifyItemRemoved(i);
        adapter.notifyItemRangeChanged(i, selectList2.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so this activity is no longer reachable through
        // Router once destroyed.
        Router.instance().unregister(this);
    }

    @Override
    protected void initListen() {
        // Taps within two seconds of an accepted tap are ignored, so one press cannot start
        // duplicate uploads or submissions. A tap on an empty message only shows the hint and
        // starts nothing, so it is not throttled and cannot swallow the submit that follows it.
        RxView.clicks(linTijiao).publish(taps -> io.reactivex.rxjava3.core.Observable.merge(
                taps.filter(unit -> StringUtils.isEmpty(addContent.getText().toString().trim())),
                taps.filter(unit -> !StringUtils.isEmpty(addContent.getText().toString().trim())).throttleFirst(2, TimeUnit.SECONDS)))
                .subscribe(unit -> {
            // This repeats the empty check, because both filtered streams reach this handler and
            // only the non-empty one may submit.
            if(!StringUtils.isEmpty(addContent.getText().toString().trim())){
                if(selectList2.size()>0){
                    // Cleared before uploading so that URLs from an earlier failed or partial
                    // attempt are not counted toward the total for this one.
                    shouhouImgLists.clear();
                    for(int i=0;i<selectList2.size();i++){
                        // Uploads the compressed file when the picker produced one, otherwise the
                        // original path. Each call is a separate request, so uploads can finish in
                        // any order.
                        UploadFile(StringUtils.isEmpty(selectList2.get(i).getCompressPath()) ? selectList2.get(i).getPath() : selectList2.get(i).getCompressPath());
                    }
                }else{
                    // With no images, the endpoint is chosen here directly. "空跑费" and "增项补款" share
                    // the extension-pay endpoint, and "售后赔偿" uses the claim endpoint.
                    if(StringUtils.equals(getIntent().getStringExtra("type"),"空跑费")){
                        AddExtensionPayCommunicate();
                    }else if(StringUtils.equals(getIntent().getStringExtra("type"),"售后赔偿")){
                        AddClaimCommunicate();
                    }else if(StringUtils.equals(getIntent().getStringExtra("type"),"增项补款")){
                        AddExtensionPayCommunicate();
                    }else if(StringUtils.equals(getIntent().getStringExtra("type"),"售后维修")){

                    }
                }
            }else{
                ToastUtils.show("请输入留言内容");
            }
        });
    }

    @Override
    protected void loadData() {

    }
    /**
     * Sends one file as a multipart form part named "files" and appends the first returned URL.
     * The last upload to finish triggers the message submission.
     */
    private void UploadFile(String s) {
        MultipartBody.Builder req = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(s);
        // Every file is sent as image/jpeg, whatever its actual format.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        req.addFormDataPart("files", file.getName(), imageBody);
        RetrofitUtils.create(IUploadService.class)
                .uploadImageByGoods(req.build().parts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> WaitDialog.show(WoyaoliuyanActivity.this, "图片正在上传，请勿点击提交..."))
                .doFinally(() -> {})
                .subscribe(new BaseObserver<List<GoodsImg>>() {
                    @Override
                    public void onSuccess(List<GoodsImg> baseResp) {
                        // Only the first entry of the response is used, since each request carries
                        // a single file.
                        GoodsImg goodsImg = baseResp.get(0);
                        shouhouImgLists.add(goodsImg.getFullUrl());
                        // Submits only once the URL count equals the image count. If any upload
                        // fails, the counts never match, so nothing is sent until the user taps
                        // submit again.
                        if(selectList2.size()==shouhouImgLists.size()){
                            if(StringUtils.equals(getIntent().getStringExtra("type"),"空跑费")){
                                AddExtensionPayCommunicate();
                            }else if(StringUtils.equals(getIntent().getStringExtra("type"),"售后赔偿")){

                                    AddClaimCommunicate();
                            }else if(StringUtils.equals(getIntent().getStringExtra("type"),"增项补款")){
                                AddExtensionPayCommunicate();
                            }else if(StringUtils.equals(getIntent().getStringExtra("type"),"售后维修")){

                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        // Closes the upload wait dialog opened in doOnSubscribe. A failure leaves
                        // shouhouImgLists partly filled until the next submit clears it.
                        WaitDialog.dismiss();
                        dismissLoadingDialog();
                        ToastUtils.show(errorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
    private void AddClaimCommunicate(){
        //请求体
        HashMap<String, Object> map = new HashMap<>();
        // The intent's "Id" extra is sent as the claim id here, and as the pay order id in
        // AddExtensionPayCommunicate.
        map.put("ClaimApplyId", getIntent().getStringExtra("Id"));//售后申请Id
        map.put("Content", addContent.getText().toString().trim());//售后申请留言内容
        // Sends an empty list when no images were attached.
        map.put("Pic", shouhouImgLists);//图片集合
        ((PostRequest) EasyHttp.post("api/ClaimApply/AddClaimCommunicate")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map)))
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        // With images, the upload's wait dialog is already on screen, so a second
                        // one is shown only when there are none.
                        if(!(selectList2.size()>0)){
                            WaitDialog.show(WoyaoliuyanActivity.this,"提交中...");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A 401 sends the user to log in again. Every other error shows the same
                        // network message.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            //重新登录
                            LoginActivity.startActivity(WoyaoliuyanActivity.this);
                            Toasty.error(WoyaoliuyanActivity.this, "请重新登录").show();
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            Toasty.error(WoyaoliuyanActivity.this, "网络异常，请稍后重试").show();
                        } else {
                            Toasty.error(WoyaoliuyanActivity.this, "网络异常，请稍后重试").show();
                        }
                        WaitDialog.dismiss();
                        // Cleared so that a retry uploads the images again and rebuilds the URL
                        // list from scratch.
                        shouhouImgLists.clear();
                    }

                    @Override
                    public void onSuccess(String s) {
                        AddClaimCommunicate addClaimCommunicate=GsonUtils.fromJson(s,AddClaimCommunicate.class);
                        // A code of 0 closes the screen. Any other code keeps the user here with
                        // the URLs cleared, and the server's message is shown in both cases.
                        if(addClaimCommunicate.getCode()==0){
                            finish();
                        }else{
                            shouhouImgLists.clear();
                        }
                        ToastUtils.show(addClaimCommunicate.getMsg());
                    }
                });
    }
    /**
     * Does the same as AddClaimCommunicate against the extension-pay endpoint, with different
     * field names and an extra fee id from the intent.
     */
    private void AddExtensionPayCommunicate(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("PayOrderID",getIntent().getStringExtra("Id"));//支付单ID
        // Taken from the "orderExtensionPayID" intent extra, which is sent as null if the caller
        // did not set it.
        map.put("OrderExtensionPayID",getIntent().getStringExtra("orderExtensionPayID"));//追加费用ID
        map.put("Content", addContent.getText().toString().trim());//沟通内容
        map.put("pics", shouhouImgLists);//图片值集合
        ((PostRequest) EasyHttp.post("api/ApplyExtension/AddExtensionPayCommunicate")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .upJson(GsonUtils.toJson(map)))
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        // Shows "提交中..." only when no upload dialog is already open, which is the
                        // case when there are no images.
                        if(!(selectList2.size()>0)){
                            WaitDialog.show(WoyaoliuyanActivity.this,"提交中...");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            //重新登录
                            LoginActivity.startActivity(WoyaoliuyanActivity.this);
                            Toasty.error(WoyaoliuyanActivity.this, "请重新登录").show();
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            Toasty.error(WoyaoliuyanActivity.this, "网络异常，请稍后重试").show();
                        } else {
                            Toasty.error(WoyaoliuyanActivity.this, "网络异常，请稍后重试").show();
                        }
                        WaitDialog.dismiss();
                        // Cleared so the next submit uploads every image again, instead of
                        // counting URLs from this failed attempt.
                        shouhouImgLists.clear();
                    }

                    @Override
                    public void onSuccess(String s) {
                        RunningFeeWaitCheck runningFeeWaitCheck=GsonUtils.fromJson(s,RunningFeeWaitCheck.class);
                        // Code 0 closes the activity. Otherwise the uploaded URLs are dropped, and
                        // the server's message is shown either way.
                        if(runningFeeWaitCheck.getCode()==0){
                            finish();
                        }else{
                            shouhouImgLists.clear();
                        }
                        ToastUtils.show(runningFeeWaitCheck.getMsg());
                    }
                });
    }
}
