/*
 * Part of the backend stand-in (see BackendStub): the coupons on offer, each merchant's coupons with
 * their state (0 unused, 1 used, 2 expired) and kind (DAI_JIN vouchers, COMPENSATION coupons), and what those used
 * this year took off.
 */
package backendstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backendstub.BackendStub.Account;

public class CouponEndpoints {

    /** Coupons on offer (id, totalAmount, activityDescription, the coupon's fields) and who claimed each. */
    final List<Map<String, Object>> offers = new CopyOnWriteArrayList<>();
    /** Each merchant's coupons (account id to CouponPageBean element fields plus kind and used). */
    final Map<String, List<Map<String, Object>>> held = new ConcurrentHashMap<>();
    /** Referral rebates: each merchant's referred merchants (account id to account ids). */
    final Map<String, List<String>> referred = new ConcurrentHashMap<>();
    /** The platform's revenue-share rates by referral type (1 users, 2 masters): direct share %, indirect share %. */
    final Map<String, String[]> shares = new ConcurrentHashMap<>();
    /** Activity code to the running activity's configuration (CouponDoubleBean.Payload). */
    final Map<String, Map<String, Object>> activities = new ConcurrentHashMap<>();
    private int nextId = 1;

    static CouponEndpoints register(BackendStub stub) {
        CouponEndpoints c = new CouponEndpoints();
        stub.on("GET", "merchantapi/couponReceivedService/getActivityConfigure",
                call -> BackendStub.payload(c.activities.get(String.valueOf(call.param("activityCode")))));
        stub.on("GET", "product/couponReceivedService/findUnreceivedCouponList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> offer : c.offers) {
                if (!((List<?>) offer.get("claimedBy")).contains(call.session.account.id)) {
                    Map<String, Object> row = new LinkedHashMap<>(offer);
                    row.remove("claimedBy");
                    list.add(row);
                }
            }
            return BackendStub.payload(list);
        });
        stub.on("POST", "product/couponReceivedService/receivedCoupon", call -> {
            String id = call.json.get("couponActivityParticipationId").getAsString();
            for (Map<String, Object> offer : c.offers) {
                @SuppressWarnings("unchecked")
                List<String> claimedBy = (List<String>) offer.get("claimedBy");
                if (offer.get("id").equals(id) && !claimedBy.contains(call.session.account.id)) {
                    claimedBy.add(call.session.account.id);
                    c.add(call.session.account, (String) offer.get("kind"), (String) offer.get("name"),
                            (Integer) offer.get("totalAmount"), (Integer) offer.get("thresholdAmount"), 30);
                    return BackendStub.payload(java.util.Collections.singletonMap("couponActivityParticipationId", id));
                }
            }
            return BackendStub.error(200, "11001", "优惠券已领取");
        });
        stub.on("GET", "UseCoupons/FindCouponPaging", call -> {
            int status = Integer.parseInt(call.param("status"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> coupon : c.mine(call.session.account, call.param("couponType"))) {
                if (status(coupon) == status) {
                    Map<String, Object> row = new LinkedHashMap<>(coupon);
                    row.put("status", status);
                    list.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(list, call));
        });
        stub.on("GET", "UserCouponServices/GetCouponCount", call -> {
            int[] counts = c.counts(call.session.account, call.param("couponType"));
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("unusedCountStr", String.valueOf(counts[0]));
            stats.put("usedCountStr", String.valueOf(counts[1]));
            stats.put("expiredCountStr", String.valueOf(counts[2]));
            return BackendStub.payload(stats);
        });
        // 本年优惠统计: what the vouchers and the compensation coupons used this year took off, the multi-goods discounts
        // (the stand-in keeps none) and their total.
        stub.on("GET", "merchantapi/couponStatistics/getStatisticsDetail", call -> {
            double coupon = c.usedThisYear(call.session.account, "DAI_JIN"), compensate = c.usedThisYear(call.session.account, "COMPENSATION");
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("couponAmount", String.format("%.2f", coupon));
            stats.put("compensateAmount", String.format("%.2f", compensate));
            stats.put("multiGoodsAmount", String.format("%.2f", 0.0));
            stats.put("totalAmount", String.format("%.2f", coupon + compensate));
            return BackendStub.payload(stats);
        });
        stub.on("GET", "api/Marketing/GetReferenceCode", call -> {
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("referenceCode", "TJ" + call.session.account.id);
            code.put("qrCode", stub.url() + "qr/TJ" + call.session.account.id);
            return BackendStub.data(code);
        });
        stub.on("GET", "api/Marketing/ReferenceTraderCount",
                call -> BackendStub.data(c.referred.getOrDefault(call.session.account.id, new ArrayList<>()).size()));
        stub.on("POST", "api/Marketing/GetRebateTraders", call -> BackendStub.data(c.traders(stub, c.referred.getOrDefault(call.session.account.id, new ArrayList<>()))));
        stub.on("POST", "api/Marketing/GetRebateTraderRebate", call -> {
            List<String> indirect = new ArrayList<>();
            for (String id : c.referred.getOrDefault(call.session.account.id, new ArrayList<>())) {
                indirect.addAll(c.referred.getOrDefault(id, new ArrayList<>()));
            }
            return BackendStub.data(c.traders(stub, indirect));
        });
        stub.on("POST", "api/Marketing/ReferenceInfo", call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("referenceCode", "TJ" + call.session.account.id);
            for (String rebate : new String[]{"todayRebate", "monthRebate", "referenceBalance"}) {
                info.put(rebate, 0.0);
            }
            info.put("totalRebateStr", "0.00");
            return BackendStub.data(info);
        });
        stub.on("GET", "api/Marketing/RevenueShare", call -> {
            String[] share = c.shares.getOrDefault(call.param("type"), new String[]{"0", "0"});
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("directShares", java.util.Collections.singletonList(java.util.Collections.singletonMap("share", share[0])));
            data.put("indirectShare", share[1]);
            return BackendStub.data(data);
        });
        return c;
    }

    /** The platform sets the revenue-share rates of a referral type. */
    public static void share(BackendStub stub, String type, String direct, String indirect) {
        stub.coupons.shares.put(type, new String[]{direct, indirect});
    }

    /** The rows of referred merchants: name, the month's order total, when they registered. */
    private Map<String, Object> traders(BackendStub stub, List<String> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account account : stub.accounts.values()) {
            if (ids.contains(account.id)) {
                double deal = 0;
                for (Map<String, Object> order : stub.orders(account)) {
                    deal += order.get("orderCost") instanceof Number ? ((Number) order.get("orderCost")).doubleValue() : 0;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("nickName", account.company);
                row.put("monthDeal", deal);
                row.put("createTime", account.registeredAt);
                rows.add(row);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("rows", rows);
        return page;
    }

    /** The platform runs an activity that sends coupons this many times over (2: the double-send offer). */
    public static void runActivity(BackendStub stub, String activityCode, int timesSendCoupons) {
        stub.coupons.activities.put(activityCode, java.util.Collections.singletonMap("timesSendCoupons", timesSendCoupons));
    }

    /** The ids of the merchants that registered with this merchant's referral code. */
    public static List<String> referred(BackendStub stub, Account referrer) {
        return stub.coupons.referred.getOrDefault(referrer.id, new ArrayList<>());
    }

    /** A merchant registers with another's referral code. */
    public static void refer(BackendStub stub, Account referrer, Account merchant) {
        stub.coupons.referred.computeIfAbsent(referrer.id, k -> new CopyOnWriteArrayList<>()).add(merchant.id);
    }

    /** The platform puts a coupon on offer (amounts in cents); kind DAI_JIN or COMPENSATION. */
    public static Map<String, Object> offer(BackendStub stub, String kind, String name, int amount, int threshold) {
        Map<String, Object> offer = new ConcurrentHashMap<>();
        offer.put("id", String.valueOf(stub.coupons.nextId++));
        offer.put("kind", kind);
        offer.put("name", name);
        offer.put("totalAmount", amount);
        offer.put("thresholdAmount", threshold);
        offer.put("activityDescription", name);
        offer.put("claimedBy", new CopyOnWriteArrayList<String>());
        stub.coupons.offers.add(offer);
        return offer;
    }

    /** The platform grants a merchant a coupon valid for the given days (a negative number: already expired). */
    public static Map<String, Object> grant(BackendStub stub, Account account, String kind, String name, int amount, int threshold, int days) {
        return stub.coupons.add(account, kind, name, amount, threshold, days);
    }

    synchronized Map<String, Object> add(Account account, String kind, String name, int amount, int threshold, int days) {
        Map<String, Object> coupon = new ConcurrentHashMap<>();
        long end = System.currentTimeMillis() + days * 86400000L;
        coupon.put("id", "C" + nextId++);
        coupon.put("kind", kind);
        coupon.put("name", name);
        coupon.put("amount", amount);
        coupon.put("thresholdAmount", threshold);
        coupon.put("end", end);
        coupon.put("effectiveEndTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)));
        coupon.put("used", false);
        held.computeIfAbsent(account.id, k -> new CopyOnWriteArrayList<>()).add(0, coupon);
        return coupon;
    }

    List<Map<String, Object>> mine(Account account, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coupon : held.getOrDefault(account.id, new ArrayList<>())) {
            if (kind == null || kind.equals(coupon.get("kind"))) {
                list.add(coupon);
            }
        }
        return list;
    }

    /**
     * A merchant's unused vouchers for an order of the given goods price, largest first, with checkStatus:
     * 0 chosen (the given ids, or the largest usable one when none are given), 1 usable, 2 under its threshold.
     */
    List<Map<String, Object>> checkout(Account account, double goodsPrice, List<String> chosen) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coupon : mine(account, "DAI_JIN")) {
            if (status(coupon) == 0) {
                Map<String, Object> row = new LinkedHashMap<>(coupon);
                boolean usable = (Integer) coupon.get("thresholdAmount") <= goodsPrice * 100;
                row.put("checkStatus", !usable ? 2 : chosen != null && chosen.contains(coupon.get("id")) ? 0 : 1);
                list.add(row);
            }
        }
        list.sort((a, b) -> (Integer) a.get("checkStatus") == 2 ? 1 : (Integer) b.get("checkStatus") == 2 ? -1 : (Integer) b.get("amount") - (Integer) a.get("amount"));
        if (chosen == null && !list.isEmpty() && list.get(0).get("checkStatus").equals(1)) {
            list.get(0).put("checkStatus", 0);
        }
        return list;
    }

    /** A coupon is used now (on an order placed or a quote hired). */
    public static void use(Map<String, Object> coupon) {
        coupon.put("used", true);
        coupon.put("usedTime", BackendStub.now());
    }

    /** What a merchant's coupons of one kind used this year took off, in yuan. */
    double usedThisYear(Account account, String kind) {
        double sum = 0;
        for (Map<String, Object> coupon : mine(account, kind)) {
            sum += String.valueOf(coupon.get("usedTime")).startsWith(BackendStub.now().substring(0, 4)) ? (Integer) coupon.get("amount") / 100.0 : 0;
        }
        return sum;
    }

    /** Unused, used and expired counts of a merchant's coupons of one kind. */
    int[] counts(Account account, String kind) {
        int[] counts = new int[3];
        for (Map<String, Object> coupon : mine(account, kind)) {
            counts[status(coupon)]++;
        }
        return counts;
    }

    static int status(Map<String, Object> coupon) {
        return Boolean.TRUE.equals(coupon.get("used")) ? 1 : (Long) coupon.get("end") < System.currentTimeMillis() ? 2 : 0;
    }
}
