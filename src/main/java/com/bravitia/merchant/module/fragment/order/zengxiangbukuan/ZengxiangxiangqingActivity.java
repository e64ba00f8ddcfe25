/*
 * Shows one extra-item payment request raised by the worker. From here the merchant can call the
 * worker, open the negotiation history, leave a message, refuse, agree to pay or ask customer
 * service to step in. loadDetail requests the detail by the "Id" extra, and the reply passed to
 * getAddItemDetail is kept in mData, which drives every text, list and button visibility. The
 * click handler shares mData with that reply: refuse, agree and arbitration return early until a
 * detail has loaded. Agreeing goes through agreeToPay from ExtensionPayDetailActivity.
 */
package com.bravitia.merchant.module.fragment.order.zengxiangbukuan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.ZengxiangtupianAdapter;
import com.bravitia.merchant.adapter.ZengxiangxiangmuAdapter;
import com.bravitia.merchant.bean.GetAddItemDetail;
import com.bravitia.merchant.module.fragment.order.ExtensionPayDetailActivity;
import com.bravitia.merchant.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import com.bravitia.merchant.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi.ZengxiangbukuanxiexianglishiActivity;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ToastUtils;

import java.util.ArrayList;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 增项补款详情：师傅申请的增项补款，商家可同意补款、拒绝补款、留言或申请客服介入。
 * Reads "Id" (pay order id); links also pass "oStatus", which this screen does not need.
 */
public class ZengxiangxiangqingActivity extends ExtensionPayDetailActivity<ZengxiangbukuanqingxiangPresenter> implements ZengxiangbukuanxiangqingView {

    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.lin_dianhua)
    LinearLayout linDianhua;
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tvShenqingkefujieru;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_kongpaifeiyifujiner)
    TextView tvKongpaifeiyifujiner;
    @BindView(R.id.lin_yifukuan)
    LinearLayout linYifukuan;
    @BindView(R.id.lin_xiesanglishi)
    LinearLayout linXiesanglishi;
    @BindView(R.id.tv_kongpaofei)
    TextView tvKongpaofei;
    @BindView(R.id.tv_kongpaifeijiner)
    TextView tvKongpaifeijiner;
    @BindView(R.id.lin_heji)
    LinearLayout linHeji;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(R.id.tv_jujueukuan)
    TextView tvJujueukuan;
    @BindView(R.id.tv_tongyibukuan)
    TextView tvTongyibukuan;
    @BindView(R.id.lin_dibu)
    LinearLayout linDibu;
    @BindView(R.id.tv_shenqingyuanyin)
    TextView tvShenqingyuanyin;
    @BindView(R.id.rv_tupian)
    RecyclerView rvTupian;

    /**
     * Set to this in initView and used as the Context for layout managers, intents and phone
     * calls.
     */
    private Context context;
    /**
     * Null until the first reply that has code 0 and non-null data; both extensionId and the click
     * handler read it.
     */
    private GetAddItemDetail.DataBean mData;
    private ZengxiangxiangmuAdapter zengxiangxiangmuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zengxiangxiangqing;
    }

    @Override
    protected ZengxiangbukuanqingxiangPresenter initPresenter() {
        // thirdPayPresenter is inherited from ExtensionPayDetailActivity and is set in the same
        // step that creates the page presenter.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new ZengxiangbukuanqingxiangPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        context = this;
        // The shared detail layout's generic title, name and amount labels are retitled for an
        // extra-item request.
        abc.getTitleTextView().setText("增项补款");
        tvMingcheng.setText("增项补款");
        tvKongpaofei.setText("增项金额");
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no items; setNewData fills it when a detail arrives.
        zengxiangxiangmuAdapter = new ZengxiangxiangmuAdapter(null);
        rv.setAdapter(zengxiangxiangmuAdapter);
        // Photos are laid out four per row.
        rvTupian.setLayoutManager(new GridLayoutManager(context, 4));
        // The action bar stays hidden until a detail turns on at least one action.
        linDibu.setVisibility(View.GONE);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadDetail() {
        // Requests the detail by the pay order id passed in "Id", not by the extension request id.
        presenter.GetAddItemDetail(getIntent().getStringExtra("Id"));
    }

    @Override
    protected String extensionId() {
        // Null before a detail has loaded, so anything reading it must cope with a missing
        // extension id.
        return mData == null ? null : mData.getId();
    }

    @OnClick({R.id.lin_dianhua, R.id.tv_shenqingkefujieru, R.id.lin_xiesanglishi, R.id.tv_woyaoliuyan, R.id.tv_jujueukuan, R.id.tv_tongyibukuan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lin_dianhua:
                // No call is placed when the detail is missing or has no worker phone.
                if (mData != null && TextUtil.textNotEmpty(mData.getLocksmithPhone())) {
                    AllUtils.callPhone(context, mData.getLocksmithPhone());
                }
                break;
            case R.id.lin_xiesanglishi:
                intent = new Intent(context, ZengxiangbukuanxiexianglishiActivity.class);
                // The history is looked up by the pay order id from the intent, not by the
                // extension request id.
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                startActivity(intent);
                break;
            case R.id.tv_woyaoliuyan:
                intent = new Intent(context, WoyaoliuyanActivity.class);
                intent.putExtra("type", "增项补款");
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                // The message screen opens even before the detail loads, in which case
                // orderExtensionPayID is null.
                intent.putExtra("orderExtensionPayID", mData == null ? null : mData.getId());
                startActivity(intent);
                break;
            // The remaining actions need a loaded detail.
            case R.id.tv_jujueukuan:
                if (mData == null) return;
                intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", mData.getId());
                // The refusal screen receives the extension request id and the amount as formatted
                // text rather than the raw double.
                intent.putExtra("费用", ArithUtil.doubleToString(mData.getMoney()));
                intent.putExtra("方式", "订单管理");
                startActivity(intent);
                break;
            case R.id.tv_tongyibukuan:
                if (mData == null) return;
                // The confirmation text embeds the formatted amount, and agreeToPay gets both the
                // pay order id and the extension request id.
                agreeToPay("同意后将支付增项补款" + ArithUtil.doubleToString(mData.getMoney()) + "元",
                        mData.getPayOrderID(), mData.getId());
                break;
            case R.id.tv_shenqingkefujieru:
                if (mData == null) return;
                TipDialog.with(getContext())
                        .message("您确定要申请客服介入吗？")
                        .noText("点错了")
                        .yesText("确定")
                        .onYes(view1 -> presenter.RunningFeeWaitCheck(getIntent().getStringExtra("Id")))
                        .show();
                break;
        }
    }

    @Override
    public void getAddItemDetail(GetAddItemDetail getAddItemDetail) {
        // A non-zero code keeps the previous data and views and shows the server message.
        if (getAddItemDetail == null || getAddItemDetail.getCode() != 0 || getAddItemDetail.getData() == null) {
            if (getAddItemDetail != null && TextUtil.textNotEmpty(getAddItemDetail.getMsg())) {
                ToastUtils.show(getAddItemDetail.getMsg());
            }
            return;
        }
        // From here on the reply replaces mData, and every view below is recomputed from it.
        mData = getAddItemDetail.getData();
        tvZhuangtai.setText(mData.getExtensionPayStatusStr());
        tvShijan.setText(mData.getCreateTime());
        tvShenqingyuanyin.setText(mData.getReason());
        // The phone row appears only for a non-empty number, and AllUtils.phone formats that
        // number for display.
        if (TextUtil.textNotEmpty(mData.getLocksmithPhone())) {
            linDianhua.setVisibility(View.VISIBLE);
            tvDianhua.setText(AllUtils.phone(mData.getLocksmithPhone()));
        } else {
            linDianhua.setVisibility(View.GONE);
        }
        zengxiangxiangmuAdapter.setNewData(mData.getItems());
        // The pictures are copied into a new ArrayList for the adapter; a null list becomes empty,
        // which hides the grid.
        ArrayList<String> pics = mData.getPics() == null ? new ArrayList<>() : new ArrayList<>(mData.getPics());
        rvTupian.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is set on each reply instead of updating the old one.
        rvTupian.setAdapter(new ZengxiangtupianAdapter(pics));
        tvKongpaifeijiner.setText("¥" + ArithUtil.doubleToString(mData.getMoney()));
        // The amount text is set even when the total row ends up hidden because the money is 0 or
        // less.
        linHeji.setVisibility(mData.getMoney() > 0 ? View.VISIBLE : View.GONE);
        // The paid row appears only for a positive paid amount, so a later reply with 0 hides a
        // row that was shown earlier.
        if (mData.getPaidMoney() > 0) {
            linYifukuan.setVisibility(View.VISIBLE);
            tvKongpaifeiyifujiner.setText("¥" + ArithUtil.doubleToString(mData.getPaidMoney()));
        } else {
            linYifukuan.setVisibility(View.GONE);
        }
        /**
         * 底部按钮
         */
        tvTongyibukuan.setVisibility(mData.isShowAgreedBtn() ? View.VISIBLE : View.GONE);
        tvJujueukuan.setVisibility(mData.isShowRefusedBtn() ? View.VISIBLE : View.GONE);
        tvShenqingkefujieru.setVisibility(mData.isShowArbitrationBtn() ? View.VISIBLE : View.GONE);
        // Leaving a message stays possible while the request is pending (status 0).
        tvWoyaoliuyan.setVisibility(mData.getExtensionPayStatus() == 0 ? View.VISIBLE : View.GONE);
        // The bar is visible exactly when at least one of the four buttons above is visible; for
        // example, a status other than 0 with all three flags false hides it.
        if (mData.isShowAgreedBtn() || mData.isShowRefusedBtn() || mData.isShowArbitrationBtn() || mData.getExtensionPayStatus() == 0) {
            linDibu.setVisibility(View.VISIBLE);
        } else {
            linDibu.setVisibility(View.GONE);
        }
    }
}
