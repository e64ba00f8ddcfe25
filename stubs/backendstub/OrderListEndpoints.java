/*
 * Part of the backend stand-in (see BackendStub): the order lists, their counts and the actions of
 * an order row, on the one order store (stub.orders).
 *
 * Status fields of an order, as the app's code and tabs read them:
 * - oStatus (double): the status tab it sits under, the same codes for the legacy list
 *   (OrderListForApp) and the new one (OrderPageList's OrderStatus): 0 待付款, 1 施工中 (1.1 施工中
 *   with a 补款 waiting), 2 退款中, 3 已退款, 4 已完成, 5 待报价, 6 选师傅/待雇佣, 9 异常, 10 已关闭,
 *   12 待验收结算; oStatusStr is its text. The new list's tabs 7 (待补款) and 8 (售后) are the orders
 *   with isExtension and isRepairOrder set.
 * - orderStatus (int): the step OrderListAdapter reads: 0 unpaid (selectable to pay together), below 4
 *   not hired yet, 4 hired (constructionStatus 0: not started), 6 completed.
 * - orderType (int): 1 a quote order (masters quote, the merchant hires one), others a fixed price.
 * - locksmithID: the hired master (take, or a quote's master: chosen while unpaid, hired once paid).
 * The buttons of an order (buttonConfig) are not kept: each answer computes them from these fields (buttons).
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backendstub.BackendStub.Call;

@SuppressWarnings("unchecked")
public class OrderListEndpoints {

    /** The title of each action an order's buttons carry. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        String[] titles = {"Order_Pay", "立即付款", "Order_Cancel", "取消订单", "Order_Delete", "删除订单", "Hire_Worker", "查看报价",
                "Increase_Fee", "加价", "Urgent", "加急", "Apply_Refund_Before_Work", "申请退款", "Urge_Worker", "催促上门",
                "Urge_Worker_Build", "催促施工", "Change_Worker", "更换师傅", "Change_Worker_BeforePay", "更换师傅", "Change_Worker_AfterPay", "更换师傅", "Revoke_Change_Worker", "撤销换师傅",
                "Agree_Filling", "同意补款", "Refuse_Filling", "拒绝补款", "Finish_Qrcode", "完工验证码", "Confirm_Check", "确认验收",
                "Appraise_Worker", "评价师傅", "View_Post_Sale", "申请售后", "Repair", "申请返修", "Apply_Claim", "申请赔偿",
                "Cancel_Refund", "取消退款", "Order_Resubmit", "重新转派", "Check_High_Opinion", "好评审核",
                "Retest_Order", "申请复测", "Revoke_Retest", "撤销复测", "Pay_Retest_Fee", "缴纳复测费"};
        for (int i = 0; i < titles.length; i += 2) {
            TITLES.put(titles[i], titles[i + 1]);
        }
    }

    static void register(BackendStub stub) {
        // New order management: a page of the orders under a tab, a service type or a search.
        stub.on("POST", "api/OrderManage/OrderPageList", call -> {
            List<Map<String, Object>> rows = find(stub, call, "OrderStatus");
            int page = Math.max(1, intParam(call, "SkipCount", 1));
            int size = intParam(call, "MaxResultCount", 10);
            List<Map<String, Object>> pageRows = new ArrayList<>();
            for (Map<String, Object> order : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))) {
                Map<String, Object> row = new LinkedHashMap<>(order);
                row.put("buttonConfig", buttons(order));
                pageRows.add(row);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("code", "0");
            list.put("success", true);
            list.put("total", rows.size());
            list.put("rows", pageRows);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(list));
        });
        stub.on("POST", "api/OrderManage/OrderStat", call -> {
            call.params.remove("orderStatus");
            List<Map<String, Object>> orders = find(stub, call, "orderStatus");
            Map<String, Object> counts = new LinkedHashMap<>();
            String[] names = {"waitPayOrderCount", "workingOrderCount", "refundingOrderCount", "refundedOrderCount",
                    "completedOrderCount", null, "waitHireCount", "extensionPayAuditCount", "repairOrderCount", "abnormalOrderCount"};
            for (int tab = 0; tab < names.length; tab++) {
                if (names[tab] != null) {
                    counts.put(names[tab], count(orders, tab));
                }
            }
            return reply(0, "", counts);
        });
        stub.on("GET", "merchantapi/merchantOrderServiceType/getOrderItemServiceTypeList", call -> {
            Map<Object, Map<String, Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                if (order.get("serviceTypeId") != null) {
                    Map<String, Object> type = types.computeIfAbsent(order.get("serviceTypeId"), id -> new LinkedHashMap<>());
                    type.put("serviceTypeId", order.get("serviceTypeId"));
                    type.put("serviceTypeName", order.get("serviceTypeName"));
                    type.merge("serviceTypeOrderCount", 1, (a, b) -> (Integer) a + 1);
                }
            }
            return BackendStub.payload(new ArrayList<>(types.values()));
        });
        // Legacy order list (OrderFragment's tabs and ShousuoActivity): no envelope.
        stub.on("POST", "api/OrderManage/OrderListForApp", call -> {
            List<Map<String, Object>> rows = find(stub, call, "OrderStatus");
            int page = Math.max(1, intParam(call, "SkipCount", 1));
            int size = intParam(call, "MaxResultCount", 10);
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("total", rows.size());
            list.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(list));
        });
        // Legacy publish flow: the categories, a category's sku groups, and the goods of an order to place again.
        stub.on("POST", "api/OrderCenter/GetCategories", call -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> category : stub.categories) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", category.get("id"));
                row.put("categoriesName", category.get("name"));
                row.put("pics", category.get("pic"));
                result.add(row);
            }
            return legacyResult(result);
        });
        stub.on("POST", "api/OrderCenter/GetSkuByCategory", call -> {
            for (Map<String, Object> category : stub.categories) {
                if (String.valueOf(category.get("id")).equals(call.param("categoriesId"))) {
                    return legacyResult(category.getOrDefault("skus", new ArrayList<>()));
                }
            }
            return legacyResult(new ArrayList<>());
        });
        stub.on("POST", "api/OrderCenter/GetGoodsInfoByPayOrderId", call -> {
            Map<String, Object> order = orderOf(stub, call);
            List<Map<String, Object>> result = new ArrayList<>();
            for (Object item : (List<?>) order.getOrDefault("orderGoodsItem", new ArrayList<>())) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) item);
                row.put("categoriesId", order.get("goodsCategoryId"));
                result.add(row);
            }
            return legacyResult(result);
        });
        // Row actions.
        stub.on("POST", "api/OrderManage/UrgeProviderToService", call -> {
            Map<String, Object> order = orderOf(stub, call);
            order.put("progressStr", "已催促师傅尽快上门");
            order.put("progressTime", BackendStub.now().substring(0, 16).replace('T', ' '));
            return reply(0, "已催促师傅", true);
        });
        stub.on("POST", "merchantapi/orderReminder/urgeConstruction", call -> {
            Map<String, Object> order = orderOf(stub, call);
            order.put("progressStr", "已催促师傅尽快施工");
            order.put("progressTime", BackendStub.now().substring(0, 16).replace('T', ' '));
            return BackendStub.payload(new LinkedHashMap<>());
        });
        stub.on("POST", "api/OrderManage/GetConfirmCode", call -> {
            Map<String, Object> order = orderOf(stub, call);
            order.putIfAbsent("confirmCode", String.valueOf(100000 + Math.abs(order.get("payOrderID").hashCode()) % 900000));
            return reply(0, "", order.get("confirmCode"));
        });
        stub.on("POST", "api/OrderManage/ConfirmOrder", call -> {
            Map<String, Object> order = orderOf(stub, call);
            if ((int) oStatus(order) != 1 && (int) oStatus(order) != 12) {
                return reply(1, "订单当前状态不能验收", null);
            }
            setStatus(order, 4, "已完成", 6);
            return reply(0, "验收成功", null);
        });
        stub.on("POST", "api/MallOrderdetail/ReDeliver", call -> {
            setStatus(orderOf(stub, call), 6, "待雇佣", 1);
            return reply(0, "已重新转派", true);
        });
        // The merchant takes back the order's refund: the order is back where it was (AfterSalesEndpoints.cancelRefund).
        stub.on("POST", "transaction/order/afterSaleService/cancelRefund", call -> AfterSalesEndpoints.cancelRefund(stub, orderOf(stub, call))
                ? done("已取消退款申请") : BackendStub.error(400, "400", "该订单没有处理中的退款"));
        stub.on("POST", "api/Additional/PromoteHighOpinionStatus",
                call -> reply(0, "", orderOf(stub, call).getOrDefault("promoteHighOpinionStatus", 0)));
        stub.on("POST", "merchantapi/order/deleteOrder", call -> {
            stub.orders(call.session.account).remove(orderOf(stub, call));
            return BackendStub.payload(true);
        });
        // Legacy: cancels the orders named, not yet paid nor hired (PayOrderIds "A" or "A,B,"); code 1 is success.
        stub.on("POST", "api/OrderManage/DeleteOrderByPayOrderId", call -> {
            for (String id : call.param("PayOrderIds").split(",")) {
                Map<String, Object> order = stub.order(id);
                if (order == null || !java.util.Arrays.asList(0, 5, 6).contains((int) oStatus(order))) {
                    return legacy(0, "订单不能取消");
                }
            }
            for (String id : call.param("PayOrderIds").split(",")) {
                setStatus(stub.order(id), 10, "已关闭", 10);
                stub.order(id).put("closeReason", "商家取消订单");
            }
            return legacy(1, "取消成功");
        });
    }

    /** A goods category of the legacy publish flow, with its sku groups: group label, then its goods' titles. */
    public static void addLegacyCategory(BackendStub stub, String id, String name, String pic, String group, String... goods) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (String title : goods) {
            Map<String, Object> child = new LinkedHashMap<>();
            child.put("label", title);
            child.put("value", id + "-" + children.size());
            children.add(child);
        }
        Map<String, Object> skuGroup = new LinkedHashMap<>();
        skuGroup.put("label", group);
        skuGroup.put("value", id);
        skuGroup.put("children", children);
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", id);
        category.put("name", name);
        category.put("pic", pic);
        category.put("skus", java.util.Collections.singletonList(skuGroup));
        stub.categories.add(category);
    }

    /** Puts an order under a status tab: oStatus, its text and the adapter's orderStatus step. */
    public static void setStatus(Map<String, Object> order, double oStatus, String text, int orderStatus) {
        order.put("oStatus", oStatus);
        order.put("oStatusStr", text);
        order.put("orderStatus", orderStatus);
    }

    /** Whether an order sits under a status tab (-1 all; the codes above). */
    static boolean inTab(Map<String, Object> order, int tab) {
        if (tab == 7 || tab == 8) {
            return Boolean.TRUE.equals(order.get(tab == 7 ? "isExtension" : "isRepairOrder"));
        }
        return tab == -1 || (int) oStatus(order) == tab;
    }

    static int count(List<Map<String, Object>> orders, int tab) {
        int n = 0;
        for (Map<String, Object> order : orders) {
            n += inTab(order, tab) ? 1 : 0;
        }
        return n;
    }

    static double oStatus(Map<String, Object> order) {
        Object value = order.get("oStatus");
        return value == null ? -1 : Double.parseDouble(value.toString());
    }

    /** The merchant's orders under the tab in param, of the service type asked, matching SynSearch and payOrderId. */
    private static List<Map<String, Object>> find(BackendStub stub, Call call, String tabParam) {
        int tab = intParam(call, tabParam, -1);
        String type = call.param("serviceTypeId");
        String search = call.param("SynSearch");
        String id = call.param("payOrderId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : stub.orders(call.session.account)) {
            String text = order.get("payOrderID") + " " + order.get("customerName") + " " + order.get("customerPhone") + " " + order.get("address");
            if (inTab(order, tab)
                    && (type == null || type.equals("-1") || type.equals(String.valueOf(order.get("serviceTypeId"))))
                    && (search == null || search.isEmpty() || text.contains(search))
                    && (id == null || id.isEmpty() || id.equals(order.get("payOrderID")))) {
                rows.add(order);
            }
        }
        return rows;
    }

    /**
     * The actions the server offers on an order (its row's and its detail's buttons), from its state: a good
     * review's proof to check, a change of master or a supplement waiting, then its status (the codes above), whether
     * a master was hired (locksmithID at step 4 and up) and whether the work started (constructionStatus).
     */
    static Map<String, Object> buttons(Map<String, Object> order) {
        double status = oStatus(order);
        // A paid fixed-price order is at step 4 while it is matched to a master (OrderListAdapter's 智能匹配): hired once one takes it.
        boolean hired = AfterSalesEndpoints.num(order.get("orderStatus")) >= 4 && order.get("locksmithID") != null;
        List<String> actions = new ArrayList<>();
        if (AfterSalesEndpoints.num(order.get("promoteHighOpinionStatus")) == 2) {
            actions.add("Check_High_Opinion");
        }
        if (order.get("changeWorkerReview") != null) {
            actions.add("Revoke_Change_Worker");
        } else if (Boolean.TRUE.equals(order.get("isExtension"))) {
            java.util.Collections.addAll(actions, "Agree_Filling", "Refuse_Filling", "Urge_Worker_Build");
        } else if (status == 10 || status == 3) {
            actions.add("Order_Delete");
        } else if (status == 2) {
            actions.add("Cancel_Refund");
        } else if (status == 9) {
            actions.add("Order_Resubmit");
        } else if (status == 4) {
            if (!order.containsKey("evaluate")) {
                actions.add("Appraise_Worker");
            }
            java.util.Collections.addAll(actions, "View_Post_Sale", "Repair", "Apply_Claim");
            if (OrderDetailEndpoints.measured(order)) {
                actions.add(Boolean.TRUE.equals(order.get("retest")) ? "Revoke_Retest" : "Retest_Order");
            }
        } else if (status == 12) {
            java.util.Collections.addAll(actions, "Confirm_Check", "Finish_Qrcode");
        } else if (status == 0) {
            java.util.Collections.addAll(actions, "Order_Pay", "Order_Cancel");
            if (order.get("locksmithID") != null) {
                actions.add("Change_Worker_BeforePay"); // a quote's master chosen, not yet paid
            }
        } else if (!hired && AfterSalesEndpoints.num(order.get("orderType")) == 1) {
            // A quote order: its quotes to hire from, or still waiting for masters to quote.
            java.util.Collections.addAll(actions, AfterSalesEndpoints.num(order.get("quoteCount")) > 0 ? "Hire_Worker" : "Increase_Fee", "Order_Cancel");
        } else if (!hired) {
            // Paid at a fixed price, waiting for a master to take it.
            java.util.Collections.addAll(actions, "Increase_Fee", "Urgent", "Apply_Refund_Before_Work");
        } else if (AfterSalesEndpoints.num(order.get("constructionStatus")) == 0) {
            java.util.Collections.addAll(actions, "Urge_Worker", AfterSalesEndpoints.num(order.get("orderType")) == 1 ? "Change_Worker_AfterPay" : "Change_Worker",
                    "Apply_Refund_Before_Work", "Urgent", "Finish_Qrcode");
        } else {
            java.util.Collections.addAll(actions, "Urge_Worker_Build", "Finish_Qrcode");
        }
        if (AfterSalesEndpoints.num(order.getOrDefault("retestFeeStatus", 1)) == 0) {
            actions.add("Pay_Retest_Fee");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String action : actions) {
            Map<String, Object> button = new LinkedHashMap<>();
            button.put("title", TITLES.get(action));
            button.put("action", action);
            button.put("enableClick", true);
            list.add(button);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("btnList", list);
        return config;
    }

    /** The order a row action names (payOrderId, PayOrderID, orderId, PayOrderIds: any spelling). */
    private static Map<String, Object> orderOf(BackendStub stub, Call call) {
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            if (param.getKey().toLowerCase().matches("payorderids?|orderid")) {
                Map<String, Object> order = stub.order(param.getValue());
                if (order != null) {
                    return order;
                }
            }
        }
        throw new IllegalArgumentException("no such order");
    }

    private static int intParam(Call call, String name, int fallback) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
    }

    private static BackendStub.Reply legacyResult(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("result", result);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    private static BackendStub.Reply legacy(int code, String res) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("res", res);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    /** { code "0", msg, payload true }: a done action, with the message the app shows. */
    static BackendStub.Reply done(String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", "0");
        body.put("msg", msg);
        body.put("success", true);
        body.put("payload", true);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    /** { code, msg, data }, code an int as the legacy beans read it. */
    private static BackendStub.Reply reply(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }
}
