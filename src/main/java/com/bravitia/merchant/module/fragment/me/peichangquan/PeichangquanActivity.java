/*
 * Shows the compensation coupons that can still be claimed, above three tabs of claimed coupons
 * whose fragments load their own lists. loadData asks the presenter for the per-tab counts and the
 * unclaimed list, and the answers come back through onCouponStatistics and getUnreceivedCoupon. A
 * claim goes from lijilingqu to the presenter and back to postReceivedCoupon. That method removes
 * the row, signals the router's refresh receiver and fetches the counts again. The activity
 * registers with the router in initView and unregisters in onDestroy.
 */
package com.bravitia.merchant.module.fragment.me.peichangquan;

import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.CouponPageBean;
import com.bravitia.merchant.bean.CouponPostResponse;
import com.bravitia.merchant.bean.CouponStatisticsBean;
import com.bravitia.merchant.bean.CouponUnreceivedBean;
import com.bravitia.merchant.module.fragment.me.peichangquan.dailingqu.DailingquAdapter;
import com.bravitia.merchant.router.Shuaxinweishiyong;
import com.bravitia.merchant.router.Weilingyouhuiquan;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.module.fragment.me.peichangquan.weishiyong.WeishiyongFragment;
import com.bravitia.merchant.module.fragment.me.peichangquan.yiguoqi.YiguoqiFragment;
import com.bravitia.merchant.module.fragment.me.peichangquan.yishiyong.YishiyongFragment;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;

/**
 * 赔偿券：待领取列表，未使用 / 已使用 / 已过期 三个标签页（各标签页的 fragment 自己加载列表，本页加载张数）。
 */
public class PeichangquanActivity extends BaseActivity<PeichangquanPresenter> implements PeichangquanView, Weilingyouhuiquan {

    /**
     * These three fields are filled from the layout by PeichangquanActivity_ViewBinding.
     */
    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    /**
     * 标题与 mFragments 按下标一一对应。
     */
    private final String[] mTitle = {"未使用", "已使用", "已过期"};

    private final List<Fragment> mFragments = new ArrayList<>();

    private DailingquAdapter dailingquAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peichangquan;
    }

    @Override
    protected PeichangquanPresenter initPresenter() {
        return new PeichangquanPresenter();
    }

    @Override
    protected void initView() {
        abc.getTitleTextView().setText("赔偿券");
        // Clearing first keeps exactly three pages if initView runs again.
        mFragments.clear();
        mFragments.add(WeishiyongFragment.getInstance());
        mFragments.add(YishiyongFragment.getInstance());
        mFragments.add(YiguoqiFragment.getInstance());
        // A limit of 3 with three pages keeps every tab fragment alive while switching tabs.
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        sliTab.setViewPager(vpView);
        Router.instance().register(this);
        RecyclerView rvUnreceived = findViewById(R.id.rv_unreceived);
        rvUnreceived.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; getUnreceivedCoupon fills it.
        dailingquAdapter = new DailingquAdapter(null, this);
        rvUnreceived.setAdapter(dailingquAdapter);
    }

    @Override
    protected void initListen() {
        // 右上角“使用规则”
        abc.setOnRightTextClickListener(v -> ActivityUtils.startActivity(PeichangquanTipsAct.class));
    }

    @Override
    protected void loadData() {
        // Both requests go out together and their results arrive independently.
        presenter.getCouponStatistics("COMPENSATION");
        presenter.getUnreceivedCoupon();
    }

    @Override
    public void onCouponStatistics(CouponStatisticsBean bean) {
        if (bean.payload != null) {
            // The counts follow the order of mTitle, so index i names tab i.
            String[] counts = {bean.payload.unusedCountStr, bean.payload.usedCountStr, bean.payload.expiredCountStr};
            for (int i = 0; i < mTitle.length; i++) {
                // A count of exactly "0" shows the bare title; any other value is added in
                // brackets, so "3" on the first tab gives 未使用(3张).
                sliTab.getTitleView(i).setText("0".equals(counts[i]) ? mTitle[i] : mTitle[i] + "(" + counts[i] + "张)");
            }
        }
    }

    @Override
    public void getUnreceivedCoupon(CouponUnreceivedBean bean) {
        // A null response or payload keeps the list already shown.
        if (bean != null && bean.getPayload() != null) {
            dailingquAdapter.setNewData(bean.getPayload());
        }
    }

    @Override
    public void lijilingqu(CouponUnreceivedBean.PayloadBean item, int position) {
        // The row position travels with the request, so postReceivedCoupon knows which row to
        // remove.
        presenter.postReceivedCoupon(Long.valueOf(item.getId()), position);
    }

    @Override
    public void postReceivedCoupon(CouponPostResponse response, int index) {
        Toast.makeText(this, "优惠券领取成功", Toast.LENGTH_SHORT).show();
        dailingquAdapter.removeAt(index);
        // Asks the router's refresh receiver to reload the unused tab.
        Router.instance().getReceiver(Shuaxinweishiyong.class).shuaXinWeishiyong();
        // Counts are fetched again so the tab titles include the newly claimed coupon.
        presenter.getCouponStatistics("COMPENSATION");
    }

    /**
     * Left empty because the paged coupon lists are loaded by the tab fragments.
     */
    @Override
    public void getCoupons(CouponPageBean data, int page) {
    }

    @Override
    public void getCouponsError(String err) {
        AllUtils.chuliError(err, this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        Router.instance().unregister(this);
        super.onDestroy();
    }
}
