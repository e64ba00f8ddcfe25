/*
 * Shows one order's detail, identified by the intent's "Id", and runs the actions behind the
 * server-sent bottom buttons. loadData sends three independent requests, and their answers may
 * arrive in any order. getOrderInfo fetches the order as a single-row order list page; that row
 * fills status, progress, customer and amount and supplies mRow and the button list.
 * getMallOrdertail fills the worker's phone, the original and related orders, and the goods.
 * getOrderMark fills the remark. onBottomMenuClick turns each button action into either a request
 * whose success reloads the detail or a jump to another screen with the order id. Contacting the
 * worker is a chain: the worker's IM id, then this merchant's IM signature, then IM login and the
 * chat.
 */
package com.bravitia.merchant.module.fragment.order.dingdanxiangqing;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravitia.merchant.R;
import com.bravitia.merchant.bean.ConfirmOrder;
import com.bravitia.merchant.bean.DeleteOrderByPayOrderId;
import com.bravitia.merchant.bean.DeliveryInfoBean;
import com.bravitia.merchant.bean.ExtraPriceBean;
import com.bravitia.merchant.bean.GetConfirmCode;
import com.bravitia.merchant.bean.GetMallOrdertail;
import com.bravitia.merchant.bean.GoodsResultBean;
import com.bravitia.merchant.bean.IMMasterBean;
import com.bravitia.merchant.bean.OpenServiceContact;
import com.bravitia.merchant.bean.OrderAdditionalDetail;
import com.bravitia.merchant.bean.OrderEvaluateBean;
import com.bravitia.merchant.bean.OrderInfoButtonListBean;
import com.bravitia.merchant.bean.OrderListBean;
import com.bravitia.merchant.bean.OrderMarkBean;
import com.bravitia.merchant.bean.PayResultBean;
import com.bravitia.merchant.bean.PromoteHighOpinionStatus;
import com.bravitia.merchant.bean.ReDeliver;
import com.bravitia.merchant.bean.UrgeProviderToService;
import com.bravitia.merchant.bean.WaitHandleTraderPenaltys;
import com.bravitia.merchant.bean.urgerBean;
import com.bravitia.merchant.base.mvvm.BaseLiveDataWrapper;
import com.bravitia.merchant.common.QbApp;
import com.bravitia.merchant.module.fragment.order.huanshifu.HuanshifuActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifushibai.ZhifushibaiActivity;
import com.bravitia.merchant.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import com.bravitia.merchant.pay.ThirdPayContract;
import com.bravitia.merchant.pay.ThirdPayPresenter;
import com.bravitia.merchant.module.fragment.order.yiwancheng.pingjiashifu.PingjiashifuActivity;
import com.bravitia.merchant.repository.OrderManageRepository;
import com.bravitia.merchant.router.PayResultRouter;
import com.bravitia.merchant.service.IOrderApiService;
import com.bravitia.merchant.utils.ActivityRequestUtils;
import com.bravitia.merchant.utils.AllUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.utils.UrlUtil;
import com.bravitia.merchant.utils.tim.TIMTestUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.basic_utils.TextUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 订单详情：订单状态与进度、客户信息、师傅电话、商品、订单信息，底部为服务端下发的操作按钮。
 * Reads "Id" (pay order id) from the intent; list items and links also pass "extensionPayID",
 * which this screen does not need.
 */
public class DingdanxiangqingActivity extends BaseActivity<DingdanxiangqingPresenter> implements DingdanxiangqingView, ThirdPayContract.View, PayResultRouter {

    /**
     * This activity, used as the context for dialogs, intents and inflation.
     */
    private Context context;
    private String payOrderId;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Null until getMallOrdertail answers. The phone row, the chat's goods title and the goods
     * list read it.
     */
    private GetMallOrdertail mGetMallOrdertail;
    /**
     * Set from the first row of getOrderInfo. The bottom buttons are built from the same row, so
     * button taps only happen once it is set.
     */
    private OrderListBean.RowsBean mRow;
    /**
     * Tied to this activity's lifecycle. Its LiveData results are observed with this activity as
     * owner.
     */
    private OrderManageRepository orderManage;
    /**
     * The worker's IM details. They are stored by getWorkerTimUserId and read once IM login
     * succeeds.
     */
    private IMMasterBean.PayloadBean master;

    private ActionBarCommon abc;
    private SmartRefreshLayout refreshLayout;
    private TextView tvZhuangtai;
    private TextView tvJindu;
    private TextView tvBiaoji;
    private LinearLayout linShifudianhua;
    private TextView tvShifudianhua;
    private TextView tvLianxishifu;
    private TextView tvKehuxingming;
    private TextView tvKehudianhua;
    private TextView tvDizhi;
    private LinearLayout linShangpin;
    private TextView tvDingdanhao;
    private TextView tvFuwuleixing;
    private TextView tvDingdanjine;
    private LinearLayout linYuandingdan;
    private TextView tvYuandingdan;
    private LinearLayout linGuanliandingdan;
    private TextView tvGuanliandingdan;
    private DingdanxiangqingBottomMenuView bottomMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dingdanxiangqing;
    }

    @Override
    protected DingdanxiangqingPresenter initPresenter() {
        return new DingdanxiangqingPresenter();
    }

    @Override
    protected void initView() {
        context = this;
        // Order id from the intent. Every request and every jump from this screen carries it.
        payOrderId = getIntent().getStringExtra("Id");
        abc = findViewById(R.id.abc);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvZhuangtai = findViewById(R.id.tv_zhuangtai);
        tvJindu = findViewById(R.id.tv_jindu);
        tvBiaoji = findViewById(R.id.tv_biaoji);
        linShifudianhua = findViewById(R.id.lin_shifudianhua);
        tvShifudianhua = findViewById(R.id.tv_shifudianhua);
        tvLianxishifu = findViewById(R.id.tv_lianxishifu);
        tvKehuxingming = findViewById(R.id.tv_kehuxingming);
        tvKehudianhua = findViewById(R.id.tv_kehudianhua);
        tvDizhi = findViewById(R.id.tv_dizhi);
        linShangpin = findViewById(R.id.lin_shangpin);
        tvDingdanhao = findViewById(R.id.tv_dingdanhao);
        tvFuwuleixing = findViewById(R.id.tv_fuwuleixing);
        tvDingdanjine = findViewById(R.id.tv_dingdanjine);
        linYuandingdan = findViewById(R.id.lin_yuandingdan);
        tvYuandingdan = findViewById(R.id.tv_yuandingdan);
        linGuanliandingdan = findViewById(R.id.lin_guanliandingdan);
        tvGuanliandingdan = findViewById(R.id.tv_guanliandingdan);
        bottomMenu = findViewById(R.id.bottom_menu);

        mSmartRefreshUtils = SmartRefreshUtils.with(refreshLayout);
        mSmartRefreshUtils.pureScrollMode();
        // The order number is shown right away. showOrderInfo later replaces it with the server's
        // payOrderID.
        tvDingdanhao.setText(payOrderId);
        orderManage = new OrderManageRepository(getLifecycle());
    }

    @Override
    protected void initListen() {
        abc.setOnLeftIconClickListener(v -> finish());
        // Pull-to-refresh reruns all three loads.
        mSmartRefreshUtils.setRefreshListener(this::loadData);
        linShifudianhua.setOnClickListener(v -> {
            if (mGetMallOrdertail != null) {
                // Does nothing until the mall detail has arrived.
                AllUtils.callPhone(context, mGetMallOrdertail.getLocksmithPhone());
            }
        });
        // 联系师傅：先取师傅的 IM 账号，再取自己的签名登录 IM
        tvLianxishifu.setOnClickListener(v -> presenter.getWorkerTimUserId(mRow.locksmithID));
        // Every bottom button is dispatched through onBottomMenuClick.
        bottomMenu.setListener(this::onBottomMenuClick);
    }

    @Override
    protected void loadData() {
        // Without an order id nothing is requested and the screen closes.
        if (!TextUtil.textNotEmpty(payOrderId)) {
            ToastUtils.show("订单不存在");
            finish();
            return;
        }
        // The three requests are independent, and each fills only its own views.
        getOrderInfo();
        presenter.getMallOrdertail(payOrderId);
        presenter.getOrderMark(payOrderId);
    }

    /**
     * 订单状态、客户信息和底部按钮：订单列表接口按订单号取单个订单（IsFetchSingle 为 true）
     */
    private void getOrderInfo() {
        // All list filters take the values given here. payOrderId together with IsFetchSingle asks
        // for this order alone, and only the first returned row is used.
        Map<String, Object> params = new HashMap<>();
        params.put("SkipCount", 1);
        params.put("MaxResultCount", 1);
        params.put("OrderStatus", -1);
        params.put("OrderTab", -1);
        params.put("OrderType", -1);
        params.put("OrderTime", -1);
        params.put("labelColorCode", "-1");
        params.put("SynSearch", "");
        params.put("payOrderId", payOrderId);
        params.put("IsFetchSingle", true);
        params.put("praiseProcessSearchType", -1);
        params.put("serviceTypeId", "-1");
        params.put("clientVersion", 1);
        RetrofitUtils.create(IOrderApiService.class).getOrderPageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean bean) {
                        // The refresh ends as a success even when no row comes back. In that case
                        // the fields keep their previous content.
                        mSmartRefreshUtils.success();
                        if (bean != null && bean.rows != null && !bean.rows.isEmpty()) {
                            showOrderInfo(bean.rows.get(0));
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        mSmartRefreshUtils.fail();
                        ToastUtils.show(baseErrorBean.getMsg());
                    }
                });
    }

    private void showOrderInfo(OrderListBean.RowsBean row) {
        mRow = row;
        tvZhuangtai.setText(row.oStatusStr);
        // The progress text and time are joined with two spaces and trimmed. For example, progress
        // P with time T gives "P  T", time T alone gives "T", and neither hides the line.
        String jindu = TextUtil.textNotEmpty(row.progressStr) ? row.progressStr : "";
        if (TextUtil.textNotEmpty(row.progressTime)) {
            jindu = jindu + "  " + row.progressTime;
        }
        tvJindu.setText(jindu.trim());
        tvJindu.setVisibility(TextUtil.textNotEmpty(jindu.trim()) ? View.VISIBLE : View.GONE);
        tvKehuxingming.setText(row.customerName);
        tvKehudianhua.setText(row.customerPhone);
        tvDizhi.setText(row.address);
        tvDingdanhao.setText(row.payOrderID);
        tvFuwuleixing.setText(row.orderTypeDetai);
        // The order cost is formatted by ArithUtil.doubleToString with a ¥ prefix.
        tvDingdanjine.setText("¥" + ArithUtil.doubleToString(row.orderCost));
        // 已有师傅接单时可以联系师傅
        tvLianxishifu.setVisibility(TextUtil.textNotEmpty(row.locksmithID) && !"0".equals(row.locksmithID) && !"-1".equals(row.locksmithID) ? View.VISIBLE : View.GONE);
        // Without a button config, the buttons from the previous load stay.
        if (row.buttonConfig != null) {
            bottomMenu.setBeanList(row.buttonConfig.btnList);
        }
    }

    /**
     * 底部按钮：能在本页完成的操作直接请求，其余打开对应页面
     */
    private void onBottomMenuClick(OrderInfoButtonListBean bean) {
        // The action string decides the branch. It is compared by equality everywhere except
        // change-worker, which matches by prefix.
        String action = bean.getAction();
        // Cancelling asks for confirmation first. The result comes back in
        // deleteOrderByPayOrderId.
        if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_ORDER_CANCEL, action)) {
            TipDialog.with(getContext())
                    .message("您确定要取消该订单吗？")
                    .noText("点错了")
                    .yesText("确定")
                    .onYes(v -> presenter.deleteOrderByPayOrderId(payOrderId))
                    .show();
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_FINISH_QRCODE, action)) {
            // The code is shown in a dialog by getConfirmCode.
            presenter.getConfirmCode(payOrderId);
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_CONFIRM_CHECK, action)) {
            TipDialog.with(getContext())
                    .title("确认验收")
                    .singisLanseBtn()
                    .message("请联系客户确认师傅是否已完成所有产品安装，并能够正常使用。")
                    .noText("暂不验收").yesText("确认验收")
                    .onYes(v -> presenter.confirmOrder(payOrderId))
                    .show();
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_URGE_WORKER, action)) {
            // The result comes back in urgeProviderToService.
            presenter.urgeProviderToService(payOrderId, DingdanxiangqingPresenter.URGE_SCENE_SERVICE);
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_URGE_WORKER_BUILD, action)) {
            presenter.urgeConstruction(payOrderId);
        } else if (action.startsWith(DingdanxiangqingBottomMenuView.ACTION_CHANGE_WORKER)) {
            // Any action that starts with the change-worker prefix opens the change-worker screen,
            // carrying the order type from mRow.
            startActivity(new Intent(context, HuanshifuActivity.class).putExtra("payOrderID", payOrderId).putExtra("orderType", mRow.orderType));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_APPRAISE_WORKER, action)) {
            startActivity(new Intent(context, PingjiashifuActivity.class).putExtra("Id", payOrderId));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_HIRE_WORKER, action)) {
            // link builds the parameter map that ActivityRequestUtils reads. Each key must match
            // what the target screen expects.
            ActivityRequestUtils.goGuyongshifuActivity(context, link("orderid", payOrderId));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_AGREE_FILLING, action) && mRow.runningFeeExtension != null) {
            // This check must stay ahead of the plain agree-filling branch. An order with a
            // running-fee extension goes to the running-fee screen with its extension pay type;
            // any other order falls through to the add-item payment screen.
            ActivityRequestUtils.goShenqingkongpaofeiActivity(context, link("orderId", payOrderId, "oStatus", String.valueOf(mRow.oStatus),
                    "extensionPayType", String.valueOf(mRow.runningFeeExtension.extensionPayType)));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_AGREE_FILLING, action)) {
            ActivityRequestUtils.goZengxiangbukuanActivity(context, link("orderId", payOrderId, "oStatus", String.valueOf(mRow.oStatus)));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_REFUSE_FILLING, action)) {
            // Refusing passes the extension id and its amount, not the order cost.
            ActivityRequestUtils.goJujuebukuanActivity(context, link("extensionPayID", mRow.extensionPayID, "cost", ArithUtil.doubleToString(mRow.extensionMoney)));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_URGENT, action)) {
            ActivityRequestUtils.goJiajidingdanActivity(context, link("payorderid", payOrderId));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_CHECK_HIGH_OPINION, action)) {
            ActivityRequestUtils.goHaopingshenheActivity(context, link("payorderid", payOrderId));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_ORDER_PAY, action)) {
            // "0" pays the order itself. The presenter gets this activity as its view, so the
            // results come back to onWalletPay and onPayResult here.
            new ThirdPayPresenter(this, this).showNativePayDialog("0", payOrderId, null, false, false, true);
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_ORDER_AGAIN, action)) {
            ActivityRequestUtils.gotoOrderCenterAddGoods(context, payOrderId, "true");
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_REFUND, action)
                || StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_APPLY_REFUND_BEFORE_WORK, action)) {
            // Both refund actions open the same refund screen with the order cost.
            ActivityRequestUtils.goShenqingtuikuanActivity(context, link("id", payOrderId, "cost", ArithUtil.doubleToString(mRow.orderCost)));
        } else if (Arrays.asList(DingdanxiangqingBottomMenuView.ACTION_APPLY_REFUND_AFTER_WORK, DingdanxiangqingBottomMenuView.ACTION_REPAIR,
                DingdanxiangqingBottomMenuView.ACTION_APPLY_CLAIM, DingdanxiangqingBottomMenuView.ACTION_VIEW_POST_SALE,
                DingdanxiangqingBottomMenuView.ACTION_CLAIM_DETAIL, DingdanxiangqingBottomMenuView.ACTION_RETEST_ORDER,
                DingdanxiangqingBottomMenuView.ACTION_REVOKER_RETEST).contains(action)) {
            // 售后入口页按服务端按钮再分到返修、理赔、退款、复测和售后详情
            ActivityRequestUtils.gotoShenQingShouHou(context, link("payOrderID", payOrderId, "title", bean.getTitle()));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_ORDER_RESUBMIT, action)) {
            // On success, done reloads the order and shows the server's message. On failure it
            // shows the error.
            orderManage.ReDeliver(payOrderId).observe(this, w -> done(w, w.isOk() ? w.data.getMsg() : null));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_CANCEL_REFUND, action)) {
            // Same done handling as resubmitting: reload and toast on success, error toast
            // otherwise.
            orderManage.cancelRefund(payOrderId, 1).observe(this, w -> done(w, w.isOk() ? w.data.getMsg() : null));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_REVOKE_CHANGE_WORKER, action)) {
            orderManage.revokeChangeWorker(payOrderId).observe(this, w -> done(w, w.isOk() ? w.data.getMsg() : null));
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_RETEST_FEE, action)) {
            // 复测费用：取补款单后按补款支付
            orderManage.remeasureToPay(payOrderId).observe(this, w -> {
                // The payment uses the extension pay id that remeasureToPay returns, paid like an
                // extension with "1". A success without a payload only shows the server's message.
                if (w.isOk() && w.data.payload != null) {
                    new ThirdPayPresenter(this, this).showNativePayDialog("1", payOrderId, w.data.payload.extensionPayId, false, true, true);
                } else {
                    ToastUtils.show(w.isOk() ? w.data.getMsg() : w.errorBean.getMsg());
                }
            });
        } else if (StringUtils.equals(DingdanxiangqingBottomMenuView.ACTION_INCREASE_FEE, action)) {
            // The button title becomes the dialog title.
            showIncreaseFeeDialog(bean.getTitle());
        } else {
            // Actions this screen does not handle only show a hint naming the button.
            ToastUtils.show("请在订单列表中操作“" + bean.getTitle() + "”");
        }
    }

    /**
     * 与订单列表相同：成功后重新加载订单，结果消息以 toast 提示
     */
    private void done(BaseLiveDataWrapper<?> wrapper, String msg) {
        // On success the order is reloaded, so the status and buttons show the outcome of the
        // action.
        if (wrapper.isOk()) {
            loadData();
            ToastUtils.show(msg);
        } else {
            ToastUtils.show(wrapper.errorBean.getMsg());
        }
    }

    /**
     * 加价：输入加价金额保存加价单，再按加价单支付
     */
    private void showIncreaseFeeDialog(String title) {
        EditText et = new EditText(context);
        // A numeric keyboard with decimals allowed, for an amount.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setHint("请输入加价金额");
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setView(et)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String money = et.getText().toString().trim();
                    // Empty input only shows a toast. The dialog still closes, since it is a
                    // standard AlertDialog button.
                    if (!TextUtil.textNotEmpty(money)) {
                        ToastUtils.show("请输入加价金额");
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("orderId", payOrderId);
                    // The amount is sent as the typed text, not as a number.
                    params.put("applyMoney", money);
                    // The parameters are sent as a JSON request body.
                    orderManage.saveOrderIncreaseFee(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"))).observe(this, w -> {
                        // The saved increase-fee id in the payload is what the add-fee payment
                        // dialog pays.
                        if (w.isOk() && TextUtil.textNotEmpty(w.data.payload)) {
                            new ThirdPayPresenter(this, this).showAddFeeDialog(w.data.payload, null);
                        } else {
                            ToastUtils.show(w.isOk() ? w.data.getMsg() : w.errorBean.getMsg());
                        }
                    });
                })
                .show();
    }

    /**
     * Arguments are key/value pairs in order. For example, link("orderId", "X", "oStatus", "3")
     * gives {orderId=X, oStatus=3}. An odd count runs past the end of the array.
     */
    private static UrlUtil.UrlEntity link(String... params) {
        UrlUtil.UrlEntity entity = new UrlUtil.UrlEntity();
        entity.params = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            entity.params.put(params[i], params[i + 1]);
        }
        return entity;
    }

    @Override
    public void onWalletPay(BaseBean bean, Double sumPrice) {
        // Wallet payment results only reload the order; the bean is not inspected here.
        loadData();
    }

    @Override
    public void onExtensionWalletPay(BaseBean bean, Double sumPrice) {
        loadData();
    }

    /**
     * 第三方支付结果，与确认下单页相同：成功进支付成功页，失败进支付失败页，其余为取消
     */
    @Override
    public void onPayResult(PayResultBean bean) {
        // Null results, and results that isAliPay does not accept for this activity, are ignored.
        if (bean == null || !bean.isAliPay(this)) {
            return;
        }
        if (bean.getCode() == 0) {
            Intent intent = new Intent(context, DingdanzhifuchenggongActivity.class);
            intent.putExtra("Id", payOrderId);
            // The paid amount is passed as text, or null when the result has no price.
            intent.putExtra("已付金额", bean.getPrice() == null ? null : bean.getPrice().toString());
            startActivity(intent);
        } else if (bean.getCode() == -1) {
            startActivity(new Intent(context, ZhifushibaiActivity.class));
        } else {
            ToastUtils.show("您已取消支付");
        }
    }

    @Override
    public void getWorkerTimUserId(IMMasterBean.PayloadBean data) {
        // The worker's IM id is kept for the chat, then the merchant's own signature is requested.
        master = data;
        presenter.getImUserSig();
    }

    /**
     * 用自己的签名登录 IM，登录后打开与师傅的会话
     */
    @Override
    public void onImUserSig(IMUserBean.PayloadBean data) {
        // The merchant logs in with its own id and signature. The chat opens only after login
        // succeeds.
        QbApp.tuiLogin(data.userId, data.userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                // The chat's goods title is the first item's SKU title, or empty when the goods
                // are unknown.
                String goods = mGetMallOrdertail != null && mGetMallOrdertail.getGoodImage() != null && !mGetMallOrdertail.getGoodImage().isEmpty()
                        ? mGetMallOrdertail.getGoodImage().get(0).getSkuTitle() : "";
                TIMTestUtils.startChatActivity(payOrderId, goods, mRow.address, master.timUserId, null, null);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the screen comes back from another screen, such as the refund or
        // change-worker screens.
        loadData();
    }

    @Override
    public void getMallOrdertail(GetMallOrdertail getMallOrdertail) {
        mGetMallOrdertail = getMallOrdertail;
        // 师傅电话：有号码且允许展示时显示
        if (TextUtil.textNotEmpty(getMallOrdertail.getLocksmithPhone()) && !getMallOrdertail.isIsFilterLocksmithPhone()) {
            linShifudianhua.setVisibility(View.VISIBLE);
            tvShifudianhua.setText(AllUtils.phone(getMallOrdertail.getLocksmithPhone()));
        } else {
            linShifudianhua.setVisibility(View.GONE);
        }
        if (TextUtil.textNotEmpty(getMallOrdertail.getOriginalOrderId())) {
            linYuandingdan.setVisibility(View.VISIBLE);
            // A remark is appended in full-width brackets. For example, id X with remark R shows
            // "X（R）"; without a remark only X is shown.
            tvYuandingdan.setText(TextUtil.textNotEmpty(getMallOrdertail.getOriginalOrderRemark())
                    ? getMallOrdertail.getOriginalOrderId() + "（" + getMallOrdertail.getOriginalOrderRemark() + "）"
                    : getMallOrdertail.getOriginalOrderId());
        } else {
            linYuandingdan.setVisibility(View.GONE);
        }
        if (TextUtil.textNotEmpty(getMallOrdertail.getRelationOrderId())) {
            linGuanliandingdan.setVisibility(View.VISIBLE);
            tvGuanliandingdan.setText(TextUtil.textNotEmpty(getMallOrdertail.getRelationOrderRemark())
                    ? getMallOrdertail.getRelationOrderId() + "（" + getMallOrdertail.getRelationOrderRemark() + "）"
                    : getMallOrdertail.getRelationOrderId());
        } else {
            linGuanliandingdan.setVisibility(View.GONE);
        }
        // Cleared first so reloads do not stack duplicate goods rows.
        linShangpin.removeAllViews();
        if (getMallOrdertail.getGoodImage() != null) {
            for (GetMallOrdertail.GoodImageBean goods : getMallOrdertail.getGoodImage()) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_dingdanxiangqing_shangpin, linShangpin, false);
                ((TextView) item.findViewById(R.id.tv_sangpinmingcheng)).setText(goods.getSkuTitle());
                ((TextView) item.findViewById(R.id.tv_shuliang)).setText("x" + ArithUtil.doubleToString(goods.getAmount()));
                ((TextView) item.findViewById(R.id.tv_zongjia)).setText(goods.getPrice() == null ? "" : "¥" + ArithUtil.doubleToString(goods.getPrice()));
                // One inflated row per goods entry, showing title, quantity as "x" plus the
                // amount, and price. A null price leaves the price blank.
                linShangpin.addView(item);
            }
        }
    }

    @Override
    public void getOrderMark(OrderMarkBean.PayloadBean t) {
        // The remark line is hidden when the answer or its remark is empty.
        if (t != null && TextUtil.textNotEmpty(t.remark)) {
            tvBiaoji.setVisibility(View.VISIBLE);
            tvBiaoji.setText(t.remark);
        } else {
            tvBiaoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId t) {
        // 与待付款列表相同：code 1 为取消成功，提示语在 res
        ToastUtils.show(t.getRes());
        // The server's text is always shown, but only code 1 reloads the order.
        if (t.getCode() == 1) {
            loadData();
        }
    }

    @Override
    public void getConfirmCode(GetConfirmCode getConfirmCode) {
        // The code is the dialog title. The "no" button copies it to the clipboard and the "yes"
        // button just closes.
        if (getConfirmCode.getCode() == 0) {
            TipDialog.with(getContext())
                    .title(getConfirmCode.getData())
                    .biaotilanse()
                    .singisLanseBtn()
                    .message("可将此验证码告诉客户，客户可用该验证码验收订单")
                    .noText("复制验证码").yesText("我知道了").onNo(v -> {
                AllUtils.SystemCopy(context, getConfirmCode.getData());
                ToastUtils.show("复制成功");
            }).show();
        } else {
            ToastUtils.show(getConfirmCode.getMsg());
        }
    }

    @Override
    public void confirmOrder(ConfirmOrder confirmOrder) {
        // The order is reloaded only on code 0, while the server message is shown in every case.
        if (confirmOrder.getCode() == 0) {
            loadData();
        }
        ToastUtils.show(confirmOrder.getMsg());
    }

    @Override
    public void urgeProviderToService(UrgeProviderToService t, int type) {
        // Success needs both code 0 and data exactly TRUE. Anything else shows the server message.
        if (t.getCode() == 0 && Boolean.TRUE.equals(t.getData())) {
            ToastUtils.show("已催促师傅");
        } else {
            ToastUtils.show(t.getMsg());
        }
    }

    @Override
    public void urgeConstruction(urgerBean data) {
        if (data.isSuccess()) {
            ToastUtils.show("已催促师傅施工");
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void urgeConstructionFail(BaseErrorBean baseErrorBean) {
        ToastUtils.show(baseErrorBean.getMsg());
    }

    @Override
    public void getError(String error) {
        // Closes both the loading dialog and the refresh, since any request can fail here.
        dismissLoadingDialog();
        mSmartRefreshUtils.fail();
        // This one error text is swapped for a generic network message; empty errors show nothing.
        if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        } else if (TextUtil.textNotEmpty(error)) {
            ToastUtils.show(error);
        }
    }

    // 以下回调本页不发起对应请求；操作类结果到达时刷新订单
    @Override
    public void reDeliver(ReDeliver reDeliver) {
        // Reloads so the order shows the new state.
        loadData();
    }

    @Override
    public void disApplyRefundOrderByPayOrderId(String t) {
        ToastUtils.show(t);
        loadData();
    }

    @Override
    public void updateWorkerRelationshipStatus(String payOrderId) {
        loadData();
    }

    @Override
    public void sKUSoldOutOrLockByPayOrderId(String t, String errorMarker) {
        // Only the message is shown; the marker is not used here.
        ToastUtils.show(t);
    }

    /**
     * The callbacks from here on are left empty, since this screen does not act on those answers.
     */
    @Override
    public void getDeliveryInfo(DeliveryInfoBean bean) {
    }

    @Override
    public void getEvaluate(OrderEvaluateBean bean) {
    }

    @Override
    public void getPickUpGoodsResult(GoodsResultBean bean) {
    }

    @Override
    public void waitHandleTraderPenaltys(WaitHandleTraderPenaltys waitHandleTraderPenaltys) {
    }

    @Override
    public void promoteHighOpinionStatus(PromoteHighOpinionStatus t) {
    }

    @Override
    public void orderAdditionalDetail(OrderAdditionalDetail t, String orderId) {
    }

    @Override
    public void openServiceContact(OpenServiceContact openServiceContact) {
    }

    @Override
    public void getWorkerRelationshipStatus(boolean success, boolean isGongren) {
    }

    @Override
    public void onGetExtraPrice(ExtraPriceBean data) {
    }
}
