/*
 * Hosts the evaluation management screen: a title bar over two tabs whose fragments sit in a
 * ViewPager. It also offers a static helper that fetches a tab's first page. initView finds its
 * views directly, fills the fragment list and gives it to the pager through the child fragment
 * manager. loadEvaluations sets the given state view to loading and requests page 1 with 10 rows
 * of the given evaluation type. It then shows empty, content or error on that view.
 */
package com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.ShiFuPingjiaBean;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.quanbu.QuanbuFragment;
import com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.zhongping.ZhongpingFragment;

import com.bravitia.merchant.utils.SettingsUtil;
import com.kennyc.view.MultiStateView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.base.SearchPagerAdapter;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;

/**
 * 评价管理主页：标题栏 + 两个标签（全部 / 中差评），由 PingjiaguanliActivity 作为根 fragment 加载
 */
public class PingjiaguanliFragment extends BaseFragment<MvpPresenter> {

    private ActionBarCommon abc;
    private SlidingTabLayout sliTab;
    private ViewPager vpView;

    /**
     * 标题和 mFragments 按下标一一对应
     */
    private String[] mTitle = {"全部", "中差评"};
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The arguments bundle is empty and is set only so the fragment has one.
     */
    public static PingjiaguanliFragment newInstance() {
        Bundle args = new Bundle();
        PingjiaguanliFragment fragment = new PingjiaguanliFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pingjiaguanli;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        abc = findViewById(R.id.abc);
        sliTab = findViewById(R.id.sli_tab);
        vpView = findViewById(R.id.vp_view);
        abc.getTitleTextView().setText("评价管理");
        // Clearing first keeps exactly two pages if initView runs again.
        mFragments.clear();
        mFragments.add(QuanbuFragment.getInstance());
        mFragments.add(ZhongpingFragment.getInstance());
        // A limit of 2 with two pages keeps both tab fragments alive.
        vpView.setOffscreenPageLimit(mTitle.length);
        // 标签页是本 fragment 的子 fragment，用 getChildFragmentManager
        vpView.setAdapter(new SearchPagerAdapter(getChildFragmentManager(), mFragments, mTitle));
        sliTab.setViewPager(vpView);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    /** Shows the first page of the merchant's evaluations of masters of one type ("" for all) in a tab's list. */
    public static void loadEvaluations(MultiStateView msv, ShifuxinxiActivity.PingjiaAdapter adapter, String evaluateType) {
        MultiStateUtils.toLoading(msv);
        // Sends the saved token as a Bearer authorization header and always asks for page 1 with
        // 10 rows, so repeated calls replace the list rather than extend it.
        EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("evaluateType", evaluateType)
                .params("pageSize", "10")
                .params("page", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failure shows only the error state; the adapter keeps whatever rows it
                        // already had.
                        MultiStateUtils.toError(msv);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response arrives as a raw string and is parsed here with Gson.
                        ShiFuPingjiaBean bean = GsonUtils.fromJson(s, ShiFuPingjiaBean.class);
                        adapter.setList(bean.getResult().getRows());
                        // Checks the adapter's data after setList, so the state view follows what
                        // is actually displayed.
                        if (adapter.getData().isEmpty()) {
                            MultiStateUtils.toEmpty(msv);
                        } else {
                            MultiStateUtils.toContent(msv);
                        }
                    }
                });
    }
}
