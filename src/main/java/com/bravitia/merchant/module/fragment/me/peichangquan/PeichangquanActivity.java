package com.bravitia.merchant.module.fragment.me.peichangquan;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.module.fragment.me.peichangquan.weishiyong.WeishiyongFragment;
import com.bravitia.merchant.module.fragment.me.peichangquan.yiguoqi.YiguoqiFragment;
import com.bravitia.merchant.module.fragment.me.peichangquan.yishiyong.YishiyongFragment;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;

/**
 * 赔偿券：未使用 / 已使用 / 已过期 三个标签页。本页不请求数据，各标签页的 fragment 自己加载。
 */
public class PeichangquanActivity extends BaseActivity {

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peichangquan;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        abc.getTitleTextView().setText("赔偿券");
        mFragments.clear();
        mFragments.add(WeishiyongFragment.getInstance());
        mFragments.add(YishiyongFragment.getInstance());
        mFragments.add(YiguoqiFragment.getInstance());
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        sliTab.setViewPager(vpView);
    }

    @Override
    protected void initListen() {
        // 右上角“使用规则”
        abc.setOnRightTextClickListener(v -> ActivityUtils.startActivity(PeichangquanTipsAct.class));
    }

    @Override
    protected void loadData() {

    }
}
