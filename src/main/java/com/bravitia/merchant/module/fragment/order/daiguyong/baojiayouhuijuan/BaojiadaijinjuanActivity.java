/*
 * Shows a list of coupon entries passed in through the intent and lets the user confirm a
 * selection. Entries whose check status is 0 count as chosen, and their ids are collected in ids,
 * first in loadData and again in youhuijuan. When youhuijuan finds chosen ids, it asks the
 * presenter to check them for the order, and the reply in onOptimalCombineCoupons replaces the
 * list; with nothing chosen, it sets every entry to status 1. The confirm button hands the current
 * list and a has-selection flag to the YouhuijuanJiner receiver through Router, then closes the
 * screen.
 */
package com.bravitia.merchant.module.fragment.order.daiguyong.baojiayouhuijuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.kennyc.view.MultiStateView;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.BaojiadaijinjuanAdapter;
import com.bravitia.merchant.bean.AvailableCoupons;
import com.bravitia.merchant.bean.OptimalCombinCoupons;
import com.bravitia.merchant.bean.OptimalCombineCouponBean;
import com.bravitia.merchant.router.Youhuijuan;
import com.bravitia.merchant.router.YouhuijuanJiner;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;

/**
 * @Description 选中代金券
 */
public class BaojiadaijinjuanActivity extends BaseActivity<BaojiadaijinjuanPresenter> implements BaojiadaijinjuanView, Youhuijuan {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private BaojiadaijinjuanAdapter baojiadaijinjuanAdapter;
    /**
     * Ids of entries with check status 0. Only initData and youhuijuan rebuild this list, so it
     * reflects the last of those calls rather than later changes in the adapter.
     */
    private List<String> ids;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuanzedaijinjuan;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BaojiadaijinjuanPresenter initPresenter() {
        return new BaojiadaijinjuanPresenter(this);
    }

    @Override
    protected void initView() {
        ids = new ArrayList<>();
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(this));

        baojiadaijinjuanAdapter = new BaojiadaijinjuanAdapter(null);
        rv.setAdapter(baojiadaijinjuanAdapter);
    }

    @Override
    protected void loadData() {
        // The extra is cast unchecked to a list of coupon entries; a different element type would
        // only fail later when an entry is read.
        baojiadaijinjuanAdapter.setNewData((List<OptimalCombinCoupons.DataBean>) getIntent().getSerializableExtra("选择好的优惠券"));
        initData();
    }

    private void initData() {
        ids.clear();
        for (int i = 0; i < baojiadaijinjuanAdapter.getData().size(); i++) {
            if (baojiadaijinjuanAdapter.getData().get(i).getCheckStatus() == 0) {
                ids.add(baojiadaijinjuanAdapter.getData().get(i).getId());
            }

        }

    }

    @Override
    protected void initListen() {


    }

    @Override
    public void AvailableCoupons(AvailableCoupons availableCoupons) {

    }

    @Override
    public void onOptimalCombineCoupons(OptimalCombineCouponBean optimalCombineCouponBean) {
        if (optimalCombineCouponBean.isSuccess()) {
            // Replaces the list with the payload; ids is not recomputed here.
            baojiadaijinjuanAdapter.setNewData(optimalCombineCouponBean.getPayload());


        } else ToastUtils.show(optimalCombineCouponBean.getMsg());

    }

    /**
     * The flag sent with the list is chosen from ids, not re-read from the adapter's current check
     * statuses.
     */
    @OnClick(R.id.re_queding)
    public void onViewClicked() {

        //有选中的优惠券时传“有”，否则传“无”
        if (!ids.isEmpty()) {
            //返回传值
            Router.instance().getReceiver(YouhuijuanJiner.class).youhuijuanJiner(baojiadaijinjuanAdapter.getData(), "有");
        } else {
            Router.instance().getReceiver(YouhuijuanJiner.class).youhuijuanJiner(baojiadaijinjuanAdapter.getData(), "无");
        }
        this.finish();
    }

    @Override
    public void youhuijuan() {
        ids.clear();
        for (int i = 0; i < baojiadaijinjuanAdapter.getData().size(); i++) {
            if (baojiadaijinjuanAdapter.getData().get(i).getCheckStatus() == 0) {
                ids.add(baojiadaijinjuanAdapter.getData().get(i).getId());
            }
        }
        // The intent extras "Id" and "quotedId" are sent along with the chosen ids for the
        // availability check.
        if (!ids.isEmpty()) {
            //请求优惠券的接口
            presenter.isCouponsAvailable(getIntent().getStringExtra("Id"), getIntent().getStringExtra("quotedId"), ids);

        } else {
            // With nothing chosen, every entry is set to status 1, and the same list is set on the
            // adapter again to redraw it.
            for (int i = 0; i < baojiadaijinjuanAdapter.getData().size(); i++) {
                baojiadaijinjuanAdapter.getData().get(i).setCheckStatus(1);
            }
            baojiadaijinjuanAdapter.setNewData(baojiadaijinjuanAdapter.getData());
        }
    }
}
