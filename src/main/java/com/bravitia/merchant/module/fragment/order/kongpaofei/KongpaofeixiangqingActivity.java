package com.bravitia.merchant.module.fragment.order.kongpaofei;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.GetRunningFeeDetail;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity;
import com.bravitia.merchant.module.fragment.order.ExtensionPayDetailActivity;
import com.bravitia.merchant.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import com.bravitia.merchant.module.fragment.order.kongpaofei.kongpaifeixiesanglishi.KongpaofeixiexianglishiActivity;
import com.bravitia.merchant.module.fragment.order.shouhoupeichang.woyaoliuyan.WoyaoliuyanActivity;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ImageLoader;
import com.bravitia.merchant.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 空跑费（二次上门费）详情：师傅申请的空跑费，商家可同意补款、拒绝补款、留言或申请客服介入。
 * Reads "Id" (pay order id) and "type" (extension pay type) from the intent; links also pass
 * "oStatus" and "serviceProcesses", which this screen does not need.
 */
public class KongpaofeixiangqingActivity extends ExtensionPayDetailActivity<KongpaofeixiangqingPresenter> implements KongpaofeixiangqingView {

    @BindView(com.tencent.qcloud.tuikit.tuiconversation.R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_mingcheng)
    TextView tvMingcheng;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.tv_shijan)
    TextView tvShijan;
    @BindView(R.id.tv_kongpaozhuangtai)
    TextView tvKongpaozhuangtai;
    @BindView(R.id.tabLayout_tupianpingzheng)
    TagFlowLayout tabLayoutTupianpingzheng;
    @BindView(R.id.tv_kongpaofei)
    TextView tvKongpaofei;
    @BindView(R.id.tv_kongpaifeijiner)
    TextView tvKongpaifeijiner;
    @BindView(R.id.tv_woyaoliuyan)
    TextView tvWoyaoliuyan;
    @BindView(R.id.tv_jujueukuan)
    TextView tvJujueukuan;
    @BindView(R.id.tv_shenqingkefujieru)
    TextView tv_shenqingkefujieru;
    @BindView(R.id.tv_kongpaifeiyifujiner)
    TextView tv_kongpaifeiyifujiner;
    @BindView(R.id.tv_tongyibukuan)
    TextView tvTongyibukuan;
    @BindView(R.id.lin_heji)
    LinearLayout lin_heji;
    @BindView(R.id.lin_dibu)
    LinearLayout lin_dibu;
    @BindView(R.id.lin_yifukuan)
    LinearLayout lin_yifukuan;
    @BindView(R.id.view_yifukuan)
    View view_yifukuan;

    private Context context;
    private GetRunningFeeDetail.DataBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kongpaofeixiangqing;
    }

    @Override
    protected KongpaofeixiangqingPresenter initPresenter() {
        // The payment presenter uses this activity as both context and view, so its callbacks
        // arrive in onOrderExtensionPay, onExtensionWalletPay and onPayResult below.
        thirdPayPresenter = new ThirdPayPresenter(this, this);
        return new KongpaofeixiangqingPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        context = this;
        // Until the detail arrives, the title follows the "type" extra: 4 is the empty-run fee.
        setFeeName(StringUtils.equals("4", getIntent().getStringExtra("type")));
        lin_dibu.setVisibility(View.GONE);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void loadDetail() {
        presenter.GetRunningFeeDetail(getIntent().getStringExtra("Id"), getIntent().getStringExtra("type"));
    }

    @Override
    protected String extensionId() {
        return mData == null ? null : mData.getId();
    }

    private boolean isKongpao() {
        if (mData != null) {
            return mData.getExtensionPayType() == 4;
        }
        return StringUtils.equals("4", getIntent().getStringExtra("type"));
    }

    private void setFeeName(boolean kongpao) {
        String name = kongpao ? "空跑费" : "二次上门费";
        abc.getTitleTextView().setText(kongpao ? "申请空跑费" : "申请二次上门");
        tvMingcheng.setText(name);
        tvKongpaofei.setText(name);
    }

    @OnClick({R.id.tv_woyaoliuyan, R.id.tv_jujueukuan, R.id.tv_shenqingkefujieru, R.id.tv_tongyibukuan, R.id.lin_dianhua, R.id.lin_xiesanglishi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lin_dianhua:
                if (mData != null && TextUtil.textNotEmpty(mData.getLocksmithPhone())) {
                    AllUtils.callPhone(context, mData.getLocksmithPhone());
                }
                break;
            case R.id.lin_xiesanglishi:
                // The history screen reads the pay order id from "Id".
                intent = new Intent(context, KongpaofeixiexianglishiActivity.class);
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                startActivity(intent);
                break;
            case R.id.tv_woyaoliuyan:
                intent = new Intent(context, WoyaoliuyanActivity.class);
                intent.putExtra("type", "空跑费");
                intent.putExtra("Id", getIntent().getStringExtra("Id"));
                intent.putExtra("orderExtensionPayID", mData == null ? null : mData.getId());
                startActivity(intent);
                break;
            // The remaining actions need a loaded detail.
            case R.id.tv_jujueukuan:
                if (mData == null) return;
                intent = new Intent(context, JujuebukuanActivity.class);
                intent.putExtra("orderExtensionPayID", mData.getId());
                intent.putExtra("费用", ArithUtil.doubleToString(mData.getMoney()));
                intent.putExtra("方式", "订单管理");
                startActivity(intent);
                break;
            case R.id.tv_tongyibukuan:
                if (mData == null) return;
                agreeToPay("同意后将支付师傅" + (isKongpao() ? "空跑费" : "二次上门费") + ArithUtil.doubleToString(mData.getMoney()) + "元",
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
    public void getRunningFeeDetail(GetRunningFeeDetail getRunningFeeDetail) {
        // A non-zero code keeps the previous data and views and shows the server message.
        if (getRunningFeeDetail == null || getRunningFeeDetail.getCode() != 0 || getRunningFeeDetail.getData() == null) {
            if (getRunningFeeDetail != null && TextUtil.textNotEmpty(getRunningFeeDetail.getMsg())) {
                ToastUtils.show(getRunningFeeDetail.getMsg());
            }
            return;
        }
        mData = getRunningFeeDetail.getData();
        setFeeName(mData.getExtensionPayType() == 4);
        tvZhuangtai.setText(mData.getExtensionPayStatusStr());
        tvShijan.setText(mData.getApplyTime());
        tvKongpaozhuangtai.setText(mData.getApplyReason());
        tvDianhua.setText(TextUtil.textNotEmpty(mData.getLocksmithPhone()) ? AllUtils.phone(mData.getLocksmithPhone()) : "");
        tvKongpaifeijiner.setText("¥" + ArithUtil.doubleToString(mData.getMoney()));
        // The total row shows only for a positive amount.
        lin_heji.setVisibility(mData.getMoney() > 0 ? View.VISIBLE : View.GONE);
        // The paid row and its divider show only once something has been paid.
        if (mData.getPaidMoney() > 0) {
            lin_yifukuan.setVisibility(View.VISIBLE);
            view_yifukuan.setVisibility(View.VISIBLE);
            tv_kongpaifeiyifujiner.setText("¥" + ArithUtil.doubleToString(mData.getPaidMoney()));
        } else {
            lin_yifukuan.setVisibility(View.GONE);
            view_yifukuan.setVisibility(View.GONE);
        }
        ArrayList<String> pics = mData.getPics() == null ? new ArrayList<>() : new ArrayList<>(mData.getPics());
        tabLayoutTupianpingzheng.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        tabLayoutTupianpingzheng.setAdapter(new TagAdapter<String>(pics) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                ImageView img = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_imge, tabLayoutTupianpingzheng, false);
                ImageLoader.userIcon(img, s);
                return img;
            }
        });
        tabLayoutTupianpingzheng.setOnTagClickListener((view, position, parent) -> {
            // Opens the full picture list; the tapped position is not passed.
            Intent intent = new Intent(context, DutuxianshiActivity.class);
            intent.putStringArrayListExtra("图片地址", pics);
            startActivity(intent);
            return false;
        });
        /**
         * 底部按钮
         */
        tvTongyibukuan.setVisibility(mData.isShowAgreedBtn() ? View.VISIBLE : View.GONE);
        tvJujueukuan.setVisibility(mData.isShowRefusedBtn() ? View.VISIBLE : View.GONE);
        tv_shenqingkefujieru.setVisibility(mData.isShowArbitrationBtn() ? View.VISIBLE : View.GONE);
        // Leaving a message stays possible while the request is pending (status 0).
        tvWoyaoliuyan.setVisibility(mData.getExtensionPayStatus() == 0 ? View.VISIBLE : View.GONE);
        if (mData.isShowAgreedBtn() || mData.isShowRefusedBtn() || mData.isShowArbitrationBtn() || mData.getExtensionPayStatus() == 0) {
            lin_dibu.setVisibility(View.VISIBLE);
        } else {
            lin_dibu.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(String error) {
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        dismissLoadingDialog();
    }
}
