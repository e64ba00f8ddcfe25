/*
 * Runs the screen for undoing an after-sales request. loadData sends the intent's "Id" extra to
 * the presenter. The getUndoCustomerServiceApplyReason callback stores the reason response, shows
 * or hides the explanation sections, and builds the reason list used by the picker. The confirm
 * click checks the reason and the fee choice, then submits. The submission result either closes
 * the screen or opens ThirdPayPresenter's native pay dialog. After onOrderExtensionPay, each
 * onResume asks the server whether the extension payment went through; error codes 10086 and 10085
 * get their own dialogs.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.chexiaoshouhou;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AddFeeAlreadyBean;
import com.bravitia.merchant.bean.AddFeeBukuanBean;
import com.bravitia.merchant.bean.GetUndoCustomerServiceApplyReason;
import com.bravitia.merchant.bean.IsExtensionPaidBean;
import com.bravitia.merchant.bean.UndoCustomerServiceApply;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 撤销售后
 */
public class ChexiaoshouhouActivity extends BaseActivity<ChexiaoshouhouPresenter> implements ChexiaoshouhouView, ThirdPayContract.View {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_chexiaoliyouxianshi)
    TextView tvChexiaoliyouxianshi;
    @BindView(R.id.et_jujueshuoming)
    EditText etJujueshuoming;
    @BindView(R.id.img_zhifukongpaofei)
    ImageView imgZhifukongpaofei;
    @BindView(R.id.lin_xuyaoweixiu)
    LinearLayout linXuyaoweixiu;
    @BindView(R.id.img_buyongzhifukongpaofei)
    ImageView imgBuyongzhifukongpaofei;
    @BindView(R.id.lin_bunengweixiu)
    LinearLayout linBunengweixiu;
    @BindView(R.id.lin_dingbutishi)
    LinearLayout linDingbutishi;
    @BindView(R.id.lin_shuomingqingkuang)
    LinearLayout lin_shuomingqingkuang;

    /**
     * Latest reason response. The confirm branch reads its iscandirectlyundo flag to decide
     * whether a fee choice is required.
     */
    private GetUndoCustomerServiceApplyReason mGetUndoCustomerServiceApplyReason;
    /**
     * Empty means neither fee option has been picked yet. Each option click sets it to a non-empty
     * value, and only the confirm check reads it.
     */
    private String xuanzhe = "";
    /**
     * Sent as the last argument of the undo submission. It starts false, so if the fee section is
     * skipped because direct undo is allowed, false is sent.
     */
    private boolean IsPayEmptyRunningFee;

    /**
     * reasonsList and strings hold the same titles in the same order. strings feeds the bottom
     * sheet, and the picked position indexes reasonsList.
     */
    private List<String> reasonsList;
    private String[] strings;
    private ThirdPayPresenter thirdPayPresenter;
    private UndoCustomerServiceApply mUndoCustomerServiceApply;
    private Context context;
    /**
     * Set by onOrderExtensionPay and cleared in onExtensionPaid. While true, each onResume with a
     * non-empty extensionPayId queries the payment status.
     */
    private boolean isPingAnAliPay = false;
    /**
     * Extension payment id from the last undo response that required payment; onResume checks it.
     */
    String extensionPayId;

    @Override
    protected ChexiaoshouhouPresenter initPresenter() {
        // Built here, with this activity passed as both arguments, so it exists before
        // UndoCustomerServiceApply calls showNativePayDialog on it.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ChexiaoshouhouPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chexiaoshouhou;
    }

    @Override
    protected void initView() {
        context = this;
        TosUtil.tosInit(this);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        // The same "Id" extra is sent again when the undo request is submitted.
        presenter.getActivistOrderList(getIntent().getStringExtra("Id"));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.lin_jujueliyou, R.id.img_zhifukongpaofei, R.id.lin_xuyaoweixiu, R.id.img_buyongzhifukongpaofei, R.id.lin_bunengweixiu, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_jujueliyou:
                // Only the displayed text is set. The submission later reads the reason back from
                // tvChexiaoliyouxianshi, so the first confirm check passes only after a pick.
                BottomSheetDialogUtil.init(getActivity(), strings, "", (sheetView, position) -> {
                    tvChexiaoliyouxianshi.setText(reasonsList.get(position));
                }).show();
                break;
            case R.id.img_zhifukongpaofei:
            // The icon and its row both select "pay". The two icons are swapped together, so only
            // one ever shows as selected.
            case R.id.lin_xuyaoweixiu:
                imgZhifukongpaofei.setImageResource(R.mipmap.yixuanzhong);
                imgBuyongzhifukongpaofei.setImageResource(R.mipmap.weixuanzhong);
                IsPayEmptyRunningFee = true;
                xuanzhe = "需要";
                break;
            case R.id.img_buyongzhifukongpaofei:
            case R.id.lin_bunengweixiu:
                imgZhifukongpaofei.setImageResource(R.mipmap.weixuanzhong);
                imgBuyongzhifukongpaofei.setImageResource(R.mipmap.yixuanzhong);
                IsPayEmptyRunningFee = false;
                xuanzhe = "不需要";
                break;
            case R.id.tv_queding:
                if (StringUtils.isEmpty(tvChexiaoliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择撤销理由");
                } else if (mGetUndoCustomerServiceApplyReason.isIscandirectlyundo() ? false : StringUtils.isEmpty(xuanzhe)) {
                    ToastUtils.show("请选择支付费用");
                } else {
                    // Submits the id, the trimmed reason, the trimmed explanation text and the fee
                    // flag.
                    presenter.undoCustomerServiceApply(getIntent().getStringExtra("Id"), tvChexiaoliyouxianshi.getText().toString().trim(),
                            etJujueshuoming.getText().toString().trim(), IsPayEmptyRunningFee);
                }
                break;
        }
    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getUndoCustomerServiceApplyReason(GetUndoCustomerServiceApplyReason getUndoCustomerServiceApplyReason) {
        mGetUndoCustomerServiceApplyReason = getUndoCustomerServiceApplyReason;
        // Direct undo hides both explanation and hint sections, matching the skipped fee check in
        // onViewClicked.
        if (getUndoCustomerServiceApplyReason.isIscandirectlyundo()) {
            lin_shuomingqingkuang.setVisibility(View.GONE);
            linDingbutishi.setVisibility(View.GONE);
        } else {
            lin_shuomingqingkuang.setVisibility(View.VISIBLE);
            linDingbutishi.setVisibility(View.VISIBLE);
        }

        // Rebuilt on every callback, so a repeated response replaces both arrays rather than
        // appending to them.
        reasonsList = new ArrayList<>();
        for (int i = 0; i < getUndoCustomerServiceApplyReason.getReasonlist().size(); i++) {
            reasonsList.add(getUndoCustomerServiceApplyReason.getReasonlist().get(i).getTitle());
        }
        strings = new String[reasonsList.size()];
        reasonsList.toArray(strings);
    }

    @Override
    public void UndoCustomerServiceApply(UndoCustomerServiceApply undoCustomerServiceApply) {

        // Code 0 with operationStatus true means the undo is done. Code 0 with operationStatus
        // false means a payment is needed. Any other code just shows the message.
        if (undoCustomerServiceApply.getCode() == 0) {
            if (undoCustomerServiceApply.isOperationStatus()) {
                ToastUtils.show(undoCustomerServiceApply.getMsg());
                finish();
            } else {
                // Stored before the pay dialog opens, so the later onResume check has an id to
                // query.
                extensionPayId = undoCustomerServiceApply.getExtensionPayId();
                mUndoCustomerServiceApply = undoCustomerServiceApply;
                thirdPayPresenter.showNativePayDialog("1", undoCustomerServiceApply.getPayOrderId(), undoCustomerServiceApply.getExtensionPayId(), true, true, true);
            }
        } else {
            ToastUtils.show(undoCustomerServiceApply.getMsg());
        }

    }

    @Override
    public void errorServiceApply(BaseErrorBean baseErrorBean) {
        // Code 10086: the error body is parsed as AddFeeBukuanBean. Because the dialog does not
        // dismiss on the left click, "补款明细" opens the detail dialog on top of it, and the right
        // button only closes.
        if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("10086")) {//短款情况
            AddFeeBukuanBean bean = GsonUtils.fromJson(baseErrorBean.getErrorBody(), AddFeeBukuanBean.class);
            new CommonDialog.Builder(getContext()).setContent(baseErrorBean.getError())
                    .setLeft("补款明细")
                    .isRightButtonBlack(true)
                    .isClickLeftDismiss(false)
                    .setRight("知道了")
                    .setClickListener(new CommonDialog.IClickListener() {
                        @Override
                        public void leftClick() {
                            showBukuanDialog(bean.payload);
                        }

                        @Override
                        public void rightClick() {
                        }
                    }).create().show();

        } else if (TextUtil.textNotEmpty(baseErrorBean.getCode()) && baseErrorBean.getCode().equals("10085")) {
            // Code 10085: the error body is parsed as AddFeeAlreadyBean. The right button routes
            // through the top activity to the matching detail screen, and the left button does
            // nothing beyond closing.
            AddFeeAlreadyBean bean2 = GsonUtils.fromJson(baseErrorBean.getErrorBody(), AddFeeAlreadyBean.class);
            new CommonDialog.Builder(this)
                    .setContent(baseErrorBean.getError()).setLeft("取消").setRight("立即审核").isRightButtonBlack(true)
                    .setClickListener(new CommonDialog.IClickListener() {
                        @Override
                        public void rightClick() {
                            // Extension type 9 with a non-empty aftersalesServiceId opens the
                            // service detail screen. Any other case with a payload opens the fee detail screen,
                            // with "type" set to "4" for extension type 6 and "7" otherwise.
                            if(bean2.payload!=null && TextUtil.textNotEmpty(bean2.payload.aftersalesServiceId)&&bean2.payload.extensionPayType==9){//检测维修
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), FuwuxiangqingActivity.class);
                                intent.putExtra("Id", bean2.payload.aftersalesServiceId);
                                intent.putExtra("方式", "检测维修");
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }else if(bean2.payload!=null){
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), KongpaofeixiangqingActivity.class);
                                intent.putExtra("Id", bean2.payload.orderId);
                                if (bean2.payload.extensionPayType == 6) {
                                    intent.putExtra("type", "4");
                                } else {
                                    intent.putExtra("type", "7");
                                }
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        }

                        @Override
                        public void leftClick() {

                        }
                    })

                    .create()
                    .show();
        }else{
            // Any other error, including an empty code, shows the server message with a single
            // acknowledge button.
            TipDialog.with(this).message(baseErrorBean.getError())
                    .singleYesBtn().yesText("知道了")
                    .onYes((v)->{
                        //点击确定

                    }).show();
        }
    }

    //查看补款明细
    private void showBukuanDialog(AddFeeBukuanBean.PayloadBean data) {
        // Inflates the detail layout and fills reason, amount, status and time from the payload;
        // tv_ok dismisses it. getContext is cast to AppCompatActivity, as CustomDialog.show
        // requires.
        View view = View.inflate(getActivity(), R.layout.dialog_bukuan_tips, null);
        CustomDialog.show((AppCompatActivity) getContext(), view, (dialog, contentView) -> {
            TextView tvReason = contentView.findViewById(R.id.tv_reason);//申请理由
            TextView tvMoney = contentView.findViewById(R.id.tv_money);//申请费用
            TextView tvStatus = contentView.findViewById(R.id.tv_status);//申请状态
            TextView tvTime = contentView.findViewById(R.id.tv_time);
            tvReason.setText(data.applyReason);
            // applyMoney is unboxed to double and formatted by ArithUtil before display.
            tvMoney.setText(ArithUtil.doubleToString(data.applyMoney.doubleValue()));
            tvStatus.setText(data.extensionPayStatus);
            tvTime.setText(data.dateCustomerHandle);
            contentView.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.doDismiss());
        }).setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onExtensionWalletPay(BaseBean bean, Double money) {
        // Wallet payment result: success closes the screen. A failure shows the server message, or
        // "付款失败" when that message is empty.
        if (bean.isSuccess()) {
            ToastUtils.show("付款成功");
            finish();
        } else {
            if (ObjectUtils.isEmpty(bean.getMsg())) {
                ToastUtils.show("付款失败");
            } else {
                ToastUtils.show(bean.getMsg());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen after the external payment triggers the status query. Both the
        // flag and a non-empty id are required.
        if (isPingAnAliPay && TextUtil.textNotEmpty(extensionPayId)) {
            isExtensionPaid(extensionPayId);
        }
    }

    public void isExtensionPaid(String id) {
        showLoadingDialog();
        // The request runs on the io scheduler and reports on the main thread. The loading dialog
        // is dismissed in onError or in onComplete.
        RetrofitUtils.create(IOrderApiService.class)
                .isExtensionPaid(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExtensionPaidBean>() {
                    @Override
                    public void onSuccess(IsExtensionPaidBean s) {
                        // The payload boolean decides the outcome; on this path, the loading
                        // dialog closes in onComplete.
                        onExtensionPaid(s.payload);
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        dismissLoadingDialog();
                        // A failed status query counts as not paid.
                        onExtensionPaid(false);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    public void onExtensionPaid(boolean paid) {
        // Cleared first, whatever the result, so later resumes do not query again until
        // onOrderExtensionPay sets it anew.
        isPingAnAliPay = false;
        if (paid) {
            ToastUtils.show("付款成功");
            finish();
        } else {
            ToastUtils.show("付款失败");
        }
    }

    @Override
    public void onOrderExtensionPay() {
        isPingAnAliPay = true;
    }
}
