/*
 * Shows trader coupons passed in through the intent, has the server price the ones left selected,
 * and on confirm hands the list and the returned discount to a router receiver. youhuijuan() joins
 * the ids of items with check status 0 and asks the presenter to apply them. The reply arrives in
 * checkIsExistTraderCoupon, which stores the discount and replaces the list. onViewClicked then
 * reads the ids and daijinjuan fields those steps filled, and the "方式" extra picks both the price
 * sent and the receiver called.
 */
package com.bravitia.merchant.module.fragment.pushorder.daijinjuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.YikoujiaXuansangdaijinjuanAdapter;
import com.bravitia.merchant.bean.CheckIsExistTraderCoupon;
import com.bravitia.merchant.bean.GoodsBean;
import com.bravitia.merchant.router.Youhuijuan;
import com.bravitia.merchant.router.YouhuijuanJiner2;
import com.bravitia.merchant.router.YouhuijuanJinerl;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;

/**
 * 选择代金卷
 */
public class XuanzedaijinjuanActivity extends BaseActivity<XuanzedaijinjuanPresenter> implements XuanzedaijinjuanView, Youhuijuan {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Context context;


    @Override
    protected XuanzedaijinjuanPresenter initPresenter() {
        return new XuanzedaijinjuanPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuanzedaijinjuan;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Created empty here; loadData fills it, and youhuijuan and onViewClicked later read the
        // same instance.
        yikoujiaXuansangdaijinjuanAdapter = new YikoujiaXuansangdaijinjuanAdapter(null);
        rv.setAdapter(yikoujiaXuansangdaijinjuanAdapter);
    }


    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        // Unchecked cast: the extra must hold a serializable list of
        // CheckIsExistTraderCoupon.DataBean.
        yikoujiaXuansangdaijinjuanAdapter.setNewData((List<CheckIsExistTraderCoupon.DataBean>) getIntent().getSerializableExtra("选择好的优惠券"));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick(R.id.re_queding)
    public void onViewClicked() {
        // ids stays null until youhuijuan has run at least once; in that case nothing is sent back
        // and the screen just closes.
        if(ids==null){
            finish();
            return;
        }
        // A non-empty ids means at least one coupon was left selected, so "有" is sent; otherwise
        // "无". daijinjuan is still 0.0 unless a reply with code 0 has arrived.
        if (!StringUtils.equals("",ids)) {
            if (StringUtils.equals(getIntent().getStringExtra("方式"),"一口价")){
                Router.instance().getReceiver(YouhuijuanJinerl.class).youhuijuanJiner2(yikoujiaXuansangdaijinjuanAdapter.getData(),"有",daijinjuan);

            }else {

                Router.instance().getReceiver(YouhuijuanJiner2.class).youhuijuanJiner3(yikoujiaXuansangdaijinjuanAdapter.getData(),"有",daijinjuan);
            }
            finish();
        } else {
            if (StringUtils.equals(getIntent().getStringExtra("方式"),"一口价")){
                Router.instance().getReceiver(YouhuijuanJinerl.class).youhuijuanJiner2(yikoujiaXuansangdaijinjuanAdapter.getData(),"无",daijinjuan);

            }else {

                Router.instance().getReceiver(YouhuijuanJiner2.class).youhuijuanJiner3(yikoujiaXuansangdaijinjuanAdapter.getData(),"无",daijinjuan);
            }
            finish();
        }
    }

    private double daijinjuan;

    @Override
    public void checkIsExistTraderCoupon(CheckIsExistTraderCoupon checkIsExistTraderCoupon) {
        // Non-zero codes reach here because the presenter's CustomUsedTraderCoupon forwards every
        // parsed reply; the list and discount are then left unchanged.
        if (checkIsExistTraderCoupon.getCode() == 0) {
            daijinjuan=checkIsExistTraderCoupon.getDiscountAmount();
            yikoujiaXuansangdaijinjuanAdapter.setNewData(checkIsExistTraderCoupon.getData());

        } else {
            ToastUtils.show(checkIsExistTraderCoupon.getMsg());
        }
    }

    private YikoujiaXuansangdaijinjuanAdapter yikoujiaXuansangdaijinjuanAdapter;
    private String ids;

    //获取
    @Override
    public void youhuijuan() {

       // Rebuilt on each call. Items with check status 0 are joined with a trailing comma, so
       // selected ids 5 and 9 give "5,9,".
       ids = "";

            for (int i = 0; i < yikoujiaXuansangdaijinjuanAdapter.getData().size(); i++) {
                if (yikoujiaXuansangdaijinjuanAdapter.getData().get(i).getCheckStatus() == 0) {
                    ids = ids + yikoujiaXuansangdaijinjuanAdapter.getData().get(i).getId() + ",";
                }
            }
            if (!StringUtils.equals("", ids)) {


                // For "一口价" the reward price is sent as "0.0"; any other mode sends the "定价金额"
                // extra as given.
                if (StringUtils.equals(getIntent().getStringExtra("方式"),"一口价")){
                    presenter.CustomUsedTraderCoupon(getIntent().getBooleanExtra("是否加急",false),(List<GoodsBean>) getIntent().getSerializableExtra("添加商品"),ids,"0.0");

                }else {
                    presenter.CustomUsedTraderCoupon(getIntent().getBooleanExtra("是否加急",false),(List<GoodsBean>) getIntent().getSerializableExtra("添加商品"),ids,getIntent().getStringExtra("定价金额"));
                }
            } else {
                // With nothing selected no request is made; every item is set to status 1 and the
                // adapter is refreshed with its own list.
                for (int i = 0; i < yikoujiaXuansangdaijinjuanAdapter.getData().size(); i++) {
                    yikoujiaXuansangdaijinjuanAdapter.getData().get(i).setCheckStatus(1);

                }
                yikoujiaXuansangdaijinjuanAdapter.setNewData(yikoujiaXuansangdaijinjuanAdapter.getData());

            }


    }


}
