/*
 * Shows the signed-in merchant's "me" screen. On each resume it paints any cached account info
 * from SPUtils at once, asks MePresenter for fresh account, balance and coupon data, and shows or
 * hides menu rows by PermissUtils flags. Results come back through the MeView callbacks, which
 * update the views and re-cache the account info for the next resume. A single click handler
 * mostly opens other activities, some only after a PermissUtils.hasPermiss check or a confirmation
 * dialog. The fragment registers with Router in initView and unregisters in onDestroyView.
 */
package com.bravitia.merchant.module.fragment.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetFinanceAccount;
import com.bravitia.merchant.bean.GetMallApiAccountInfo;
import com.bravitia.merchant.bean.UserCouponInfo;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.module.activity.account.AccountSaveActivity;
import com.bravitia.merchant.module.activity.account.CancelAccount1Activity;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.module.activity.zizhanghao.qihuanzhanghao.QiehuanzhanghaoActivity;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.ZizhanghaoActivity;
import com.bravitia.merchant.module.fragment.me.about.AboutActivity;
import com.bravitia.merchant.module.fragment.me.coupon.CouponCenterAct;
import com.bravitia.merchant.module.fragment.me.help.HelpCenterActivity;
import com.bravitia.merchant.module.fragment.me.mark.OrderMarkSettingAct;
import com.bravitia.merchant.module.fragment.me.master.MasterManageAct;
import com.bravitia.merchant.module.fragment.me.peichangquan.PeichangquanActivity;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.PingjiaguanliActivity;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.ShouhouguanliActivity;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.ShouhoupeichangActivity;
import com.bravitia.merchant.module.fragment.me.yijianfankui.YijianfankuiActivity;
import com.bravitia.merchant.module.fragment.me.zhanghaoxinxi.ZhanghuxinxiActivity;
import com.bravitia.merchant.module.fragment.placeorder.GoodTemplateActivity;
import com.bravitia.merchant.module.fragment.wall.WallActivity;
import com.bravitia.merchant.permission.PermissUtils;
import com.bravitia.merchant.router.LogoutRouter;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.AppMarketUtils;
import com.bravitia.merchant.utils.SPUtils;
import com.bravitia.merchant.utils.SettingsUtil;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.Allutils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 我的
 */
public class MeFragment extends BaseFragment<MePresenter> implements MeView {

    /**
     * Factory with no arguments; all state is loaded later in onResume.
     */
    public static MeFragment create() {
        return new MeFragment();
    }

    /**
     * ButterKnife binds these views from activity_me. Their visibility is set by the permission
     * checks in checkLoadData and by the coupon data in onUserCouponInfo.
     */
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.remark_layout)
    LinearLayout remark_layout;
    @BindView(R.id.ll_account_save)
    LinearLayout ll_account_save;
    @BindView(R.id.ll_worker_management)
    LinearLayout ll_worker_management;
    @BindView(R.id.lin_shouhouguanli)
    LinearLayout lin_shouhouguanli;
    @BindView(R.id.lin_shouhoupeichang)
    LinearLayout lin_shouhoupeichang;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_zhanghuyuer)
    TextView tv_zhanghuyuer;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.tv_compensation_num)
    TextView tv_compensation_num;
    @BindView(R.id.lin_daijinjuan)
    LinearLayout lin_daijinjuan;
    @BindView(R.id.lin_help_center)
    LinearLayout lin_help_center;
    @BindView(R.id.re_zhanghaoxinxi)
    RelativeLayout re_zhanghaoxinxi;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_yonghuleixing)
    TextView tvYonghuleixing;
    @BindView(R.id.ll_order_notification)
    LinearLayout ll_order_notification;
    @BindView(R.id.ll_order_mark)
    LinearLayout ll_order_mark;
    @BindView(R.id.ll_compensation)
    LinearLayout ll_compensation;
    @BindView(R.id.v_compensation)
    View v_compensation;
    @BindView(R.id.tv_account_save_tips)
    TextView tv_account_save_tips;
    @BindView(R.id.ll_login_other)
    LinearLayout ll_login_other;
    /**
     * onUserCouponInfo reassigns this through findViewById, so it can be null after that call if
     * the view is not found.
     */
    @BindView(R.id.v_youhuiquan_red)
    View vRed;
    @BindView(R.id.aiv_coupon)
    AppCompatImageView aiv_coupon;

    private final int REQUEST_MARK = 303;
    /**
     * Last account info received from the presenter or restored from cache; null until then. While
     * it is null the service-center click does nothing and the account-security click logs out
     * instead.
     */
    private GetMallApiAccountInfo mGetMallApiAccountInfo;
    /**
     * Starts true and turns false once an account fetch that showed a loading indicator returns,
     * in onMallApiAccountInfo.
     */
    boolean isShowLoading = true;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me;
    }

    @Override
    protected void initListen() {
    }

    @Override
    protected com.bravitia.merchant.module.fragment.me.MePresenter initPresenter() {
        return new com.bravitia.merchant.module.fragment.me.MePresenter();
    }
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so registration lasts for the life of this
        // view.
        Router.instance().register(this);
    }
    @Override
    public void onDestroyView() {
        Router.instance().unregister(this);
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // With no user info there is nothing to load, and checkLoadData reads
        // getUserInfo().getPayload() without a null check, so it must not run.
        if(SettingsUtil.getUserInfo() == null){
            return;
        }
        checkLoadData();
        // Turns status-bar light mode off, to suit the white toolbar titles set in loadData.
        BarUtils.setStatusBarLightMode(requireActivity(), false);
    }

    @Override
    protected void loadData() {
        // The cast requires the host activity to be an AppCompatActivity. The title stays white
        // whether the toolbar is expanded or collapsed, over a colorPrimary scrim.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        collapsingToolbarLayout.setTitle("我的");
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
    }

    private void refreshData(boolean isShowLoading) {
        // Three independent requests whose results arrive in onMallApiAccountInfo,
        // onFinanceAccount and onUserCouponInfo. Only the account request receives the loading
        // flag.
        presenter.getMallApiAccountInfo(isShowLoading);
        presenter.getFinanceAccount();

        presenter.getUserCouponInfo("merchantRegister");
    }

    private void checkLoadData() {
        // Both values of isShowLoading lead to the same choice. Cached account info is painted at
        // once and refreshed without a loading indicator; with no cache a loading indicator is
        // requested. For example, a first launch with an empty cache calls refreshData(true), and
        // later resumes paint the cache and call refreshData(false).
        if (!isShowLoading) {
            if (SPUtils.getObject(getContext(), "GetMallApiAccountInfo") != null) {
                setAcountInfo((GetMallApiAccountInfo) SPUtils.getObject(getContext(), "GetMallApiAccountInfo"));
                refreshData(false);
            }else {
                refreshData( true);
            }
        } else {
            if (SPUtils.getObject(getContext(), "GetMallApiAccountInfo") != null) {
                setAcountInfo((GetMallApiAccountInfo) SPUtils.getObject(getContext(), "GetMallApiAccountInfo"));
                refreshData( false);
            }else {
                refreshData( true);
            }
        }
        // Each menu row below is visible only while its PermissUtils flag is set. The flags are
        // read again on every resume, so a change in permissions shows up on the next resume.
        if (PermissUtils.shouhouguanli) {
            lin_shouhouguanli.setVisibility(View.VISIBLE);
        } else {
            lin_shouhouguanli.setVisibility(View.GONE);
        }
        if (PermissUtils.shouhoupeichang) {
            lin_shouhoupeichang.setVisibility(View.VISIBLE);
        } else {
            lin_shouhoupeichang.setVisibility(View.GONE);
        }
        if (PermissUtils.shifuguanli){
            ll_worker_management.setVisibility(View.VISIBLE);
        }else {
            ll_worker_management.setVisibility(View.GONE);
        }
        // Without balance permission the balance shows "--". onFinanceAccount repeats the check,
        // so a late response cannot reveal the amount.
        if (!PermissUtils.zhanghuyue) {
            tv_zhanghuyuer.setText("--");
        }

        if (PermissUtils.changyongbeizhu){
            remark_layout.setVisibility(View.VISIBLE);

        }else{
            remark_layout.setVisibility(View.GONE);
        }

        if (PermissUtils.dingdanbiaojishezhi){
            ll_order_mark.setVisibility(View.VISIBLE);
        }else {
            ll_order_mark.setVisibility(View.GONE);
        }

        // A non-empty subAccountId marks a sub-account. It hides the other-login row and shortens
        // the security tips to login phone and password. A main account also lists verification
        // and payment password.
        if (TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)){
            ll_login_other.setVisibility(View.GONE);
            tv_account_save_tips.setText("登录手机号，登录密码");
        }else{
            ll_login_other.setVisibility(View.VISIBLE);
            tv_account_save_tips.setText("认证，登录手机号，登录密码，支付密码");

        }

        // One flag controls both the coupon row and the compensation row. onUserCouponInfo may
        // later hide the compensation row again when its total is zero.
        if (PermissUtils.youhuiquan){
            lin_daijinjuan.setVisibility(View.VISIBLE);
            ll_compensation.setVisibility(View.VISIBLE);
        } else {
            lin_daijinjuan.setVisibility(View.GONE);
            ll_compensation.setVisibility(View.GONE);
        }
    }

    /**
     * Also stores the info in mGetMallApiAccountInfo, which the click handler reads. The login
     * number is shown as formatted by Allutils.phone3, and the user type gets "用户" appended.
     */
    private void setAcountInfo(GetMallApiAccountInfo getMallApiAccountInfo) {
        mGetMallApiAccountInfo = getMallApiAccountInfo;
        tvNicheng.setText(getMallApiAccountInfo.getNickname());
        tvZhanghao.setText(Allutils.phone3(getMallApiAccountInfo.getLoginNumber()));
        tvYonghuleixing.setText(getMallApiAccountInfo.getUserDetail() + "用户");
    }

    @OnClick({R.id.re_zhanghaoxinxi, R.id.lin_zizhanghao,
            R.id.lin_yijianfankui, R.id.lin_sangpinmoban, R.id.lin_woyaojiedan,
            R.id.lin_qiehuanzhanghao, R.id.lin_shouhouguanli, R.id.lin_shouhoupeichang, R.id.tv_logoff,
            R.id.re_zhanghuyuer, R.id.lin_help_center, R.id.tv_logout, R.id.remark_layout,R.id.lin_pingjiaguanli,
            R.id.ll_account_save,R.id.lin_hezuorexian,R.id.lin_daijinjuan,R.id.llt_about,R.id.ll_compensation,
            R.id.ll_worker_management, R.id.ll_order_notification,
            R.id.lin_zaixiankefu, R.id.ll_order_mark, R.id.ll_login_other, R.id.re_tuichudenglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //我要接单
            case R.id.lin_woyaojiedan:
                // Opens the store page for the given package. A toast appears only when
                // startMarket returns false.
                if (!AppMarketUtils.getTools().startMarket(requireActivity(), "quaralix.esaipay.com.app", true, "BraviTia_GongQiBing_MI")){
                    ToastUtils.show(getResources().getString(R.string.main_me_not_market));
                }
                break;

            //帮助中心
            case R.id.lin_help_center:
                ActivityUtils.startActivity(HelpCenterActivity.class);
                break;
            //合作入驻
            case R.id.lin_hezuorexian:
            // Both rows open the service center with the account info as an extra. The click is
            // ignored until account info has loaded; the early return has the same effect as a
            // break here.
            case R.id.lin_zaixiankefu:
                if (mGetMallApiAccountInfo == null){
                    return;
                }
                Intent intent = new Intent(requireContext(), ServiceCenterActivity.class);
                intent.putExtra("accountInfo", mGetMallApiAccountInfo);
                startActivity(intent);
                break;
            //查看关于
            case R.id.llt_about:
                AboutActivity.startActivity(requireContext());
                break;

            //常用备注
            case R.id.remark_layout:
                Intent remarkIntent = new Intent(requireContext(), RemarkTemplateAct.class);
                // showUse false is passed to the remark template screen.
                remarkIntent.putExtra("showUse", false);
                startActivity(remarkIntent);
                break;
            //子账号
            case R.id.lin_zizhanghao:
                ActivityUtils.startActivity(ZizhanghaoActivity.class);
                break;

                //评价
            case R.id.lin_pingjiaguanli:
                ActivityUtils.startActivity(PingjiaguanliActivity.class);

                break;
            //商品模版
            case R.id.lin_sangpinmoban:
                ActivityUtils.startActivity(GoodTemplateActivity.class);
                break;
            //意见反馈
            case R.id.lin_yijianfankui:
                ActivityUtils.startActivity(YijianfankuiActivity.class);
                break;
            //账号信息
            case R.id.re_zhanghaoxinxi:
                // The account info screen opens only from onNext, which hasPermiss calls for
                // "BASE_INFORMATION". The cast requires the host activity to be a
                // BaseRobotVerifyActivity.
                PermissUtils.hasPermiss((BaseRobotVerifyActivity)getActivity(), "BASE_INFORMATION", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        ActivityUtils.startActivity(ZhanghuxinxiActivity.class);
                    }
                });

                break;

            //账号余额
            case R.id.re_zhanghuyuer:
                ActivityUtils.startActivity(WallActivity.class);
                break;
            case R.id.ll_order_notification:
                ActivityUtils.startActivity(NotificationStatusAct.class);
                break;
            case R.id.ll_order_mark:
                ActivityUtils.startActivity(OrderMarkSettingAct.class);
                break;
            //切换账号
            case R.id.lin_qiehuanzhanghao:
                Intent intent1 = new Intent(getActivity(), QiehuanzhanghaoActivity.class);
                // The title extra is passed under the key "标题".
                intent1.putExtra("标题", "切换账号");
                startActivity(intent1);
                break;
            //售后管理
            case R.id.lin_shouhouguanli:
                ActivityUtils.startActivity(ShouhouguanliActivity.class);
                break;
            //售后赔偿
            case R.id.lin_shouhoupeichang:
                ActivityUtils.startActivity(ShouhoupeichangActivity.class);
                break;
            //注销
            case R.id.tv_logoff:
                SpannableStringBuilder builder = new SpannableStringBuilder("注销账号后会清空所有账号数据\n将无法恢复，无法申请售后。\n请谨慎操作!");
                StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
                // The bold span covers characters 15 up to 28, exclusive. Counting from 0, index
                // 14 is the first newline and index 28 is the second, so the whole middle line
                // "将无法恢复，无法申请售后。" is bolded.
                builder.setSpan(styleSpan2, 15, 28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
                new CommonDialog.Builder(getContext()).setContent(builder).setLeft("取消").isRightButtonBlack(false).setRight("注销")
                        .setClickListener(new CommonDialog.IClickListener() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                // Only the right button acts. It passes the account number as
                                // currently shown in tvZhanghao, which setAcountInfo formatted, to
                                // CancelAccount1Activity.
                                Intent intent = new Intent(requireContext(), CancelAccount1Activity.class);
                                intent.putExtra("string_phone", tvZhanghao.getText().toString());
                                startActivity(intent);
                            }
                        }).create().show();
                break;
            case R.id.ll_compensation:
                ActivityUtils.startActivity(PeichangquanActivity.class);
                break;
            case R.id.ll_login_other:
                // An information dialog with a single "知道了" button; both callbacks are empty.
                CommonDialog create = new CommonDialog.Builder(getActivity()).setTitle("")
                        .setContent("添加、查看、删除、禁用子账号，请到示例助手电脑端网页版操作。")
                        .setLeft("知道了").setClickListener(new CommonDialog.IClickListener() {
                                    @Override
                                    public void leftClick() {

                                    }
                                    @Override
                                    public void rightClick() {

                                    }
                                }).create();
                create.show();
                break;
            //优惠券 代金券
            case R.id.lin_daijinjuan:
                ActivityUtils.startActivity(CouponCenterAct.class);
                break;
            case R.id.ll_account_save:
                // Gated by hasPermiss with "ACCOUNT_SECURITY". If no account info has loaded, the
                // user is logged out instead of opening the screen.
                PermissUtils.hasPermiss(((BaseRobotVerifyActivity)getActivity()), "ACCOUNT_SECURITY", new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        if (mGetMallApiAccountInfo != null) {
                            Intent intent = new Intent(requireContext(), AccountSaveActivity.class);
                            intent.putExtra("accountInfo", mGetMallApiAccountInfo);
                            startActivity(intent);
                        } else {
                            logout();
                        }
                    }
                });
                break;
            case R.id.ll_worker_management:
                ActivityUtils.startActivity(MasterManageAct.class);
                break;
            case R.id.tv_logout:
                // presenter.logout runs only on the "是" answer; "否" takes no action here.
                TipDialog.with(getContext()).message("是否确认退出登录")
                        .yesText("是").noText("否").lianggelanseBtn().onYes(v -> presenter.logout()).show();
                break;
        }
    }

    // 通过浏览器打开网页
    private void openBrowser(final String url) {
        // Builds a VIEW intent with the BROWSABLE category for the URL. startActivity throws
        // ActivityNotFoundException if no app can handle it.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void onError(ApiException e) {
        // Hands the error message and the host activity to AllUtils.chuliError.
        AllUtils.chuliError(e.getMessage(), getActivity());
    }

    @Override
    public void onErrorToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onMallApiAccountInfo(GetMallApiAccountInfo getMallApiAccountInfo, boolean showLoading) {
        // Caching the info in SPUtils lets the next resume paint it before the network answers.
        // isShowLoading changes only when this response came from a request that showed a loading
        // indicator.
        mGetMallApiAccountInfo = getMallApiAccountInfo;
        setAcountInfo(getMallApiAccountInfo);
        SPUtils.setObject(getContext(), "GetMallApiAccountInfo", mGetMallApiAccountInfo);
        if (showLoading){
            isShowLoading = false;
        }
    }

    @Override
    public void onFinanceAccount(GetFinanceAccount getFinanceAccount) {
        if (PermissUtils.zhanghuyue) {
            // Shows the main balance as formatted by ArithUtil.doubleToString. getResult() is used
            // without a null check.
            tv_zhanghuyuer.setText(ArithUtil.doubleToString(getFinanceAccount.getResult().getMainBalance()));
        } else {
            tv_zhanghuyuer.setText("--");
        }
    }

    @Override
    public void logout() {
        // Hides the coupon count, entry image and red dot before the forced-logout call on the
        // LogoutRouter receiver. After that the login screen opens.
        tv_coupon_num.setVisibility(View.INVISIBLE);
        aiv_coupon.setVisibility(View.INVISIBLE);
        vRed.setVisibility(View.GONE);
        Router.instance().getReceiver(LogoutRouter.class).onForceLogout();
        LoginActivity.startActivity(getActivity());
    }

    @Override
    public void onUserCouponInfo(UserCouponInfo.PayloadBean bean) {
        if (bean != null){
            // The view is looked up again and null-checked before use.
            vRed = (View) findViewById(R.id.v_youhuiquan_red);
            if (vRed != null){
                // The red dot shows only for a positive unreceivedCouponAmount; null or 0 hides
                // it.
                if ((bean.unreceivedCouponAmount != null) && (bean.unreceivedCouponAmount > 0)){
                    vRed.setVisibility(View.VISIBLE);
                }else {
                    vRed.setVisibility(View.GONE);
                }
            }


            if ((bean.merchantCouponStats != null) && (bean.merchantCouponStats.unusedCount != null)){
                // The unused count is compared as the string "0". For example, "3" shows "（3张）"
                // and "0" hides the label. If the stats or the count are null, the label is left
                // unchanged.
                if ("0".equals(bean.merchantCouponStats.getUnusedCount())){
                    tv_coupon_num.setVisibility(View.INVISIBLE);
                }else{
                    tv_coupon_num.setVisibility(View.VISIBLE);
                    tv_coupon_num.setText("（" + bean.merchantCouponStats.getUnusedCount() + "张）");
                }
            }

            if ((bean.merchantCouponStats != null) && (bean.merchantCouponStats.compensationCountTotal != null)){
                // A positive compensationCountTotal shows the divider and, only with the
                // youhuiquan permission, the row. The label shows, for example, "（2张）" for
                // unusedCompensationCount 2, and is empty for 0 or null. A total of 0 hides both
                // the row and the divider; a null total leaves them unchanged.
                if (bean.merchantCouponStats.compensationCountTotal > 0){
                    if (PermissUtils.youhuiquan){
                        ll_compensation.setVisibility(View.VISIBLE);
                    }else {
                        ll_compensation.setVisibility(View.GONE);
                    }

                    v_compensation.setVisibility(View.VISIBLE);
                    if ((bean.merchantCouponStats != null) && (bean.merchantCouponStats.unusedCompensationCount != null) && (bean.merchantCouponStats.unusedCompensationCount > 0)){
                        tv_compensation_num.setText("（" + bean.merchantCouponStats.unusedCompensationCount + "张）");
                    }else{
                        tv_compensation_num.setText("");
                    }
                }else {
                    ll_compensation.setVisibility(View.GONE);
                    v_compensation.setVisibility(View.GONE);
                }
            }

            // The entry image is considered only when hasReceived is explicitly false. It loads
            // from the first link named "firstEntryPhone" and stops at that link even if its
            // enterUrl is empty. If no link matches, the image's visibility is left as it was; an
            // empty list or any other state hides it.
            if ((bean.couponActivityCheck != null) && (bean.couponActivityCheck.hasReceived != null) && !bean.couponActivityCheck.hasReceived){
                if ((bean.couponActivityCheck.linkList != null) && (bean.couponActivityCheck.linkList.size() > 0)){
                    for (UserCouponInfo.PayloadBean.CouponActivityCheckBean.LinkListBean bean1 : bean.couponActivityCheck.linkList) {
                        if ((TextUtil.textNotEmpty(bean1.name)) && (bean1.name.equals("firstEntryPhone"))){
                            if (TextUtil.textNotEmpty(bean1.enterUrl)){
                                Glide.with(this).load(bean1.enterUrl).into(aiv_coupon);
                                aiv_coupon.setVisibility(View.VISIBLE);
                            }

                            break;
                        }
                    }
                }else {
                    aiv_coupon.setVisibility(View.INVISIBLE);
                }
            }else {
                aiv_coupon.setVisibility(View.INVISIBLE);
            }
        }
    }

}
