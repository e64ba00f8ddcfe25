/*
 * Part of the backend stand-in (see BackendStub): coupons. It keeps the coupons the platform offers
 * and each merchant's coupons with their state (0 unused, 1 used, 2 expired, also once their end
 * time has passed), vouchers (DAI_JIN) and compensation coupons (PEI_CHANG) alike. The platform
 * offering or granting a coupon is a method a test calls; claiming moves an offer to the merchant.
 * It also keeps who registered with whose referral code.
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

    public static final String VOUCHER = "DAI_JIN";
    public static final String COMPENSATION = "PEI_CHANG";

    /** The offers (amounts in cents, as the beans read them): id, totalAmount, activityDescription, and the coupon a claim gives (coupon). */
    private final List<Map<String, Object>> offers = new CopyOnWriteArrayList<>();
    /** Account id to its coupons (CouponPageBean.ElementListBean fields, kind). */
    private final Map<String, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
    /** Activity code to the running activity's configuration (CouponDoubleBean.Payload). */
    private final Map<String, Map<String, Object>> activities = new ConcurrentHashMap<>();
    /** Account id to the ids of the merchants who registered with its referral code. */
    private final Map<String, List<String>> referred = new ConcurrentHashMap<>();
    /** Account id to the offers it has claimed. */
    private final Map<String, List<Object>> claimed = new ConcurrentHashMap<>();
    private int nextId = 1;

    static CouponEndpoints register(BackendStub stub) {
        CouponEndpoints store = new CouponEndpoints();
        stub.on("GET", "product/couponReceivedService/findUnreceivedCouponList",
                call -> BackendStub.payload(store.unclaimed(call.session.account)));
        stub.on("POST", "product/couponReceivedService/receivedCoupon", call -> {
            Account account = call.session.account;
            for (Map<String, Object> offer : store.offers) {
                if (offer.get("id").equals(call.param("couponActivityParticipationId")) && !store.claimed(account).contains(offer.get("id"))) {
                    store.claimed(account).add(offer.get("id"));
                    store.give(account, (Map<?, ?>) offer.get("coupon"));
                    return BackendStub.payload(java.util.Collections.singletonMap("couponActivityParticipationId", offer.get("id")));
                }
            }
            return BackendStub.error(400, "11001", "优惠券已领取或已结束");
        });
        stub.on("GET", "UseCoupons/FindCouponPaging", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> coupon : store.coupons(call.session.account)) {
                if (coupon.get("kind").equals(call.param("couponType"))
                        && String.valueOf(status(coupon)).equals(call.param("status"))) {
                    Map<String, Object> row = new LinkedHashMap<>(coupon);
                    row.put("status", status(coupon));
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        stub.on("GET", "UserCouponServices/GetCouponCount", call -> {
            int[] counts = store.counts(call.session.account, call.param("couponType"));
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("unusedCountStr", String.valueOf(counts[0]));
            stats.put("usedCountStr", String.valueOf(counts[1]));
            stats.put("expiredCountStr", String.valueOf(counts[2]));
            return BackendStub.payload(stats);
        });
        stub.on("GET", "merchantapi/couponReceivedService/getActivityConfigure",
                call -> BackendStub.payload(store.activities.get(String.valueOf(call.param("activityCode")))));
        // Referral: the merchant's code (its account id, kept for good) and how many merchants it referred.
        stub.on("GET", "api/Marketing/GetReferenceCode", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("referenceCode", "R" + call.session.account.id);
            return legacy(data);
        });
        stub.on("GET", "api/Marketing/ReferenceTraderCount",
                call -> legacy(store.referred.getOrDefault(call.session.account.id, new ArrayList<>()).size()));
        return store;
    }

    /** { code 0, msg, data }: the legacy marketing endpoints. */
    private static BackendStub.Reply legacy(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", "success");
        body.put("data", data);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    // ----- what the platform does -----

    /** A new merchant registered with the referrer's code. */
    public static void refer(BackendStub stub, Account referrer, Account merchant) {
        stub.coupons.referred.computeIfAbsent(referrer.id, id -> new CopyOnWriteArrayList<>()).add(merchant.id);
    }

    /** The platform runs an activity that sends coupons this many times over (2: the double-send offer). */
    public static void runActivity(BackendStub stub, String activityCode, int timesSendCoupons) {
        stub.coupons.activities.put(activityCode, java.util.Collections.singletonMap("timesSendCoupons", timesSendCoupons));
    }

    /** The platform offers a voucher of this amount (yuan), used from the threshold, valid for some days once claimed. */
    public static Map<String, Object> offer(BackendStub stub, String name, int amount, int threshold, int days) {
        CouponEndpoints store = stub.coupons;
        Map<String, Object> offer = new ConcurrentHashMap<>();
        offer.put("id", "A" + store.nextId++);
        offer.put("totalAmount", amount * 100);
        offer.put("activityDescription", name);
        offer.put("coupon", coupon(name, amount, threshold, days, VOUCHER));
        store.offers.add(offer);
        return offer;
    }

    /** The platform grants a merchant a coupon (kind VOUCHER or COMPENSATION); days below 0 end in the past. */
    public static Map<String, Object> grant(BackendStub stub, Account account, String name, int amount, int days, String kind) {
        return stub.coupons.give(account, coupon(name, amount, 0, days, kind));
    }

    /** The merchant's counts as the Me tab reads them (UserCouponInfo.merchantCouponStats). */
    static Map<String, Object> stats(BackendStub stub, Account account) {
        int[] vouchers = stub.coupons.counts(account, VOUCHER);
        int[] compensation = stub.coupons.counts(account, COMPENSATION);
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("showCoupon", true);
        stats.put("unusedCount", vouchers[0]);
        stats.put("usedCount", vouchers[1]);
        stats.put("expiredCount", vouchers[2]);
        stats.put("compensationCountTotal", compensation[0] + compensation[1] + compensation[2]);
        stats.put("unusedCompensationCount", compensation[0]);
        double money = 0;
        for (Map<String, Object> coupon : stub.coupons.coupons(account)) {
            money += status(coupon) == 0 ? ((Number) coupon.get("amount")).doubleValue() / 100 : 0;
        }
        stats.put("unusedTotalMoney", money);
        return stats;
    }

    /** How many offers the merchant has not claimed. */
    static int unclaimedCount(BackendStub stub, Account account) {
        return stub.coupons.unclaimed(account).size();
    }

    // ----- helpers -----

    private static Map<String, Object> coupon(String name, int amount, int threshold, int days, String kind) {
        Map<String, Object> coupon = new ConcurrentHashMap<>();
        coupon.put("name", name);
        coupon.put("amount", amount * 100);
        coupon.put("discountAmount", amount * 100);
        coupon.put("thresholdAmount", threshold * 100);
        coupon.put("days", days);
        coupon.put("kind", kind);
        return coupon;
    }

    private synchronized Map<String, Object> give(Account account, Map<?, ?> template) {
        Map<String, Object> coupon = new ConcurrentHashMap<>();
        for (Map.Entry<?, ?> e : template.entrySet()) {
            coupon.put((String) e.getKey(), e.getValue());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long end = System.currentTimeMillis() + ((Number) coupon.remove("days")).longValue() * 86_400_000L;
        coupon.put("id", "C" + nextId++);
        coupon.put("status", 0);
        coupon.put("effectiveBeginTime", format.format(new Date()));
        coupon.put("effectiveEndTime", format.format(new Date(end)));
        coupon.put("effectiveEndTimeStr", format.format(new Date(end)).substring(0, 10) + "到期");
        coupon.put("end", end);
        coupon.put("useRangeString", "全部服务可用");
        coupons(account).add(0, coupon);
        return coupon;
    }

    /** 0 unused, 1 used, 2 expired: an unused coupon past its end time is expired. */
    static int status(Map<String, Object> coupon) {
        int status = (Integer) coupon.get("status");
        return status == 0 && (Long) coupon.get("end") < System.currentTimeMillis() ? 2 : status;
    }

    private int[] counts(Account account, String kind) {
        int[] counts = new int[3];
        for (Map<String, Object> coupon : coupons(account)) {
            if (coupon.get("kind").equals(kind)) {
                counts[status(coupon)]++;
            }
        }
        return counts;
    }

    private List<Map<String, Object>> unclaimed(Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> offer : offers) {
            if (!claimed(account).contains(offer.get("id"))) {
                Map<String, Object> row = new LinkedHashMap<>(offer);
                row.remove("coupon");
                list.add(row);
            }
        }
        return list;
    }

    private List<Object> claimed(Account account) {
        return claimed.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>());
    }

    List<Map<String, Object>> coupons(Account account) {
        return coupons.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>());
    }
}
