/*
 * Part of the backend stand-in (see BackendStub): payment and the wallet. It keeps each merchant's
 * pay password (Account.payPassword), password-free setting and a ledger of every movement of the
 * balance (payments, recharges, withdrawals, refunds, penalties); statements and statistics read it.
 * Third-party channels (Alipay, UnionPay, profit sharing) can't be had: their orders are created
 * here, and the payment service the app hands them to never pays them.
 */
package backendstub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backendstub.BackendStub.Account;
import backendstub.BackendStub.Call;
import backendstub.BackendStub.Reply;

/**
 * Answers the wallet and payment calls from one instance that register builds and wires. Its
 * per-account maps (ledger, password-free flags, bound withdrawal accounts, penalties) and its
 * nextId counter feed the ids it issues. Each charge passes refusedCharge first: channel "2" pays
 * from the balance after checkPassword, and any other channel only gets a channel order that is
 * created but never paid. A payment lowers account.balance and updates the order's status or extra
 * fields. It then calls record, which copies the new balance into a ledger entry at the head, so
 * the balance must change before record. Statements, statistics and withdrawal limits are read
 * from that ledger.
 */
public class PayEndpoints {

    /** An order waits for payment with these (OrderListAdapter: orderStatus 0; the 待付款 tab asks oStatus 0). */
    static final int UNPAID = 0;
    /** A paid order goes to the 施工中 tab (oStatus 1). */
    static final int PAID = 1;
    /** ...at OrderListAdapter's step 4: hired, work not started (OrderListEndpoints' header). */
    static final int PAID_STEP = 4;

    private final BackendStub stub;
    /** Account id to its movements, newest first: id, type, amount (signed), time, remark, channelName, account. */
    private final Map<String, List<Map<String, Object>>> ledger = new ConcurrentHashMap<>();
    /** Account ids that pay from the balance without the password. */
    private final Map<String, Boolean> skipPassword = new ConcurrentHashMap<>();
    /** Account id to its bound withdrawal account (Alipay): id, bindingType 1, account, accountName. */
    private final Map<String, Map<String, Object>> withdrawalAccounts = new ConcurrentHashMap<>();
    /** Account id to its outstanding penalties (id, penaltyMoney, customerServiceId, penaltyBaseOn). */
    private final Map<String, List<Map<String, Object>>> penalties = new ConcurrentHashMap<>();
    private int nextId = 1;

    private PayEndpoints(BackendStub stub) {
        this.stub = stub;
    }

    static PayEndpoints register(BackendStub stub) {
        PayEndpoints pay = new PayEndpoints(stub);
        // The pay dialog: the amount of the orders and the balance, then the payment itself.
        stub.on("POST", "merchantapi/orderPay/orderPayInfo", pay::orderPayInfo);
        stub.on("GET", "merchantapi/orderPayVersion/getChannelPayVersion", call -> BackendStub.payload("V1"));
        stub.on("POST", "merchantapi/orderPay/submitPay", pay::submitPay);
        // A supplement, urgent or good-review fee of an order, by its id: its amount, the prompt check, its payment.
        stub.on("POST", "api/OrderCenter/ExtensionGetPayInfo", pay::extensionPayInfo);
        stub.on("POST", "transaction/order/tradeOrderService/checkOrderExtensionPayPrompt", call -> {
            for (JsonElement id : call.json.getAsJsonArray("payOrderIds")) {
                if (!stub.orders(call.session.account).contains(stub.order(id.getAsString()))) {
                    return BackendStub.error(400, "400", "订单不存在");
                }
            }
            return BackendStub.payload(true);
        });
        stub.on("POST", "merchantapi/orderPay/extensionPay", pay::extensionPay);
        // The retest fee a curtain order owes once the retest found the first measurement right (retestFee), as an extra.
        stub.on("POST", "merchantapi/orderExtensionPay/remeasureToPay", call -> {
            Map<String, Object> order = stub.order(call.param("orderId"));
            String id = order == null ? null : "R" + order.get("payOrderID");
            Double money = order == null || !stub.orders(call.session.account).contains(order) ? null : pay.extras(order).get(id);
            if (money == null) {
                return BackendStub.error(400, "400", "没有待缴纳的复测费用");
            }
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("extensionMoney", money);
            fee.put("extensionPayId", id);
            fee.put("orderId", order.get("payOrderID"));
            return BackendStub.payload(fee);
        });
        // Raising the price of an order still waiting for a master: the raise (orderId, applyMoney), its detail and its payment.
        stub.on("POST", "merchantapi/orderIncreaseFee/saveOrderIncreaseFee", call -> {
            Map<String, Object> order = stub.order(call.param("orderId"));
            if (order == null || !stub.orders(call.session.account).contains(order)) {
                return BackendStub.error(400, "400", "订单不存在");
            }
            double money;
            try {
                money = Double.parseDouble(call.param("applyMoney"));
            } catch (RuntimeException e) {
                money = 0;
            }
            if (money <= 0) {
                return BackendStub.error(400, "400", "请输入正确的加价金额");
            }
            Map<String, Object> raise = new ConcurrentHashMap<>();
            raise.put("increaseFeeId", "I" + pay.nextId++);
            raise.put("orderId", order.get("payOrderID"));
            raise.put("applyMoney", money);
            order.put("increaseFee", raise);
            return BackendStub.payload(raise.get("increaseFeeId"));
        });
        stub.on("GET", "merchantapi/orderIncreaseFee/getOrderIncreaseFeeDetail", call -> {
            Map<String, Object> raise = pay.raise(call.session.account, call.param("increaseFeeId"));
            if (raise == null) {
                return BackendStub.error(400, "400", "加价单不存在或已支付");
            }
            Map<String, Object> detail = new LinkedHashMap<>(raise);
            detail.put("balance", call.session.account.balance);
            detail.put("setWithpassword", call.session.account.payPassword != null);
            return BackendStub.payload(detail);
        });
        stub.on("POST", "merchantapi/orderPay/orderIncreaseFeePay", pay::increaseFeePay);
        stub.on("GET", "merchantapi/fundAccount/getSkipPassword",
                call -> BackendStub.payload(pay.skipPassword.containsKey(call.session.account.id) ? "1" : "0"));
        // A recharge: the payment service's order for the amount, which it never pays.
        stub.on("POST", "merchantapi/fund/deposit", call -> {
            double money;
            try {
                money = Double.parseDouble(call.param("transactionMoney"));
            } catch (RuntimeException e) {
                return BackendStub.error(400, "400", "请输入正确的充值金额");
            }
            return BackendStub.payload(pay.channelOrder(money, call.param("channel")));
        });
        // Password-free payment: allowed once a pay password is set; turning it on takes that password.
        stub.on("GET", "merchantapi/fundAccount/skipPasswordCaptcha", call -> call.session.account.payPassword != null
                ? BackendStub.payload(true) : BackendStub.error(400, "1", "请先设置支付密码"));
        stub.on("POST", "merchantapi/fundAccount/setSkipPassword", call -> {
            Account account = call.session.account;
            if (!"1".equals(call.param("skipPassword"))) {
                pay.skipPassword.remove(account.id);
                return BackendStub.payload(true);
            }
            Reply refused = pay.checkPassword(account, AccountEndpoints.decrypt(call.param("encryptPassword")));
            if (refused == null) {
                pay.skipPassword.put(account.id, true);
            }
            return refused != null ? refused : BackendStub.payload(true);
        });
        // Penalties: the outstanding ones, and paying them from the balance.
        stub.on("GET", "api/Aftersales/WaitHandleTraderPenaltys",
                call -> BackendStub.data(pay.penalties(call.session.account)));
        stub.on("POST", "api/Wallet/WalletPayPenalty", pay::payPenalty);
        // Wallet and withdrawal.
        stub.on("POST", "merchantapi/withdrawApply/validateWithdrawalsCondition", call -> call.session.account.balance > 0
                ? BackendStub.payload(true) : BackendStub.error(400, "400", "账户余额为0，暂无可提现金额"));
        stub.on("GET", "merchantapi/withdrawApply/getWithdrawConfig", call -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("monthlyFreeWithdrawNum", 3);
            config.put("withdrawDelayReachTime", 72);
            config.put("minWithdrawAmount", 1);
            config.put("withdrawAmountUpperLimit", 5000);
            return BackendStub.payload(config);
        });
        stub.on("GET", "merchantapi/withdrawApply/getWithdrawalFundLogList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> entry : pay.ledger(call.session.account)) {
                if ("充值".equals(entry.get("type"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("depositFundLogId", entry.get("id"));
                    row.put("depositMoney", entry.get("amount"));
                    row.put("depositTime", shown(entry.get("time")));
                    row.put("channelName", entry.get("channelName"));
                    row.put("withdrawalAccount", entry.get("account"));
                    row.put("withdrawalMoneyLimit", pay.withdrawable(call.session.account, entry));
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        stub.on("POST", "merchantapi/withdrawApply/submitApply", pay::submitApply);
        // Income and expense: sums by period, and the movements of a period (feeType 1 income, 2 expense).
        stub.on("GET", "merchantapi/fundLog/getFundLogStatistics", call -> {
            Account account = call.session.account;
            Map<String, Object> sums = new LinkedHashMap<>();
            sums.put("currentBalance", String.format("%.2f", account.balance));
            String[] names = {"thisMonth", "lastMonth", "thisWeek", "today"};
            for (int i = 0; i < names.length; i++) {
                double sum = 0;
                for (Map<String, Object> entry : pay.ledger(account)) {
                    sum += within(entry, String.valueOf(i + 1), null) ? (Double) entry.get("amount") : 0;
                }
                sums.put(names[i], String.format("%.2f", sum));
            }
            return BackendStub.payload(sums);
        });
        stub.on("GET", "merchantapi/fundLog/getFundLogInAndOutDetail", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> entry : pay.ledger(call.session.account)) {
                double amount = (Double) entry.get("amount");
                String feeType = call.param("feeType");
                if (within(entry, call.param("fixedInterval"), call.param("queryDate"))
                        && (feeType == null || feeType.equals(amount > 0 ? "1" : "2"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("feeType", entry.get("type"));
                    row.put("orderId", entry.get("remark"));
                    row.put("payChannel", entry.get("channelName"));
                    row.put("transactionMoney", String.format("%+.2f", amount));
                    row.put("currentBalance", String.format("%.2f", (Double) entry.get("balance")));
                    row.put("successAt", entry.get("time"));
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        // Legacy withdrawal: the bound Alipay account, the merchant's certification and the fee (free for
        // the first three withdrawals of a month, then 2 yuan).
        stub.on("GET", "api/Wallet/GetAuthorizationBindingList", call -> {
            Map<String, Object> bound = pay.withdrawalAccounts.get(call.session.account.id);
            return legacy(0, "success", bound == null ? new ArrayList<>() : java.util.Collections.singletonList(bound));
        });
        stub.on("GET", "api/Wallet/CalculateWithdrawalPoundage", call -> {
            Account account = call.session.account;
            double amount;
            try {
                amount = Double.parseDouble(call.param("amount"));
            } catch (RuntimeException e) {
                return legacy(1, "请输入正确的提现金额", 0);
            }
            if (amount > account.balance) {
                return legacy(1, "提现金额超出可提现金额", 0);
            }
            int withdrawals = 0;
            for (Map<String, Object> entry : pay.ledger(account)) {
                withdrawals += "提现".equals(entry.get("type")) && within(entry, "1", null) ? 1 : 0;
            }
            return legacy(0, "success", withdrawals < 3 ? 0.0 : 2.0);
        });
        // Statement: the ledger a page at a time, and one entry.
        stub.on("GET", "paycenter/fundAccountLog/paymentPage",
                call -> BackendStub.payload(ShellEndpoints.page(pay.statement(call.session.account), call)));
        stub.on("GET", "paycenter/fundAccountLog/paymentDetail", call -> {
            for (Map<String, Object> row : pay.statement(call.session.account)) {
                if (row.get("legacyTransactionId").equals(call.param("paymentInfoId"))) {
                    return BackendStub.payload(row);
                }
            }
            return BackendStub.error(400, "400", "账户明细不存在");
        });
        return pay;
    }

    // ----- what the tests set up: the other side -----

    /** A recharge that reached the merchant's balance through a channel (channel name, paying account). */
    public static Map<String, Object> recharged(BackendStub stub, Account account, double amount, String channel, String payer) {
        account.balance += amount;
        Map<String, Object> entry = stub.pay.record(account, "充值", amount, "余额充值");
        entry.put("channelName", channel);
        entry.put("account", payer);
        return entry;
    }

    /** Customer service rules a penalty against the merchant (after an after-sales case). */
    public static Map<String, Object> addPenalty(BackendStub stub, Account account, double money, String customerServiceId) {
        Map<String, Object> penalty = new LinkedHashMap<>();
        penalty.put("id", "PN" + stub.pay.nextId++);
        penalty.put("penaltyMoney", money);
        penalty.put("customerServiceId", customerServiceId);
        penalty.put("penaltyBaseOn", "售后单" + customerServiceId);
        stub.pay.penalties(account).add(penalty);
        return penalty;
    }

    /** The merchant authorized its Alipay account for withdrawals (done in the Alipay app). */
    public static void bindAlipay(BackendStub stub, Account account, String alipayAccount) {
        Map<String, Object> bound = new LinkedHashMap<>();
        bound.put("id", "B" + stub.pay.nextId++);
        bound.put("bindingType", 1);
        bound.put("account", alipayAccount);
        bound.put("accountName", account.company);
        stub.pay.withdrawalAccounts.put(account.id, bound);
    }

    /** The new master's retest of a curtain order found the first measurement right: the merchant owes the retest fee. */
    public static void retestFee(Map<String, Object> order, double money) {
        order.put("retestFeeCost", money);
        order.put("retestFeeStatus", 0);
    }

    /** The merchant's movements, newest first. */
    public static List<Map<String, Object>> ledger(BackendStub stub, Account account) {
        return stub.pay.ledger(account);
    }

    // ----- the endpoints -----

    private Reply orderPayInfo(Call call) {
        Account account = call.session.account;
        List<Map<String, Object>> infos = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> order : orders(call)) {
            if (order == null || !stub.orders(account).contains(order)) {
                return BackendStub.error(400, "400", "订单不存在");
            }
            if (due(order) <= 0) {
                return BackendStub.error(400, "400", "订单已支付，请勿重复支付");
            }
            total += due(order);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("tradeOrderId", order.get("payOrderID"));
            info.put("legacyPayOrderId", order.get("payOrderID"));
            info.put("goodsInfo", order.get("oStatusStr"));
            info.put("paymentInfoList", new ArrayList<>());
            infos.add(info);
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("totalFee", total);
        payload.put("balance", account.balance);
        payload.put("setWithpassword", account.payPassword != null);
        payload.put("orderPaymentInfoList", infos);
        return BackendStub.payload(payload);
    }

    private Reply submitPay(Call call) {
        Account account = call.session.account;
        List<Map<String, Object>> orders = new ArrayList<>();
        double total = 0;
        JsonElement list = call.json.get("orderPayParamList");
        for (JsonElement param : list == null ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
            Map<String, Object> order = stub.order(param.getAsJsonObject().get("orderId").getAsString());
            if (order == null || !stub.orders(account).contains(order) || due(order) <= 0) {
                return BackendStub.error(400, "400", "订单不存在或已支付");
            }
            orders.add(order);
            total += due(order);
        }
        Reply refused = refusedCharge(call, account, total);
        if (refused != null) {
            return refused;
        }
        for (Map<String, Object> order : orders) {
            if (isUnpaid(order)) {
                account.balance -= cost(order);
                order.put("orderStatus", PAID_STEP);
                order.put("oStatus", PAID);
                order.put("oStatusStr", "施工中");
                record(account, "订单支付", -cost(order), "订单" + order.get("payOrderID"));
            }
            for (Map.Entry<String, Double> extra : extras(order).entrySet()) {
                payExtra(account, order, extra.getKey(), extra.getValue());
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("transactionMoney", total);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("payTransactionId", "T" + nextId++);
        payload.put("createPayResponse", response);
        return BackendStub.payload(payload);
    }

    private Reply extensionPayInfo(Call call) {
        Account account = call.session.account;
        for (Map<String, Object> order : stub.orders(account)) {
            Double money = extras(order).get(call.param("ids"));
            if (money != null) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", "0");
                body.put("success", true);
                body.put("totalPrice", money);
                body.put("balance", account.balance);
                body.put("setWithpassword", account.payPassword != null);
                return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
            }
        }
        return BackendStub.error(400, "400", "补款不存在或已支付");
    }

    private Reply extensionPay(Call call) {
        Account account = call.session.account;
        Map<String, Object> order = stub.order(call.param("orderId"));
        String id = call.param("extensionPayId");
        Double money = order == null || !stub.orders(account).contains(order) ? null : extras(order).get(id);
        if (money == null) {
            return BackendStub.error(400, "400", "补款不存在或已支付");
        }
        Reply refused = refusedCharge(call, account, money);
        if (refused != null) {
            return refused;
        }
        payExtra(account, order, id, money);
        return BackendStub.payload(java.util.Collections.singletonMap("payTransactionId", "T" + nextId++));
    }

    /** Pays a raise of an order's price: the balance pays it and the order costs that much more; channels do not pay. */
    private Reply increaseFeePay(Call call) {
        Account account = call.session.account;
        Map<String, Object> raise = raise(account, call.param("increaseFeeId"));
        if (raise == null) {
            return BackendStub.error(400, "400", "加价单不存在或已支付");
        }
        double money = (Double) raise.get("applyMoney");
        Reply refused = refusedCharge(call, account, money);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> order = stub.order((String) raise.get("orderId"));
        account.balance -= money;
        order.put("orderCost", cost(order) + money);
        order.remove("increaseFee");
        record(account, "加价支付", -money, "订单" + order.get("payOrderID"));
        return BackendStub.payload(java.util.Collections.singletonMap("payTransactionId", "T" + nextId++));
    }

    /** The caller's unpaid raise with this id, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> raise(Account account, String increaseFeeId) {
        for (Map<String, Object> order : stub.orders(account)) {
            Map<String, Object> raise = (Map<String, Object>) order.get("increaseFee");
            if (raise != null && raise.get("increaseFeeId").equals(increaseFeeId)) {
                return raise;
            }
        }
        return null;
    }

    private Reply payPenalty(Call call) {
        Account account = call.session.account;
        for (Map<String, Object> penalty : penalties(account)) {
            if (penalty.get("id").equals(call.param("ids"))) {
                Reply refused = checkPassword(account, call.param("pwd"));
                if (refused != null) {
                    return refused;
                }
                double money = (Double) penalty.get("penaltyMoney");
                if (account.balance < money) {
                    return BackendStub.error(400, "10087", "余额不足");
                }
                account.balance -= money;
                penalties(account).remove(penalty);
                record(account, "违约金", -money, "售后" + penalty.get("customerServiceId"));
                return BackendStub.data(true);
            }
        }
        return BackendStub.error(400, "400", "违约金不存在或已支付");
    }

    private Reply submitApply(Call call) {
        Account account = call.session.account;
        Reply refused = checkPassword(account, AccountEndpoints.decrypt(call.param("password")));
        if (refused != null) {
            return refused;
        }
        double money;
        try {
            money = Double.parseDouble(call.param("withdrawMoney"));
        } catch (RuntimeException e) {
            return BackendStub.error(400, "400", "请输入正确的提现金额");
        }
        Map<String, Object> deposit = null;
        for (Map<String, Object> entry : ledger(account)) {
            if (entry.get("id").equals(call.param("depositLogId"))) {
                deposit = entry;
            }
        }
        if (deposit == null) {
            return BackendStub.error(400, "400", "充值记录不存在");
        }
        if (money <= 0 || money > account.balance || money > withdrawable(account, deposit)) {
            return BackendStub.error(400, "400", "提现金额超出可提现金额");
        }
        account.balance -= money;
        Map<String, Object> entry = record(account, "提现", -money, "提现到" + deposit.get("channelName"));
        entry.put("depositLogId", deposit.get("id"));
        return BackendStub.payload(true);
    }

    // ----- helpers -----

    /** { code (0 success), msg, data }: the legacy wallet endpoints. */
    private static Reply legacy(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    /** An order on a payment service (Alipay app, code URL, UnionPay by subMode): created, never paid. */
    private synchronized Map<String, Object> channelOrder(double money, String channel) {
        String trade = "T" + nextId++;
        Map<String, Object> alipay = new LinkedHashMap<>();
        alipay.put("appPayParam", "trade_no=" + trade + "&total_amount=" + money);
        alipay.put("codeUrl", "https://qr.payment.example/" + trade);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("transactionMoney", money);
        response.put("alipayParam", alipay);
        response.put("subMode", "6".equals(channel) ? "UmsAlipayApp" : null);
        response.put("umsAppPayParams", alipay);
        response.put("payStatus", "0");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("payTransactionId", trade);
        payload.put("payStatus", 0);
        payload.put("createPayResponse", response);
        return payload;
    }

    /**
     * What a payment of this much answers unless the balance pays it: a channel's order (channels do
     * not pay), a refused pay password, or too low a balance; null when the balance may pay.
     */
    private Reply refusedCharge(Call call, Account account, double money) {
        if (!"2".equals(call.param("channel"))) {
            return BackendStub.payload(channelOrder(money, call.param("channel")));
        }
        Reply refused = checkPassword(account, AccountEndpoints.decrypt(call.param("encryptPassword")));
        return refused != null || account.balance >= money ? refused : BackendStub.error(400, "10087", "余额不足");
    }

    private Reply checkPassword(Account account, String password) {
        if (skipPassword.containsKey(account.id)) {
            return null;
        }
        if (account.payPassword == null) {
            return BackendStub.error(400, "1", "请先设置支付密码");
        }
        return account.payPassword.equals(password) ? null : BackendStub.error(400, "1", "支付密码错误，请重新输入");
    }

    /** What may still be withdrawn to the account a recharge came from. */
    private double withdrawable(Account account, Map<String, Object> deposit) {
        double left = (Double) deposit.get("amount");
        for (Map<String, Object> entry : ledger(account)) {
            if (deposit.get("id").equals(entry.get("depositLogId"))) {
                left += (Double) entry.get("amount");
            }
        }
        return Math.min(left, account.balance);
    }

    synchronized Map<String, Object> record(Account account, String type, double amount, String remark) {
        Map<String, Object> entry = new ConcurrentHashMap<>();
        entry.put("id", "L" + nextId++);
        entry.put("type", type);
        entry.put("amount", amount);
        entry.put("time", BackendStub.now());
        entry.put("remark", remark);
        entry.put("balance", account.balance);
        ledger(account).add(0, entry);
        return entry;
    }

    private List<Map<String, Object>> ledger(Account account) {
        return ledger.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>());
    }

    private List<Map<String, Object>> penalties(Account account) {
        return penalties.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>());
    }

    /** The ledger as the statement rows read it (PaymentPageListData / PaymentInfoBean). */
    private List<Map<String, Object>> statement(Account account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> entry : ledger(account)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("legacyTransactionId", entry.get("id"));
            row.put("paymentType", entry.get("type"));
            row.put("payStatus", "已支付");
            row.put("amount", String.format("%+.2f", (Double) entry.get("amount")));
            row.put("dateEnd", shown(entry.get("time")));
            row.put("remark", entry.get("remark"));
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> orders(Call call) {
        List<Map<String, Object>> orders = new ArrayList<>();
        JsonElement ids = call.json.get("orderIdSet");
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                orders.add(stub.order(id.getAsString()));
            }
        }
        return orders;
    }

    /** A time the stand-in keeps (BackendStub.now) as the app shows times (the income list's yyyy-MM-dd HH:mm:ss). */
    static String shown(Object time) {
        return ((String) time).substring(0, 19).replace('T', ' ');
    }

    /** Whether a movement falls in a period: fixedInterval 1 this month, 2 last month, 3 this week, 4 today; or the month yyyy-MM. */
    private static boolean within(Map<String, Object> entry, String fixedInterval, String month) {
        java.time.LocalDate day = java.time.OffsetDateTime.parse((String) entry.get("time")).toLocalDate();
        java.time.LocalDate today = java.time.LocalDate.now();
        if (month != null) {
            return day.toString().startsWith(month);
        }
        if (fixedInterval == null) {
            return true;
        }
        switch (fixedInterval) {
            case "2":
                return day.withDayOfMonth(1).equals(today.minusMonths(1).withDayOfMonth(1));
            case "3":
                return !day.isBefore(today.with(java.time.DayOfWeek.MONDAY)) && !day.isAfter(today);
            case "4":
                return day.equals(today);
            default:
                return day.withDayOfMonth(1).equals(today.withDayOfMonth(1));
        }
    }

    /** What an order asks to be paid: itself while unpaid, and its extras. */
    private double due(Map<String, Object> order) {
        double due = isUnpaid(order) ? cost(order) : 0;
        for (double money : extras(order).values()) {
            due += money;
        }
        return due;
    }

    /** An order's fees waiting for payment by id: the master's supplements and an after-sales repair fee (their ids), the urgent fee (U + order id), the good-review fee (P + order id), the retest fee (R + order id). */
    @SuppressWarnings("unchecked")
    private Map<String, Double> extras(Map<String, Object> order) {
        Map<String, Double> extras = new LinkedHashMap<>();
        for (String key : new String[]{"addItemExtension", "runningFeeExtension"}) {
            Map<String, Object> ext = (Map<String, Object>) order.get(key);
            if (ext != null && Integer.valueOf(0).equals(ext.get("extensionPayStatus"))) {
                extras.put((String) ext.get("id"), ((Number) ext.get("money")).doubleValue());
            }
        }
        for (Map<String, Object> service : stub.afterSales) {
            if (order.get("payOrderID").equals(service.get("servicePayOrderId")) && service.get("extensionPayId") != null) {
                extras.put((String) service.get("extensionPayId"), ((Number) service.get("extensionPayMoney")).doubleValue());
            }
        }
        for (String[] fee : new String[][]{{"U", "factoryUrgent"}, {"P", "promoteHighOpinion"}, {"R", "retestFee"}}) {
            if (Integer.valueOf(0).equals(order.get(fee[1] + "Status"))) {
                extras.put(fee[0] + order.get("payOrderID"), ((Number) order.get(fee[1] + "Cost")).doubleValue());
            }
        }
        return extras;
    }

    /** Pays one of an order's extras from the balance: it shows as paid, and the ledger lists it. */
    @SuppressWarnings("unchecked")
    private void payExtra(Account account, Map<String, Object> order, String id, double money) {
        account.balance -= money;
        for (String key : new String[]{"addItemExtension", "runningFeeExtension"}) {
            Map<String, Object> ext = (Map<String, Object>) order.get(key);
            if (ext != null && id.equals(ext.get("id"))) {
                ext.put("paidMoney", money);
                OrderDetailEndpoints.settle(order, ext, 1, "已付款", "商家已付款" + money + "元", account.company);
                order.put("isExtension", false);
            }
        }
        for (Map<String, Object> service : stub.afterSales) {
            if (id.equals(service.get("extensionPayId"))) {
                service.put("paidExtensionPayId", service.remove("extensionPayId"));
            }
        }
        for (String[] fee : new String[][]{{"U", "factoryUrgent"}, {"P", "promoteHighOpinion"}, {"R", "retestFee"}}) {
            if (id.equals(fee[0] + order.get("payOrderID"))) {
                order.put(fee[1] + "Status", 1);
                order.put("is" + Character.toUpperCase(fee[1].charAt(0)) + fee[1].substring(1), true);
            }
        }
        record(account, "补款支付", -money, "订单" + order.get("payOrderID")).put("extensionId", id);
    }

    private static boolean isUnpaid(Map<String, Object> order) {
        return OrderListEndpoints.oStatus(order) == UNPAID;
    }

    private static double cost(Map<String, Object> order) {
        return ((Number) order.get("orderCost")).doubleValue();
    }
}
