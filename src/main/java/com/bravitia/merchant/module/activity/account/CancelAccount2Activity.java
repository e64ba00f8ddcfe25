/*
 * The second step of account cancellation. Each time the screen resumes, it asks the view model
 * whether the account can be closed. The check observer then shows either the reason picker
 * (llYes) or a list of blockers (llNo) built from the payload. Tapping a blocker either opens
 * another screen, requests penalty details or shows a message. indexOfChooseReason and reason are
 * shared by ClickEvent and updateCheckLayout, and next() passes the phone and the reason on to
 * CancelAccount3Activity. Alipay results come back from a worker thread through mHandler_ZFB,
 * which turns each result status into a success screen or a toast.
 */
package com.bravitia.merchant.module.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravitia.merchant.R;
import com.bravitia.merchant.adapter.CannotCancelAccountAdapter;
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity;
import com.bravitia.merchant.bean.CannotCancelAccountReasonBean;
import com.bravitia.merchant.bean.CheckCancelAccountBean;
import com.bravitia.merchant.bean.PayResult;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.databinding.ActivityCancelAccount2Binding;
import com.bravitia.merchant.dialog.CommonDialog;
import com.bravitia.merchant.module.activity.service.ServiceCenterActivity;
import com.bravitia.merchant.module.fragment.wall.yuertixian.TakeCashActivity;
import com.bravitia.merchant.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai.ChongzhichenggongActivity;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.viewmodel.CancelAccountViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

/**
 * 注销账号 (由于，在账号注销前，需要处理完成账户内的等一些事。当触发该条件时，将会展现下列页面)
 */
public class CancelAccount2Activity extends BaseDataBindingActivity<CancelAccountViewModel, ActivityCancelAccount2Binding> {

    /**
     * Read from the "string_phone" extra and passed on unchanged by next(). It stays null if the
     * intent or the extra is missing.
     */
    private String phone;
    /**
     * 0 means no reason is selected, 1 to 4 are fixed reasons and 5 is free text. Being an int
     * field, it starts at 0, so the screen opens with nothing selected.
     */
    private int indexOfChooseReason; //用户选择的注销原因，下标
    /**
     * updateCheckLayout sets this for indexes 1 to 4 and empties it for 5 or no selection. For
     * index 5, next() overwrites it with the typed text.
     */
    private String reason; //最终确定的注销原因

    /**
     * The adapter is built on this same list instance, so clearing, refilling and then notifying
     * the adapter refreshes the rows. Item clicks read titles from this list by position.
     */
    private List<CannotCancelAccountReasonBean> cannotBeanList;
    private CannotCancelAccountAdapter cannotAdapter;
    /**
     * Assigned only when the check returns a non-empty list. A later check with no orders leaves
     * the previous value in place.
     */
    private List<String> inProgressOrderIds; //进行中的订单编号
    /**
     * Read by the wallet-pay observer and the Alipay handler. When it is null, their success paths
     * open no screen.
     */
    private WaitHandleTraderPenaltys.DataBean traderPenaltyBean; //商家欠费


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Guard so a missing intent leaves phone null instead of throwing.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("string_phone");
        }

        cannotBeanList = new ArrayList<>();
        cannotAdapter = new CannotCancelAccountAdapter(cannotBeanList);
        // Dispatch is by title text, so each case string must match the title used when the list
        // is built in initData. A title with no matching case does nothing.
        cannotAdapter.setOnItemClickListener((adapter, view, position) -> {
            String reasonStr = cannotBeanList.get(position).getTitle();
            switch (reasonStr) {
                case "账号内有未完结的订单":
                    ActivityUtils.startActivity(OutstandingOrdersActivity.class);
                    break;
                case "账号内有欠款":
                    mViewModel.getWaitHandleTraderPenalty();  //获取欠款详情
                    break;
                case "钱包里有余额":
                    ToastUtils.show("提现功能维护中，请联系客服提现");
                    break;
                case "推荐用户余额有资产":
                    // A message dialog with a single button whose handler adds no action of its
                    // own.
                    TipDialog.with(CancelAccount2Activity.this)//
                            .message("移动端暂不支持“推荐用户提现”，请到【示例应用】PC端用支付宝提现！")//
                            .singleYesBtn()//
                            .yesText("知道了")
                            .setButtonTextColor(R.color.neirong)//
                            .onYes(view16 -> {

                            })
                            .show();
                    break;
            }
        });
        binding.rvCannot.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCannot.setAdapter(cannotAdapter);

        //其他原因
        binding.etOtherReasons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // Shows the current length over 50, so typing 12 characters shows "12/50".
                binding.tvLimit.setText(str.length() + "/50");
            }
        });

        // Observers are registered here, before onResume issues the first check request.
        initData();

    }

    @Override
    protected void onBoundViewModel() {
        // Exposes the ClickEvent methods to the layout's data binding.
        binding.setClick(new ClickEvent());
    }

    private void initData() {

        //注销-检查账号是否能注销
        mViewModel.liveDataCheck.observe(this, it -> {
            // Null responses or responses without data are ignored.
            if (it == null || it.data == null) return;
            if (it.data.isSuccess()) {
                CheckCancelAccountBean.PayloadBean payload = it.data.getPayload();
                if (payload != null) {
                    // The account can be closed, so the reason picker is shown and the blocker
                    // list is hidden.
                    if (payload.getCanBeClosed()) {
                        binding.llNo.setVisibility(View.GONE);
                        binding.llYes.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNo.setVisibility(View.VISIBLE);
                        binding.llYes.setVisibility(View.GONE);

                        // Cleared first because the check runs on every resume, and repeated
                        // results would otherwise duplicate rows.
                        cannotBeanList.clear();
                        if (payload.getInProgressOrderIds() != null && payload.getInProgressOrderIds().size() > 0) {
                            inProgressOrderIds = payload.getInProgressOrderIds();
                            CannotCancelAccountReasonBean bean = new CannotCancelAccountReasonBean("账号内有未完结的订单", "等所有订单已完结后，再进行注销（如订单已全部完结或关闭，仍无法注销，请联系客服处理！）");
                            cannotBeanList.add(bean);
                        }
                        // Balances arrive as strings and are parsed only when non-empty. For
                        // example, "0.00" parses to 0 and adds no row, while "12.5" adds the
                        // wallet row.
                        if (TextUtil.textNotEmpty(payload.accountBalance) && Double.parseDouble(payload.accountBalance) > 0) {
                            CannotCancelAccountReasonBean bean = new CannotCancelAccountReasonBean("钱包里有余额", "需提现完全部余额");
                            cannotBeanList.add(bean);
                        }
                        if (TextUtil.textNotEmpty(payload.rebateBalance) && Double.parseDouble(payload.rebateBalance) > 0) {
                            CannotCancelAccountReasonBean bean = new CannotCancelAccountReasonBean("推荐用户余额有资产", "需提现完全部资产");
                            cannotBeanList.add(bean);
                        }
                        cannotAdapter.notifyDataSetChanged();
                        // The server refused closing, but none of the three conditions produced a
                        // row. In that case the picker is shown after all, for example when there
                        // is no order list and both balances are zero.
                        if (cannotBeanList.size() < 1) {
                            binding.llNo.setVisibility(View.GONE);
                            binding.llYes.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


        //商家欠款
        mViewModel.liveDataMyAccount.observe(this, it -> {
            // Passes the account balance to showTraderPenaltyDialog only when every level of the
            // response is present.
            if (it != null && it.isOk() && it.data != null && it.data.getResult() != null) {
                double balance = it.data.getResult().getBalance();
                showTraderPenaltyDialog(balance);
            }
        });

        mViewModel.liveDataDoAlipay.observe(this, it -> {
            if (it != null && it.isOk() && it.data != null) {
                // Code 0 with a non-blank order string starts payment. payV2 blocks until the
                // payment flow ends, so it runs on a new thread, not the UI thread.
                if (it.data.getCode() == 0 && !StringUtils.isTrimEmpty(it.data.getResult())) {
                    Runnable payRunnable = () -> {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(it.data.getResult(), true);
                        // Tagging the message with SDK_PAY_FLAG lets the handler recognise the
                        // payment result, which it then processes on the thread the handler
                        // belongs to.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler_ZFB.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // Code -1 with text shows a dialog containing the server text. Both button
                    // handlers add no action of their own, and blank text falls back to a generic
                    // failure toast.
                    if (it.data.getCode() == -1) {
                        if (!StringUtils.isTrimEmpty(it.data.getResult())) {
                            new CommonDialog.Builder(this)
                                    .setTitle("提示")
                                    .setContent(it.data.getResult())
                                    .setLeft("联系客服")
                                    .setRight("好的，知道了")
                                    .setClickListener(new CommonDialog.IClickListener() {
                                        @Override
                                        public void leftClick() {

                                        }

                                        @Override
                                        public void rightClick() {

                                        }
                                    }).
                                    create().show();
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    } else {
                        // Any other code shows the server text, or the default failure message
                        // when that text is blank.
                        ToastUtils.show(!StringUtils.isTrimEmpty(it.data.getResult()) ? it.data.getResult() : "支付失败");
                    }
                }
            }
        });

        mViewModel.liveDataWalletPay.observe(this, it -> {
            if (it != null && it.isOk() && it.data != null) {
                // On code 0 with a known penalty, opens the success screen with the penalty amount
                // as the "充值金额" extra, then toasts the server message.
                if (it.data.getCode() == 0) {
                    if (traderPenaltyBean != null) {
                        Intent intent2 = new Intent(this, ChongzhichenggongActivity.class);
                        intent2.putExtra("充值金额", ArithUtil.doubleToString(traderPenaltyBean.getPenaltyMoney()));
                        startActivity(intent2);
                        
                        ToastUtils.show(it.data.getMsg());

                    }
                }
            }
        });


        //检查是否进入提现界面
        mViewModel.liveDataDrawalsCondition.observe(this, it -> {
            if (it != null && it.isOk() && it.data != null) {
                // A true payload opens the withdrawal screen, and false shows the server's
                // explanation. A response that is not OK but carries errorBean shows that error's
                // message instead.
                if (it.data.payload) {
                    ActivityUtils.startActivity(TakeCashActivity.class);
                } else {
                    ToastUtils.show(it.data.getMsg());
                }
            } else if (it != null && it.errorBean != null) {
                ToastUtils.show(it.errorBean.getMsg());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume refreshes the blockers after the user returns from the
        // order, withdrawal or service screens.
        mViewModel.getCheckCancelAccount();
    }

    public class ClickEvent {

        //联系客服
        public void contactCustomerService() {
            ActivityUtils.startActivity(ServiceCenterActivity.class);
        }

        //选择注销原因
        public void chooseReason(View v, int index) {
            // Tapping the selected reason again deselects it. For example, tapping 3 twice sets
            // the index to 0, so the default branch clears reason and all icons.
            if (indexOfChooseReason == index) {
                indexOfChooseReason = 0;
            } else {
                indexOfChooseReason = index;
            }
            updateCheckLayout();
        }

        //下一步
        public void next() {
            // Index 0 means nothing was chosen.
            if (indexOfChooseReason < 1) {
                ToastUtils.show("请选择注销原因");
                return;
            }

            // Index 5 requires non-blank text. reason then becomes the "其他原因；" prefix followed by
            // the text as typed, without trimming.
            if (indexOfChooseReason == 5) {
                if (StringUtils.isTrimEmpty(binding.etOtherReasons.getText().toString())) {
                    ToastUtils.show("请输入注销原因");
                    return;
                }
                reason = "其他原因；" + binding.etOtherReasons.getText().toString();
            }

            // For indexes 1 to 4, reason already holds the text set by updateCheckLayout.
            Intent intent = new Intent(CancelAccount2Activity.this, CancelAccount3Activity.class);
            intent.putExtra("string_phone", phone);
            intent.putExtra("string_reason", reason);
            CancelAccount2Activity.this.startActivity(intent);
        }

    }


    private void updateCheckLayout() {
        // The edit area is hidden first, and only case 5 shows it again, so leaving "other" always
        // hides it.
        binding.llEdit.setVisibility(View.GONE);
        // Each case sets exactly the matching icon among iv1 to iv5 to the selected image and the
        // rest to unselected. The default case unselects all five.
        switch (indexOfChooseReason) {
            case 1:
                reason = "操作太麻烦了，不知道怎么找师傅";
                binding.iv1.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 2:
                reason = "找到其他更好的平台了";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 3:
                reason = "我对平台处理的售后结果不满意";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 4:
                reason = "已转行或店铺倒闭";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.selected_orange_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
            case 5:
                reason = "";
                binding.llEdit.setVisibility(View.VISIBLE);
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.selected_orange_deep);
                break;
            default:
                reason = "";
                binding.iv1.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv2.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv3.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv4.setImageResource(R.mipmap.unselect_gray_deep);
                binding.iv5.setImageResource(R.mipmap.unselect_gray_deep);
                break;
        }
    }

    //商家欠费
    private void showTraderPenaltyDialog(double balance) {

    }


    //支付宝支付

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument constructor during field initialisation on the UI thread, so
     * its messages are handled on that thread and can touch views and start activities.
     */
    private final Handler mHandler_ZFB = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (SDK_PAY_FLAG == msg.what) {
                try {
                    // obj is the result map produced by payV2 in the payment thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    // resultStatus 为9000则代表支付成功
                    if (StringUtils.equals(resultStatus, "9000")) {
                        // Payment succeeded, but with no penalty on record there is no amount to
                        // show, so nothing happens.
                        if (traderPenaltyBean == null) {
                            return;
                        }
                        Intent intent = new Intent(CancelAccount2Activity.this, ChongzhichenggongActivity.class);
                        intent.putExtra("充值金额", ArithUtil.doubleToString(traderPenaltyBean.getPenaltyMoney()));
                        startActivity(intent);

                    } else if (StringUtils.equals(resultStatus, "4000")) {
                        ToastUtils.show("订单支付失败");
                    } else if (StringUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("用户中途取消");
                    } else if (StringUtils.equals(resultStatus, "6002")) {
                        ToastUtils.show("网络连接出错");
                    } else {
                        ToastUtils.show(memo);
                    }
                } catch (Exception ex) {
                    Log.e("TG", "handleMessage: " + ex.getMessage());
                }
            }
        }
    };

}
