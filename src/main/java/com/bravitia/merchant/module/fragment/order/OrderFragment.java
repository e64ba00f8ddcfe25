/*
 * Hosts ten order-list pages in a ViewPager under a sliding tab strip, with a search icon that
 * opens ShousuoActivity. initView builds the page list in the same order as mTitle, hands both to
 * SearchPagerAdapter and then binds the tabs to the pager. The fragment registers itself with
 * Router, and each of its six interface methods moves the pager to a fixed page index. The Router
 * registration is undone in onDestroy. Those indices stay correct only while the page order in
 * initView is unchanged.
 */
package com.bravitia.merchant.module.fragment.order;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.order.daibaojia.DaibaojiaDingdanFragment;
import com.bravitia.merchant.module.fragment.order.daifukuan.DaifukuanDingdanFragment;
import com.bravitia.merchant.module.fragment.order.daiguyong.DaiguyongDingdanFragment;
import com.bravitia.merchant.module.fragment.order.daiyanshoujiesuan.DaiyanshoujiesuanDingdanFragment;
import com.bravitia.merchant.module.fragment.order.quanbu.QuanbuDingdanFragment;
import com.bravitia.merchant.module.fragment.order.shigongzhong.ShigongzhongDingdanFragment;
import com.bravitia.merchant.module.fragment.order.shousuo.ShousuoActivity;
import com.bravitia.merchant.module.fragment.order.tuikuanzhong.TuikuanzhongDingdanFragment;
import com.bravitia.merchant.module.fragment.order.yichangdingdan.YichangDingdanFragment;
import com.bravitia.merchant.module.fragment.order.yituikuan.YituikuanDingdanFragment;
import com.bravitia.merchant.module.fragment.order.yiwancheng.YiwanchengDingdanFragment;
import com.bravitia.merchant.router.Tiaozhuandaifukuan;
import com.bravitia.merchant.router.Tiaozhuanquanbu;
import com.bravitia.merchant.router.Tiaozhuanshigongzhong;
import com.bravitia.merchant.router.Tiaozhuantuikuanzhong;
import com.bravitia.merchant.router.Tiaozhuanyituikuan;
import com.bravitia.merchant.router.Tiaozhuanyiwancheng;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

public class OrderFragment extends BaseFragment implements Tiaozhuandaifukuan, Tiaozhuanshigongzhong, Tiaozhuanyiwancheng,
        Tiaozhuantuikuanzhong, Tiaozhuanyituikuan,Tiaozhuanquanbu {


    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.sli_tab)
    SlidingTabLayout sliTab;


    /**
     * One title per page: position i labels the i-th fragment added in initView. The length also
     * sets the offscreen limit, so titles and pages must keep the same count and order.
     */
    private String[] mTitle = {"全部", "选师傅", "待报价", "待付款", "施工中", "待验收结算", "异常订单", "已完成", "退款中", "已退款"};
    private List<Fragment> mFragments = new ArrayList<>();

    public static OrderFragment create() {
        return new OrderFragment();
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter: this screen only hosts child pages and makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        // Clearing first keeps a repeated initView from appending a second set of ten pages after
        // the first.
        mFragments.clear();
        mFragments.add(QuanbuDingdanFragment.getInstance());
        mFragments.add(DaiguyongDingdanFragment.getInstance());
        mFragments.add(DaibaojiaDingdanFragment.getInstance());
        mFragments.add(DaifukuanDingdanFragment.getInstance());
        mFragments.add(ShigongzhongDingdanFragment.getInstance());
        mFragments.add(DaiyanshoujiesuanDingdanFragment.getInstance());
        mFragments.add(YichangDingdanFragment.getInstance());
        mFragments.add(YiwanchengDingdanFragment.getInstance());
        mFragments.add(TuikuanzhongDingdanFragment.getInstance());
        mFragments.add(YituikuanDingdanFragment.getInstance());
        // A limit of 10 covers every other page, so pages are kept once created instead of being
        // rebuilt when the user jumps across tabs.
        vpView.setOffscreenPageLimit(mTitle.length);
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        vpView.setAdapter(new SearchPagerAdapter(getChildFragmentManager(), mFragments, mTitle));
        // Runs after setAdapter so the tab strip attaches to a pager that already has its pages
        // and titles.
        sliTab.setViewPager(vpView);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.iv_search, })
    public void onViewClicked() {
        ActivityUtils.startActivity(ShousuoActivity.class);
    }

    @Override
    public void tiaozhuandaifukuan() {
        // Index 3 is the fourth page added in initView (DaifukuanDingdanFragment). Each jump
        // method hard-codes a position that must track that list.
        vpView.setCurrentItem(3);
    }

    @Override
    public void tiaozhuanshigongzhong() {
        // Index 4: ShigongzhongDingdanFragment.
        vpView.setCurrentItem(4);

    }

    @Override
    public void tiaozhuantuikuanzhong() {
        // Index 8: TuikuanzhongDingdanFragment.
        vpView.setCurrentItem(8);

    }

    @Override
    public void tiaozhuanyiwancheng() {
        // Index 7: YiwanchengDingdanFragment.
        vpView.setCurrentItem(7);

    }

    @Override
    public void tiaozhuanyituikuan() {
        // Index 9, the last page: YituikuanDingdanFragment.
        vpView.setCurrentItem(9);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in initView once this fragment is destroyed.
        Router.instance().unregister(this);
    }

    @Override
    public void tiaozhuanquanbu() {
        // Index 0, the first page: QuanbuDingdanFragment.
        vpView.setCurrentItem(0);
    }
}
