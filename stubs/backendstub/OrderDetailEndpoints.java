/*
 * Part of the backend stand-in (see BackendStub): an order's detail and the actions on it, answered
 * from the orders the stand-in keeps (stub.orders), and what the master does (quote, take, start,
 * progress, finish), as public methods that tests call.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers order-detail routes by reading and changing, in place, the order maps that stub.orders
 * gives for the caller's account, so a later call sees what an earlier one wrote. Most routes
 * first find the order through own, which compares each order's payOrderID as text with the call's
 * parameter and gives null when none matches; they then reply through code, payload, data or
 * notFound. The public static methods act for the master on the same maps: quote adds to the
 * order's quotes list, which quoteOf and the hiring route read, while take, start and finish
 * change the status and add steps through progress. askRunningFee and askAddItem put a supplement
 * on the order, which settle and the refuse and intervention routes move to another status.
 */
public class OrderDetailEndpoints {

    static void register(BackendStub stub) {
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
            // The detail reads a line's serviceItem as a list of { item }; the order lists read it as one text.
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) order.getOrDefault("orderGoodsItem", new ArrayList<>())) {
                Map<String, Object> line = new LinkedHashMap<>(item);
                line.computeIfPresent("serviceItem", (key, text) -> Collections.singletonList(Collections.singletonMap("item", text)));
                goods.add(line);
            }
            detail.put("goodImage", goods);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(detail));
        });
        // The masters' quotes and hiring one.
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
        // The best of the merchant's unused vouchers for a quote's price (CouponEndpoints.checkout's choice), as hiring takes them.
        stub.on("POST", "transaction/order/coupon/optimalCombineCoupons", call -> {
            Map<String, Object> quote = quoteOf(stub, call);
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> coupon : quote == null ? new ArrayList<Map<String, Object>>()
                    : stub.coupons.checkout(call.session.account, ((Number) quote.get("quotedPrice")).doubleValue(), null)) {
                if (coupon.get("checkStatus").equals(0)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("checkStatus", 0);
                    row.put("id", coupon.get("id"));
                    row.put("couponName", coupon.get("name"));
                    row.put("money", (Integer) coupon.get("amount") / 100.0);
                    row.put("accordLimit", (Integer) coupon.get("thresholdAmount") / 100.0);
                    row.put("effectEndPcStr", coupon.get("effectiveEndTimeStr"));
                    chosen.add(row);
                }
            }
            return BackendStub.payload(chosen);
        });
        // Hiring a quote's master: the order waits for payment at the quote less the vouchers chosen (couponsList), which are
        // used up; paid (PayEndpoints.submitPay), the chosen master is hired.
        stub.on("POST", "transaction/order/tradeOrderService/selectQuoted", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            Map<String, Object> quote = quoteOf(stub, call);
            if (quote == null) {
                return BackendStub.error(400, "400", "报价不存在");
            }
            List<String> chosen = new ArrayList<>();
            if (call.json.has("couponsList") && call.json.get("couponsList").isJsonArray()) {
                call.json.getAsJsonArray("couponsList").forEach(id -> chosen.add(id.getAsString()));
            }
            double price = ((Number) quote.get("quotedPrice")).doubleValue(), cost = price;
            for (Map<String, Object> coupon : stub.coupons.mine(call.session.account, "DAI_JIN")) {
                if (chosen.contains(coupon.get("id")) && CouponEndpoints.status(coupon) == 0 && (Integer) coupon.get("thresholdAmount") <= price * 100) {
                    CouponEndpoints.use(coupon);
                    cost = Math.max(0, cost - (Integer) coupon.get("amount") / 100.0);
                    order.put("isUseCoupon", true);
                }
            }
            order.put("quotedInfoId", quote.get("id"));
            order.put("locksmithID", quote.get("locksmithId"));
            order.put("locksmithName", quote.get("locksmithName"));
            order.put("locksmithPhone", quote.get("locksmithPhone"));
            order.put("orderCost", cost);
            OrderListEndpoints.setStatus(order, PayEndpoints.UNPAID, "待付款", 0);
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
            info.put("remark", order.get("orderRemark"));
            for (String key : new String[]{"hopeHomeTime", "postCompanyName", "postNumber"}) {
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
                    {"Province", "province"}, {"City", "city"}, {"Area", "area"}, {"Remark", "orderRemark"},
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
            Map<String, Object> line = goods.isEmpty() ? Collections.emptyMap() : goods.get(0);
            for (Map<String, Object> item : goods) {
                line = call.param("OrderId").equals(item.get("orderInfoId")) ? item : line;
            }
            progress.put("orderTime", PayEndpoints.shown(order.get("createTime")));
            progress.put("skuTitle", line.getOrDefault("skuTitle", ""));
            progress.put("mallOrderProgressOut", order.getOrDefault("mallOrderProgressOut", new ArrayList<>()));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(progress));
        });
        // Supplements the master asked for: the wasted-trip fee (runningFeeExtension) and add-items (addItemExtension).
        registerEvaluation(stub);
        registerChangeWorker(stub);
        registerAdditional(stub);
        registerMeasure(stub);
        stub.on("POST", "api/ApplyExtension/GetRunningFeeDetail", call -> extension(stub, call, "runningFeeExtension"));
        stub.on("POST", "api/ApplyExtension/GetAddItemDetail", call -> extension(stub, call, "addItemExtension"));
        stub.on("POST", "api/ApplyExtension/GetRunningFeeCommunicates", call -> communicates(stub, call, "runningFeeExtension"));
        stub.on("POST", "api/ApplyExtension/GetAddItemCommunicates", call -> communicates(stub, call, "addItemExtension"));
        stub.on("POST", "api/ApplyExtension/CustomerWaitCheck", call -> {
            Map<String, Object> order = own(stub, call, call.param("id"));
            Map<String, Object> ext = order == null ? null : (Map<String, Object>) order.getOrDefault("addItemExtension", order.get("runningFeeExtension"));
            if (ext == null || !Boolean.TRUE.equals(ext.get("isShowArbitrationBtn"))) {
                return code(1, "当前不能申请客服介入", false);
            }
            settle(order, ext, 0, "客服介入中", "商家申请客服介入", call.session.account.company);
            return code(0, "已申请客服介入", true);
        });
        stub.on("POST", "api/ApplyExtension/RefuseExtensionPay", call -> {
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                for (String key : new String[]{"runningFeeExtension", "addItemExtension"}) {
                    Map<String, Object> ext = (Map<String, Object>) order.get(key);
                    if (ext != null && ext.get("id").equals(call.param("OrderExtensionPayID")) && (Integer) ext.get("extensionPayStatus") == 0) {
                        settle(order, ext, 2, "已拒绝", "拒绝理由：" + call.param("RefuseReason"), call.session.account.company);
                        return code(0, "已拒绝补款", true);
                    }
                }
            }
            return code(1, "补款申请不存在或已处理", false);
        });
    }

    static void registerEvaluation(BackendStub stub) {
        // The platform's evaluation labels for each type (1 good, 2 medium, 3 bad), and the merchant's evaluation of the master.
        stub.on("GET", "qualifiedWorker/EvaluateLabel/findAllEvaluateLabel", call -> {
            String[] names = "3".equals(call.param("merchantEvaluateType")) ? new String[]{"迟到", "态度差"}
                    : "2".equals(call.param("merchantEvaluateType")) ? new String[]{"一般"} : new String[]{"准时上门", "安装专业"};
            List<Map<String, Object>> labels = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> label = new LinkedHashMap<>();
                label.put("evaluateLabelId", call.param("merchantEvaluateType") + "-" + i);
                label.put("evaluateLabelContent", names[i]);
                labels.add(label);
            }
            return BackendStub.payload(labels);
        });
        // The review goes on the order and to its hired master (MasterEndpoints.evaluate): its type, the average of its four
        // scores, its labels and text. An order is reviewed once.
        stub.on("POST", "qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            if (order == null || order.containsKey("evaluate")) {
                return BackendStub.error(400, "400", order == null ? "订单不存在" : "该订单已评价");
            }
            order.put("evaluate", BackendStub.GSON.fromJson(call.json, Map.class));
            double score = 0;
            for (String key : new String[]{"merchantOrderScore", "merchantAttitudeScore", "merchantSkillScore", "merchantServiceScore"}) {
                score += AfterSalesEndpoints.num(call.param(key)) / 4;
            }
            List<String> labels = new ArrayList<>();
            if (call.json.has("merchantEvaluateLabel") && call.json.get("merchantEvaluateLabel").isJsonArray()) {
                call.json.getAsJsonArray("merchantEvaluateLabel").forEach(l -> labels.add(l.getAsJsonObject().get("evaluateLabelContent").getAsString()));
            }
            String type = new String[]{"commGood", "commMiddle", "commBad"}[Math.max(0, Math.min(2, (int) AfterSalesEndpoints.num(call.param("merchantEvaluateType")) - 1))];
            MasterEndpoints.evaluate(stub, call.session.account, (String) order.get("payOrderID"), type, (int) Math.round(score),
                    call.param("merchantEvaluateContent"), labels.toArray(new String[0]));
            return BackendStub.payload(true);
        });
    }

    static void registerChangeWorker(BackendStub stub) {
        // Changing the master: the complaint types, whether the order is an appointment, and the two requests.
        stub.on("POST", "api/Complain/GetComplainTypes", call -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (String title : new String[]{"师傅未按时上门", "师傅服务态度差", "其他"}) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", String.valueOf(types.size() + 1));
                type.put("complainTypeTitle", title);
                types.add(type);
            }
            return BackendStub.data(types);
        });
        stub.on("GET", "transaction/order/changeWorker/queryIfAppointment", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            return order == null ? notFound() : BackendStub.payload(Collections.singletonMap("appointment", order.getOrDefault("appointment", false)));
        });
        // Hired and paid: the request waits for the master's review.
        stub.on("POST", "transaction/order/customerRefundService/changeWorker", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            if (order == null) {
                return notFound();
            }
            order.put("changeWorker", BackendStub.GSON.fromJson(call.json, Map.class));
            // Kept while the master reviews the request: the status text it had, which revoking gives back.
            order.put("changeWorkerReview", order.get("oStatusStr"));
            order.put("oStatusStr", "换师傅审核中");
            JsonObject body = new JsonObject();
            body.addProperty("code", "0");
            body.addProperty("msg", "已提交换师傅申请，等待师傅审核");
            body.addProperty("payload", true);
            return BackendStub.json(200, body);
        });
        // Not yet hired through quotes: the master is released and the order is dispatched again.
        stub.on("POST", "transaction/order/changeWorker/applyChangeWorker", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderId"));
            if (order == null) {
                return notFound();
            }
            order.put("changeWorker", BackendStub.GSON.fromJson(call.json, Map.class));
            for (String key : new String[]{"locksmithID", "locksmithName", "locksmithPhone"}) {
                order.remove(key);
            }
            OrderListEndpoints.setStatus(order, 6, "待雇佣", 1);
            return BackendStub.payload(true);
        });
        // Taking back a change of master that the master has not reviewed yet (撤销换师傅, on the order list and the detail).
        stub.on("POST", "merchantapi/changeWorker/revokeChangeWorker", call -> {
            Map<String, Object> order = own(stub, call, call.param("orderId"));
            if (order == null || order.get("changeWorkerReview") == null) {
                return BackendStub.error(400, "400", "没有待审核的换师傅申请");
            }
            order.put("oStatusStr", order.remove("changeWorkerReview"));
            return OrderListEndpoints.done("已撤销换师傅申请");
        });
    }

    static void registerAdditional(BackendStub stub) {
        // Paid extras on an order: the urgent fee and the good-review request; both stay unpaid (the payment stand-in pays nothing).
        stub.on("POST", "api/Additional/OrderAdditionalDetail", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            if (order == null) {
                return notFound();
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", order.get("payOrderID"));
            for (String key : new String[]{"isFactoryUrgent", "factoryUrgentCost", "factoryUrgentStatus", "isPromoteHighOpinion",
                    "promoteHighOpinionCost", "promoteHighOpinionStatus", "orderType", "isCustomerPay", "constructionStatus"}) {
                detail.put(key, order.get(key));
            }
            return code(0, "success", detail);
        });
        stub.on("POST", "api/Additional/FactoryUrgent", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            if (order == null) {
                return notFound();
            }
            order.put("factoryUrgentCost", Double.parseDouble(call.param("urgentMoney")));
            order.put("factoryUrgentStatus", 0);
            return code(0, "success", "U" + order.get("payOrderID"));
        });
        // Whether an extra (an order's supplement, urgent fee or good-review fee, an after-sales supplement) was paid: the ledger has its payment.
        stub.on("GET", "transaction/order/extensionPayService/isExtensionPaid", call -> {
            for (Map<String, Object> entry : PayEndpoints.ledger(stub, call.session.account)) {
                if (call.param("extensionId") != null && call.param("extensionId").equals(entry.get("extensionId"))) {
                    return BackendStub.payload(true);
                }
            }
            return BackendStub.payload(false);
        });
        stub.on("POST", "api/Additional/PromoteHighOpinion", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            if (order == null) {
                return notFound();
            }
            order.put("promoteHighOpinionCost", Double.parseDouble(call.param("cost")));
            order.put("promoteHighOpinionStatus", 0);
            return code(0, "success", "P" + order.get("payOrderID"));
        });
        stub.on("POST", "api/Additional/GetOrderPromoteInfo", call -> {
            Map<String, Object> order = own(stub, call, call.param("payOrderID"));
            if (order == null) {
                return notFound();
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"promoteHighOpinionStatus", "confirmTime", "checkOutTime", "highOpinionNoPassedReason", "pics"}) {
                info.put(key, order.get(key));
            }
            return BackendStub.data(info);
        });
        stub.on("POST", "api/Additional/PromoteHighOpinionPass", call -> review(stub, call, 4, "审核通过"));
        stub.on("POST", "api/Additional/PromoteHighOpinionNoPass", call -> review(stub, call, 5, "审核未通过"));
    }

    static BackendStub.Reply review(BackendStub stub, BackendStub.Call call, int status, String msg) {
        Map<String, Object> order = own(stub, call, call.param("payOrderID"));
        if (order == null || !Integer.valueOf(2).equals(order.get("promoteHighOpinionStatus"))) {
            return code(1, "当前没有待审核的好评凭证", false);
        }
        order.put("promoteHighOpinionStatus", status);
        if (call.param("reason") != null) {
            order.put("highOpinionNoPassedReason", call.param("reason"));
        }
        return code(0, msg, true);
    }

    /** The master uploads the customer's good review as proof of a paid good-review request; the merchant may now check it. */
    public static void praiseProof(Map<String, Object> order, String... pics) {
        order.put("isPromoteHighOpinion", true);
        order.put("promoteHighOpinionStatus", 2);
        order.put("checkOutTime", BackendStub.now());
        order.put("pics", new ArrayList<>(java.util.Arrays.asList(pics)));
    }

    static void registerMeasure(BackendStub stub) {
        // Measurement data the master took: curtain rooms by order, and a common measurement's fields.
        stub.on("GET", "transaction/order/measureDataService/queryMeasureDataListByMerchant", call -> {
            Map<String, Object> order = own(stub, call, call.param("legacyOrderId"));
            return BackendStub.payload(ShellEndpoints.page(order == null ? new ArrayList<>() : measures(order), call));
        });
        stub.on("GET", "transaction/order/commonMeasureDataService/getMerchantMeasureDataDetailByOrderId", call -> {
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                for (Object m : measures(order)) {
                    if (((Map<?, ?>) m).get("id").equals(call.param("measureDataId")) && call.param("orderId").equals(order.get("tradeOrderId"))) {
                        List<Map<String, Object>> fields = new ArrayList<>();
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) m).entrySet()) {
                            Map<String, Object> field = new LinkedHashMap<>();
                            field.put("fieldKey", e.getKey());
                            field.put("fieldName", e.getKey());
                            field.put("fieldValue", e.getValue());
                            fields.add(field);
                        }
                        return BackendStub.payload(fields);
                    }
                }
            }
            return BackendStub.payload(new ArrayList<>());
        });
        // The platform's page on extra services (HTML), which the platform sets (extraService).
        stub.on("POST", "api/Home/GetExtraServiceProblem", call -> {
            Object content = stub.detail.get("extraServiceProblem");
            return BackendStub.result(content == null ? new ArrayList<>() : Collections.singletonList(Collections.singletonMap("Content", content)));
        });
    }

    /** The master records a measurement on an order (fields named after OrderMeasureListBean's, with an id). */
    public static void measure(Map<String, Object> order, Map<String, Object> fields) {
        measures(order).add(fields);
    }

    /** Whether the master recorded a measurement on the order (what a retest rechecks). */
    static boolean measured(Map<String, Object> order) {
        return !((List<?>) order.getOrDefault("measureDataList", Collections.emptyList())).isEmpty();
    }

    static List<Object> measures(Map<String, Object> order) {
        return (List<Object>) order.computeIfAbsent("measureDataList", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The platform publishes its extra-services page. */
    public static void extraService(BackendStub stub, String html) {
        stub.detail.put("extraServiceProblem", html);
    }

    /** The latest supplement of this kind on an order, in the detail beans' shape. */
    static BackendStub.Reply extension(BackendStub stub, BackendStub.Call call, String key) {
        Map<String, Object> order = own(stub, call, call.param("payOrderID"));
        Object ext = order == null ? null : order.get(key);
        return ext == null ? code(1, "暂无补款申请", null) : code(0, "success", ext);
    }

    static BackendStub.Reply communicates(BackendStub stub, BackendStub.Call call, String key) {
        Map<String, Object> order = own(stub, call, call.param("payOrderID"));
        Map<String, Object> ext = order == null ? null : (Map<String, Object>) order.get(key);
        return code(0, "success", ext == null ? new ArrayList<>() : ext.get("communicates"));
    }

    /** The master asks for a wasted-trip fee (type 4) or a second-visit fee (another type). */
    public static Map<String, Object> askRunningFee(Map<String, Object> order, int type, double money, String reason) {
        return ask(order, "runningFeeExtension", type, money, reason);
    }

    /** The master asks for an add-item supplementary payment for one item. */
    public static Map<String, Object> askAddItem(Map<String, Object> order, String item, double money, String reason) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("name", item);
        line.put("price", money);
        Map<String, Object> ext = ask(order, "addItemExtension", 5, money, reason);
        ext.put("items", Collections.singletonList(line));
        return ext;
    }

    static Map<String, Object> ask(Map<String, Object> order, String key, int type, double money, String reason) {
        Map<String, Object> ext = new java.util.concurrent.ConcurrentHashMap<>();
        String id = String.valueOf(Math.abs(order.get("payOrderID").hashCode()) + type);
        String now = BackendStub.now();
        for (Object[] field : new Object[][]{{"id", id}, {"payOrderID", order.get("payOrderID")}, {"extensionPayType", type},
                {"applyTime", now}, {"createTime", now}, {"applyReason", reason}, {"reason", reason}, {"money", money}, {"paidMoney", 0.0},
                {"locksmithPhone", order.getOrDefault("locksmithPhone", "")}, {"pics", new ArrayList<>()}, {"communicates", new java.util.concurrent.CopyOnWriteArrayList<>()}}) {
            ext.put((String) field[0], field[1]);
        }
        order.put(key, ext);
        order.put("isExtension", true);
        order.put("extensionPayID", id);
        order.put("extensionMoney", money);
        order.put("extensionReason", reason);
        settle(order, ext, 0, "待处理", "师傅申请补款" + money + "元：" + reason, String.valueOf(order.getOrDefault("locksmithName", "师傅")));
        return ext;
    }

    /** Moves a supplement to a status (0 pending, 2 refused), with the buttons its detail offers, and records the message. */
    static void settle(Map<String, Object> order, Map<String, Object> ext, int status, String text, String message, String who) {
        boolean pending = status == 0 && !"客服介入中".equals(text);
        ext.put("extensionPayStatus", status);
        ext.put("extensionPayStatusStr", text);
        ext.put("_ExtensionPyaDetail", text);
        ext.put("isShowAgreedBtn", pending);
        ext.put("isShowRefusedBtn", pending);
        ext.put("isShowArbitrationBtn", pending);
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", String.valueOf(((List<Object>) ext.get("communicates")).size() + 1));
        line.put("content", message);
        line.put("creatorName", who);
        line.put("createTime", BackendStub.now());
        ((List<Object>) ext.get("communicates")).add(0, line);
        if (status == 2) {
            order.put("isExtension", false);
        }
    }

    /** A master quotes a price for an order; the merchant may now hire one. */
    public static Map<String, Object> quote(BackendStub stub, Map<String, Object> order, String name, String phone, double price) {
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("id", "Q" + order.get("payOrderID") + "-" + quotes(order).size());
        quote.put("locksmithId", "W" + phone);
        quote.put("locksmithName", name);
        quote.put("locksmithPhone", phone);
        quote.put("quotedPrice", price);
        quote.put("quotedTime", PayEndpoints.shown(BackendStub.now()));
        quotes(order).add(quote);
        order.put("quoteCount", quotes(order).size());
        order.put("quotedCount", quotes(order).size());
        OrderListEndpoints.setStatus(order, 6, "待雇佣", 1);
        return quote;
    }

    /** A kept master (MasterEndpoints.addMaster) takes a paid fixed-price order: it is hired and has not started. */
    public static void take(BackendStub stub, Map<String, Object> order, String legacyId) {
        Map<String, Object> master = stub.masters.get(legacyId);
        order.put("locksmithID", legacyId);
        order.put("locksmithName", master.get("locksmithName"));
        order.put("locksmithPhone", master.get("locksmithPhone"));
        order.put("constructionStatus", 0);
        OrderListEndpoints.setStatus(order, 1, "施工中", 4);
        progress(order, master.get("locksmithName") + "已接单");
    }

    /** The hired master starts the work. */
    public static void start(Map<String, Object> order) {
        order.put("constructionStatus", 1);
        progress(order, "师傅已开始施工");
    }

    /** The hired master has finished: the order waits for the merchant's acceptance (确认验收, or the customer's code). */
    public static void finish(Map<String, Object> order) {
        OrderListEndpoints.setStatus(order, 12, "待验收结算", 4);
        progress(order, "师傅已完工，请验收");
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

    /** The quote the call names (quotedId) of the caller's order (payOrderId), or null. */
    static Map<String, Object> quoteOf(BackendStub stub, BackendStub.Call call) {
        Map<String, Object> order = own(stub, call, call.param("payOrderId"));
        for (Object quote : order == null ? new ArrayList<>() : quotes(order)) {
            if (((Map<?, ?>) quote).get("id").equals(call.param("quotedId"))) {
                return (Map<String, Object>) quote;
            }
        }
        return null;
    }

    static List<Object> quotes(Map<String, Object> order) {
        return (List<Object>) order.computeIfAbsent("quotes", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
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
