/*
 * Screen for asking a refund on a completed order. The merchant enters an amount, picks a reason,
 * and can add a note and up to nine images, then either submits or asks for customer-service
 * intervention. loadData fetches the order's contact phone and, unless the entry mode is 客服介入,
 * whether intervention is offered; the view callbacks then show or hide the phone row and the
 * intervention button. Both buttons run checkInput and then submit, which either uploads the
 * images through the presenter or calls refundApply directly. selectList2 and imgUrls must stay in
 * step, so every change to the selection clears imgUrls.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.GridImageTuiAdapter;
import com.bravitia.merchant.bean.GetActivistOrderList;
import com.bravitia.merchant.bean.GetCustomerServiceDetails;
import com.bravitia.merchant.bean.GetIsNeedIntervene;
import com.bravitia.merchant.bean.RefundApplyBean;
import com.bravitia.merchant.dialog.NewBottomSheetDialog;
import com.bravitia.merchant.router.Sangpinmoban;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.FullyGridLayoutManager;
import com.bravitia.merchant.utils.PermissionRequestUtil;
import com.bravitia.merchant.utils.PictureSelectorUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogNewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 已完成订单申请退款（售后退款）。Reads "Id" (pay order id) and "方式": 申请售后 (from the
 * after-sales entry), 客服介入 (straight to customer-service intervention) or 服务详情 (applying
 * again; "data" then holds the earlier application's record, whose content fills the note).
 * Chosen images are uploaded one by one; the application is sent once every image has a URL.
 */
public class YiwanchengshenqingtuikuanActivity extends BaseActivity<ShenqingshouhouweixiutuikuanPresenter> implements ShenqingshouweixiutuikuanView, Sangpinmoban {

    @BindView(R.id.et_tuikuanjiner)
    EditText etTuikuanjiner;
    @BindView(R.id.tv_tuikuanliyouxianshi)
    TextView tvTuikuanliyouxianshi;
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tv_shenqingkefujieru;
    @BindView(R.id.tv_dianhua)
    TextView tv_dianhua;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.et_tuikuanshuoming)
    EditText etTuikuanshuoming;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.lin_dianhua)
    LinearLayout lin_dianhua;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_tips2)
    TextView tv_tips2;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_tuikuanleixing)
    LinearLayout ll_tuikuanleixing;
    @BindView(R.id.tv_tuikuanleixing)
    TextView tv_tuikuanleixing;
    @BindView(R.id.v_tuikuanleixing)
    View v_tuikuanleixing;

    private Context context;
    private GridImageTuiAdapter adapter;
    /**
     * Images chosen so far, given to the adapter as its list. submit uploads from it, and goodsImg
     * compares its size with imgUrls to know when every upload is done.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * URLs of the uploaded images, in upload order.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Filled by getActivistOrderList and null until that call succeeds, so the phone click does
     * nothing before then.
     */
    private String locksmithPhone;
    /**
     * Set only by checkInput, which both submit paths run first, so refundApply always sends the
     * reason from the latest check.
     */
    private String reason;
    /**
     * submit stores the choice here because refundApply may run later, from goodsImg, once the
     * uploads finish.
     */
    private boolean isIntervention;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yiwanchengshenqingtuikuan;
    }

    @Override
    protected ShenqingshouhouweixiutuikuanPresenter initPresenter() {
        return new ShenqingshouhouweixiutuikuanPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        // Registered so that the picture grid's delete reaches sangpinmoban; paired with the
        // unregister in onDestroy.
        Router.instance().register(this);
        recycler.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Tapping the add cell first offers camera or gallery, then requests permission; the
        // picker opens only from the permission callback.
        adapter = new GridImageTuiAdapter(this, () -> NewBottomSheetDialog.openCameraOrExternalStorage(this, openCamera -> {
            PermissionRequestUtil.INSTANCE.requestCameraOrExternalStoragePermission(this, openCamera, () -> {
                // Request code 1 must match onActivityResult. The picker subtracts the images
                // already chosen from the maximum of 9.
                PictureSelectorUtils.ofImage(this, openCamera, 1, selectList2.size(), 9);
                return null;
            });
            return null;
        }));
        adapter.setSelectMax(9);
        adapter.setList(selectList2);
        recycler.setAdapter(adapter);
        // After completion the whole order is refunded and ends, so the type is fixed.
        tv_tuikuanleixing.setText("退款并终结订单");
        tv_tips.setText("订单已完成，退款申请将由师傅确认，师傅拒绝时可申请客服介入");
        tv_tips2.setVisibility(View.GONE);
        tv_tip.setText("最多上传9张图片");
        tv_shenqingkefujieru.setVisibility(View.GONE);
        lin_dianhua.setVisibility(View.GONE);
        // Only the 服务详情 entry pre-fills the note; the amount and reason still have to be entered.
        if (StringUtils.equals(getIntent().getStringExtra("方式"), "服务详情")) {
            Object data = getIntent().getSerializableExtra("data");
            // The instanceof check also covers a missing extra, because null is never an instance.
            if (data instanceof GetCustomerServiceDetails.DataBean) {
                etTuikuanshuoming.setText(((GetCustomerServiceDetails.DataBean) data).getContent());
            }
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        // This request is made in every entry mode, so the phone row can appear on any of them.
        presenter.getActivistOrderList(getIntent().getStringExtra("Id"));
        // "客服介入" comes straight for intervention, so the button shows without asking.
        if (StringUtils.equals(getIntent().getStringExtra("方式"), "客服介入")) {
            tv_shenqingkefujieru.setVisibility(View.VISIBLE);
        } else {
            presenter.GetIsNeedIntervene(getIntent().getStringExtra("Id"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            List<LocalMedia> selectList = PictureSelectorUtils.forResult(this, resultCode, data);
            // A cancelled or empty pick leaves both lists and the grid untouched.
            if (selectList != null && selectList.size() > 0) {
                selectList2.addAll(selectList);
                // Uploaded URLs are dropped, so the next submit uploads the whole selection.
                imgUrls.clear();
                adapter.setList(selectList2);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void sangpinmoban(int position) {
        // Router calls this with the position of the deleted cell. Clearing imgUrls makes the next
        // submit upload the remaining images again, instead of sending URLs that may include the
        // removed image.
        selectList2.remove(position);
        imgUrls.clear();
        adapter.notifyItemRemoved(position);
        // The cells after the removed one are rebound so that they pick up their new, lower
        // positions.
        adapter.notifyItemRangeChanged(position, selectList2.size());
    }

    @OnClick({R.id.tv_shenqingkefujieru, R.id.tv_tijiao, R.id.lin_dianhua, R.id.tv_tuikuanliyou, R.id.lin_tuikuanliyou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_tuikuanliyou:
            case R.id.tv_tuikuanliyou:
                BottomSheetDialogNewUtil.init(getActivity(), new String[]{
                        "施工质量问题", "产品质量问题", "师傅服务态度差", "客户要求退款", "其他",
                }, "", (itemView, position) -> {
                    // These labels must stay in the same order as the dialog's array, because the
                    // tapped position indexes this copy.
                    String[] reasons = {"施工质量问题", "产品质量问题", "师傅服务态度差", "客户要求退款", "其他"};
                    tvTuikuanliyouxianshi.setText(reasons[position]);
                }).show();
                break;
            case R.id.lin_dianhua:
                if (TextUtil.textNotEmpty(locksmithPhone)) {
                    AllUtils.callPhone(context, locksmithPhone);
                }
                break;
            case R.id.tv_shenqingkefujieru:
                // checkInput runs before the dialog opens, so reason is already set when onYes
                // calls submit(true).
                if (checkInput()) {
                    TipDialog.with(getContext())
                            .message("您确定要申请客服介入吗？")
                            .noText("点错了")
                            .yesText("确定")
                            .onYes(v -> submit(true))
                            .show();
                }
                break;
            case R.id.tv_tijiao:
                if (checkInput()) {
                    submit(false);
                }
                break;
        }
    }

    /**
     * The amount and a reason are required. The reason sent is the chosen label, with the optional
     * note joined by "|".
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
            ToastUtils.show("退款金额不能为空，请重新输入");
            return false;
        }
        if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
            ToastUtils.show("请选择退款理由");
            return false;
        }
        if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
            reason = tvTuikuanliyouxianshi.getText().toString().trim();
        } else {
            reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
        }
        return true;
    }

    private void submit(boolean intervention) {
        isIntervention = intervention;
        // Uploads are needed only when there are images and not all of them have URLs. With 3
        // images and 3 URLs kept from an earlier attempt the server rejected, the request is sent
        // at once without uploading again. With no images, it goes out with an empty pics list.
        if (selectList2.size() > 0 && imgUrls.size() != selectList2.size()) {
            // Cleared first so that a partial set from a failed attempt does not count toward the
            // new total.
            imgUrls.clear();
            for (int i = 0; i < selectList2.size(); i++) {
                LocalMedia media = selectList2.get(i);
                // The compressed file is used when the picker produced one; the loop index is
                // passed along as the upload's tag.
                String path = TextUtil.textNotEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
                presenter.UploadFile(path, String.valueOf(i));
            }
        } else {
            refundApply();
        }
    }

    @Override
    public void goodsImg(String url, String duoxuan) {
        imgUrls.add(url);
        // Sent only once every chosen image has its URL.
        if (imgUrls.size() == selectList2.size()) {
            refundApply();
        }
    }

    private void refundApply() {
        // The body is sent as JSON. pics is a list of URL strings, and isIntervention is sent as
        // the text true or false rather than a boolean.
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderId", getIntent().getStringExtra("Id"));
        params.put("customerPay", etTuikuanjiner.getText().toString().trim());
        params.put("applyReason", reason);
        params.put("source", 3);
        params.put("isIntervention", String.valueOf(isIntervention));
        params.put("refundType", 1);
        params.put("pics", imgUrls);
        // The dialog is closed again in onError and onComplete. A non-zero code keeps the screen
        // open with the server's message, so the merchant can try again.
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).refundApply(
                RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundApplyBean>() {
                    @Override
                    public void onSuccess(RefundApplyBean refundApplyBean) {
                        // The code is compared as a string, so only the exact text 0 counts as
                        // success.
                        if ("0".equals(refundApplyBean.getCode())) {
                            ToastUtils.show("提交成功");
                            finish();
                        } else {
                            ToastUtils.show(refundApplyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        ToastUtils.show(baseErrorBean.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getActivistOrderList(GetActivistOrderList getActivistOrderList) {
        // A non-zero code or missing data leaves the phone row as initView set it, hidden.
        if (getActivistOrderList.getCode() != 0 || getActivistOrderList.getData() == null) return;
        locksmithPhone = getActivistOrderList.getData().getLocksmithPhone();
        if (TextUtil.textNotEmpty(locksmithPhone)) {
            lin_dianhua.setVisibility(View.VISIBLE);
            // The number is formatted by AllUtils.phone for display, while the raw number stays in
            // locksmithPhone for dialling.
            tv_dianhua.setText(AllUtils.phone(locksmithPhone));
        } else {
            lin_dianhua.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIsNeedIntervene(GetIsNeedIntervene getIsNeedIntervene) {
        // A non-zero code leaves the button as initView set it, hidden.
        if (getIsNeedIntervene.getCode() == 0) {
            tv_shenqingkefujieru.setVisibility(getIsNeedIntervene.isIsNeedIntervene() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // A failed upload leaves the URL count short, so nothing is sent; the next submit uploads
        // again.
        imgUrls.clear();
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }
}
