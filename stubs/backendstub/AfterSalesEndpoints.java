/*
 * Part of the backend stand-in (see BackendStub): after-sales on the orders it keeps. After-sales
 * requests (repair, serviceType 3) and refunds (serviceType 0) are kept in stub.afterSales,
 * compensation claims in stub.claims, each linked to its order by payOrderId. What the master or
 * customer service does is a public static method that a test calls.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import backendstub.BackendStub.Call;
import backendstub.BackendStub.Endpoint;
import backendstub.BackendStub.Reply;

public class AfterSalesEndpoints {

    /** An order's oStatus as the order tabs ask for it: 1 施工中, 2 退款中, 3 已退款, 4 已完成. */
    static final double WORKING = 1, REFUNDING = 2, REFUNDED = 3, COMPLETED = 4;
    private static final String[] STATUS = {"", "处理中", "已完结", "关闭"};
    private static final List<String> OPEN_CLAIM = Arrays.asList("APPLICATION", "CUSTOMER_SERVICE_AGREED", "FINANCIAL_REFUSED");
    private static int nextId = 1;

    static void register(BackendStub stub) {
        // ----- the order's after-sales entry -----
        stub.on("GET", "transaction/order/tradeOrderQueryService/findOrderPostSaleBtnsByLegacyOrderId",
                call -> BackendStub.payload(Collections.singletonMap("btnList", buttons(stub, stub.order(call.param("legacyOrderId"))))));
        stub.on("GET", "transaction/order/afterSaleService/warrantyPeriodCheck", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            boolean completed = order != null && num(order.get("oStatus")) == COMPLETED;
            boolean repairing = open(stub, call.param("payOrderId")) != null;
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("allowApplyRepair", completed && !repairing);
            check.put("allowApplyClaim", completed && openClaim(stub, call.param("payOrderId")) == null);
            check.put("hasApplyRepairCanNotApplyRepair", repairing);
            check.put("message", !completed ? "订单完成后才能申请售后" : repairing ? "该订单已有处理中的售后" : "该订单已有处理中的赔偿申请");
            return BackendStub.payload(check);
        });
        stub.on("POST", "merchantapi/measureDataCurtain/curtainMeasurementRetest", call -> retest(stub, call, true));
        stub.on("POST", "merchantapi/measureDataCurtain/curtainMeasurementRevokeRetest", call -> retest(stub, call, false));

        // ----- repair (检测维修) -----
        Endpoint activist = call -> {
            Map<String, Object> order = stub.order(call.param("Id"));
            if (order == null) {
                return legacy(1, "订单不存在", null);
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> item : items(order)) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("orderInfoId", item.get("orderInfoId") != null ? item.get("orderInfoId") : order.get("payOrderID") + "-" + goods.size());
                g.put("skuTitle", item.get("skuTitle"));
                g.put("maintenanceCost", item.get("price"));
                g.put("amount", (int) num(item.get("amount")));
                goods.add(g);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("factoryPhoneNumber", call.session.account.phone);
            data.put("locksmithPhone", order.get("locksmithPhone"));
            data.put("activistOrderList", goods);
            return legacy(0, "success", Collections.singletonMap("data", data));
        };
        stub.on("GET", "api/Aftersales/GetActivistOrderList", activist);
        stub.on("POST", "api/Aftersales/AddCustomerService", call -> {
            Map<String, Object> order = stub.order(call.param("PayOrderID"));
            if (order == null || num(order.get("oStatus")) != COMPLETED) {
                return legacy(1, "订单完成后才能申请售后", null);
            }
            if (open(stub, call.param("PayOrderID")) != null) {
                return legacy(1, "该订单已有处理中的售后", null);
            }
            Map<String, Object> service = newService(stub, call, order, (int) num(call.param("ServiceType")), call.param("ApplyReason"), strings(call.json, "Pic"));
            service.put("contactPhone", call.param("ContactPhone"));
            service.put("hopeHomeTime", call.param("HopeHomeTime"));
            service.put("goods", BackendStub.GSON.fromJson(call.json.get("OrderList"), List.class));
            service.put("detail", "期望上门时间：" + call.param("HopeHomeTime"));
            // The repair is a repair order (返修单) of its own in the order store, which the master works on.
            Map<String, Object> repair = new LinkedHashMap<>(order);
            repair.remove("payOrderID");
            repair.put("isRepairOrder", true);
            repair.put("originalOrderId", order.get("payOrderID"));
            OrderListEndpoints.setStatus(repair, WORKING, "施工中", 4);
            service.put("servicePayOrderId", stub.addOrder(call.session.account, repair).get("payOrderID"));
            return legacy(0, "提交成功", Collections.singletonMap("id", service.get("id")));
        });
        stub.on("POST", "api/Aftersales/GetCustomerServiceDetails", call -> {
            Map<String, Object> s = find(stub.afterSales, "id", call.param("Id"));
            return s == null ? legacy(1, "售后不存在", null) : legacy(0, "success", details(stub, sync(stub, s)));
        });
        stub.on("POST", "api/Aftersales/CustomerServiceApplyArbitration", call -> {
            Map<String, Object> s = find(stub.afterSales, "id", call.param("Id"));
            if (s == null || !Boolean.TRUE.equals(s.get("rejected")) || s.containsKey("arbitration")) {
                return legacy(1, "当前不能申请客服介入", null);
            }
            s.put("arbitration", true);
            s.put("detail", "客服已介入，将在24小时内处理");
            log(s, "商家申请客服介入", null, null);
            return legacy(0, "申请成功，客服将尽快处理", null);
        });
        stub.on("GET", "api/Aftersales/GetUndoCustomerServiceApplyReason", call -> {
            Map<String, Object> s = find(stub.afterSales, "id", call.param("Id"));
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (String title : new String[]{"问题已解决", "客户不需要维修了", "与师傅协商一致", "其他"}) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", String.valueOf(reasons.size() + 1));
                r.put("title", title);
                reasons.add(r);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("iscandirectlyundo", s != null && s.get("extensionPayId") == null);
            result.put("reasonlist", reasons);
            return legacy(s == null ? 1 : 0, s == null ? "售后不存在" : "success", result);
        });
        stub.on("POST", "api/Aftersales/UndoCustomerServiceApply", call -> {
            Map<String, Object> s = find(stub.afterSales, "id", call.param("ApplyId"));
            if (s == null || (int) sync(stub, s).get("status") != 1) {
                return legacy(1, "该售后不能撤销", null);
            }
            close(stub, s, 3, "商家已撤销");
            if (s.get("servicePayOrderId") != null) {
                OrderListEndpoints.setStatus(stub.order((String) s.get("servicePayOrderId")), 10, "已关闭", 4);
            }
            log(s, "商家撤销售后", call.param("Reason") == null ? null : call.param("Reason") + " " + call.param("UndoInstructions"), null);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("operationStatus", true);
            result.put("payOrderId", s.get("payOrderId"));
            return legacy(0, "撤销成功", result);
        });
        stub.on("POST", "api/ApplyExtension/AddExtensionPayCommunicate", call -> {
            Map<String, Object> s = find(stub.afterSales, "extensionPayId", call.param("OrderExtensionPayID"));
            if (s == null) {
                return legacy(1, "补款不存在", null);
            }
            log(s, "商家留言", call.param("Content"), strings(call.json, "pics"));
            return legacy(0, "留言成功", Collections.singletonMap("data", true));
        });

        // ----- refunds -----
        // Customer service may step in once the master has refused the order's refund; the refund screen posts, the
        // change of master and the refund after work (IAfterSalesService) get.
        Endpoint intervene = call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            return legacy(order == null ? 1 : 0, "success", Collections.singletonMap("isNeedIntervene", order != null && Boolean.TRUE.equals(order.get("isNeedIntervene"))));
        };
        stub.on("POST", "api/Aftersales/GetIsNeedIntervene", intervene);
        stub.on("GET", "api/Aftersales/GetIsNeedIntervene", intervene);
        stub.on("GET", "merchantapi/aftersales/service/refund/getAvailableRefundTypes", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            boolean started = order != null && num(order.get("constructionStatus")) > 0;
            return BackendStub.payload(Collections.singletonMap("refundTypes", started ? Arrays.asList("1", "2") : Arrays.asList("0", "1", "2")));
        });
        stub.on("GET", "transaction/order/tradeOrderQueryService/findTradeOrderPriceByLegacyOrderId", call -> {
            Map<String, Object> order = stub.order(call.param("legacyOrderId"));
            Map<String, Object> price = new LinkedHashMap<>();
            if (order != null) {
                for (String key : new String[]{"tripCost", "highOpinionPrice"}) {
                    price.put(key, num(order.get(key)));
                }
                price.put("refundableCostWithoutPraise", num(order.get("orderCost")) - num(order.get("highOpinionPrice")));
            }
            return BackendStub.payload(price);
        });
        stub.on("POST", "transaction/order/customerRefundService/refundApply", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            if (order == null || num(order.get("oStatus")) == REFUNDING || num(order.get("oStatus")) == REFUNDED) {
                return BackendStub.error(400, "1", order == null ? "订单不存在" : "该订单已申请退款");
            }
            if (num(call.param("customerPay")) <= 0 || num(call.param("customerPay")) > num(order.get("orderCost"))) {
                return BackendStub.error(400, "1", "退款金额不能超过订单金额");
            }
            Map<String, Object> service = newService(stub, call, order, 0, call.param("applyReason"), strings(call.json, "pics"));
            service.put("customerPay", num(call.param("customerPay")));
            service.put("refundType", (int) num(call.param("refundType")));
            service.put("oStatusBefore", order.get("oStatus"));
            service.put("oStatusStrBefore", String.valueOf(order.get("oStatusStr")));
            service.put("detail", "退款金额：" + call.param("customerPay") + "元" + ("true".equals(call.param("isIntervention")) ? "，已申请客服介入" : "，等待师傅确认"));
            order.put("oStatus", REFUNDING);
            order.put("oStatusStr", "退款中");
            order.put("refundServiceStatus", 1);
            return BackendStub.payload(service.get("id"));
        });

        // ----- the after-sales list -----
        stub.on("GET", "api/Aftersales/CustomerServiceListPage", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : mine(stub.afterSales, call)) {
                if ("-1".equals(call.param("Type")) || String.valueOf(sync(stub, s).get("status")).equals(call.param("Type"))) {
                    Map<String, Object> order = stub.order((String) s.get("payOrderId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"customerName", "customerPhone", "address"}) {
                        row.put(key, order.get(key));
                    }
                    row.put("id", s.get("id"));
                    row.put("serviceType", s.get("serviceType"));
                    row.put("serviceTypeStr", (int) s.get("serviceType") == 0 ? "退款" : "检测维修");
                    row.put("statusStr", s.get("statusStr"));
                    List<Map<String, Object>> goods = new ArrayList<>();
                    for (Map<String, Object> item : items(order)) {
                        Map<String, Object> g = goods(item);
                        g.put("orderPic", first(item.get("picUrls")));
                        goods.add(g);
                    }
                    row.put("orderList", goods);
                    rows.add(row);
                }
            }
            int page = (int) Math.max(1, num(call.param("SkipCount"))), size = (int) num(call.param("MaxResultCount"));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("total", rows.size());
            list.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(list));
        });

        // ----- compensation claims -----
        stub.on("GET", "api/ClaimApply/GetClaimApplyReasons", call -> {
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (String reason : new String[]{"师傅损坏产品", "师傅服务态度差被投诉", "师傅未按约定上门", "其他"}) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", String.valueOf(reasons.size() + 1));
                r.put("reason", reason);
                reasons.add(r);
            }
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(reasons));
        });
        stub.on("POST", "api/ClaimApply/AddClaimApply", call -> {
            Map<String, Object> order = stub.order(call.param("PayOrderId"));
            if (order == null || num(order.get("oStatus")) != COMPLETED) {
                return legacy(1, "订单完成后才能申请赔偿", null);
            }
            if (call.param("ApplyReasonType") == null || call.param("ApplyReasonType").isEmpty()) {
                return legacy(1, "请选择赔偿原因", null);
            }
            if (openClaim(stub, call.param("PayOrderId")) != null) {
                return legacy(1, "该订单已有处理中的赔偿申请", null);
            }
            Map<String, Object> claim = find(mine(stub.claims, call), "payOrderId", call.param("PayOrderId"));
            if (claim == null) {
                claim = record("CL", call, order);
                claim.put("applies", new CopyOnWriteArrayList<Map<String, Object>>());
                stub.claims.add(0, claim);
            }
            claim.put("claimStatus", "APPLICATION");
            Map<String, Object> apply = Collections.synchronizedMap(new LinkedHashMap<>());
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                apply.put(e.getKey(), e.getValue());
            }
            apply.put("id", "CA" + (nextId++));
            apply.put("applyTime", BackendStub.now());
            List<Map<String, Object>> talk = new CopyOnWriteArrayList<>();
            talk.add(communicate(2, "Apply", call.param("ApplyInstructions"), "产品损坏现场", strings(call.json, "DamageImgs")));
            talk.add(communicate(2, "Apply", "", "客户投诉聊天记录", strings(call.json, "ComplaintImgs")));
            talk.add(communicate(2, "Apply", "", "客户购买记录", strings(call.json, "BuyImgs")));
            apply.put("talk", talk);
            applies(claim).add(0, apply);
            return legacy(0, "提交成功", null);
        });
        stub.on("GET", "transaction/order/afterSaleClaimService/getClaimApplyInfo", call -> {
            Map<String, Object> apply = apply(stub, call.param("claimApplyId"));
            if (apply == null) {
                return BackendStub.error(400, "1", "赔偿申请不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", apply.get("id"));
            info.put("payOrderId", apply.get("PayOrderId"));
            info.put("applyReasonType", apply.get("ApplyReasonType"));
            info.put("applyInstructions", apply.get("ApplyInstructions"));
            info.put("applyAmount", num(apply.get("ApplyAmount")) * 100);
            info.put("paymentAccountType", new String[]{"", "Alipay", "Bank", "Internal"}[(int) num(apply.get("PaymentAccountType")) % 4]);
            for (String key : new String[]{"Account", "Name", "AccountName", "AccountsBank"}) {
                info.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), apply.get(key));
            }
            for (String key : new String[]{"contactPhone", "wechatNumber", "goodsDamageVideoUrl", "audioFilesUrl"}) {
                info.put(key, apply.get(key));
            }
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> c : talk(apply)) {
                if ("Apply".equals(c.get("communicateType"))) {
                    for (Object url : (List<?>) c.get("imageUrls")) {
                        Map<String, Object> image = new LinkedHashMap<>();
                        image.put("processTypeName", c.get("imageType"));
                        image.put("url", url);
                        images.add(image);
                    }
                }
            }
            info.put("images", images);
            return BackendStub.payload(info);
        });
        stub.on("GET", "transaction/order/afterSaleClaimService/getOrderAfterSaleClaimInfo", call -> {
            Map<String, Object> claim = find(mine(stub.claims, call), "payOrderId", call.param("payOrderId"));
            if (claim == null) {
                return BackendStub.payload(null);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> apply : applies(claim)) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("id", apply.get("id"));
                a.put("applyTime", apply.get("applyTime"));
                a.put("contactPhone", apply.get("contactPhone"));
                a.put("wechatNumber", apply.get("wechatNumber"));
                a.put("claimReason", apply.get("ApplyReasonType"));
                a.put("claimMoney", num(apply.get("ApplyAmount")));
                a.put("claimCommunicateList", talk(apply));
                list.add(a);
            }
            String status = (String) claim.get("claimStatus");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", claim.get("id"));
            info.put("claimStatus", status);
            info.put("claimStatusTitle", claimTitle(status));
            info.put("claimStatusDetails", "赔偿申请" + claimDesc(status));
            info.put("claimApplyList", list);
            return BackendStub.payload(info);
        });
        stub.on("GET", "transaction/order/afterSaleClaimService/findAfterSaleClaimListByPageForApp", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> claim : mine(stub.claims, call)) {
                String status = (String) claim.get("claimStatus");
                if ("-1".equals(call.param("status")) || String.valueOf(claimGroup(status)).equals(call.param("status"))) {
                    Map<String, Object> order = stub.order((String) claim.get("payOrderId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"customerName", "customerPhone", "address"}) {
                        row.put(key, order.get(key));
                    }
                    row.put("id", claim.get("id"));
                    row.put("claimApplyId", applies(claim).get(0).get("id"));
                    row.put("payOrderId", claim.get("payOrderId"));
                    row.put("orderTypeStr", order.get("orderTypeDetai"));
                    row.put("customerPay", num(order.get("orderCost")) * 100);
                    row.put("claimStatus", status);
                    row.put("claimStatusDesc", claimDesc(status));
                    List<Map<String, Object>> goods = new ArrayList<>();
                    int amount = 0;
                    for (Map<String, Object> item : items(order)) {
                        Map<String, Object> g = goods(item);
                        g.put("payOrderId", claim.get("payOrderId"));
                        g.put("imageUrls", Collections.singletonList(first(item.get("picUrls"))));
                        g.put("unitPrice", num(item.get("price")) * 100);
                        amount += (int) num(item.get("amount"));
                        goods.add(g);
                    }
                    row.put("amount", amount);
                    row.put("orderList", goods);
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        stub.on("POST", "api/ClaimApply/DelClaimApply", call -> {
            Map<String, Object> claim = claimOf(stub, call.param("claimApplyId"));
            if (claim == null || !OPEN_CLAIM.contains(claim.get("claimStatus"))) {
                return legacy(1, "该赔偿申请不能撤销", null);
            }
            claim.put("claimStatus", "CANCEL");
            return legacy(0, "撤销成功", null);
        });
        stub.on("POST", "api/ClaimApply/AddClaimCommunicate", call -> {
            Map<String, Object> claim = claimOf(stub, call.param("ClaimApplyId"));
            if (claim == null || !"APPLICATION".equals(claim.get("claimStatus"))) {
                return legacy(1, "当前不能留言", null);
            }
            talk(apply(stub, call.param("ClaimApplyId"))).add(communicate(2, "Message", call.param("Content"), "留言图片", strings(call.json, "Pic")));
            return legacy(0, "留言成功", null);
        });
    }

    // ----- what the master and customer service do (tests call these) -----

    /** The master refuses the after-sales request or refund: the merchant may now ask customer service to step in. */
    public static void masterRefuses(BackendStub stub, String serviceId, String why) {
        Map<String, Object> s = find(stub.afterSales, "id", serviceId);
        s.put("rejected", true);
        if ((int) s.get("serviceType") == 0) {
            stub.order((String) s.get("payOrderId")).put("isNeedIntervene", true);
        }
        s.put("detail", "师傅拒绝：" + why);
        log(s, "师傅拒绝售后", why, null);
    }

    /** The master has repaired: the merchant may accept, or give the customer the finishing code. */
    public static void masterFinishes(BackendStub stub, String serviceId) {
        Map<String, Object> s = find(stub.afterSales, "id", serviceId);
        s.put("finished", true);
        OrderListEndpoints.setStatus(stub.order((String) s.get("servicePayOrderId")), 12, "待验收结算", 4);
        s.put("detail", "师傅已完工，请验收");
        log(s, "师傅已完工", null, null);
    }

    /** The master asks for a supplement (补款) before repairing. */
    public static void masterAsksSupplement(BackendStub stub, String serviceId, double money, String why) {
        Map<String, Object> s = find(stub.afterSales, "id", serviceId);
        s.put("extensionPayId", "EP" + (nextId++));
        s.put("extensionPayType", "维修费");
        s.put("extensionPayMoney", money);
        s.put("detail", "师傅申请补款：" + why);
        log(s, "师傅申请补款", why, null);
    }

    /** Customer service rules on an order's claim: agreed (通过) or refused (未通过), with a reply. */
    public static void customerServiceRules(BackendStub stub, String payOrderId, boolean agreed, String reply) {
        Map<String, Object> claim = find(stub.claims, "payOrderId", payOrderId);
        claim.put("claimStatus", agreed ? "FINANCIAL_TURN_PARAGRAPH" : "CUSTOMER_SERVICE_REFUSED");
        talk(applies(claim).get(0)).add(communicate(1, agreed ? "CustomerServiceAgreed" : "CustomerServiceRefused", reply, null, null));
    }

    /** The merchant takes back the order's refund that is being handled: it closes, and the order gets back the status it had. */
    static boolean cancelRefund(BackendStub stub, Map<String, Object> order) {
        for (Map<String, Object> s : stub.afterSales) {
            if ((int) s.get("serviceType") == 0 && (int) s.get("status") == 1 && order.get("payOrderID").equals(s.get("payOrderId"))) {
                close(stub, s, 3, "商家已取消退款");
                log(s, "商家取消退款", null, null);
                return true;
            }
        }
        return false;
    }

    // ----- helpers -----

    /** The after-sales buttons an order offers, from what the stand-in keeps about it. */
    private static List<Map<String, Object>> buttons(BackendStub stub, Map<String, Object> order) {
        List<Map<String, Object>> buttons = new ArrayList<>();
        if (order == null) {
            return buttons;
        }
        String id = (String) order.get("payOrderID");
        double status = num(order.get("oStatus"));
        Map<String, Object> cost = Collections.singletonMap("totalFactoryCost", order.get("orderCost"));
        Map<String, Object> service = find(stub.afterSales, "payOrderId", id);
        if (service != null && sync(stub, service) != null) {
            buttons.add(button("查看售后", "View_Post_Sale", Collections.singletonMap("customerServiceId", service.get("id"))));
        }
        if (status == REFUNDING) {
            buttons.add(button("取消退款", "Cancel_Refund", null));
        } else if (status == COMPLETED) {
            buttons.add(button("申请返修", "Repair", null));
            buttons.add(button("申请退款", "Apply_Refund_After_Work", null));
            buttons.add(find(stub.claims, "payOrderId", id) == null ? button("申请赔偿", "Apply_Claim", null) : button("赔偿详情", "Claim_Detail", null));
            if (OrderDetailEndpoints.measured(order)) {
                buttons.add(Boolean.TRUE.equals(order.get("retest")) ? button("撤销复测", "Revoke_Retest", null) : button("申请复测", "Retest_Order", cost));
            }
        } else if (status != REFUNDED) {
            buttons.add(button("申请退款", "Apply_Refund_Before_Work", cost));
        }
        return buttons;
    }

    private static Map<String, Object> button(String title, String action, Map<String, Object> payload) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("title", title);
        b.put("action", action);
        b.put("enableClick", true);
        b.put("payload", payload);
        return b;
    }

    /** A curtain-measurement order asks for (or takes back) a retest by a new master. */
    private static Reply retest(BackendStub stub, Call call, boolean retest) {
        Map<String, Object> order = stub.order(call.param("orderId"));
        if (order == null || !OrderDetailEndpoints.measured(order) || Boolean.TRUE.equals(order.get("retest")) == retest) {
            return BackendStub.error(400, retest ? "13060" : "13057", retest ? "该订单不能申请复测" : "复测单已有师傅接单，不能撤销");
        }
        order.put("retest", retest);
        return BackendStub.payload(true);
    }

    private static Map<String, Object> newService(BackendStub stub, Call call, Map<String, Object> order, int type, String reason, List<String> pics) {
        Map<String, Object> s = record("AS", call, order);
        s.put("serviceType", type);
        s.put("status", 1);
        s.put("statusStr", STATUS[1]);
        s.put("applyTime", time());
        s.put("log", new CopyOnWriteArrayList<Map<String, Object>>());
        Map<String, Object> apply = log(s, null, reason, pics);
        apply.put("modelType", 10);
        stub.afterSales.add(0, s);
        return s;
    }

    private static Map<String, Object> record(String prefix, Call call, Map<String, Object> order) {
        Map<String, Object> r = Collections.synchronizedMap(new LinkedHashMap<>());
        r.put("id", prefix + (nextId++));
        r.put("account", call.session.account.id);
        r.put("payOrderId", order.get("payOrderID"));
        return r;
    }

    private static Map<String, Object> details(BackendStub stub, Map<String, Object> s) {
        Map<String, Object> order = stub.order((String) s.get("payOrderId"));
        int status = (int) s.get("status");
        boolean rejected = Boolean.TRUE.equals(s.get("rejected")), finished = Boolean.TRUE.equals(s.get("finished"));
        boolean supplement = s.get("extensionPayId") != null && status == 1;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", s.get("id"));
        a.put("payOrderID", s.get("payOrderId"));
        a.put("servicePayOrderID", s.get("servicePayOrderId"));
        a.put("serviceType", s.get("serviceType"));
        a.put("serviceStatuStr", s.get("statusStr"));
        a.put("serviceStatuDetail", s.get("detail"));
        a.put("applyTime", s.get("applyTime"));
        a.put("locksmithPhone", order.get("locksmithPhone"));
        a.put("extensionPayId", s.get("extensionPayId"));
        a.put("extensionPayType", s.get("extensionPayType"));
        a.put("extensionPayMoney", s.containsKey("extensionPayMoney") ? s.get("extensionPayMoney") : 0);
        a.put("isShowExtensionPayAgreedBtn", supplement);
        a.put("isShowExtensionPayRefusedBtn", supplement);
        a.put("showConfirmBtn", finished && status == 1);
        a.put("isShowCancelBtn", status == 1 && !rejected && !finished);
        a.put("isShowArbitrationBtn", status == 1 && rejected && !s.containsKey("arbitration"));
        a.put("showAgainApplyBtn", status == 3 && (int) s.get("serviceType") == 0);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("applydata", a);
        details.put("data", s.get("log"));
        return details;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> log(Map<String, Object> s, String title, String content, List<String> pics) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("modelType", 0);
        entry.put("title", title);
        entry.put("content", content);
        entry.put("createTime", time());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String url : pics == null ? Collections.<String>emptyList() : pics) {
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("processType", 1);
            pic.put("url", url);
            list.add(pic);
        }
        entry.put("aftersalesPicList", list);
        ((List<Map<String, Object>>) s.get("log")).add(entry);
        return entry;
    }

    /**
     * Follows the orders: a repair whose repair order was accepted is done; a refund whose order has
     * left 退款中 (refunded, or cancelled from the order) is done or closed.
     */
    private static Map<String, Object> sync(BackendStub stub, Map<String, Object> s) {
        if ((int) s.get("status") == 1) {
            Map<String, Object> repair = stub.order((String) s.get("servicePayOrderId"));
            double order = num(stub.order((String) s.get("payOrderId")).get("oStatus"));
            if (repair != null && num(repair.get("oStatus")) == COMPLETED) {
                close(stub, s, 2, "商家已验收，售后完成");
            } else if ((int) s.get("serviceType") == 0 && order != REFUNDING) {
                close(stub, s, order == REFUNDED ? 2 : 3, order == REFUNDED ? "已退款" : "退款申请已取消");
            }
        }
        return s;
    }

    /** Ends an after-sales request (2 已完结, 3 关闭); a refund that ends gives the order back its status. */
    private static void close(BackendStub stub, Map<String, Object> s, int status, String detail) {
        s.put("status", status);
        s.put("statusStr", status == 3 ? "已关闭" : STATUS[status]);
        s.put("detail", detail);
        Map<String, Object> order = stub.order((String) s.get("payOrderId"));
        if ((int) s.get("serviceType") == 0 && order != null && num(order.get("oStatus")) == REFUNDING && s.get("oStatusBefore") != null) {
            order.put("oStatus", s.get("oStatusBefore"));
            order.put("oStatusStr", s.get("oStatusStrBefore"));
            order.put("refundServiceStatus", 0);
        }
    }

    private static Map<String, Object> communicate(int source, String type, String content, String imageType, List<String> images) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("sourceType", source);
        c.put("communicateType", type);
        c.put("dateCreated", BackendStub.now());
        c.put("content", content);
        c.put("imageType", imageType);
        c.put("imageUrls", images == null ? new ArrayList<String>() : images);
        return c;
    }

    private static String claimTitle(String status) {
        switch (status) {
            case "CUSTOMER_SERVICE_AGREED": return "客服已同意";
            case "FINANCIAL_TURN_PARAGRAPH": return "赔偿已通过";
            case "CUSTOMER_SERVICE_REFUSED": return "赔偿未通过";
            case "CANCEL": return "赔偿已撤销";
            default: return "赔偿处理中";
        }
    }

    /** The list's group of a claim status: 1 处理中, 2 已通过, 3 未通过, 4 已撤销. */
    private static int claimGroup(String status) {
        return OPEN_CLAIM.contains(status) ? 1 : "FINANCIAL_TURN_PARAGRAPH".equals(status) ? 2 : "CANCEL".equals(status) ? 4 : 3;
    }

    private static String claimDesc(String status) {
        return new String[]{"", "处理中", "已通过", "未通过", "已撤销"}[claimGroup(status)];
    }

    private static Map<String, Object> openClaim(BackendStub stub, String payOrderId) {
        Map<String, Object> claim = find(stub.claims, "payOrderId", payOrderId);
        return claim != null && OPEN_CLAIM.contains(claim.get("claimStatus")) ? claim : null;
    }

    private static Map<String, Object> claimOf(BackendStub stub, String applyId) {
        for (Map<String, Object> claim : stub.claims) {
            if (find(applies(claim), "id", applyId) != null) {
                return claim;
            }
        }
        return null;
    }

    private static Map<String, Object> apply(BackendStub stub, String applyId) {
        Map<String, Object> claim = claimOf(stub, applyId);
        return claim == null ? null : find(applies(claim), "id", applyId);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> applies(Map<String, Object> claim) {
        return (List<Map<String, Object>>) claim.get("applies");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> talk(Map<String, Object> apply) {
        return (List<Map<String, Object>>) apply.get("talk");
    }

    private static Map<String, Object> goods(Map<String, Object> item) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("skuTitle", item.get("skuTitle"));
        g.put("serviceItem", item.get("serviceItem") == null ? "" : item.get("serviceItem"));
        g.put("specification", item.get("goodsRemark"));
        g.put("unitPrice", num(item.get("price")));
        g.put("amount", (int) num(item.get("amount")));
        return g;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        Object items = order.get("orderGoodsItem");
        return items == null ? Collections.<Map<String, Object>>emptyList() : (List<Map<String, Object>>) items;
    }

    private static String first(Object urls) {
        return urls instanceof List && !((List<?>) urls).isEmpty() ? String.valueOf(((List<?>) urls).get(0)) : "";
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Call call) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (call.session.account.id.equals(r.get("account"))) {
                mine.add(r);
            }
        }
        return mine;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String key, Object value) {
        for (Map<String, Object> r : all) {
            if (value != null && value.equals(r.get(key))) {
                return r;
            }
        }
        return null;
    }

    /** The order's after-sales request that is still being handled, or null. */
    private static Map<String, Object> open(BackendStub stub, String payOrderId) {
        Map<String, Object> r = find(stub.afterSales, "payOrderId", payOrderId);
        return r != null && (int) sync(stub, r).get("status") == 1 ? r : null;
    }

    private static List<String> strings(JsonObject json, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = json.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    static double num(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** { code, msg, ... }: the legacy api/... after-sales answers, with the bean's other fields. */
    private static Reply legacy(int code, String msg, Map<String, Object> fields) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("success", code == 0);
        if (fields != null) {
            body.putAll(fields);
        }
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }
}
