/*
 * Shows the merchant wallet screen: the main balance, coupon and compensation counts, a coupon
 * banner, and entries that open other screens. Every onResume asks WallPresenter for the finance
 * account and the coupon info, then sets each section's visibility from the PermissUtils flags and
 * from whether the user has a subAccountId. The presenter reports back through the WallView
 * callbacks, which fill the views and end any pull-to-refresh begun through SmartRefreshUtils.
 * Clicks arrive through onViewClicked. Withdrawal must first pass a server check, and a guide
 * overlay keeps being scheduled until the user taps it.
 */
package com.bravitia.merchant.module.fragment.wall;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.qw.curtain.lib.Curtain;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanActivity;
import com.bravitia.merchant.module.fragment.wall.yuertixian.TakeCashActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.ZhanghuchongzhiActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghumingxin.ZhanghumingxiActivity;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.router.LogoutRouter;
import com.bravitia.merchant.utils.SettingsUtil;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * Implements WallView to receive presenter results and LogoutRouter, whose onForceLogout hides the
 * coupon banner, the coupon count and the red dot.
 */
public class WallActivity extends BaseActivity<WallPresenter> implements WallView, LogoutRouter {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    /**
     * Wraps srl. A refresh it starts ends only when onFinanceAccount calls success() or
     * onFinanceAccountError calls fail().
     */
    private SmartRefreshUtils mSmartRefreshUtils;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.aiv_coupon)
    AppCompatImageView aiv_coupon;
    @BindView(R.id.v_youhuiquan_red)
    View vRed;
    @BindView(R.id.v_compensation)
    View v_compensation;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_compensation)
    LinearLayout ll_compensation;
    @BindView(R.id.tv_compensation_num)
    TextView tv_compensation_num;
    @BindView(R.id.tv_take_count)
    TextView tv_take_count;
    @BindView(R.id.lin_shouzhimingxi)
    LinearLayout lin_shouzhimingxi;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.lin_zhanghumingxi)
    LinearLayout lin_zhanghumingxi;
    @BindView(R.id.ll_pay_setting)
    LinearLayout ll_pay_setting;
    @BindView(R.id.lin_zhanghuchongzhi)
    TextView lin_zhanghuchongzhi;

    /**
     * Per-instance guard so showCurtain builds its overlay at most once, even though every
     * onResume schedules it until the preference is saved.
     */
    private boolean showCurtain = true;


    public static WallActivity create() {
        return new WallActivity();
    }

    @Override
    protected WallPresenter initPresenter() {
        return new WallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall;
    }

    /**
     * Left empty because loading happens in onResume through refreshData, so data is fetched again
     * each time the screen comes back to the front.
     */
    @Override
    protected void loadData() {
    }


    @Override
    protected void initView() {
        // Created here because initListen dereferences mSmartRefreshUtils, so it relies on
        // initView having run first.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetching on resume updates the balance and the coupon badges after returning from any
        // screen opened in onViewClicked.
        refreshData();
        BarUtils.setStatusBarLightMode(this, false);
        // The guide is scheduled while the isShowFavourableTips preference is false and is posted
        // 500 ms later. The preference becomes true only when the user taps the overlay.
        if (!PreferencesHelper.getBoolean(getContext(), "isShowFavourableTips",false)) {
            new Handler().postDelayed(() -> showCurtain(),500);
        }
        // The PermissUtils flags are read on every resume, so a change takes effect the next time
        // the screen resumes.
        if(PermissUtils.zhanghumingxi){
            lin_zhanghumingxi.setVisibility(View.VISIBLE);
        }else{
            lin_zhanghumingxi.setVisibility(View.GONE);
        }
        if(PermissUtils.shouzhimingxi){
            lin_shouzhimingxi.setVisibility(View.VISIBLE);
        }else{
            lin_shouzhimingxi.setVisibility(View.GONE);
        }

        // Without zhanghuyue the button row is GONE but ll_money is INVISIBLE, so the balance area
        // keeps its space.
        if(PermissUtils.zhanghuyue){
            ll_button.setVisibility(View.VISIBLE);
            ll_money.setVisibility(View.VISIBLE);
        }else{
            ll_button.setVisibility(View.GONE);
            ll_money.setVisibility(View.INVISIBLE);
        }

        if(PermissUtils.youhuiquan){
            ll_coupon.setVisibility(View.VISIBLE);
            ll_compensation.setVisibility(View.VISIBLE);
        }else{
            ll_coupon.setVisibility(View.GONE);
            ll_compensation.setVisibility(View.GONE);
        }

        // Runs after the permission block, sets ll_button and ll_money again, and also decides
        // ll_pay_setting and tv_take_count. For example, a main account without zhanghuyue shows
        // the no-permission notice together with the pay settings row. A sub-account with
        // zhanghuyue sees the balance, with no pay settings row and no notice.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)){ //子账号
            ll_pay_setting.setVisibility(View.GONE);
            tv_take_count.setVisibility(View.INVISIBLE);
            if(PermissUtils.zhanghuyue) {
                ll_button.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.VISIBLE);
            }else{
                ll_button.setVisibility(View.GONE);
                // The notice says there is no permission to view the account balance and asks the
                // user to contact the main account to grant it on PC.
                tv_take_count.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
                ll_money.setVisibility(View.INVISIBLE);
                tv_take_count.setVisibility(View.VISIBLE);
            }
        }else{
            ll_pay_setting.setVisibility(View.VISIBLE);
            tv_take_count.setVisibility(View.VISIBLE);
            if(PermissUtils.zhanghuyue) {
                ll_button.setVisibility(View.VISIBLE);
                ll_money.setVisibility(View.VISIBLE);
                // With balance permission the notice line is hidden but keeps its space.
                tv_take_count.setVisibility(View.INVISIBLE);
            }else{
                ll_button.setVisibility(View.GONE);
                tv_take_count.setText("暂无查看账户余额权限，请联系主账号\n前往PC端开通权限");
                ll_money.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sends two independent requests, and each shows the presenter's loading dialog. Their
     * callbacks can arrive in either order.
     */
    private void refreshData() {
        presenter.getFinanceAccount();
        presenter.getUserCouponInfo("merchantRegister");
    }

    /**
     * 收益明细新手引导
     */
    private void showCurtain() {
        if (!showCurtain) return;
        showCurtain = false;
        // Highlights lin_shouzhimingxi beneath the layer_wall layout. Tapping rl_layer_wall closes
        // it and saves isShowFavourableTips as true, so later resumes and new instances no longer
        // schedule it.
        new Curtain(this)
                .with(lin_shouzhimingxi)
                .setTopView(R.layout.layer_wall)
                .addOnTopViewClickListener(R.id.rl_layer_wall, (view, guide) -> {
                    guide.dismissGuide();
                    PreferencesHelper.putBoolean(getContext(), "isShowFavourableTips", true);
                })
                .show();
    }

    @Override
    protected void initListen() {
        // Pull-to-refresh refetches only the finance account; the coupon info is refreshed only on
        // resume.
        mSmartRefreshUtils.setRefreshListener(() -> presenter.getFinanceAccount());
    }

    /**
     * The bindings attach these through debouncing listeners, so a burst of rapid taps triggers a
     * single call.
     */
    @OnClick({R.id.lin_zhanghuchongzhi, R.id.ll_coupon, R.id.ll_compensation, R.id.lin_yuertixian, R.id.lin_zhanghumingxi, R.id.lin_shouzhimingxi, R.id.ll_pay_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zhanghuchongzhi:
                ActivityUtils.startActivity(ZhanghuchongzhiActivity.class);
                break;
            case R.id.ll_coupon:    //优惠券
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            case R.id.ll_compensation:    //赔偿券
                ActivityUtils.startActivity(PeichangquanActivity.class);
                break;
            case R.id.lin_yuertixian:
                // Withdrawal does not open directly: the presenter asks the server, and
                // onValidateWithdrawalsCondition opens TakeCashActivity only on a true reply.
                presenter.validateWithdrawalsCondition();
                break;
            case R.id.lin_zhanghumingxi:
                // The account detail screen opens only from onNext, after PermissUtils.hasPermiss
                // clears the ACCOUNT_DETAIL code. The cast requires getActivity() to return a
                // BaseRobotVerifyActivity; otherwise a ClassCastException is thrown.
                PermissUtils.hasPermiss((BaseRobotVerifyActivity) getActivity(), "ACCOUNT_DETAIL", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.startActivity(ZhanghumingxiActivity.class);
                    }
                });
                break;
            case R.id.lin_shouzhimingxi:
                ActivityUtils.startActivity(IncomeDetailActivity.class);
                break;
            case R.id.ll_pay_setting:
                ActivityUtils.startActivity(PaySettingActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onFinanceAccount(GetFinanceAccount getFinanceAccount) {
        // With a null result the balance text is left as it was, but success() still ends the
        // refresh.
        if(getFinanceAccount.getResult()!=null) {
            // The main balance is formatted with ArithUtil.doubleToString before it is shown.
            tv_qian.setText(ArithUtil.doubleToString(getFinanceAccount.getResult().getMainBalance()));
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void onFinanceAccountError(String msg) {
        mSmartRefreshUtils.fail();
    }

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean payload) {
        if(payload!=null){
            // The red dot view is looked up again by id, and this step is skipped when the lookup
            // returns null.
            vRed = findViewById(R.id.v_youhuiquan_red);
            if(vRed!=null){
                // The dot shows only for a positive unreceivedCouponAmount: 3 shows it, while 0 or
                // null hides it.
                if(payload.unreceivedCouponAmount!=null&&payload.unreceivedCouponAmount.intValue()>0){
                    vRed.setVisibility(View.VISIBLE);
                }else{
                    vRed.setVisibility(View.GONE);
                }
            }
            if(payload.merchantCouponStats!=null&&payload.merchantCouponStats.unusedCount!=null){
                // unusedCount is compared with the string "0"; a value of "5" shows the text （5张）.
                if("0".equals(payload.merchantCouponStats.getUnusedCount())){
                    tv_coupon_num.setVisibility(View.INVISIBLE);
                }else{
                    tv_coupon_num.setVisibility(View.VISIBLE);
                    tv_coupon_num.setText("（"+payload.merchantCouponStats.getUnusedCount()+"张）");
                }
            }
            // The compensation row and v_compensation show only when compensationCountTotal is
            // positive and youhuiquan is granted, which can override what onResume set. A null
            // total leaves them unchanged.
            if(payload.merchantCouponStats!=null&&payload.merchantCouponStats.compensationCountTotal!=null){
                if(payload.merchantCouponStats.compensationCountTotal>0){
                    if(PermissUtils.youhuiquan) {
                        ll_compensation.setVisibility(View.VISIBLE);
                        v_compensation.setVisibility(View.VISIBLE);
                    }else{
                        ll_compensation.setVisibility(View.GONE);
                        v_compensation.setVisibility(View.GONE);
                    }
                    // Shows the unused compensation coupons, for example （2张） for 2, and clears
                    // the text when the count is null or zero.
                    if(payload.merchantCouponStats!=null&&payload.merchantCouponStats.unusedCompensationCount!=null&&payload.merchantCouponStats.unusedCompensationCount>0){
                        tv_compensation_num.setText("（"+payload.merchantCouponStats.unusedCompensationCount+"张）");
                    }else{
                        tv_compensation_num.setText("");
                    }
                }else{
                    ll_compensation.setVisibility(View.GONE);
                    v_compensation.setVisibility(View.GONE);
                }
            }
            // The banner path is taken only when hasReceived is exactly false; a null or true
            // value hides aiv_coupon.
            if(payload.couponActivityCheck!=null&&payload.couponActivityCheck.hasReceived!=null&&payload.couponActivityCheck.hasReceived==false){
                if(payload.couponActivityCheck.linkList!=null&&payload.couponActivityCheck.linkList.size()>0) {
                    // Uses the first link named firstEntryPhone and stops there. If that link's
                    // enterUrl is empty, or no link has that name, aiv_coupon keeps its previous
                    // image and visibility.
                    for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean linkListBean : payload.couponActivityCheck.linkList) {
                        if(TextUtil.textNotEmpty(linkListBean.name)&&linkListBean.name.equals("firstEntryPhone")){
                            if(TextUtil.textNotEmpty(linkListBean.enterUrl)){
                                Glide.with(this).load(linkListBean.enterUrl).into(aiv_coupon);
                                aiv_coupon.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }else{
                    aiv_coupon.setVisibility(View.INVISIBLE);
                }
            }else{
                aiv_coupon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onValidateWithdrawalsCondition(Boolean payload) {
        // The presenter passes only a non-null Boolean, so this unboxing never meets null. A false
        // reply opens nothing.
        if(payload) {
            ActivityUtils.startActivity(TakeCashActivity.class);
        }
    }

    @Override
    public void onForceLogout() {
        // Hides every coupon marker so none stays on screen after a forced logout.
        aiv_coupon.setVisibility(View.INVISIBLE);
        tv_coupon_num.setVisibility(View.INVISIBLE);
        vRed.setVisibility(View.GONE);
    }
}
