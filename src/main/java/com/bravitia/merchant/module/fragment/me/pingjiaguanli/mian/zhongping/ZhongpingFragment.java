package com.bravitia.merchant.module.fragment.me.pingjiaguanli.mian.zhongping;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.bravitia.merchant.bean.ShiFuPingjiaBean;
import com.bravitia.merchant.utils.SettingsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.bravitia.merchant.R;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;

/**
 * List fragment with a multi-state view around a RecyclerView in a refresh layout: loadData shows
 * the merchant's mid and bad evaluations of masters. It has no presenter, and its refresh hooks take no action.
 */
public class ZhongpingFragment extends BaseFragment {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private SmartRefreshUtils mSmartRefreshUtils;
    private final BaseQuickAdapter<ShiFuPingjiaBean.ResultBean.RowsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<ShiFuPingjiaBean.ResultBean.RowsBean, BaseViewHolder>(R.layout.item_shifuxinxi_pingjia, null) {
                @Override
                protected void convert(BaseViewHolder helper, ShiFuPingjiaBean.ResultBean.RowsBean item) {
                    helper.setText(R.id.tv_nickname, item.getNickname()).setText(R.id.tv_content, item.getContent())
                            .setText(R.id.tv_time, item.getCreationTime()).setText(R.id.tv_pingjia_score, String.valueOf(item.getScore()));
                }
            };

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    /**
     * Sets an empty Bundle so getArguments() returns non-null, even though no arguments are
     * passed.
     */
    public static ZhongpingFragment getInstance() {
        Bundle args = new Bundle();
        ZhongpingFragment fragment = new ZhongpingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // A RecyclerView lays out no items until it has a layout manager.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // mSmartRefreshUtils is created here and used by initListen, so initView must run before
        // initListen.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        EasyHttp.get("/qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("evaluateType", "commMiddle,commBad")
                .params("pageSize", "10")
                .params("page", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        MultiStateUtils.toError(msv);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ShiFuPingjiaBean bean = GsonUtils.fromJson(s, ShiFuPingjiaBean.class);
                        adapter.setList(bean.getResult().getRows());
                        if (adapter.getData().isEmpty()) {
                            MultiStateUtils.toEmpty(msv);
                        } else {
                            MultiStateUtils.toContent(msv);
                        }
                    }
                });
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_zhongping;
    }

}
