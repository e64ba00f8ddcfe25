/*
 * Part of the backend stand-in (see BackendStub): an order's detail and the actions on it, answered
 * from the orders the stand-in keeps (stub.orders), and what the master does (quote, progress),
 * as public methods that tests call.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailEndpoints {

    static void register(BackendStub stub) {
        // Detail: one order (IsFetchSingle with payOrderId) or the merchant's orders.
        stub.on("POST", "api/OrderManage/OrderPageList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                String id = call.param("payOrderId");
                if (id == null || id.isEmpty() || id.equals(order.get("payOrderID"))) {
                    rows.add(order);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("total", rows.size());
            list.put("rows", rows);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(list));
        });
        stub.on("POST", "api/MallOrderdetail/GetMallOrdertail", call -> {
            Map<String, Object> order = own(stub, call, call.param("PayOrderId"));
            if (order == null) {
                return notFound();
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("locksmithPhone", order.get("locksmithPhone"));
            detail.put("isFilterLocksmithPhone", false);
            for (String key : new String[]{"originalOrderId", "originalOrderRemark", "relationOrderId", "relationOrderRemark"}) {
                detail.put(key, order.get(key));
            }
            detail.put("goodImage", order.getOrDefault("orderGoodsItem", new ArrayList<>()));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(detail));
        });
        stub.on("GET", "transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            Object label = order == null ? null : order.get("orderLabel");
            return label == null ? BackendStub.error(404, "404", "无标记") : BackendStub.payload(label);
        });
        stub.on("POST", "api/OrderManage/DeleteOrderByPayOrderId", call -> {
            Map<String, Object> order = own(stub, call, call.param("PayOrderIds"));
            if (order == null) {
                return notFound();
            }
            state(order, -1, -1, "已关闭", "Closed", "Order_Again");
            return code(0, "订单已取消", null);
        });
        stub.on("POST", "api/OrderManage/GetConfirmCode", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            if (order == null) {
                return notFound();
            }
            order.putIfAbsent("confirmCode", String.valueOf(100000 + Math.abs(order.get("payOrderID").hashCode()) % 900000));
            return code(0, "success", order.get("confirmCode"));
        });
        stub.on("POST", "api/OrderManage/ConfirmOrder", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            if (order == null) {
                return notFound();
            }
            state(order, 6, 4, "已完成", "Completed", "Appraise_Worker");
            return code(0, "验收成功", null);
        });
        stub.on("POST", "api/OrderManage/UrgeProviderToService", call -> {
            Map<String, Object> order = own(stub, call, call.param("PayOrderId"));
            if (order == null) {
                return notFound();
            }
            order.merge("urgeCount", 1, (a, b) -> (Integer) a + (Integer) b);
            return code(0, "success", true);
        });
        // The masters' quotes, the merchant's relation to a master, hiring a quote.
        stub.on("POST", "api/OrderManage/GetLockQuotedInfo", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            List<Object> quotes = order == null ? new ArrayList<>() : quotes(order);
            int max = Integer.parseInt(call.params.getOrDefault("maxResultCount", "10"));
            int skip = (Integer.parseInt(call.params.getOrDefault("skipCount", "1")) - 1) * max;
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("code", 0);
            list.put("total", quotes.size());
            list.put("rows", quotes.subList(Math.min(skip, quotes.size()), Math.min(skip + max, quotes.size())));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(list));
        });
        stub.on("GET", "merchant/relation/getWorkerRelationshipStatus", call -> {
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (String id : call.params.getOrDefault("legacyIds", "").split(",")) {
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("legacyId", id);
                status.put("status", relations(stub, call).getOrDefault(id, "none"));
                statuses.add(status);
            }
            return BackendStub.payload(statuses);
        });
        for (String action : new String[]{"favoriteWorker", "cancelFavoriteWorker", "blockWorker", "cancelBlockWorker"}) {
            stub.on("POST", "merchant/relation/" + action, call -> {
                String status = action.startsWith("cancel") ? "none" : action.replace("Worker", "");
                relations(stub, call).put(call.param("legacyId"), status);
                return BackendStub.payload(true);
            });
        }
        stub.on("POST", "transaction/order/coupon/optimalCombineCoupons", call -> BackendStub.payload(new ArrayList<>()));
        stub.on("POST", "transaction/order/tradeOrderService/selectQuoted", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            Map<String, Object> quote = null;
            for (Object q : order == null ? new ArrayList<>() : quotes(order)) {
                if (((Map<?, ?>) q).get("id").equals(call.param("quotedId"))) {
                    quote = (Map<String, Object>) q;
                }
            }
            if (quote == null) {
                return BackendStub.error(400, "400", "报价不存在");
            }
            order.put("quotedInfoId", quote.get("id"));
            order.put("locksmithID", quote.get("locksmithId"));
            order.put("locksmithName", quote.get("locksmithName"));
            order.put("locksmithPhone", quote.get("locksmithPhone"));
            order.put("orderCost", quote.get("quotedPrice"));
            state(order, 4, 1, "施工中", "Working", "Urge_Worker_Build", "Finish_Qrcode", "Change_Worker");
            return BackendStub.payload(true);
        });
        // The order's customer: read and edit (the detail address is the order's address past its region).
        stub.on("POST", "api/OrderCenter/GetOrderCustomerInfo", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            if (order == null) {
                return notFound();
            }
            Map<String, Object> info = new LinkedHashMap<>();
            String region = "";
            for (String key : new String[]{"province", "city", "area"}) {
                info.put(key, order.get(key));
                region += order.getOrDefault(key, "");
            }
            String address = String.valueOf(order.getOrDefault("address", ""));
            info.put("name", order.get("customerName"));
            info.put("tel", order.get("customerPhone"));
            info.put("telExtension", order.get("customerPhoneExtension"));
            info.put("address", address.startsWith(region) ? address.substring(region.length()) : address);
            for (String key : new String[]{"remark", "hopeHomeTime", "postCompanyName", "postNumber"}) {
                info.put(key, order.get(key));
            }
            return code(0, "success", info);
        });
        stub.on("POST", "api/OrderCenter/EditOrderCustomerInfo", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            if (order == null) {
                return notFound();
            }
            JsonObject data = com.google.gson.JsonParser.parseString(call.param("data")).getAsJsonObject();
            String[][] keys = {{"Name", "customerName"}, {"Tel", "customerPhone"}, {"TelExtension", "customerPhoneExtension"},
                    {"Province", "province"}, {"City", "city"}, {"Area", "area"}, {"Remark", "remark"},
                    {"HopeHomeTime", "hopeHomeTime"}, {"PostCompanyName", "postCompanyName"}, {"PostNumber", "postNumber"}};
            for (String[] key : keys) {
                JsonElement value = data.get(key[0]);
                order.put(key[1], value == null || value.isJsonNull() ? "" : value.getAsString());
            }
            order.put("address", "" + order.get("province") + order.get("city") + order.get("area") + data.get("Address").getAsString());
            return code(0, "修改成功", null);
        });
        // Progress: the steps the master reported, for an order (by payOrderID or a goods line's orderInfoId).
        stub.on("POST", "api/MallOrderdetail/GetOrderProgress", call -> {
            Map<String, Object> order = null;
            for (Map<String, Object> o : stub.orders(call.session.account)) {
                if (call.param("OrderId").equals(o.get("payOrderID")) || BackendStub.GSON.toJson(o.get("orderGoodsItem")).contains("\"" + call.param("OrderId") + "\"")) {
                    order = o;
                }
            }
            if (order == null) {
                return notFound();
            }
            List<Map<String, Object>> goods = (List<Map<String, Object>>) order.getOrDefault("orderGoodsItem", new ArrayList<>());
            Map<String, Object> progress = new LinkedHashMap<>();
            progress.put("orderInfoID", call.param("OrderId"));
            progress.put("orderTime", order.get("createTime"));
            progress.put("skuTitle", goods.isEmpty() ? "" : goods.get(0).get("skuTitle"));
            progress.put("mallOrderProgressOut", order.getOrDefault("mallOrderProgressOut", new ArrayList<>()));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(progress));
        });
    }

    /** A master quotes a price for an order; the merchant may now hire one. */
    public static Map<String, Object> quote(BackendStub stub, Map<String, Object> order, String name, String phone, double price) {
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("id", "Q" + order.get("payOrderID") + "-" + quotes(order).size());
        quote.put("locksmithId", "W" + phone);
        quote.put("locksmithName", name);
        quote.put("locksmithPhone", phone);
        quote.put("quotedPrice", price);
        quote.put("quotedTime", BackendStub.now());
        quotes(order).add(quote);
        order.put("quoteCount", quotes(order).size());
        order.put("quotedCount", quotes(order).size());
        buttons(order, "Hire_Worker", "Order_Cancel");
        return quote;
    }

    /** The hired master reports a step of the work; it shows as the order's progress. */
    public static void progress(Map<String, Object> order, String detail) {
        Map<String, Object> step = new LinkedHashMap<>();
        String now = BackendStub.now();
        step.put("detail", detail);
        step.put("date", now.substring(0, 10));
        step.put("dateTime", now.substring(11, 19));
        ((List<Object>) order.computeIfAbsent("mallOrderProgressOut", k -> new ArrayList<>())).add(step);
        order.put("progressStr", detail);
        order.put("progressTime", now.substring(0, 10) + " " + now.substring(11, 19));
    }

    /** Sets the order's state (orderStatus, oStatus, oStatusStr, the counts' status) and the actions the server offers on it. */
    static void state(Map<String, Object> order, int orderStatus, double oStatus, String text, String status, String... actions) {
        order.put("orderStatus", orderStatus);
        order.put("oStatus", oStatus);
        order.put("oStatusStr", text);
        order.put("status", status);
        buttons(order, actions);
    }

    /** The actions the server offers on the order (its bottom menu), by action name. */
    public static void buttons(Map<String, Object> order, String... actions) {
        Map<String, String> titles = new LinkedHashMap<>();
        String[] names = {"Order_Pay", "去支付", "Order_Cancel", "取消订单", "Order_Again", "重新下单", "Hire_Worker", "选择师傅",
                "Urge_Worker_Build", "催促施工", "Finish_Qrcode", "完工码", "Change_Worker", "更换师傅", "Appraise_Worker", "评价师傅",
                "Agree_Filling", "同意补款", "Refuse_Filling", "拒绝补款", "Urgent", "加急"};
        for (int i = 0; i < names.length; i += 2) {
            titles.put(names[i], names[i + 1]);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String action : actions) {
            Map<String, Object> button = new LinkedHashMap<>();
            button.put("action", action);
            button.put("title", titles.getOrDefault(action, action));
            button.put("enableClick", true);
            list.add(button);
        }
        order.put("buttonConfig", Collections.singletonMap("btnList", list));
    }

    static List<Object> quotes(Map<String, Object> order) {
        return (List<Object>) order.computeIfAbsent("quotes", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The merchant's relation to each master (legacyId to favorite / block / none). */
    static Map<String, Object> relations(BackendStub stub, BackendStub.Call call) {
        return (Map<String, Object>) stub.detail.computeIfAbsent("relations" + call.session.account.id, k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    /** The caller's own order with this payOrderID, or null. */
    static Map<String, Object> own(BackendStub stub, BackendStub.Call call, String payOrderId) {
        for (Map<String, Object> order : stub.orders(call.session.account)) {
            if (String.valueOf(order.get("payOrderID")).equals(payOrderId)) {
                return order;
            }
        }
        return null;
    }

    /** { code, msg, data } with a numeric code, as the legacy beans read it. */
    static BackendStub.Reply code(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    static BackendStub.Reply notFound() {
        return BackendStub.error(404, "404", "订单不存在");
    }
}
