/*
 * Hosts a tabbed screen of five claim lists: a ViewPager holds one fragment per title in mTitle,
 * and a SlidingTabLayout shows those titles above it. initView fills mFragments in the same order
 * as mTitle, hands both to a SearchPagerAdapter, then links the tab strip to the pager. The
 * activity itself loads nothing, since each page fragment fetches its own data.
 */
package com.bravitia.merchant.module.fragment.me.shouhoupeichang;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.chulizhong.ShouhoupeichangchulizhongFragment;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.quanbu.ShouhoupeichangquanbuFragment;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.weitongguo.ShouhoupeichangweitongguoFragment;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.yichexiao.ShouhoupeichangyichexiaoFragment;
import com.bravitia.merchant.module.fragment.me.shouhoupeichang.yitongguo.ShouhoupeichangyitongguoFragment;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ShouhoupeichangActivity extends BaseActivity {

    @BindView(com.bravitia.merchant.R.id.sli_tab)
    SlidingTabLayout sliTab;
    @BindView(com.bravitia.merchant.R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.abc)
    ActionBarCommon abc;
    private Context context;
    /**
     * Tab titles; their order must match the order in which fragments are added to mFragments, and
     * the array length also sets the pager's offscreen limit.
     */
    private String[] mTitle = {"全部", "处理中", "已通过", "未通过", "已撤销"};

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_shouhouguanli;
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter at this level; each page fragment builds its own.
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        abc.getTitleTextView().setText("售后赔偿");
        // Clearing first keeps the list at exactly five entries if initView runs again on this
        // instance.
        mFragments.clear();
        mFragments.add(ShouhoupeichangquanbuFragment.getInstance());
        mFragments.add(ShouhoupeichangchulizhongFragment.getInstance());
        mFragments.add(ShouhoupeichangyitongguoFragment.getInstance());
        mFragments.add(ShouhoupeichangweitongguoFragment.getInstance());
        mFragments.add(ShouhoupeichangyichexiaoFragment.getInstance());
        // With only five pages, a limit of five keeps every page alive, so switching tabs does not
        // recreate the fragments.
        vpView.setOffscreenPageLimit(mTitle.length);
        vpView.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(),
                mFragments, mTitle));
        // Must come after setAdapter, because the tab strip reads its pages from the pager's
        // adapter.
        sliTab.setViewPager(vpView);
        //吐司
        TosUtil.tosInit(context);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

}
