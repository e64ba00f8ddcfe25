/*
 * Runs a refund application for one order, whose id comes from the "Id" intent extra and whose fee
 * comes from the "费用" extra. loadData starts two separate requests. GetIsNeedIntervene shows or
 * hides the customer-service button, or closes the screen. getOrderPageList decides whether a
 * master took the order and then calls getExtraPrice, which calls getAvailableRefundTypes only
 * when a master is assigned; that call then opens the refund-type dialog. The dialog, the amount
 * watcher and tipsChangeShow all read and rewrite shared fields: tuikuanType, the money caps,
 * refundTypeList and the extra-price flags. Both submit buttons check the form and post the same
 * request, differing only in the intervention flag.
 */
package com.bravitia.merchant.module.fragment.order.shenqingtuikuan;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.itxca.spannablex.Span;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.ExtraPriceBean;
import com.bravitia.merchant.bean.GetIsNeedIntervene;
import com.bravitia.merchant.bean.OrderListBean;
import com.bravitia.merchant.bean.RefundApplyBean;
import com.bravitia.merchant.bean.RefundTypeBean;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.tip.TipExampleAct;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogNewUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShenqingtuikuanActivity extends BaseActivity {

    /**
     * Holds the warning text built in initView, whose trailing link opens TipExampleAct.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Shows the tips joined by tipsChangeShow and is hidden when there are none.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_tips2)
    TextView tv_tips2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenqingtuikuan;
    }

    @BindView(R.id.abc)
    ActionBarCommon abc;
    /**
     * Refund amount field: prefilled with the fee in initView, locked for full refunds, and sent
     * trimmed as customerPay.
     */
    @BindView(R.id.et_tuikuanjiner)
    EditText etTuikuanjiner;
    @BindView(R.id.tv_tuikuanliyouxianshi)
    TextView tvTuikuanliyouxianshi;
    /**
     * Optional free-text explanation, appended to the picked reason after a "|" when not blank.
     */
    @BindView(R.id.et_tuikuanshuoming)
    EditText etTuikuanshuoming;
    /**
     * Visible only when GetIsNeedIntervene reports that intervention is needed; tapping it submits
     * with isIntervention true.
     */
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tv_shenqingkefujieru;
    private Context context;

    /**
     * Rebuilt on every submit attempt from the reason label and the explanation, then read by
     * AddCustomerService.
     */
    private String reason = "";
    /**
     * Type selector row; it becomes visible and clickable only through initDialogAndListening, so
     * it appears only when a master has accepted the order.
     */
    @BindView(R.id.ll_tuikuanleixing)
    LinearLayout ll_tuikuanleixing;
    @BindView(R.id.v_tuikuanleixing)
    View v_tuikuanleixing;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_tuikuanleixing)
    TextView tv_tuikuanleixing;
    //退款类型 -1 未选择，0 全额退款，1 部分退款（订单关闭），2 部分退款（订单继续）
    int tuikuanType = -1;
    /**
     * Cap for the current type. Full refund and partial refund with the order closed use the fee;
     * partial refund with the order continuing uses refundableCostWithoutPraise.
     */
    Double mostMoney = 0.0;// 可退金额
    /**
     * Parsed fee, written only when a type row is tapped while "费用" holds a positive number.
     */
    Double orderAllMoney = 0.0;// 订单总金额

    /**
     * Builds a bottom-aligned, full-width dialog with one row per refund type. Rows are shown or
     * hidden from refundTypeList, and the row matching tuikuanType is highlighted. Tapping a row
     * sets tuikuanType, the label, the amount field and its editability, refreshes the tips and
     * closes the dialog. It is rebuilt on every call, so it always reflects the current list and
     * type.
     */
    private void showTuikuanDialog() {
        CustomDialog.show(ShenqingtuikuanActivity.this, View.inflate(ShenqingtuikuanActivity.this, R.layout.dialog_tuikuan_type, null), new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                AppCompatImageView iv_close = v.findViewById(R.id.iv_close);
                AppCompatImageView iv_one = v.findViewById(R.id.iv_one);
                AppCompatImageView iv_two = v.findViewById(R.id.iv_two);
                AppCompatImageView iv_third = v.findViewById(R.id.iv_third);
                RelativeLayout rl_one = v.findViewById(R.id.rl_one);
                RelativeLayout rl_two = v.findViewById(R.id.rl_two);
                RelativeLayout rl_third = v.findViewById(R.id.rl_third);
                TextView tv_one_title = v.findViewById(R.id.tv_one_title);
                TextView tv_two_title = v.findViewById(R.id.tv_two_title);
                TextView tv_third_title = v.findViewById(R.id.tv_third_title);

                // Codes are compared as strings, so each row appears only if the server returned
                // exactly "0", "1" or "2".
                if (refundTypeList.contains("0")) { // 可取消
                    rl_one.setVisibility(View.VISIBLE);
                } else {
                    rl_one.setVisibility(View.GONE);
                }
                if (refundTypeList.contains("1")) { // 仅终结可退
                    rl_two.setVisibility(View.VISIBLE);
                } else {
                    rl_two.setVisibility(View.GONE);
                }
                if (refundTypeList.contains("2")) { // 可继续
                    rl_third.setVisibility(View.VISIBLE);
                } else {
                    rl_third.setVisibility(View.GONE);
                }

                // Highlighting uses the pink background, the primary text colour and the check
                // icon for the selected row, and grey for the others. With tuikuanType still -1,
                // no branch runs and the rows keep their layout defaults.
                if (tuikuanType == 0) {
                    rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                    rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    tv_one_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_two_title.setTextColor(getResources().getColor(R.color.neirong));
                    tv_third_title.setTextColor(getResources().getColor(R.color.neirong));
                    iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                    iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));

                } else if (tuikuanType == 1) {
                    rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                    rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    tv_one_title.setTextColor(getResources().getColor(R.color.neirong));
                    tv_two_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_third_title.setTextColor(getResources().getColor(R.color.neirong));
                    iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                    iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));

                } else if (tuikuanType == 2) {
                    rl_one.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_two.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_10));
                    rl_third.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pink_cor_10));
                    tv_one_title.setTextColor(getResources().getColor(R.color.neirong));
                    tv_two_title.setTextColor(getResources().getColor(R.color.neirong));
                    tv_third_title.setTextColor(getResources().getColor(R.color.colorPrimary));
                    iv_one.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_two.setBackgroundDrawable(getResources().getDrawable(R.mipmap.circle_unselect_gray));
                    iv_third.setBackgroundDrawable(getResources().getDrawable(R.mipmap.dagou_cheng));
                }
                iv_close.setOnClickListener(v1 -> {
                    dialog.doDismiss();
                });

                // Read once per dialog build; each row handler checks that it is non-empty and
                // positive before parsing it.
                String moneys = getIntent().getStringExtra("费用");

                rl_one.setOnClickListener(v1 -> {
                    // 全额退款
                    tuikuanType = 0;
                    tv_tuikuanleixing.setText("全额退款");
                    // A full refund fills the field with the whole fee and then locks it, so the
                    // amount cannot differ from the fee. If the extra is missing, the field keeps
                    // whatever it held but is still locked.
                    if (TextUtil.textNotEmpty(moneys) && Double.parseDouble(moneys) > 0) {
                        mostMoney = orderAllMoney = Double.parseDouble(moneys);
                        etTuikuanjiner.setText(ArithUtil.doubleToString(mostMoney.toString()));
                    }
                    // Locking is done before tipsChangeShow so the tips match the final state when
                    // the dialog closes.
                    setEditTextClickable(false);
                    tipsChangeShow();
                    dialog.doDismiss();
                });
                rl_two.setOnClickListener(v1 -> {
                    // 部分退款（订单关闭）
                    tuikuanType = 1;
                    tv_tuikuanleixing.setText("部分退款（订单关闭）");
                    // tipsChangeShow runs before the field is cleared, so the no-master and
                    // extra-fee tips update immediately.
                    tipsChangeShow();
                    // Clearing the amount runs the watcher with empty text, which skips the
                    // full-refund auto-switch, so the user starts from an empty field.
                    etTuikuanjiner.setText("");
                    if (TextUtil.textNotEmpty(moneys) && Double.parseDouble(moneys) > 0) {
                        mostMoney = orderAllMoney = Double.parseDouble(moneys);
                        // For example, a fee of "150" makes mostMoney 150.0, and the hint shows
                        // the cap formatted by stringSetTrimZero.
                        etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(mostMoney.toString()) + "元");
                    }
                    setEditTextClickable(true);
                    dialog.doDismiss();
                });
                rl_third.setOnClickListener(v1 -> {
                    // 部分退款（订单继续）
                    tuikuanType = 2;
                    tv_tuikuanleixing.setText("部分退款（订单继续）");
                    tipsChangeShow();
                    etTuikuanjiner.setText("");
                    if (TextUtil.textNotEmpty(moneys) && Double.parseDouble(moneys) > 0) {
                        // orderAllMoney still takes the full fee, but the cap comes from
                        // getExtraPrice. With a fee of 200 and refundableCostWithoutPraise of 180,
                        // the hint offers 180. If getExtraPrice never stored a positive value, the
                        // cap stays 0.0.
                        orderAllMoney = Double.parseDouble(moneys);
                        mostMoney = refundableCostWithoutPraise;
                        etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(mostMoney.toString()) + "元");
                    }
                    setEditTextClickable(true);
                    dialog.doDismiss();
                });
            }
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
    }

    @Override
    protected void initView() {
        // Kept so later callbacks and dialogs can use this activity as their context.
        context = ShenqingtuikuanActivity.this;

        BarUtils.setStatusBarLightMode(this, true);

        // The whole fee is prefilled as the default amount, and the cursor is placed after it so
        // edits continue from the end.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("费用"))) {
            etTuikuanjiner.setText(getIntent().getStringExtra("费用"));
            etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(getIntent().getStringExtra("费用")) + "元");
        }
        etTuikuanjiner.setSelection(etTuikuanjiner.getText().length());
        tvTishi.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        tvTishi.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);

        // The clickable span needs activateClick on the TextView to respond to taps. The grey
        // notice text and the orange "查看示例>" link are both sized to 13 through absoluteSize.
        Span.activateClick(tv_tip).setText(
                Span.create()
                        .image(this, R.drawable.ic_tips_attention, tv_tip, null, null, null, null)
                        .text("温馨提示：如师傅有引导线下交易行为，请反馈平台客服。线下交易产生的售后平台不予保障，造成的损失需要自行承担。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("查看示例>").absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .clickable(null, null, null, null, null, (view, span) -> {
                            ActivityUtils.startActivity(TipExampleAct.class);
                        })
                        .spannable());
    }

    @Override
    protected void loadData() {
        // These two requests run in parallel with no ordering between them, and each shows and
        // dismisses the loading dialog on its own.
        GetIsNeedIntervene();
        getOrderPageList();
    }

    /**
     * Replaces refundTypeList with the server's codes for this order and opens the type dialog
     * right away, so the user is asked to choose once the options are known. If the bean or its
     * payload is null, the list is left unchanged and no dialog opens.
     */
    private void getAvailableRefundTypes() {
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getAvailableRefundTypes(getIntent().getStringExtra("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundTypeBean>() {
                    @Override
                    public void onSuccess(RefundTypeBean refundTypeBean) {
                        if (refundTypeBean != null && refundTypeBean.payload != null) {
                            refundTypeList.clear();
                            refundTypeList.addAll(refundTypeBean.payload.refundTypes);
                            showTuikuanDialog();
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

    /**
     * Requests only the single order row for payOrderId, sets hasMasterAcceptedOrder from that
     * row's locksmithID, and then always continues with getExtraPrice. That also happens when no
     * row comes back, in which case the flag keeps its default of false.
     */
    private void getOrderPageList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isFetchSingle", true);
        params.put("payOrderId", getIntent().getStringExtra("Id"));
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getOrderPageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean orderListBean) {
                        if (orderListBean.rows != null && orderListBean.rows.size() > 0) {
                            OrderListBean.RowsBean row = orderListBean.rows.get(0);

                            // An empty locksmithID, "0" or "-1" all mean no master; any other
                            // value, such as "1024", counts as accepted.
                            if (TextUtil.textNotEmpty(row.locksmithID) &&
                                    !row.locksmithID.equals("0") && !row.locksmithID.equals("-1")) { // 有师傅接单，展示全额退款、部分退款
                                hasMasterAcceptedOrder = true;
                                // The amount watcher and the type selector exist only in this
                                // branch. Without a master, free editing and partial refunds are
                                // never offered.
                                initDialogAndListening(); // 初始化弹窗和监听
                            }else {
                                // The prefilled fee from initView stays locked as the amount;
                                // getExtraPrice later sets tuikuanType to 0 for this case.
                                setEditTextClickable(false); // 无师傅接单，默认全额退款
                                hasMasterAcceptedOrder = false;
                            }
                        }
                        // Runs on every successful response, so extra prices and tips are loaded
                        // whether or not a master was found.
                        getExtraPrice(getIntent().getStringExtra("Id"));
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

    /**
     * Shows the type selector and attaches the amount watcher, which limits input to a number with
     * at most four integer digits and two decimals. The watcher also switches a partial refund to
     * a full refund when the amount equals the fee. Both selector views open the same dialog.
     */
    private void initDialogAndListening() {
        ll_tuikuanleixing.setVisibility(View.VISIBLE);
        v_tuikuanleixing.setVisibility(View.VISIBLE);
        etTuikuanjiner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A second dot typed at the end is removed, so "12.5." becomes "12.5". The delete
                // runs this watcher again with the shorter text.
                if (editable.toString().endsWith(".")) {
                    int cont = 0;
                    for (int i = 0; i < editable.toString().length(); i++) {
                        if (editable.toString().charAt(i) == '.') {
                            cont++;
                        }
                    }
                    if (cont > 1) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                }
                if (editable.toString().contains(".")) {
                    int index = editable.toString().indexOf(".");
                    // A leading dot is replaced by "0." with the cursor after it, so ".5" becomes
                    // "0.". The early return skips the remaining checks, which run again for the
                    // new text through setText.
                    if (index == 0) {
                        etTuikuanjiner.setText("0.");
                        etTuikuanjiner.setSelection(2);
                        return;
                    }
                    // Only the last character is removed, so typing "3.456" leaves "3.45", which
                    // keeps the amount to cents.
                    if (editable.length() != (index + 1)) {//小数点后有字符时，最多保留两位小数
                        String[] strings = editable.toString().split("\\.");
                        if (strings[1].length() > 2) {
                            editable.delete(editable.length() - 1, editable.length());
                        }
                    }
                }
                //第一个字符输入.
                if (editable.toString().length() == 1 && editable.toString().startsWith(".")) {
                    etTuikuanjiner.setText("0.");
                    etTuikuanjiner.setSelection(2);
                    return;
                }
                // A fifth digit before the decimal point is removed, so "1234" followed by "5"
                // stays "1234", which caps amounts below 10000.
                if (!editable.toString().startsWith(".")) {
                    String[] strings = editable.toString().split("\\.");
                    if (strings[0].length() > 4) {
                        editable.delete(editable.length() - 1, editable.length());
                    }
                }

                // Full-refund auto-switch: an amount equal to the "费用" extra flips a partial
                // refund to full refund, when code "0" is offered, and locks the field. The values are compared as parsed
                // doubles, so "50" and "50.00" both match "50". The setText below runs this
                // watcher again, but by then tuikuanType is 0, so the branch does not fire a
                // second time.
                String money = getIntent().getStringExtra("费用");
                // 部分退款时，如果填入的退款金额等于订单金额时，变为全额退款，并禁止编辑
                if (!editable.toString().isEmpty() && (tuikuanType == 1 || tuikuanType == 2) && refundTypeList.contains("0") &&
                        TextUtil.textNotEmpty(money) && Double.valueOf(editable.toString()).equals(Double.valueOf(money))) {
                    tuikuanType = 0;
                    tv_tuikuanleixing.setText("全额退款");
                    // The raw extra replaces what the user typed, so "50.00" becomes "50" and the
                    // submitted customerPay matches the fee text exactly.
                    etTuikuanjiner.setText(money);
                    etTuikuanjiner.setSelection(etTuikuanjiner.length());
                    // Locking the field here means the only way back to a partial refund is to
                    // choose it again in the dialog.
                    setEditTextClickable(false);
                    etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(money) + "元");
                    tipsChangeShow();
                }
            }
        });
        // Both views reopen the dialog with the refundTypeList already fetched, without a new
        // request. A click that AntiShakeUtils reports as invalid is ignored, which prevents
        // stacked dialogs.
        ll_tuikuanleixing.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            showTuikuanDialog();
        });
        tv_tuikuanleixing.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            showTuikuanDialog();
        });
    }

    /**
     * Controls only focusability, not the text. When enabled, it also requests focus so the user
     * can type at once. When disabled, taps no longer put the field in edit mode.
     */
    private void setEditTextClickable(boolean canInput) {
        if (canInput) {
            etTuikuanjiner.setFocusable(true);
            etTuikuanjiner.setFocusableInTouchMode(true);
            etTuikuanjiner.requestFocus();
        } else {
            etTuikuanjiner.setFocusable(false);
            etTuikuanjiner.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initListen() {
    }

    /**
     * Posts payOrderId through EasyHttp with a bearer token and parses the raw JSON body itself.
     * Code 0 decides only whether the intervention button is visible. Any other code shows a
     * dialog that cannot be cancelled and whose only button closes this screen, so no refund can
     * be filed.
     */
    private void GetIsNeedIntervene() {
        ((PostRequest) EasyHttp.post("api/Aftersales/GetIsNeedIntervene")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderId", getIntent().getStringExtra("Id"))
        ).execute(new SimpleCallBack<String>() {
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
                GetIsNeedIntervene data = GsonUtils.fromJson(s, GetIsNeedIntervene.class);
                if (data.getCode() == 0) {
                    if (data.isIsNeedIntervene()) {
                        tv_shenqingkefujieru.setVisibility(View.VISIBLE);
                    } else {
                        tv_shenqingkefujieru.setVisibility(View.GONE);
                    }
                } else {
                    // The message is the same for every non-zero code; the server's own message is
                    // not shown.
                    TipDialog.with(getContext_2())
                            .message("师傅反馈产品问题，不允许申请退款！")
                            .yesText("确认")
                            .singleYesBtn()
                            .cancelable(false)
                            .onYes(dialog -> {
                                ShenqingtuikuanActivity.this.finish();
                            }).show();
                }
            }
        });
    }

    // 是否有师傅接单
    boolean hasMasterAcceptedOrder = false;
    // 用户身上是否有空跑费/二次上门费
    boolean hasIdleRunOrSecondVisit = false;

    //可退金额（扣除好评费) 仅部分退款（订单继续）使用
    Double refundableCostWithoutPraise = 0.0;
    //好评费
    Double promotionFee = 0.0;
    /**
     * Reads three optional payload values and keeps each one only when it is present and positive;
     * otherwise the field keeps its earlier value, which starts as false or 0.0. After refreshing
     * the tips, it either fetches the allowed refund types or, when no master is assigned, fixes
     * the type to full refund.
     */
    public void getExtraPrice(String legacyOrderId){
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).getExtraPrice(legacyOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExtraPriceBean>() {
                    @Override
                    public void onSuccess(ExtraPriceBean extraPriceBean) {
                        // Any positive tripCost turns on the tip that idle-trip and second-visit
                        // fees cannot be refunded.
                        if (extraPriceBean != null && extraPriceBean.getPayload() != null &&
                                extraPriceBean.getPayload().tripCost != null && extraPriceBean.getPayload().tripCost > 0){
                            hasIdleRunOrSecondVisit = true;
                        }

                        if (extraPriceBean != null && extraPriceBean.getPayload() != null &&
                                extraPriceBean.getPayload().highOpinionPrice != null && extraPriceBean.getPayload().highOpinionPrice.doubleValue() > 0){
                            promotionFee = extraPriceBean.getPayload().highOpinionPrice.doubleValue();
                        }

                        if (extraPriceBean != null && extraPriceBean.getPayload() != null &&
                                extraPriceBean.getPayload().refundableCostWithoutPraise != null && extraPriceBean.getPayload().refundableCostWithoutPraise > 0){
                            // This value becomes the cap for partial refunds where the order
                            // continues, in the dialog and in tipsChangeShow.
                            refundableCostWithoutPraise = extraPriceBean.getPayload().refundableCostWithoutPraise;
                        }

                        // Runs before tuikuanType is set below, which is harmless because the
                        // type-dependent tip needs type 2, and that can only be chosen later in
                        // the dialog.
                        tipsChangeShow();

                        if (hasMasterAcceptedOrder) {
                            getAvailableRefundTypes();
                        }else {
                            // Without a master, no dialog ever opens, so setting the type here
                            // lets the submit checks pass with a full refund.
                            tuikuanType = 0;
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

    /**
     * Rebuilds the tips line from scratch on every call, from the current flags and type, so stale
     * tips disappear. With no master and a positive trip cost, it shows both messages separated by
     * ";". With nothing to report, it hides the view.
     */
    private void tipsChangeShow(){
        List<String> stringList = new ArrayList<>();
        List<String> tipList = new ArrayList<>();
        if (!hasMasterAcceptedOrder){
            stringList.add("暂无师傅接单，退款仅支持全额退款");
        }
        if (hasIdleRunOrSecondVisit) {
            stringList.add("\"空跑费\"和\"二次上门费\"实时结算给师傅，不支持退款");
        }
        // The promotion-fee tip applies only to partial refunds where the order continues. It also
        // resets the hint to the cap without the promotion fee, provided the fee extra is a
        // positive number.
        if (tuikuanType==2 && promotionFee!=null && promotionFee>0.0) {
            stringList.add("部分退款(订单继续)，不支持退促好评费");

            String money = getIntent().getStringExtra("费用");
            if (TextUtil.textNotEmpty(money) && Double.parseDouble(money) > 0) {
                etTuikuanjiner.setHint("请输入退款金额，最高能退" + TextUtil.stringSetTrimZero(refundableCostWithoutPraise.toString()) + "元");
            }
        }

        // The separator is added only between entries, so a single tip never ends with ";".
        for (int i = 0; i < stringList.size(); i++) {
            tipList.add(stringList.get(i));
            if (i < stringList.size() - 1) {
                tipList.add(";");
            }
        }
        if (tipList.size() > 0) {
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(String.join("", tipList));
        } else {
            tv_tips.setVisibility(View.GONE);
        }
    }

    /**
     * The three reason views open the same bottom sheet. The two submit buttons run identical
     * checks and differ only in the isIntervention flag passed to AddCustomerService.
     */
    @OnClick({R.id.lin_tuikuanliyou, R.id.tv_tuikuanliyou, R.id.tv_shenqingkefujieru, R.id.tv_tijiaoshenqing, R.id.tv_tuikuanliyouxianshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_tuikuanliyou:
            case R.id.tv_tuikuanliyou:
            case R.id.tv_tuikuanliyouxianshi:
                BottomSheetDialogNewUtil.init(getActivity(), new String[]{
                        "客户自行安装", "客户取消订单", "派单时间过长", "施工原因", "其他",
                }, "", (itemView, position) -> {
                    // Each position writes back the label at the same index of the array shown in
                    // the sheet.
                    if (position == 0) {
                        tvTuikuanliyouxianshi.setText("客户自行安装");
                    } else if (position == 1) {
                        tvTuikuanliyouxianshi.setText("客户取消订单");
                    } else if (position == 2) {
                        tvTuikuanliyouxianshi.setText("派单时间过长");
                    } else if (position == 3) {
                        tvTuikuanliyouxianshi.setText("施工原因");
                    } else if (position == 4) {
                        tvTuikuanliyouxianshi.setText("其他");
                    }
                }).show();
                break;
            case R.id.tv_shenqingkefujieru:
                // The checks run in order (type, amount, reason), and the first one that fails
                // shows a toast and stops the submit. A tuikuanType of -1 means no type has been
                // chosen yet.
                if (tuikuanType < 0) {
                    ToastUtils.show("请选择退款类型");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
                    ToastUtils.show("退款金额不能为空，请重新输入");
                    return;
                }
                if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择退款理由");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
                    // With reason "其他" and explanation "late", the reason sent is "其他|late"; with
                    // no explanation, it is just "其他".
                    reason = tvTuikuanliyouxianshi.getText().toString().trim();
                } else {
                    reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
                }
                AddCustomerService(true);
                break;
            case R.id.tv_tijiaoshenqing:
                if (tuikuanType < 0) {
                    ToastUtils.show("请选择退款类型");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanjiner.getText().toString().trim())) {
                    ToastUtils.show("退款金额不能为空，请重新输入");
                    return;
                }
                if (StringUtils.isEmpty(tvTuikuanliyouxianshi.getText().toString().trim())) {
                    ToastUtils.show("请选择退款理由");
                    return;
                }
                if (StringUtils.isEmpty(etTuikuanshuoming.getText().toString().trim())) {
                    reason = tvTuikuanliyouxianshi.getText().toString().trim();
                } else {
                    reason = tvTuikuanliyouxianshi.getText().toString().trim() + "|" + etTuikuanshuoming.getText().toString().trim();
                }
                AddCustomerService(false);
                break;
        }
    }

    /**
     * Sends a JSON refund request built from the current form state: the trimmed amount as a
     * string, the combined reason, a fixed source of 3, the intervention flag as the string "true"
     * or "false", and tuikuanType as the integer refundType.
     */
    private void AddCustomerService(boolean isIntervention) {
        Map<String, Object> params = new HashMap<>();
        params.put("payOrderId", getIntent().getStringExtra("Id"));
        params.put("customerPay", etTuikuanjiner.getText().toString().trim());
        params.put("applyReason", reason);
        params.put("source", 3);
        params.put("isIntervention", String.valueOf(isIntervention));
        params.put("refundType", tuikuanType);
        showLoadingDialog();
        RetrofitUtils.create(IOrderApiService.class).refundApply(
                RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefundApplyBean>() {
                    @Override
                    public void onSuccess(RefundApplyBean refundApplyBean) {
                        // On code "0", every activity except MainActivity is closed and the
                        // Tiaozhuanfabudingdan receiver is triggered through Router. On any other
                        // code, the server message is shown as a toast and this screen stays open
                        // for another try.
                        if (refundApplyBean.getCode().equals("0")) {
                            ActivityUtils.finishOtherActivities(MainActivity.class, true);
                            Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                        } else {
                            ToastUtils.show(refundApplyBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();

                        // Transport or server errors show their message in a dialog whose button
                        // callbacks do nothing, so tapping "知道了" only closes it.
                        new CommonDialog.Builder(ShenqingtuikuanActivity.this).setContent(baseErrorBean.getMsg())
                                .isRightButtonBlack(true).setRight("知道了")
                                .setClickListener(new CommonDialog.IClickListener() {
                                    @Override
                                    public void leftClick() {
                                    }

                                    @Override
                                    public void rightClick() {

                                    }
                                }).create().show();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; every request is made directly from this activity.
        return null;
    }

    /**
     * String codes from getAvailableRefundTypes. Both the dialog's rows and the watcher's
     * full-refund switch read it, and it stays empty until that request succeeds.
     */
    List<String> refundTypeList = new ArrayList<>();// 售后退款类型  0可取消，1仅终结可退，2继续可上门后退款

}
