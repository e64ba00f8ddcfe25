/*
 * Runs an account top-up screen. The user picks a preset amount or types one, chooses between an
 * Alipay panel and an offline panel, and submits the amount to ThirdPayPresenter.deposit. et_money
 * holds the amount that is sent, and etQian mirrors the preset last chosen. Two text watchers keep
 * the eight preset buttons highlighted only while both fields agree. loadData fetches the
 * certified company name into the name field, which the tip text then quotes. The presenter
 * reports back through onAliPayInfoByAmount and onPayResult. Those callbacks restore the submit
 * button and open a success or failure screen.
 */
package com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.itxca.spannablex.Span;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.AliPayInfo;
import com.bravitia.merchant.bean.MerchantCertificationBean;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhichenggongActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhishibaiActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.service.IAccountApiService;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.AntiShakeUtils;
import com.bravitia.merchant.utils.TRToastUtil;
import com.bravitia.merchant.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.MoneyEditText;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * Acts as both the payment-result router and the ThirdPayContract view, so the same instance
 * receives the presenter's callbacks. The greyed submit button is restored only from those two
 * callbacks.
 */
public class ZhanghuchongzhiActivity extends BaseActivity implements PayResultRouter, ThirdPayContract.View {

    /**
     * Editable amount field. Its text, trimmed, is what gets validated and passed to deposit, and
     * the same text is forwarded to the success screen.
     */
    @BindView(R.id.et_money)
    EditText et_money;
    /**
     * Mirrors the preset amount last chosen. It is written only by the preset clicks, never by
     * typing in et_money, and its listener drives the highlight of the eight preset buttons.
     */
    @BindView(R.id.et_qian)
    MoneyEditText etQian;

    /**
     * The eight preset buttons, tv500 to tv50000, share one style pair. The unselected style is
     * colorPrimary text on lansebianxian, and the selected one is foreground text on
     * bg_color_primary.
     */
    @BindView(R.id.tv_10000)
    TextView tv10000;
    @BindView(R.id.tv_20000)
    TextView tv20000;
    @BindView(R.id.tv_30000)
    TextView tv30000;
    @BindView(R.id.tv_50000)
    TextView tv50000;
    @BindView(R.id.tv_500)
    TextView tv500;
    @BindView(R.id.tv_1000)
    TextView tv1000;
    @BindView(R.id.tv_3000)
    TextView tv3000;
    @BindView(R.id.tv_5000)
    TextView tv5000;
    /**
     * Submit label. Its background turns beijingshenhuise while a deposit is in flight and goes
     * back to bg_color_primary when a presenter callback arrives.
     */
    @BindView(R.id.tv_lijichongzhi)
    TextView tvLijichongzhi;
    @BindView(R.id.re_lijichongzhi)
    RelativeLayout reLijichongzhi;

    /**
     * Corner badges on the two payment-method tiles. At most one is made visible by the tile click
     * handlers.
     */
    @BindView(R.id.iv_zhifubao_jiaobiao)
    AppCompatImageView iv_zhifubao_jiaobiao;
    @BindView(R.id.iv_xianxia_jiaobiao)
    AppCompatImageView iv_xianxia_jiaobiao;

    @BindView(R.id.rl_zhifubao)
    RelativeLayout rl_zhifubao;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rl_xianxia;

    /**
     * Content panels for the Alipay and offline methods. They are swapped together with
     * tv_xianxia_show2 when a tile is tapped.
     */
    @BindView(R.id.ll_zhifubao_show)
    LinearLayout ll_zhifubao_show;
    @BindView(R.id.ll_xianxia_show)
    LinearLayout ll_xianxia_show;
    @BindView(R.id.img_zhifubaodagou)
    AppCompatImageView imgZhifubaodagou;
    @BindView(R.id.tv_fuzhi)
    TextView tv_fuzhi;
    /**
     * Warning line that quotes the company name. It is rebuilt as a span with an icon each time
     * the method or the name changes.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.tv_xianxia_show2)
    TextView tv_xianxia_show2;

    private final boolean isChek = true;

    /**
     * Created in initPresenter and used only for deposit. The activity passes itself as both
     * arguments, so results come back to this class.
     */
    private ThirdPayPresenter thirdPayPresenter;

    @Override
    protected MvpPresenter initPresenter() {
        // The presenter is kept in the field rather than returned, so the base class is handed
        // null as its MvpPresenter.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return null;
    }

    /**
     * Set in initView and used as the source Context for the result-screen Intents in onPayResult.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghuchongzhi;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Must be assigned before any payment result arrives, because onPayResult builds its
        // Intents from it.
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // Caps the preset mirror at 200000, while et_money has its own clamp of 100000 in its
        // watcher below.
        etQian.setMax(200000);

        // Copies the fixed literal to the clipboard and then shows a success toast with an empty
        // completion callback.
        tv_fuzhi.setOnClickListener(v -> {
            AllUtils.SystemCopy(ZhanghuchongzhiActivity.this, "451060408013000803664");
            TRToastUtil.success(this, "复制成功", () -> {
            });
        });

        // Selects Alipay by showing its panel and badge, hiding both offline views, and swapping
        // the red and gray tile backgrounds.
        rl_zhifubao.setOnClickListener(v -> {
            ll_zhifubao_show.setVisibility(View.VISIBLE);
            ll_xianxia_show.setVisibility(View.GONE);
            tv_xianxia_show2.setVisibility(View.GONE);
            iv_zhifubao_jiaobiao.setVisibility(View.VISIBLE);
            iv_xianxia_jiaobiao.setVisibility(View.GONE);
            rl_zhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_red_cor_4));
            rl_xianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_4));

            // Rebuilds the tip with the current name. If the merchant request has not succeeded
            // yet, name is still "" and the tip reads "请使用 () 的企业支付宝充值…".
            Span.activateClick(tv_tips).setText(
                    Span.create()
                            .image(this, R.mipmap.attention_circle_orange, tv_tips, null, null, null, null)
                            .text(" 请使用 (" + name + ")" + " 的企业支付宝充值，支付宝账名称与企业注册名称不一致会充值失败。")
                            .absoluteSize(13)
                            .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                            .spannable());
        });

        // Mirror image of the Alipay handler: the offline panels and badge become visible and the
        // red background moves to rl_xianxia.
        rl_xianxia.setOnClickListener(v -> {
            ll_zhifubao_show.setVisibility(View.GONE);
            ll_xianxia_show.setVisibility(View.VISIBLE);
            tv_xianxia_show2.setVisibility(View.VISIBLE);
            iv_zhifubao_jiaobiao.setVisibility(View.GONE);
            iv_xianxia_jiaobiao.setVisibility(View.VISIBLE);
            rl_zhifubao.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_cor_4));
            rl_xianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_red_cor_4));

            // Same span layout as the Alipay tip: an orange attention icon, then text at an
            // absolute size of 13 in colorTextMiddle. Only the wording differs, naming a bank card
            // instead of Alipay.
            Span.activateClick(tv_tips).setText(
                    Span.create()
                            .image(this, R.mipmap.attention_circle_orange, tv_tips, null, null, null, null)
                            .text(" 请使用 (" + name + ")" + " 的企业银行卡充值，银行卡开户名称与企业注册名称不一致会充值失败。")
                            .absoluteSize(13)
                            .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                            .spannable());
        });
        // Normalises typed amounts and drops the preset highlight once the typed text no longer
        // matches the preset mirror.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Calling setText here re-enters this watcher with the new text. That second pass
            // stops on its own, because "" and "100000" match neither the "0" rule nor the ">
            // 100000" test.
            @Override
            public void afterTextChanged(Editable s) {
                // A leading "0" alone is cleared; amounts above the cap are clamped
                if (s.toString().length() == 1 && s.toString().equals("0")) {
                    // Example: typing "0" into an empty field clears it, so a value cannot start
                    // with a lone zero. A "0" that follows other digits, as in "10", is kept.
                    et_money.setText("");
                }
                // Text such as "." cannot be parsed. The NumberFormatException is swallowed, and
                // that text passes through unclamped.
                try {
                    // Example: "150000" parses to 150000 > 100000, so the field is replaced with
                    // "100000". "100000" itself is not greater and stays as typed.
                    if (TextUtil.textNotEmpty(s.toString()) && Double.parseDouble(s.toString()) > 100000) {
                        et_money.setText("100000");
                        // Moves the cursor to the end of the replaced text, so further typing
                        // appends.
                        et_money.setSelection(et_money.getText().length());
                    }
                } catch (NumberFormatException ignored) {
                }
                // After a preset click, etQian is set before et_money, so this comparison finds
                // both equal and keeps the highlight. Typing "501" over a chosen "500" differs
                // from the mirror and clears every highlight.
                if (!StringUtils.equals(s.toString(), etQian.getValue())) {
                    resetTv();
                }
            }
        });
    }

    /**
     * Company name shown in the tips. It starts empty and is replaced only when the certification
     * response carries a non-empty companyName.
     */
    String name = "";

    @Override
    protected void loadData() {
        // The name request is the only load step, so each call shows the loading dialog again and
        // re-reads the certification.
        getMerchantNameData();
    }

    /**
     * Requests the merchant certification on the IO scheduler and handles the result on the main
     * thread. The view updates in the callbacks must run there.
     */
    private void getMerchantNameData() {
        // The dialog shown here is dismissed from onError or onComplete, not from onSuccess.
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class)
                .getMerchantCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MerchantCertificationBean>() {

                    @Override
                    public void onSuccess(MerchantCertificationBean data) {

                        // Each level of payload is null-checked before companyName is read. With
                        // any gap, or an empty name, name and the tip stay unchanged.
                        if (data != null && data.payload != null && data.payload.businessLicenseInfo != null
                                && TextUtil.textNotEmpty(data.payload.businessLicenseInfo.companyName)) {
                            name = data.payload.businessLicenseInfo.companyName;

                            // Always writes the Alipay wording, whichever method tile is selected
                            // when the response arrives.
                            Span.activateClick(tv_tips).setText(
                                    Span.create()
                                            .image(ZhanghuchongzhiActivity.this, R.mipmap.attention_circle_orange, tv_tips, null, null, null, null)
                                            .text(" 请使用 (" + name + ")" + " 的企业支付宝充值，支付宝账名称与企业注册名称不一致会充值失败。")
                                            .absoluteSize(13)
                                            .custom(new ForegroundColorSpan(ZhanghuchongzhiActivity.this.getResources().getColor(R.color.colorTextMiddle)))
                                            .spannable());
                        }
                    }

                    // On failure only the dialog is dismissed. name stays "", and the tips keep
                    // showing empty parentheses.
                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        dismissLoadingDialog();
                    }

                    // Calls the base onComplete before dismissing the dialog, which keeps any
                    // completion handling in BaseObserver.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void initListen() {
        // Highlights the preset whose exact text etQian now holds. This works in onTextChanged, so
        // it also fires when the preset clicks set the text in code.
        etQian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is on exact strings. "500" highlights tv500, but "500.0" or "0500" fall
                // through to the else branch and clear every highlight.
                if (StringUtils.equals(s.toString(), "500")) {
                    setTv500();
                } else if (StringUtils.equals(s.toString(), "1000")) {
                    setTv1000();
                } else if (StringUtils.equals(s.toString(), "3000")) {
                    setTv3000();
                } else if (StringUtils.equals(s.toString(), "5000")) {
                    setTv5000();
                } else if (StringUtils.equals(s.toString(), "10000")) {
                    setTv10000();
                } else if (StringUtils.equals(s.toString(), "20000")) {
                    setTv20000();
                } else if (StringUtils.equals(s.toString(), "30000")) {
                    setTv30000();
                } else if (StringUtils.equals(s.toString(), "50000")) {
                    setTv50000();
                } else {
                    // Inline copy of resetTv: every preset goes back to the unselected style.
                    tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

                    tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Puts all eight presets in the unselected style. It is used after a preset is toggled off and
     * whenever et_money diverges from the mirror.
     */
    public void resetTv() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Each setTvX method writes all eight buttons, giving X the selected style and the rest the
     * unselected one. Calling one of them therefore leaves exactly one preset highlighted,
     * whatever the earlier state was.
     */
    public void setTv500() {
        tv500.setTextColor(getResources().getColor(R.color.foreground));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern as setTv500, with tv1000 selected.
     */
    public void setTv1000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.foreground));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern, with tv3000 selected.
     */
    public void setTv3000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.foreground));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern, with tv5000 selected.
     */
    public void setTv5000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.foreground));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern, with tv10000 selected.
     */
    public void setTv10000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.foreground));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern, with tv20000 selected.
     */
    public void setTv20000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.foreground));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern, with tv30000 selected.
     */
    public void setTv30000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.foreground));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));

        tv50000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));
    }

    /**
     * Same pattern, with tv50000 selected.
     */
    public void setTv50000() {
        tv500.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv500.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv1000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv1000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv3000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv3000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv5000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv5000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv10000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv10000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv20000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv20000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv30000.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv30000.setBackgroundDrawable(getResources().getDrawable(R.drawable.lansebianxian));

        tv50000.setTextColor(getResources().getColor(R.color.foreground));
        tv50000.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
    }


    /**
     * One handler covers the Alipay check row, the submit button and the eight presets, telling
     * them apart by view id.
     */
    @OnClick({R.id.lin_zhifubaozhifu, R.id.img_zhifubaodagou,
            R.id.re_lijichongzhi,
            R.id.tv_500, R.id.tv_1000, R.id.tv_3000, R.id.tv_5000,
            R.id.tv_10000, R.id.tv_20000, R.id.tv_30000, R.id.tv_50000
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhifubaozhifu:
            case R.id.img_zhifubaodagou:
                // Both ids only ever set the checked image. Nothing on this screen switches it
                // back.
                imgZhifubaodagou.setImageResource(R.mipmap.ic_check_gou);
                break;
            case R.id.re_lijichongzhi:
                // Validation runs on the trimmed text, and the same trimmed string is what deposit
                // receives.
                String money = et_money.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.show("请选择或输入充值金额");
                    return;
                } else if (".".equals(money) || Double.parseDouble(money) < 10) {
                    ToastUtils.show("充值金额最低10元，请重新输入");
                    return;
                }
                // The debounce check runs only after validation passes, so rejected input shows
                // its toast without reaching it.
                if (AntiShakeUtils.isInvalidClick(view)) return;
                // Greys the label until onAliPayInfoByAmount returns null or onPayResult arrives.
                // Only those two callbacks restore bg_color_primary.
                tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.beijingshenhuise));
                thirdPayPresenter.deposit(money);
                break;
            // Each preset toggles. Tapping the one already in etQian clears etQian and all
            // highlights, and et_money keeps its text. Any other tap selects that preset.
            case R.id.tv_500:
                if (etQian.getValue().equals("500")) {
                    // Clearing etQian also triggers its listener's else branch, so resetTv on the
                    // next line repeats a reset that has already happened.
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv500();
                    // The order matters: etQian takes "500" before et_money does. When et_money's
                    // watcher then compares the two, they are equal and it leaves the highlight
                    // alone.
                    etQian.setText("500");
                    et_money.setText("500");
                    // Puts the cursor after the inserted amount in et_money.
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle as tv_500, for "1000".
            case R.id.tv_1000:
                if (etQian.getValue().equals("1000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv1000();
                    etQian.setText("1000");
                    et_money.setText("1000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle, for "3000".
            case R.id.tv_3000:
                if (etQian.getValue().equals("3000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv3000();
                    etQian.setText("3000");
                    et_money.setText("3000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle, for "5000".
            case R.id.tv_5000:
                if (etQian.getValue().equals("5000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv5000();
                    etQian.setText("5000");
                    et_money.setText("5000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle, for "10000". It is still under et_money's 100000 clamp.
            case R.id.tv_10000:
                if (etQian.getValue().equals("10000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv10000();
                    etQian.setText("10000");
                    et_money.setText("10000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle, for "20000".
            case R.id.tv_20000:
                if (etQian.getValue().equals("20000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv20000();
                    etQian.setText("20000");
                    et_money.setText("20000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle, for "30000".
            case R.id.tv_30000:
                if (etQian.getValue().equals("30000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv30000();
                    etQian.setText("30000");
                    et_money.setText("30000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            // Same toggle, for "50000".
            case R.id.tv_50000:
                if (etQian.getValue().equals("50000")) {
                    etQian.setText("");
                    resetTv();
                } else {
                    setTv50000();
                    etQian.setText("50000");
                    et_money.setText("50000");
                    et_money.setSelection(et_money.getText().length());
                }
                break;
        }
    }

    /**
     * Presenter callback for the deposit request. A null info means no payment went ahead, so the
     * submit button is re-enabled in appearance. A non-null info leaves it grey until onPayResult.
     */
    @Override
    public void onAliPayInfoByAmount(AliPayInfo info) {
        if (null == info) {
            tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        }
    }

    @Override
    public void onPayResult(PayResultBean bean) {
        // The button is restored before the Alipay check, so results for other payment types also
        // un-grey it.
        tvLijichongzhi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_primary));
        // Only results that isAliPay accepts for this activity lead to a result screen. Any other
        // result ends here.
        if (!bean.isAliPay(this)) {
            return;
        }
        // This Intent is built for every Alipay result but started only when the code is 0.
        Intent intent = new Intent(context, ChongzhichenggongActivity.class);
        if (bean.getCode() == 0) {
            // The success screen is passed the trimmed et_money text under the "充值金额" key, the
            // same text that was sent to deposit.
            intent.putExtra("充值金额", et_money.getText().toString().trim());
            startActivity(intent);
        } else if (bean.getCode() == -1) {
            Intent intent1 = new Intent(context, ChongzhishibaiActivity.class);
            intent1.putExtra("失败原因", bean.getMsg());
            // Tells the failure screen which operation failed, using the fixed "充值" label.
            intent1.putExtra("方式", "充值");
            startActivity(intent1);
        }
    }
}
