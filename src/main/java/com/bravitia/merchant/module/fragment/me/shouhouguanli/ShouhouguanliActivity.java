/*
 * Hosts the four after-sales list tabs in one screen: a SlidingTabLayout linked to a ViewPager
 * whose pages are QuanbuFragment, ChulizhongFragment, ShibaiFragment and GuanbiFragment, in that
 * order. Each page loads its own data through its own presenter, so the activity itself creates no
 * presenter and loads nothing.
 */
package com.bravitia.merchant.module.fragment.me.shouhouguanli;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.chulizhong.ChulizhongFragment;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.guanbi.GuanbiFragment;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.quanbu.QuanbuFragment;
import com.bravitia.merchant.module.fragment.me.shouhouguanli.shibai.ShibaiFragment;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShouhouguanliActivity extends BaseActivity {


    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(com.bravitia.merchant.R.id.vp_view)
    ViewPager vpView;
    /**
     * Tab labels; SearchPagerAdapter gets them paired by index with mFragments, so both arrays
     * must keep the same length and order.
     */
    private String[] mTitle = {"全部", "处理中","已完结","关闭"};

    private List<Fragment> mFragments = new ArrayList<>();



    private Context context;

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_shouhouguanli;
    }

    @Override
    protected void initView() {
        context = this;
        abc.getTitleTextView().setText("售后管理");
        // Clearing first keeps the list at exactly four pages if initView runs again on this
        // instance.
        mFragments.clear();
        mFragments.add(QuanbuFragment.getInstance());
        mFragments.add(ChulizhongFragment.getInstance());
        mFragments.add(ShibaiFragment.getInstance());
        mFragments.add(GuanbiFragment.getInstance());
        // The limit equals the page count (4), so every tab fragment stays alive while the user
        // switches tabs.
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        // The tab strip must be linked after the adapter is set, since it reads its pages from the
        // pager.
        sliTab.setViewPager(vpView);
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter for this screen.
        return null;
    }

}
