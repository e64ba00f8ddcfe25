/*
 * Shows the after-sale action buttons for one order and carries out whichever button the user
 * taps. The order id comes from the launching intent, and every resume asks the presenter for a
 * fresh button list, which the view callback filters into the adapter. A tap is dispatched by its
 * action string to another screen, a confirmation dialog, a direct refund-cancel request or a
 * presenter call. Results come back through the contract callbacks, which refresh the list or
 * close the screen. Repair and claim taps take two passes through checkWarrantyPeriod: the first
 * pass asks the server, and the second acts on the stored answer.
 */
package com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhou;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ShenQingShouHouAdapter;
import com.bravitia.merchant.bean.AfterSaleCheckBean;
import com.bravitia.merchant.bean.BooleanBean;
import com.bravitia.merchant.bean.OrderInfoButtonListBean;
import com.bravitia.merchant.bean.ShenQingShouHouButtonBean;
import com.bravitia.merchant.module.activity.service.OnlineServiceActivity;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.module.fragment.order.dingdanxiangqing.DingdanxiangqingBottomMenuView;
import com.bravitia.merchant.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingmianfeihefufeiweixiu.ShenqingmianfeihefufeiweixiuActivity;
import com.bravitia.merchant.module.fragment.order.shouhouweixiu.shenqingshouhouweixiutuikuan.YiwanchengshenqingtuikuanActivity;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.NormalDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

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
 * Acts as the contract's view, so the presenter's results arrive in the on... callbacks below, and
 * as the list's item click listener.
 */
public class ShenqingshouhouActivity extends BaseActivity<ShenQingShouHouPresenter> implements ShenQingShouHouContract.View, OnItemClickListener {

    public static final String TYPE_WARRANTY_EXPIRED = "WarrantyExpired";
    @BindView(R.id.abc)
    ActionBarCommon actionBarCommon;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private ShenQingShouHouAdapter shenQingShouHouAdapter;

    /**
     * Read once in initView from the "Id" extra. It is the key for every request here and the id
     * handed to every screen this one opens.
     */
    private String payOrderId;
    /**
     * Holds the last Repair or Apply_Claim tap across the asynchronous warranty check, so the
     * second pass knows which branch to evaluate. It is separate from the local of the same name
     * in onItemClick.
     */
    private String action;
    /**
     * Null means no check result exists for the current tap. onItemClick resets it before each
     * check so an answer fetched for an earlier tap is never reused.
     */
    private AfterSaleCheckBean afterSaleCheckBean;
    /**
     * Set only after a retest order is published with no server message. The next list refresh
     * reads it to decide whether to close.
     */
    boolean isFuceSuccess = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenqingshouhou;
    }

    @Override
    protected ShenQingShouHouPresenter initPresenter() {
        return new ShenQingShouHouPresenter();
    }

    @Override
    protected void initView() {
        TosUtil.tosInit(this);
        payOrderId = getIntent().getStringExtra("Id");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            actionBarCommon.getTitleTextView().setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than loadData, so returning from any screen opened here reloads
        // the buttons to match server state.
        presenter.findOrderPostSaleBtnsByLegacyOrderId(payOrderId);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; onFindOrderPostSaleBtnsByLegacyOrderId fills it.
        shenQingShouHouAdapter = new ShenQingShouHouAdapter(null);
        rvContent.setAdapter(shenQingShouHouAdapter);
        shenQingShouHouAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFindOrderPostSaleBtnsByLegacyOrderId(ShenQingShouHouButtonBean shouHouButtonBean) {
        // The screen closes only after a retest order was published here and the refreshed list is
        // null or empty. In every other case the filtered list replaces the adapter data, and a
        // missing payload clears it.
        if(isFuceSuccess && (shouHouButtonBean.getPayload()==null || shouHouButtonBean.getPayload().getBtnList()==null || shouHouButtonBean.getPayload().getBtnList().size()<1)){
            this.finish();
        }else if(shouHouButtonBean.getPayload()==null){
            shenQingShouHouAdapter.setNewData(null);
        }else{
            shenQingShouHouAdapter.setNewData(DingdanxiangqingBottomMenuView.filterUsableAction(shouHouButtonBean.getPayload().getBtnList()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Action strings not matched by a case fall through the switch with no effect.
        OrderInfoButtonListBean shenQingShouHouDate = shenQingShouHouAdapter.getItem(position);
        String action = shenQingShouHouDate.getAction();
        switch (action) {
            case "Repair":
            case "Apply_Claim":
                // Clearing the old result forces checkWarrantyPeriod to request a new check
                // instead of acting at once.
                this.action = shenQingShouHouDate.getAction();
                afterSaleCheckBean = null;
                checkWarrantyPeriod();
                break;
            case "View_Post_Sale":
                Intent i2 = new Intent(this, FuwuxiangqingActivity.class);
                // Stays empty when the payload is missing or has no customerServiceId key;
                // otherwise the map's Object value is turned into a string.
                String customerServiceId = "";
                if (shenQingShouHouDate.getPayload() != null) {
                    if (shenQingShouHouDate.getPayload().containsKey("customerServiceId")) {
                        customerServiceId = shenQingShouHouDate.getPayload().get("customerServiceId").toString();
                    }
                }
                i2.putExtra("Id", customerServiceId);
                startActivity(i2);
                break;
            case "Cancel_Refund":
                cancelRefundApplyDialog(payOrderId);
                break;
            case "Apply_Refund_Before_Work":
                Intent i3 = new Intent(this, ShenqingtuikuanActivity.class);
                i3.putExtra("Id", payOrderId);
                String cost = "";
                if (shenQingShouHouDate.getPayload() != null) {
                    if (shenQingShouHouDate.getPayload().containsKey("totalFactoryCost")) {
                        cost = shenQingShouHouDate.getPayload().get("totalFactoryCost").toString();
                    }
                }
                // The cost is empty unless the payload carries totalFactoryCost. Either way it is
                // passed through ArithUtil.doubleToString before going into the extra.
                i3.putExtra("费用", ArithUtil.doubleToString(cost));
                startActivity(i3);
                break;
            case "Apply_Refund_After_Work":
                Intent i = new Intent(getActivity(), YiwanchengshenqingtuikuanActivity.class);
                i.putExtra("Id", payOrderId);
                i.putExtra("方式", "申请售后");
                startActivity(i);
                break;
            case "Claim_Detail":
                Intent i1 = new Intent(this, ShouhoupeichangxiangqingActivity.class);
                i1.putExtra("payOrderId", payOrderId);
                startActivity(i1);
                break;
            case "Retest_Order":
                String cost1 = "";
                if (shenQingShouHouDate.getPayload() != null) {
                    if (shenQingShouHouDate.getPayload().containsKey("totalFactoryCost")) {
                        cost1 = shenQingShouHouDate.getPayload().get("totalFactoryCost").toString();
                    }
                }
                // The parameter receives the formatted cost, a currency sign plus the number after
                // stringSetTrimZero, and the dialog prints it inside its first rule.
                showRetestOrderDialog("￥" + TextUtil.stringSetTrimZero(cost1));
                break;
            case "Revoke_Retest":
                curtainMeasurementRevokeRetest();
                break;
        }
    }

    private void curtainMeasurementRevokeRetest() {
        presenter.curtainMeasurementRevokeRetest(payOrderId);

    }

    /**
     * Each setForegroundColor or setBold styles the segment appended just before it, so the passed
     * text gets its own colour between two body-coloured segments. Close and cancel only dismiss
     * the dialog. Confirm dismisses it and then asks the presenter to publish the retest, whose
     * outcome arrives in onCurtainMeasurementRetest or onCurtainMeasurementRetestFail.
     */
    public void showRetestOrderDialog(String orderNo) {
        CustomDialog.show(this, View.inflate(this, R.layout.dialog_retest_order, null), (dialog, rootView) -> {
            AppCompatImageView iv_close = rootView.findViewById(R.id.iv_close);
            TextView tv_confirm = rootView.findViewById(R.id.tv_confirm);
            TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            SpanUtils.with(tvContent).append("1.如新师傅确认：原师傅测量数据正确。")
                    .setForegroundColor(getResources().getColor(R.color.neirong))
                    .setBold().append("则商家需要承担测量费用")
                    .setForegroundColor(getResources().getColor(R.color.ciyaoneirong))
                    .append(orderNo)
                    .setForegroundColor(getResources().getColor(R.color.fuzhuse_hong))
                    .append("，并且原订单费用也会结算给原师傅。\n\n")
                    .setForegroundColor(getResources().getColor(R.color.ciyaoneirong))
                    .append("2.如新师傅确认：原师傅测量数据有误。")
                    .setForegroundColor(getResources().getColor(R.color.neirong))
                    .setBold()
                    .append("则商家无需承担复测费。")
                    .setForegroundColor(getResources().getColor(R.color.ciyaoneirong))
                    .create();
            iv_close.setOnClickListener(v -> dialog.doDismiss());
            tv_cancel.setOnClickListener(v -> dialog.doDismiss());
            tv_confirm.setOnClickListener(v -> {
                dialog.doDismiss();
                presenter.curtainMeasurementRetest(payOrderId);
            });
        }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void cancelRefundApplyDialog(String payOrderId){
        NormalDialog.instance(this, "", "您确定要取消退款申请吗？", "点错了", "确定")
                .setOnButtonClickListener((dialog, isLeft) -> {
                    // isLeft is the first button, so only the second button sends the cancel
                    // request with source 3.
                    if (!isLeft) {
                        cancelRefund(payOrderId, 3);
                    }
                    return null;
                }).show();
    }

    /**
     * Calls the order API directly instead of going through the presenter. The map becomes a JSON
     * body, the request runs on the io scheduler, and results are delivered on the main thread.
     */
    private void cancelRefund(String payOrderId,int source){
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderId", payOrderId);
        // Source is sent as a string, so 3 goes out as "3".
        params.put("source", source+"");

        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).cancelRefund(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean userbase) {
                        ToastUtils.show(userbase.getMsg());
                        // The toast shows for any reply, but only a code of "0" schedules a
                        // refresh.
                        if(userbase.getCode().equals("0")){
                            // The refresh is posted to the main looper and runs 2500 ms after the
                            // success reply.
                            new Handler(Looper.getMainLooper()).postDelayed(()->{
                                presenter.findOrderPostSaleBtnsByLegacyOrderId(payOrderId);
                            },2500);
                        }
                    }
                    @Override
                    public void onError(BaseErrorBean errorbase) {
                        // The loading dialog is dismissed on both error and completion, so it
                        // closes whichever way the request ends.
                        dismissLoadingDialog();
                        ToastUtils.show(errorbase.getMsg());
                    }
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * The first button opens the online service page; the second only closes the dialog.
     */
    private void showLimitApplyDialog(String text) {
        NormalDialog.instance(this, "温馨提示", text, "联系客服", "知道了").setOnButtonClickListener((dialog, isLeft) -> {
            if (isLeft) {
                OnlineServiceActivity.startUrl(this, "http://service.example/api/mobileweb/home?channel_id=YOUR_CHANNEL_ID&channel_key=YOUR_CHANNEL_KEY&wechatapp_id=YOUR_WECHATAPP_ID&key=YOUR_KEY", null);

            }
            return null;
        }).show();
    }

    /**
     * Storing the result and calling checkWarrantyPeriod again sends it into its else branch,
     * which acts on the answer.
     */
    @Override
    public void onWarrantyPeriodCheck(AfterSaleCheckBean bean) {
        afterSaleCheckBean = bean;
        checkWarrantyPeriod();
    }

    /**
     * A null result means a check is pending, so it is requested for the stored action. For
     * Apply_Claim, the claim screen opens only when allowApplyClaim is true; null counts as
     * denied. For Repair, a true hasApplyRepairCanNotApplyRepair shows a one-button tip and takes
     * precedence. Otherwise a null or false allowApplyRepair shows the limit dialog. For example,
     * hasApply null and allow true leads to gotoRepair.
     */
    private void checkWarrantyPeriod() {
        if (afterSaleCheckBean == null) {
            presenter.warrantyPeriodCheck(payOrderId, action);
        } else {
            if (TextUtils.equals(action, "Apply_Claim")) {
                if (afterSaleCheckBean.getPayload().getAllowApplyClaim() == null || !afterSaleCheckBean.getPayload().getAllowApplyClaim()) {
                    showLimitApplyDialog(afterSaleCheckBean.getPayload().getMessage());
                } else {
                    gotoApplyClaim();
                }
            } else if (TextUtils.equals(action, "Repair")) {
                if(afterSaleCheckBean.getPayload().getHasApplyRepairCanNotApplyRepair()!=null && afterSaleCheckBean.getPayload().getHasApplyRepairCanNotApplyRepair()){
                    TipDialog.with(getContext()).message(afterSaleCheckBean.getPayload().getMessage()).singleYesBtn().yesText("知道了").onYes(v->{}).show();
                }else if (afterSaleCheckBean.getPayload().getAllowApplyRepair() == null || !afterSaleCheckBean.getPayload().getAllowApplyRepair()) {
                    showLimitApplyDialog(afterSaleCheckBean.getPayload().getMessage());
                }else {
                    gotoRepair();
                }
            }
        }
    }

    /**
     * The same order id is sent under both "Id" and "payOrderId".
     */
    private void gotoApplyClaim() {
        Intent i = new Intent(this, ShouhoupeichangshenqingActivity.class);
        i.putExtra("Id", payOrderId);
        i.putExtra("payOrderId", payOrderId);
        startActivity(i);
    }


    private void gotoRepair() {
        Intent i = new Intent(getActivity(), ShenqingmianfeihefufeiweixiuActivity.class);
        i.putExtra("Id", payOrderId);
        startActivity(i);
    }

    /**
     * On success the screen closes right away, without refreshing the list.
     */
    @Override
    public void onCurtainMeasurementRevokeRetest(BooleanBean booleanBean) {
        ToastUtils.show("撤销成功");
        finish();
    }

    @Override
    public void onCurtainMeasurementRevokeRetestFail(BaseErrorBean errorbase) {
        // The code is checked for text before equals. 13057 gets a dialog whose confirm button
        // opens the service center; any other code only shows a toast with the error text.
        if(TextUtil.textNotEmpty(errorbase.getCode()) && errorbase.getCode().equals("13057")){
            TipDialog.with(this).title("撤销复测").isShowCloseBtn(true).message(errorbase.getError()).noText("取消").yesText("联系客服").onYes(v->{
                startActivity(new Intent(this, ServiceCenterActivity.class));
            }).show();
        }else{
            ToastUtils.show(errorbase.getError());
        }
    }

    @Override
    public void onCurtainMeasurementRetest(BooleanBean bean) {
        // Payload is a Boolean, and only true counts as success. A non-empty message is shown
        // instead of the default text, and in that case isFuceSuccess stays false.
        if(bean.payload!=null && bean.payload){
            if(TextUtil.textNotEmpty(bean.getMsg())){
                ToastUtils.show(bean.getMsg());
            }else{
                ToastUtils.show("成功发布复测单");
                isFuceSuccess = true;
            }
        }else{
            ToastUtils.show(bean.getMsg());
        }
        // Refreshes whatever the outcome, so onFindOrderPostSaleBtnsByLegacyOrderId decides
        // whether to close or redisplay.
        presenter.findOrderPostSaleBtnsByLegacyOrderId(payOrderId);
    }

    @Override
    public void onCurtainMeasurementRetestFail(BaseErrorBean errorbase) {
        // For 13060 the service center is reached through the no button, the reverse of the revoke
        // case. Other errors with text get a one-button tip, and an empty error shows nothing.
        if(TextUtil.textNotEmpty(errorbase.getCode()) && errorbase.getCode().equals("13060")){
            TipDialog.with(this).title("温馨提示").isShowCloseBtn(true).message(errorbase.getError()).noText("联系客服").yesText("知道了").onNo(v->{
                startActivity(new Intent(this, ServiceCenterActivity.class));
            }).show();
        }else if(TextUtil.textNotEmpty(errorbase.getError())){
            TipDialog.with(getContext()).message(errorbase.getError()).singleYesBtn().yesText("我知道了").onYes(v->{}).show();
        }
    }
}
