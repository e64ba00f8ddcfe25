/*
 * Shows two fragments as swipeable tabs: a ViewPager paged by SearchPagerAdapter and labelled by a
 * SlidingTabLayout. initView fills mFragments and pairs it by index with mTitle, so the tab labels
 * follow list order. No presenter is created, and the listener and data-loading hooks are empty.
 */
package com.bravitia.merchant.module.activity.zizhanghao.zizhanghao;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli.ZizhanghaoguanliFragment;
import com.bravitia.merchant.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian.ZizhanghaoquanxianFragment;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ZizhanghaoActivity extends BaseActivity {


    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(com.bravitia.merchant.R.id.sli_tab)
    SlidingTabLayout sliTab;

    @BindView(com.bravitia.merchant.R.id.vp_view)
    ViewPager vpView;
    private Context context;


    /**
     * Index-matched to mFragments: entry 0 labels the fragment added first and entry 1 the second,
     * so both must keep the same length and order.
     */
    private String[] mTitle = {"子账号管理", "子账号权限"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_zizhanghao;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        // Clearing first keeps a repeated initView from adding a second copy of each fragment.
        mFragments.clear();
        mFragments.add(ZizhanghaoguanliFragment.getInstance());
        mFragments.add(ZizhanghaoquanxianFragment.getInstance());


        // The limit equals the title count (2), so the neighbouring page stays alive and switching
        // tabs does not rebuild its views.
        vpView.setOffscreenPageLimit(mTitle.length);

        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        // The tab layout reads its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        sliTab.setViewPager(vpView);
    }


    @Override
    protected void initListen() {

    }


    @Override
    protected void loadData() {

    }
}
