/*
 * Part of the backend stand-in (see BackendStub): what the main shell's tabs ask for when they show,
 * answered from the accounts the stand-in keeps.
 */
package backendstub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backendstub.BackendStub.Account;

class ShellEndpoints {

    static void register(BackendStub stub) {
        // Home tab: the merchant's name and balance, its order counts, its recent goods and the banners.
        stub.on("POST", "api/Home/InitIndex", call -> {
            Account account = call.session.account;
            Map<String, Object> accountInfo = new LinkedHashMap<>();
            accountInfo.put("nickname", account.company);
            Map<String, Object> finance = new LinkedHashMap<>();
            finance.put("mainBalance", account.balance);
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("accountInfo", accountInfo);
            index.put("financeAccount", finance);
            return BackendStub.result(index);
        });
        stub.on("GET", "transaction/order/orderData/getMerchantTotalOrderCount",
                call -> BackendStub.payload(Collections.singletonMap("orderNumber", stub.orders(call.session.account).size())));
        stub.on("GET", "transaction/order/orderData/getMerchantCompletedOrderCount",
                call -> BackendStub.payload(Collections.singletonMap("orderNumber", count(stub, call.session.account, "Completed"))));
        stub.on("GET", "transaction/order/orderData/getPendingOrderCountForOrderStatus", call -> {
            Account account = call.session.account;
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("pendingOrderTotalNew", stub.orders(account).size() - count(stub, account, "Completed"));
            counts.put("abnormalOrderCount", count(stub, account, "Abnormal"));
            counts.put("repairOrderCount", count(stub, account, "Repair"));
            counts.put("extensionPayAuditCount", count(stub, account, "ExtensionPayAudit"));
            counts.put("waitHireCount", count(stub, account, "WaitHire"));
            counts.put("waitPayCount", count(stub, account, "WaitPay"));
            return BackendStub.payload(counts);
        });
        stub.on("GET", "transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging",
                call -> BackendStub.payload(page(new ArrayList<>(), call)));
        stub.on("GET", "merchantapi/banner/getMobileBanner",
                call -> BackendStub.payload(Collections.singletonMap("mobileBannerList", new ArrayList<>())));
        // Order tab (legacy list): the orders in the asked status, a page at a time; no envelope.
        stub.on("POST", "api/OrderManage/OrderListForApp", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String status = call.param("OrderStatus");
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                if (status == null || status.isEmpty() || status.equals(String.valueOf(order.get("oStatus")))) {
                    rows.add(order);
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("total", rows.size());
            list.put("rows", rows);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(list));
        });
        // Place-order tab: the goods categories on offer and their discount labels.
        stub.on("GET", "product/goodsPublicSearch/queryTopGoodsCategoryListForOrder", call -> BackendStub.payload(stub.categories));
        stub.on("GET", "merchantapi/goodsPublicSearch/getGoodsDiscountLabel", call -> {
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> category : stub.categories) {
                if (category.get("discountLabel") != null) {
                    Map<String, Object> label = new LinkedHashMap<>();
                    label.put("id", category.get("id"));
                    label.put("label", category.get("discountLabel"));
                    labels.add(label);
                }
            }
            return BackendStub.payload(labels);
        });
        // Messages tab: the categories with their unread counts, and each category's messages.
        stub.on("GET", "merchantapi/messageCenter/getMessageCategoriesInfo", call -> BackendStub.payload(new ArrayList<>()));
        stub.on("GET", "merchantapi/messageCenter/getMessageInfos", call -> BackendStub.payload(page(new ArrayList<>(), call)));
        stub.on("POST", "merchantapi/messageCenter/setMessageToRead", call -> BackendStub.payload(0));
        // Me tab: the account's name and whether its passwords are set (a flat object, no envelope).
        stub.on("GET", "merchant/mallAccountInfoService/getMallAccountInfo", call -> {
            Account account = call.session.account;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("loginNumber", account.phone);
            info.put("nickname", account.company);
            info.put("userDetail", account.company);
            info.put("isExitLoginPw", account.password != null);
            info.put("isExitPayPw", account.payPassword != null);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(info));
        });
        stub.on("POST", "api/Wallet/GetFinanceAccount", call -> {
            Map<String, Object> finance = new LinkedHashMap<>();
            finance.put("mainBalance", call.session.account.balance);
            finance.put("balance", call.session.account.balance);
            return BackendStub.result(finance);
        });
        // The merchant's coupon counts (CouponEndpoints); no activity is running.
        stub.on("GET", "product/userCouponService/getUserCouponInfo", call -> {
            Map<String, Object> stats = CouponEndpoints.stats(stub, call.session.account);
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("activityCode", call.param("activityCode"));
            activity.put("hasReceived", true);
            activity.put("linkList", new ArrayList<>());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("unreceivedCouponAmount", CouponEndpoints.unclaimedCount(stub, call.session.account));
            info.put("merchantCouponStats", stats);
            info.put("couponActivityCheck", activity);
            return BackendStub.payload(info);
        });
    }

    private static int count(BackendStub stub, Account account, String status) {
        int n = 0;
        for (Map<String, Object> order : stub.orders(account)) {
            if (status.equals(order.get("status"))) {
                n++;
            }
        }
        return n;
    }

    /** One page of a list in the paging shape the beans read (page or pageNum, and pageSize). */
    static Map<String, Object> page(List<?> all, BackendStub.Call call) {
        String number = call.param("page") != null ? call.param("page") : call.param("pageNum");
        int page = number == null ? 1 : Math.max(1, Integer.parseInt(number));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("currentPageNum", page);
        result.put("currentPageSize", size);
        result.put("totalElements", all.size());
        result.put("totalPages", (all.size() + size - 1) / size);
        result.put("elementList", all.subList(from, Math.min(all.size(), from + size)));
        return result;
    }
}
