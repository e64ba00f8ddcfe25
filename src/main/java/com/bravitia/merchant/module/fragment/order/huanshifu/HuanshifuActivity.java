/*
 * Lets a merchant ask for the worker on an order to be changed. The order id comes from the
 * "payOrderID" intent extra. loadData first loads the complaint types; the user picks one of them
 * as the reason. The user can also write a detail and attach up to three pictures. An orderType of
 * 1 sends the request straight to changeWorker with an intervention flag. Any other orderType
 * first uploads each picture through UploadFile and collects the URLs in StrImg. When every upload
 * has succeeded, it calls ComplainAndCleanProvider, which posts to applyChangeWorker. reasonsList
 * and getComplainTypes share one index order, and count and selectList2 track the chosen pictures.
 */
package com.bravitia.merchant.module.fragment.order.huanshifu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.GridImageTuiAdapter;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.ComplainAndCleanProvider;
import com.bravitia.merchant.bean.GetComplainTypes;
import com.bravitia.merchant.bean.GetIsNeedIntervene;
import com.bravitia.merchant.bean.GoodsImg;
import com.bravitia.merchant.bean.IsAppointmentBean;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.dialog.NewBottomSheetDialog;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.router.Sangpinmoban;
import com.bravitia.merchant.service.IAfterSalesService;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.FullyGridLayoutManager;
import com.bravitia.merchant.utils.GsonUtil;
import com.bravitia.merchant.utils.PermissionRequestUtil;
import com.bravitia.merchant.utils.PictureSelectorUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 申请换师傅
 */
public class HuanshifuActivity extends BaseActivity implements Sangpinmoban {
    @BindView(R.id.tv_huanshifuyuanyin)
    TextView tvHuanshifuyuanyin;
    @BindView(R.id.add_huanshifuyuanyin)
    EditText addHuanshifuyuanyin;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_dot_detail)
    TextView tv_dot_detail;
    private GridImageTuiAdapter adapter;
    /**
     * Holds only the latest picker result. onActivityResult replaces this list each time, so it
     * never holds earlier picks.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * All pictures chosen so far, in adapter order. Removal in sangpinmoban uses its positions,
     * and the final upload iterates over it.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Number of pictures already chosen, which is passed to the picker. Each picker result raises
     * it by the result size, and each removal lowers it by one.
     */
    private int count = 0;
    /**
     * Titles in the same order as getComplainTypes.getData(), so one sheet position indexes both
     * lists.
     */
    private List<String> reasonsList = new ArrayList<>();
    /**
     * Image URLs returned by the uploads. Submission fires when its size reaches selectList2's
     * size. It is cleared before each new attempt and on failures, so URLs from an earlier attempt
     * never count toward completion.
     */
    private List<String> StrImg = new ArrayList<>();
    /**
     * When true, clickSubmit refuses to send until the detail field has text.
     */
    private boolean isShifhoubitian = false;  //是否其他原因
    private Context context;
    /**
     * Id of the picked complaint type. It stays null until a reason is chosen from the sheet.
     */
    private String ComplainTypeID;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Set by queryIfAppointment. It decides which success dialog ComplainAndCleanProvider shows.
     */
    private boolean isAppointment = false;


    GetComplainTypes getComplainTypes;

    /**
     * Read from the "orderType" extra. A value of 1 selects the direct changeWorker path and the
     * intervention check. Every other value uses the upload-then-applyChangeWorker path.
     */
    int orderType = 0;

    /**
     * Tapping the add tile opens a camera-or-storage choice. The picker launches only after the
     * matching permission is granted. onActivityResult handles only requestCode 1, the same value
     * given here as the third argument. The null returns satisfy the callbacks' return type.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () ->
            NewBottomSheetDialog.openCameraOrExternalStorage(this,(isCamera) ->{
                PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(this, isCamera, ()->{
                    PictureSelectorUtils.ofImage(this, isCamera, 1, count, 3);
                    return null;
                });
                return null;
            });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huanshifu;
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        Router.instance().register(this);
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // The grid has four columns but is capped at three pictures, so the add tile and pictures
        // fit in one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(HuanshifuActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(HuanshifuActivity.this, onAddPicClickListener);
        adapter.setSelectMax(3);
        // The adapter starts on the empty selectList. onActivityResult later points it at
        // selectList2, because selectList is reassigned there.
        adapter.setList(selectList);
        recycler.setAdapter(adapter);

        // Reading only non-zero values leaves the default 0 in place, which gives the same result
        // as a direct read.
        if (getIntent().getIntExtra("orderType", 0) != 0) {
            orderType = getIntent().getIntExtra("orderType", 0);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked items are appended, not replaced. For example, picking two pictures and then
        // one more leaves count at 3 and selectList2 with 3 items.
        if (requestCode == 1) {
            selectList = PictureSelectorUtils.forResult(this, resultCode, data);
            if (selectList != null && selectList.size() > 0) {
                count = count + selectList.size();
                selectList2.addAll(selectList);
                adapter.setList(selectList2);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void sangpinmoban(int pos) {
        // Lowering count lets the picker offer that slot again. Clearing StrImg makes the next
        // submit re-upload every remaining picture.
        count--;
        selectList2.remove(pos);
        StrImg.clear();
        adapter.notifyItemRemoved(pos);
        // Rebinds the items from pos onward so they pick up their shifted positions.
        adapter.notifyItemRangeChanged(pos, selectList2.size());
    }

    @Override
    protected void loadData() {
        // The reason list is always requested first. The orderType branch then decides which extra
        // check runs.
        GetComplainTypes();
        if (orderType == 1) {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText("温馨提示:当前订单已付款并选择了师傅，换师傅需要当前接单师傅审核。师傅审核通过后，订单金额原路返回。退款后订单回到待选择状态即可换师傅。");
            onGetIsNeedIntervene();
        } else {
            queryIfAppointment();
        }
    }

    /**
     * A response with code 0 shows or hides tv_kefu based on the intervention flag. tv_kefu is the
     * button that submits with isIntervention set to true. A null response or a non-zero code
     * shows a dialog whose confirm button closes this screen.
     */
    private void onGetIsNeedIntervene() {
        RetrofitUtils.create( IAfterSalesService.class).getIsNeedIntervene(getIntent().getStringExtra("payOrderID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showLoadingDialog())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new BaseObserver<GetIsNeedIntervene>() {
                    @Override
                    public void onSuccess(GetIsNeedIntervene getIsNeedIntervene) {
                        if (getIsNeedIntervene != null && getIsNeedIntervene.getCode() == 0) {
                            if (getIsNeedIntervene.isIsNeedIntervene()) {
                                tv_kefu.setVisibility(View.VISIBLE);
                            } else {
                                tv_kefu.setVisibility(View.GONE);
                            }
                        } else {
                            TipDialog.with(HuanshifuActivity.this)
                                    .message("师傅反馈产品问题，不允许申请退款！")
                                    .singleYesBtn()
                                    .yesText("确定")
                                    .onYes(v->finish()).show();
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @OnClick({R.id.lin_xuanzheyuanyin, R.id.tv_huanshifuyuanyin, R.id.img_tupian, R.id.tv_lijitijiao, R.id.tv_kefu})
    public void onViewClicked(View view) {
        // The three reason views share one handler. If the types have not loaded yet, a tap only
        // refetches them, and the user must tap again to see the sheet.
        switch (view.getId()) {
            case R.id.lin_xuanzheyuanyin:
            case R.id.tv_huanshifuyuanyin:
            case R.id.img_tupian:
                if (reasonsList.size() > 0) {
                    String[] reasons = new String[reasonsList.size()];
                    reasonsList.toArray(reasons);
                    BottomSheetDialogUtil.init(context, reasons, "", (itemview, position) -> {
                        // Only an exact match on the title "其他" makes the detail mandatory and
                        // shows the tv_dot_detail marker. Every other title hides the marker and
                        // drops that requirement.
                        if (StringUtils.equals("其他", reasonsList.get(position))) {
                            isShifhoubitian = true;
                            tv_dot_detail.setVisibility(View.VISIBLE);
                        } else {
                            isShifhoubitian = false;
                            tv_dot_detail.setVisibility(View.INVISIBLE);
                        }
                        tvHuanshifuyuanyin.setText(reasonsList.get(position));
                        // This position is valid for getData() because reasonsList was built from
                        // the same data in the same order.
                        ComplainTypeID = getComplainTypes.getData().get(position).getId();
                    }).show();
                } else {
                    GetComplainTypes();
                }
                break;
            case R.id.tv_kefu:
                clickSubmit(true);
                break;
            case R.id.tv_lijitijiao:
                clickSubmit(false);
                break;
        }
    }

    /**
     * 提交
     *
     * @param isIntervention 是否人工介入
     */
    private void clickSubmit(boolean isIntervention) {
        // Validation runs in this order: first a reason must be shown, then a detail is required
        // if "其他" was picked. Only after both checks does the request path get chosen.
        if (StringUtils.isEmpty(tvHuanshifuyuanyin.getText().toString().trim())) {
            TipDialog.with(getContext())
                    .message("请选择原因")
                    .singleYesBtn()
                    .yesText("确认")
                    .onYes(v->{})
                    .show();
            return;
        }
        if (isShifhoubitian) {
            if (StringUtils.isEmpty(addHuanshifuyuanyin.getText().toString().trim())) {
                ToastUtils.show("请输入具体的说明");
                return;
            }
        }
        // 走换师傅逻辑
        if (orderType == 1) {
            // This body carries the intervention flag but no pictures. Pictures chosen on this
            // path are not sent.
            HashMap<String, Object> map = new HashMap<>();
            map.put("payOrderId", getIntent().getStringExtra("payOrderID"));
            map.put("complainTypeID", ComplainTypeID);
            map.put("isIntervention", isIntervention);
            map.put("reason", addHuanshifuyuanyin.getText().toString().trim());
            changeWorker(map);
        } else if (selectList2.size() > 0) {
            // Clearing here keeps URLs from an earlier failed attempt out of the completion count
            // in UploadFile.
            StrImg.clear();
            // 先逐张上传图片，全部上传完成后在 UploadFile 里提交
            for (int i = 0; i < selectList2.size(); i++) {
                // Uses the compressed file when its path is non-empty, otherwise the original
                // path. All uploads start at once without waiting for each other.
                UploadFile(TextUtil.textNotEmpty(selectList2.get(i).getCompressPath()) ? selectList2.get(i).getCompressPath() : selectList2.get(i).getPath());
            }
        } else {
            // With no pictures, the request goes out at once with an empty pics list.
            ComplainAndCleanProvider();
        }
    }

    /**
     * 换师傅接口
     */
    private void changeWorker(HashMap<String, Object> param) {

        // The map is sent as a JSON body. WaitDialog appears on subscribe and is dismissed in
        // doFinally whatever the outcome.
        RetrofitUtils.create(IOrderApiService.class).changeWorker(RetrofitUtils.convertParams(param, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d ->WaitDialog.show(HuanshifuActivity.this, "提交中..."))
                .doFinally(WaitDialog::dismiss)
                .subscribe(new BaseObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean bean) {
                        // Success needs both code "0" and a true payload. Confirming the dialog
                        // finishes the activities above MainActivity and keeps MainActivity
                        // itself.
                        if (bean.getCode().equals("0") && bean.payload) {
                            TipDialog.with(getContext())
                                    .message(bean.getMsg())
                                    .title("换师傅")
                                    .singleYesBtn()
                                    .yesText("知道了")
                                    .onYes(v -> {
                                        ActivityUtils.finishToActivity(MainActivity.class, false, true);
                                    })
                                    .show();
                        } else {
                            // Falls back to a fixed text when the server message is empty.
                            String tipMsg = TextUtil.textNotEmpty(bean.getMsg()) ? bean.getMsg() : "提交失败";
                            TipDialog.with(getContext())
                                    .message(tipMsg)
                                    .singleYesBtn()
                                    .yesText("确认")
                                    .onYes(v->{})
                                    .show();
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        StrImg.clear();
                        ToastUtils.show(baseErrorBean.getError());
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * 上传图片
     */
    private void UploadFile(String path) {
        File file = new File(path);
        // Sends a multipart POST under the part name "files", with the bearer token from
        // SettingsUtil. onStart shows WaitDialog for each upload. onCompleted does not dismiss it,
        // so the dialog stays up between uploads and into the final request.
        EasyHttp.post("fileservice/uploadImg")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("files", file, file.getName(), null)
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        WaitDialog.show(HuanshifuActivity.this, "提交中...");
                    }

                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(ApiException e) {
                        // A failed upload leaves StrImg short of selectList2's size, so this
                        // attempt never submits. The user must tap submit again, and that clears
                        // StrImg and uploads every picture anew.
                        WaitDialog.dismiss();
                        // These two error messages get their own feedback. A 401 sends the user to
                        // log in. Any other error shows its message.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(HuanshifuActivity.this);
                            Toasty.error(HuanshifuActivity.this, "请重新登录").show();
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            Toasty.error(HuanshifuActivity.this, "网络异常，请稍后重试").show();
                        } else {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String res) {

                        // The response is parsed as a JSON array of GoodsImg. Only the first
                        // entry's full URL is kept, giving one URL per file.
                        List<GoodsImg> goodsImgs = GsonUtils.fromJson(res, new TypeToken<List<GoodsImg>>() {
                        }.getType());
                        GoodsImg goodsImg = goodsImgs.get(0);
                        StrImg.add(goodsImg.getFullUrl());
                        // With three pictures, the third successful callback brings StrImg to size
                        // 3 and triggers the request. URLs are added in the order uploads finish,
                        // which can differ from the picture order.
                        if (selectList2.size() == StrImg.size()) {
                            ComplainAndCleanProvider();
                        }
                    }
                });
    }


    /**
     * 申请换师傅接口
     */
    private void ComplainAndCleanProvider() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payOrderId", getIntent().getStringExtra("payOrderID"));
        map.put("complainTypeId", ComplainTypeID);
        map.put("reason", addHuanshifuyuanyin.getText().toString().trim());
        // pics holds StrImg itself, which is empty when no pictures were chosen.
        map.put("pics", StrImg);
        RetrofitUtils.create(IOrderApiService.class).applyChangeWorker(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(d ->WaitDialog.show(HuanshifuActivity.this, "提交中..."))
                .doFinally(WaitDialog::dismiss)
                .subscribe(new BaseObserver<ComplainAndCleanProvider>() {
                    @Override
                    public void onSuccess(ComplainAndCleanProvider complainAndCleanProvider) {
                        WaitDialog.dismiss();
                        // On code "0", an appointment order shows the server message. Any other
                        // order shows a fixed text. Either dialog's confirm returns to
                        // MainActivity.
                        if (complainAndCleanProvider.getCode().equals("0")) {
                            if (isAppointment) {
                                TipDialog.with(getContext())
                                        .message(complainAndCleanProvider.getMsg())
                                        .title("换师傅")
                                        .singleYesBtn()
                                        .yesText("知道了")
                                        .onYes(v -> {
                                            ActivityUtils.finishToActivity(MainActivity.class, false, true);
                                        })
                                        .show();
                            } else {
                                TipDialog.with(getContext())
                                        .message("提交成功，平台已安排重新派单")
                                        .singleYesBtn()
                                        .yesText("知道了")
                                        .onYes(v -> {
                                            ActivityUtils.finishToActivity(MainActivity.class, false, true);
                                        })
                                        .show();
                            }
                        } else {
                            // Clearing lets a retry re-upload every picture instead of appending
                            // to old URLs.
                            StrImg.clear();
                            ToastUtils.show(complainAndCleanProvider.getMsg());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // Server errors appear in a one-button CommonDialog. A null error falls
                        // back to a generic network toast.
                        StrImg.clear();
                        if (baseErrorBean != null) {
                            new CommonDialog.Builder(HuanshifuActivity.this).setTitle("").setContent(baseErrorBean.getError()).isRightButtonBlack(true).setRight("知道了").setClickListener(new CommonDialog.IClickListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {

                                }
                            }).create().show();
                        } else {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                        WaitDialog.dismiss();
                    }


                    @Override
                    public void onComplete() {
                        WaitDialog.dismiss();
                        super.onComplete();
                    }
                });
    }

    /**
     * 获取申请换师傅类型
     */
    private void GetComplainTypes() {
        RetrofitUtils.create( IOrderApiService.class).getComplainTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showLoadingDialog())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new BaseObserver<GetComplainTypes>() {
                    @Override
                    public void onSuccess(GetComplainTypes comDto) {
                        if (comDto != null) {
                            // A new list replaces the old one, so refetching after an empty result
                            // or an earlier load never duplicates titles.
                            reasonsList = new ArrayList<>();
                            for (int i = 0; i < comDto.getData().size(); i++) {
                                reasonsList.add(comDto.getData().get(i).getComplainTypeTitle());
                            }
                            getComplainTypes = comDto;
                        }
                    }
                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // If the error body parses as GetComplainTypes, it is used exactly like a
                        // successful response.
                        if (baseErrorBean.getErrorBody() != null) {
                            GetComplainTypes tt = GsonUtil.json2Bean(baseErrorBean.getErrorBody(), GetComplainTypes.class);

                            if (tt != null) {
                                reasonsList = new ArrayList<>();
                                for (int i = 0; i < tt.getData().size(); i++) {
                                    reasonsList.add(tt.getData().get(i).getComplainTypeTitle());
                                }
                                getComplainTypes = tt;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * 是不是预约单
     */
    private void queryIfAppointment() {
        // loadData calls this only when orderType is not 1.
        RetrofitUtils.create(IOrderApiService.class).queryIfAppointment(getIntent().getStringExtra("payOrderID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showLoadingDialog())
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(new BaseObserver<IsAppointmentBean>() {
                    @Override
                    public void onSuccess(IsAppointmentBean isAppointmentBean) {
                        if (orderType == 1) {
                            tv_tips.setVisibility(View.VISIBLE);
                            tv_tips.setText("温馨提示:当前订单已付款并选择了师傅，换师傅需要当前接单师傅审核。师傅审核通过后，订单金额原路返回。退款后订单回到待选择状态即可换师傅。");
                        } else {
                            // A true appointment flag shows tv_tips without changing its text and
                            // marks the order as an appointment. A null or false flag hides the
                            // tip and clears the mark. A null payload leaves both unchanged.
                            if (isAppointmentBean.getPayload() != null) {
                                if (isAppointmentBean.getPayload().getAppointment() != null && isAppointmentBean.getPayload().getAppointment()) {
                                    tv_tips.setVisibility(View.VISIBLE);
                                    isAppointment = true;
                                } else {
                                    tv_tips.setVisibility(View.GONE);
                                    isAppointment = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
