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
                call -> BackendStub.payload(Collections.singletonMap("orderNumber", count(stub, call.session.account, 4))));
        stub.on("GET", "transaction/order/orderData/getPendingOrderCountForOrderStatus", call -> {
            Account account = call.session.account;
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("pendingOrderTotalNew", stub.orders(account).size() - count(stub, account, 4) - count(stub, account, 3) - count(stub, account, 10));
            counts.put("abnormalOrderCount", count(stub, account, 9));
            counts.put("repairOrderCount", count(stub, account, 8));
            counts.put("extensionPayAuditCount", count(stub, account, 7));
            counts.put("waitHireCount", count(stub, account, 6));
            counts.put("waitPayCount", count(stub, account, 0));
            return BackendStub.payload(counts);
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
        // The merchant's coupon counts (CouponEndpoints) and the activity's links (HomeEndpoints.addActivityLink);
        // the activity counts as received once nothing is left on offer to the merchant.
        stub.on("GET", "product/userCouponService/getUserCouponInfo", call -> {
            int[] vouchers = stub.coupons.counts(call.session.account, "DAI_JIN");
            int[] compensation = stub.coupons.counts(call.session.account, "COMPENSATION");
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("showCoupon", true);
            stats.put("unusedCount", vouchers[0]);
            stats.put("usedCount", vouchers[1]);
            stats.put("expiredCount", vouchers[2]);
            stats.put("compensationCountTotal", compensation[0] + compensation[1] + compensation[2]);
            stats.put("unusedCompensationCount", compensation[0]);
            double money = 0;
            for (Map<String, Object> coupon : stub.coupons.mine(call.session.account, "DAI_JIN")) {
                money += CouponEndpoints.status(coupon) == 0 ? (Integer) coupon.get("amount") / 100.0 : 0;
            }
            stats.put("unusedTotalMoney", money);
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("activityCode", call.param("activityCode"));
            activity.put("linkList", stub.activityLinks.getOrDefault(String.valueOf(call.param("activityCode")), new ArrayList<>()));
            Map<String, Object> info = new LinkedHashMap<>();
            int unreceived = 0;
            for (Map<String, Object> offer : stub.coupons.offers) {
                unreceived += ((List<?>) offer.get("claimedBy")).contains(call.session.account.id) ? 0 : (Integer) offer.get("totalAmount");
            }
            activity.put("hasReceived", unreceived == 0);
            info.put("unreceivedCouponAmount", unreceived);
            info.put("merchantCouponStats", stats);
            info.put("couponActivityCheck", activity);
            return BackendStub.payload(info);
        });
    }

    /** The merchant's orders under a status tab (OrderListEndpoints: oStatus codes). */
    private static int count(BackendStub stub, Account account, int tab) {
        return OrderListEndpoints.count(stub.orders(account), tab);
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
