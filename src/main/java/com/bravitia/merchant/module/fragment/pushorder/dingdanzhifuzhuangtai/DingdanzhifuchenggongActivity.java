/*
 * Shows the result screen after a payment, with its title, tips, amount row and buttons chosen
 * from the intent extras "方式", "Id", "已付金额", "补款" and "allQuote". initView lays out the views for
 * the case in hand. It then registers a countdown keyed by "Id" that keeps both action buttons
 * disabled and dimmed until it reports completion, and onDestroy removes that countdown under the
 * same key. loadData fetches the double-coupon configuration unless "补款" is true. The fetched
 * payload lands in couponDouble, which later decides whether a tap on the bottom banner opens the
 * double-coupon dialog or the plain order-for-coupon dialog. Every navigation path first passes a
 * PermissUtils check and reads the "categoryId" preference to choose between the order-model page
 * and MainActivity.
 */
package com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.itxca.spannablex.Span;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CouponDoubleBean;
import com.bravitia.merchant.module.activity.main.MainActivity;
import com.bravitia.merchant.module.activity.tip.TipExampleAct;
import com.bravitia.merchant.module.fragment.placeorder.OrderModelActivity;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.router.Tiaozhuanfabudingdan;
import com.bravitia.merchant.service.ICouponApiService;
import com.bravitia.merchant.utils.SPUtils;
import com.bravitia.merchant.utils.TimeCountDownUtil;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DingdanzhifuchenggongActivity extends BaseActivity {
    /**
     * Its title text is replaced in the "空跑", "二次上门", "增项" and "商家欠款" branches of initView and
     * left as laid out otherwise.
     */
    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;

    /**
     * Receives the clickable warning text built at the end of initView.
     */
    @BindView(com.didi.chameleon.sdk.R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_success)
    TextView tv_success;

    @BindView(R.id.tv_jiner)
    TextView tvJiner;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_retips)
    TextView tv_retips;

    @BindView(R.id.tv_chakandingdan)
    TextView tv_chakandingdan;
    @BindView(R.id.tv_jixuxiadan)
    TextView tv_jixuxiadan;
    @BindView(R.id.tv_tishi2)
    TextView tvTishi2;
    @BindView(R.id.tv_tishi1)
    TextView tvTishi1;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.lin_zhifujiner)
    LinearLayout lin_zhifujiner;
    @BindView(R.id.ll_tip_top)
    LinearLayout ll_tip_top;
    @BindView(R.id.cv_banner)
    CardView cv_banner;

    @BindView(R.id.tv_order_title)
    TextView tv_order_title;
    @BindView(R.id.re_chakandingdan)
    LinearLayout re_chakandingdan;
    @BindView(R.id.lin_dingdanhao)
    LinearLayout linDingdanhao;
    // 双倍送券配置
    CouponDoubleBean.Payload couponDouble;
    /**
     * A tap on this image opens one of the two coupon dialogs, depending on whether couponDouble
     * was stored.
     */
    @BindView(R.id.iv_bottom_banner)
    AppCompatImageView iv_bottom_banner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdanzhifuchenggong;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; the coupon request is made directly from this activity.
        return null;
    }

    @Override
    protected void initListen() {


    }

    @Override
    protected void loadData() {
        // 不是所有界面 都请求
        if (!getIntent().getBooleanExtra("补款", false)) {
            findDoubleSendCouponsConfigure();
        }

    }

    @OnClick({R.id.tv_jixuxiadan, R.id.tv_chakandingdan, R.id.iv_bottom_banner})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_jixuxiadan) {
            // After the publish permission passes, a non-empty "categoryId" closes any open
            // OrderModelActivity before the order-model page for that category is opened, and then
            // this screen finishes.
            PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                @Override
                public void onNext() {
                    // A missing preference and an empty string both fall to the else branch; the
                    // value is read again for each use.
                    if (SPUtils.getValue(getContext_2(), "categoryId", String.class) != null &&
                            !TextUtils.isEmpty((String) SPUtils.getValue(getContext_2(), "categoryId", String.class))) {
                        ActivityUtils.finishActivity(OrderModelActivity.class);
                        MainActivity.jumpToOrderModelPage(DingdanzhifuchenggongActivity.this,
                                (String) SPUtils.getValue(DingdanzhifuchenggongActivity.this.getContext_2(),
                                        "categoryId", String.class));
                        finish();
                    } else {
                        // Without a category, MainActivity is started with type "publish", every
                        // other activity (this one included) is finished, and the
                        // Tiaozhuanfabudingdan receiver is notified through the router.
                        Intent intent1 = new Intent(DingdanzhifuchenggongActivity.this, MainActivity.class);
                        intent1.putExtra("type", "publish");
                        DingdanzhifuchenggongActivity.this.startActivity(intent1);
                        ActivityUtils.finishOtherActivities(MainActivity.class, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    }
                }
            });

        } else if (id == R.id.tv_chakandingdan) {
            // "空跑", "二次上门" and "增项" simply finish and return to the previous screen. "商家欠款"
            // unwinds to MainActivity and notifies the router. The "方式" checks come before the
            // "补款" check, so a "补款" screen with "商家欠款" takes the router path. Any other case
            // starts MainActivity with type "全部" and leaves this screen open.
            PermissUtils.hasPermiss(this, "MY_ORDER", new PermissUtils.IListener() {
                @Override
                public void onNext() {
                    if (StringUtils.equals(getIntent().getStringExtra("方式"), "空跑") || StringUtils.equals(getIntent().getStringExtra("方式"), "二次上门")) {
                        finish();
                    } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "增项")) {
                        finish();
                    } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款")) {
                        ActivityUtils.finishToActivity(MainActivity.class, false, true);
                        Router.instance().getReceiver(Tiaozhuanfabudingdan.class).tiaozhuanfabudingdan();
                    } else if (getIntent().getBooleanExtra("补款", false)) {
                        finish();
                    } else {

                        Intent intent = new Intent(DingdanzhifuchenggongActivity.this, MainActivity.class);
                        intent.putExtra("type", "全部");
                        DingdanzhifuchenggongActivity.this.startActivity(intent);
                    }

                }
            });
        } else if (id == R.id.iv_bottom_banner) {
            // couponDouble is stored only when timesSendCoupons is at least 2, so the extra checks
            // mainly guard the null case left by a skipped or failed fetch.
            if (couponDouble != null && couponDouble.timesSendCoupons != null && couponDouble.timesSendCoupons >= 2) {

                showCouponDouble();
            } else {
                showOrderGetCouponBanner();
            }
        }
    }

    // 下单领券提示
    public void showOrderGetCouponBanner() {
        // Bottom-aligned, full-width dialog. Its order image dismisses the dialog, checks the
        // publish permission, opens the order-model page or MainActivity with "publish", and then
        // finishes this screen. Unlike the "继续下单" button, it does not close other activities.
        CustomDialog.show(this, View.inflate(this, R.layout.dialog_get_coupon_bottom, null), (dialog, v) -> {
            AppCompatImageView close = v.findViewById(R.id.iv_close);
            AppCompatImageView aiv_order = v.findViewById(R.id.aiv_order);

            close.setOnClickListener(v1 -> dialog.doDismiss());
            aiv_order.setOnClickListener(view -> {

                dialog.doDismiss();
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class) != null &&
                                !TextUtils.isEmpty((String) SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class))) {
                            MainActivity.jumpToOrderModelPage(DingdanzhifuchenggongActivity.this,
                                    (String) SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class));
                        } else {

                            Intent intent1 = new Intent(getActivity(), MainActivity.class);
                            intent1.putExtra("type", "publish");
                            getActivity().startActivity(intent1);
                        }
                        finish();
                    }
                });

            });
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void findDoubleSendCouponsConfigure() {
        // Requests the configuration for "merchantRegister" on the schedulers from
        // RxSchedulersHelper. A success with a null body or null payload calls nothing, so the
        // banner keeps its layout visibility.
        RetrofitUtils.create(ICouponApiService.class)
                .findDoubleSendCouponsConfigure("merchantRegister")
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<CouponDoubleBean>() {
                    @Override
                    public void onSuccess(CouponDoubleBean o) {
                        if (o != null && o.payload != null) {
                            onDoubleSendCouponsConfigure(o.payload);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        // An error still passes null to the handler, so the banner is made visible
                        // while couponDouble stays unset.
                        onDoubleSendCouponsConfigure(null);
                        DingdanzhifuchenggongActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        DingdanzhifuchenggongActivity.this.dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Stores the payload only when timesSendCoupons is at least 2. With a value of 1 nothing is
     * stored, yet the banner is still shown below, so a tap opens the plain dialog.
     */
    public void onDoubleSendCouponsConfigure(CouponDoubleBean.Payload payload) {
        if (payload != null) {
            if (payload.timesSendCoupons != null && payload.timesSendCoupons >= 2) {
                couponDouble = payload;
                if (payload.paySuccessActivityPic != null && TextUtil.textNotEmpty(payload.paySuccessActivityPic.url)) {
                    // Rounded-corner options with radius 20, plus a center-crop combined with the
                    // same corners, for the activity picture loaded into the banner.
                    RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    bitmapTransform.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)));
                    // The bound view can be null here, so it is looked up by id before Glide loads
                    // into it.
                    if (iv_bottom_banner == null) {
                        iv_bottom_banner = findViewById(R.id.iv_bottom_banner);
                    }
                    Glide.with(this)
                            .load(payload.paySuccessActivityPic.url)
                            .apply(bitmapTransform)
                            .into(iv_bottom_banner);
                }

            }
        }

        // Whatever the payload, this step always leaves the banner visible, looking the view up
        // first if the field is null.
        if (iv_bottom_banner != null) {
            iv_bottom_banner.setVisibility(View.VISIBLE);
        } else {
            iv_bottom_banner = findViewById(R.id.iv_bottom_banner);
            iv_bottom_banner.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Assumes couponDouble is non-null, which onViewClicked ensures before calling. The
     * rule-details picture is loaded as a drawable and set as rl_container's background.
     */
    public void showCouponDouble() {
        View content = View.inflate(getActivity(), R.layout.dialog_get_coupon_double, null);
        CustomDialog.show(((AppCompatActivity) getContext_2()), content, (dialog, v) -> {
            AppCompatImageView close = v.findViewById(R.id.iv_close);
            AppCompatImageView aiv_order = v.findViewById(R.id.aiv_order);
            AppCompatImageView aiv_deliver = v.findViewById(R.id.aiv_double_deliver);
            RelativeLayout rl_container = v.findViewById(R.id.rl_container);
            if (TextUtil.textNotEmpty(couponDouble.couponRuleDetailsPic)) {
                Glide.with(this)
                        .load(couponDouble.couponRuleDetailsPic)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                rl_container.setBackground(resource);
                            }
                        });
            }

            if (couponDouble.timesSendCouponsPic != null && TextUtil.textNotEmpty(couponDouble.timesSendCouponsPic.url)) {
                DisplayMetrics main = new DisplayMetrics();
                float density = getResources().getDisplayMetrics().density;
                ViewGroup.LayoutParams layoutParams = aiv_deliver.getLayoutParams();
                // 图片原始尺寸按 3 倍图换算
                int currentHeightPixels = (int) (couponDouble.timesSendCouponsPic.height.doubleValue() * density / 3.0);
                layoutParams.height = currentHeightPixels;
                int currentWidthPixels1 = (int) (couponDouble.timesSendCouponsPic.width.doubleValue() * density / 3.0);
                layoutParams.width = currentWidthPixels1;
                aiv_deliver.setLayoutParams(layoutParams);
                Glide.with(this)
                        .load(couponDouble.timesSendCouponsPic.url)
                        .into(aiv_deliver);
            }


            // Close only dismisses; the order image follows the same
            // permission-then-navigate-then-finish flow as the plain coupon dialog.
            close.setOnClickListener(v12 -> dialog.doDismiss());
            aiv_order.setOnClickListener(view -> {

                dialog.doDismiss();
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class) != null &&
                                !TextUtils.isEmpty((String) SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class))) {
                            MainActivity.jumpToOrderModelPage(DingdanzhifuchenggongActivity.this,
                                    (String) SPUtils.getValue(DingdanzhifuchenggongActivity.this, "categoryId", String.class));
                        } else {

                            Intent intent1 = new Intent(getActivity(), MainActivity.class);
                            intent1.putExtra("type", "publish");
                            getActivity().startActivity(intent1);
                        }
                        finish();
                    }
                });
            });
        }).setAlign(BaseDialog.ALIGN.BOTTOM).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initView() {
        // "空跑", "二次上门" and "增项" share one layout: the second tip, order number, continue button,
        // top tip, banner card and re-tip are hidden, and the tip and amount turn red. Only the
        // tip text and title differ between them.
        if (StringUtils.equals(getIntent().getStringExtra("方式"), "空跑")) {
            tvTishi1.setText("空跑费已结算至师傅账户中");
            tvTishi2.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tv_jixuxiadan.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            ll_tip_top.setVisibility(View.GONE);
            cv_banner.setVisibility(View.GONE);
            tv_retips.setVisibility(View.GONE);
            tvTishi1.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            abc.getTitleTextView().setText("申请空跑费");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "二次上门")) {
            tvTishi1.setText("二次上门费已结算至师傅账户中");
            tvTishi2.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tv_jixuxiadan.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            ll_tip_top.setVisibility(View.GONE);
            cv_banner.setVisibility(View.GONE);
            tv_retips.setVisibility(View.GONE);
            tvTishi1.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            abc.getTitleTextView().setText("申请二次上门");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "增项")) {
            tvTishi1.setText("补款金额在订单完成后结算至师傅账户中");
            tvTishi2.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            tv_jixuxiadan.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            ll_tip_top.setVisibility(View.GONE);
            cv_banner.setVisibility(View.GONE);
            tv_retips.setVisibility(View.GONE);
            tvTishi1.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
            abc.getTitleTextView().setText("增项补款");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款")) {
            // The view-order button is relabelled "立即下单" and its click handler routes back to
            // MainActivity for this case.
            tvTishi1.setVisibility(View.GONE);
            tvTishi2.setVisibility(View.GONE);
            re_chakandingdan.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.GONE);
            tv_chakandingdan.setText("立即下单");
            lin_zhifujiner.setVisibility(View.VISIBLE);
            abc.getTitleTextView().setText("支付");
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "售后维修")) {
            tvTishi1.setText("补款金额在订单完成后结算至师傅账户!");
            tvTishi2.setVisibility(View.GONE);
            re_chakandingdan.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.GONE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(getIntent().getStringExtra("方式"), "打赏师傅")) {
            tvTishi1.setVisibility(View.GONE);
            tvTishi2.setVisibility(View.GONE);
            re_chakandingdan.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.VISIBLE);
            lin_zhifujiner.setVisibility(View.VISIBLE);
            tvDingdanhao.setText(getIntent().getStringExtra("Id"));

        } else {
            // This is the default case for a normal order payment, where the amount, second tip,
            // order number and continue button are shown.
            lin_zhifujiner.setVisibility(View.VISIBLE);

            tvTishi2.setVisibility(View.VISIBLE);
            linDingdanhao.setVisibility(View.VISIBLE);
            tv_jixuxiadan.setVisibility(View.VISIBLE);
            if (getIntent().getStringExtra("Id") != null) {
                String orderIds = getIntent().getStringExtra("Id");
                // Several ids are joined by commas, so only a count is shown. "12,,34" gives
                // "共3笔订单", while "12,34," gives 2 because split drops trailing empty strings.
                if (orderIds.contains(",")) {
                    tvDingdanhao.setVisibility(View.GONE);
                    String[] split = orderIds.split(",");
                    tv_order_title.setText("共" + split.length + "笔订单");
                } else {
                    tvDingdanhao.setText(orderIds);
                }
            }

            // With no order id there is nothing to view, so the view-order row is hidden and only
            // the continue button stays.
            if (TextUtils.isEmpty(getIntent().getStringExtra("Id"))) {
                tv_jixuxiadan.setVisibility(View.VISIBLE);
                re_chakandingdan.setVisibility(View.GONE);
            }
            if (StringUtils.equals(getIntent().getStringExtra("allQuote"), "1")) {
                tvTishi1.setVisibility(View.VISIBLE);
                tvTishi1.setText("平台立即通知师傅预约上门服务时间,关注");
                tvTishi2.setText("微信公众号，实时了解订单状态变化");
            }
        }

        // Runs after every branch. Without a paid amount the row turns INVISIBLE, which keeps its
        // space and overrides the VISIBLE set above.
        if (getIntent().getStringExtra("已付金额") != null) {
            tvJiner.setText("¥ " + getIntent().getStringExtra("已付金额"));
        } else {
            lin_zhifujiner.setVisibility(View.INVISIBLE);
        }
        // A "补款" payment overrides the branch result, hiding the continue button, order number and
        // tips, and turning the amount red.
        if (getIntent().getBooleanExtra("补款", false)) {
            tv_jixuxiadan.setVisibility(View.GONE);
            linDingdanhao.setVisibility(View.GONE);
            ll_tips.setVisibility(View.GONE);
            tvJiner.setTextColor(getResources().getColor(R.color.fuzhuse_hong));
        }
        // Every segment is size 13, and the colors alternate between the middle text color and
        // deep orange. Only the last segment, "查看示例>", is clickable and opens TipExampleAct;
        // activateClick makes the TextView respond to that span.
        Span.activateClick(tv_tip)
                .setText(Span.create()
                        .image(this, R.drawable.ic_tips_attention, tv_tip, null, null, null, null)
                        .text("温馨提示：如师傅有引导线下交易行为，请反馈平台客服。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("线下交易")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .text("产生的售后")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("平台不予保障")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .text("，造成的损失需要自行承担。")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.colorTextMiddle)))
                        .text("查看示例>")
                        .absoluteSize(13)
                        .custom(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)))
                        .clickable(null, null, null, null, null, (view, text) -> ActivityUtils.startActivity(TipExampleAct.class))
                        .spannable());

        // 倒计时结束前按钮不可点击
        final String chakanLabel = StringUtils.equals(getIntent().getStringExtra("方式"), "商家欠款") ? "立即下单" : "查看订单";
        // The callback is moved onto the UI thread before any view is touched. A true flag
        // re-enables both buttons with full colors and restores the plain label, which is "立即下单"
        // for "商家欠款". Otherwise the buttons are disabled, drawn at half opacity, and labelled with
        // the seconds left, such as "查看订单(3秒)".
        TimeCountDownUtil.INSTANCE.put(getIntent().getStringExtra("Id"), 4000L, 1000L, (secondsLeft, aBoolean) -> {
            runOnUiThread(() -> {
                if (aBoolean) {
                    tv_chakandingdan.setText(chakanLabel);
                    tv_jixuxiadan.setClickable(true);
                    tv_chakandingdan.setClickable(true);
                    tv_jixuxiadan.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_jixuxiadan.setBackgroundResource(R.drawable.bg_border_primary_big);
                    tv_chakandingdan.setBackgroundResource(R.drawable.bg_color_primary);
                } else {
                    tv_jixuxiadan.setClickable(false);
                    tv_chakandingdan.setClickable(false);
                    tv_jixuxiadan.setTextColor(getResources().getColor(R.color.FF8C30_percent_50));
                    tv_jixuxiadan.setBackgroundResource(R.drawable.bg_border_main_color_5_percent_50);
                    tv_chakandingdan.setBackgroundResource(R.drawable.bg_color_primary_percent_50);
                    tv_chakandingdan.setText(chakanLabel + "(" + secondsLeft + "秒)");
                }
            });
            // The callback has nothing to return, so it returns null.
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the countdown registered in initView, using the same "Id" extra as the key,
        // before the activity is torn down.
        TimeCountDownUtil.INSTANCE.remove(getIntent().getStringExtra("Id"));
        super.onDestroy();
    }
}
