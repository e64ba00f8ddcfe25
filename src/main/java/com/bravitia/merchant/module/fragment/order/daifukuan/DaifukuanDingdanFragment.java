/*
 * Shows paged orders requested with the fixed first argument "0", using an adapter that tracks
 * which rows are ticked. A bottom bar below the list offers batch cancel and batch payment for the
 * ticked rows. Batch cancel confirms in a TipDialog and then calls
 * OrderPresenter.DeleteOrderByPayOrderId. Batch payment joins the IDs and opens
 * ThirdPayPresenter's payment dialog, whose result comes back through onWalletPay. A successful
 * delete or payment reloads the first page, and Router can also force a reload through
 * dingdanguanlishuaxin.
 */
package com.bravitia.merchant.module.fragment.order.daifukuan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.DingdanguanliAdapter;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.OrderListForApp;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.order.OrderPresenter;
import com.bravitia.merchant.module.fragment.order.OrderView;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.router.Dingdanguanlishuaxin;
import com.bravitia.merchant.router.Yuertishi;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

public class DaifukuanDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView
        , Dingdanguanlishuaxin, Yuertishi, ThirdPayContract.View {


    private SmartRefreshUtils mSmartRefreshUtils;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * Records whether the empty view is showing, so a pull-to-refresh from that state first
     * switches to loading.
     */
    private boolean isEmpty;
    @BindView(R.id.tv_hebingquxiaodingdan)
    TextView tvHebingquxiaodingdan;

    @BindView(R.id.tv_hebingfukuan)
    TextView tvHebingfukuan;

    /**
     * Built in initPresenter with this fragment as its view, so payment results are delivered to
     * onWalletPay here.
     */
    private ThirdPayPresenter thirdPayPresenter;

    /**
     * The bar holding both batch buttons. It is hidden when a first page reports a total of 0 and
     * shown otherwise.
     */
    @BindView(R.id.lin_hebingbuju)
    LinearLayout linHebingbuju;

    //创建fragment，一般会传值
    public static DaifukuanDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        DaifukuanDingdanFragment fragment = new DaifukuanDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected OrderPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(getActivity(), DaifukuanDingdanFragment.this);
        return new OrderPresenter();
    }


    @Override
    protected void initView() {
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The true flag is passed here, and onViewClicked reads the adapter's getMap of ticked
        // positions.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, true, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
        TosUtil.tosInit(getActivity());

    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("0", "", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("0", "", true);
    }


    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty)
                MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.OrderListForApp("0", "", false);
        });

    }

    @OnClick({R.id.tv_hebingquxiaodingdan, R.id.tv_hebingfukuan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_hebingquxiaodingdan:


                // The map is keyed by adapter position and may lack an entry for an unticked row.
                // The null check comes before unboxing so a missing key cannot throw.
                Map<Integer, Boolean> maps = dingdanguanliAdapter.getMap();
                List<String> list = new ArrayList<>();
                String heduiting = "";

                for (int i = 0; i < dingdanguanliAdapter.getData().size(); i++) {

                    if (maps.get(i) != null && maps.get(i)) {
                        // Builds the dialog message from every ticked order ID, each prefixed by
                        // the label text.
                        heduiting += "订单编号：" + dingdanguanliAdapter.getData().get(i).getPayOrderID();
                        list.add(dingdanguanliAdapter.getData().get(i).getPayOrderID());

                    }
                }


                String id = "";

                // With nothing ticked, only a toast is shown and no dialog opens.
                if (list.size() <= 0) {
                    ToastUtils.show("请选择订单");
                } else {
                    // One order sends its bare ID. Several orders each get a trailing comma, so
                    // IDs A and B produce "A,B,".
                    if (list.size() == 1) {
                        id = list.get(0);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            id = id + list.get(i) + ",";
                        }
                    }

                    // id is reassigned above, so the lambda needs this effectively final copy.
                    String finalId = id;
                    TipDialog.with(getContext())
                            .title("您确定要取消以下" + list.size() + "笔订单吗？")
                            .message(heduiting)
                            .lianggelanseBtn()
                            .noText("返回")
                            .yesText("确定取消")
                            .onYes((v) -> {

                                // The delete request is sent only when the user confirms; its
                                // result arrives in deleteOrderByPayOrderId.
                                presenter.DeleteOrderByPayOrderId(finalId);
                            })
                            .show();
                }


                break;

            case R.id.tv_hebingfukuan:
                Map<Integer, Boolean> map = dingdanguanliAdapter.getMap();
                List<String> listHedui = new ArrayList<>();

                for (int i = 0; i < dingdanguanliAdapter.getData().size(); i++) {
                    if (map.get(i) != null && map.get(i)) {
                        listHedui.add(dingdanguanliAdapter.getData().get(i).getPayOrderID());
                    }
                }

                String idHedui = "";
                if (listHedui.size() <= 0) {
                    ToastUtils.show("请选择订单");
                } else {
                    // Every ID is followed by a comma and the last character is then cut off, so A
                    // and B give "A,B,", which becomes "A,B". The list is non-empty here, so the
                    // substring cannot go out of range.
                    for (int i = 0; i < listHedui.size(); i++) {
                        idHedui = idHedui + listHedui.get(i) + ",";
                    }


                    String idHeduis = idHedui.substring(0, idHedui.length() - 1);


                    // Hands the joined IDs to the payment dialog. The payment outcome is reported
                    // later through onWalletPay.
                    thirdPayPresenter.showNativePayDialog("0", idHeduis, null, false, false, true);

                }
                break;
        }
    }


    @Override
    public void getOrderListForApp(OrderListForApp orderListForApp, int skipCount) {
        // A first page replaces the rows and also toggles the batch bar by total. setDataList is
        // called after every change to the rows.
        if (skipCount == 1) {
            if (orderListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
                linHebingbuju.setVisibility(View.GONE);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
                linHebingbuju.setVisibility(View.VISIBLE);
            }
            dingdanguanliAdapter.setNewData(orderListForApp.getRows());
            dingdanguanliAdapter.setDataList();
        } else {
            // An empty further page only marks that there is no more to load, and leaves the rows
            // untouched.
            if (orderListForApp.getRows().size() == 0)
                mSmartRefreshUtils.loadNot();
            else {
                dingdanguanliAdapter.addData(orderListForApp.getRows());
                dingdanguanliAdapter.setDataList();
            }
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {

        // The error handling matches the other order lists. The batch bar's visibility is not
        // changed on error.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        } else {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId deleteOrderByPayOrderId) {
        // Only a code of 1 triggers a reload. The server's res text is toasted whether or not the
        // delete succeeded.
        if (deleteOrderByPayOrderId.getCode() == 1) {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
        }
        ToastUtils.show(deleteOrderByPayOrderId.getRes());
    }

    @Override
    public void yuertishi(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {
        // A successful payment reloads the first page so the paid orders leave this list. A
        // failure only shows the server message.
        if (baseBean.isSuccess()) {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
            ToastUtils.show("付款成功");
        } else {
            ToastUtils.show(baseBean.getMsg());

        }

    }
}
