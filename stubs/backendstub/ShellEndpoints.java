/*
 * Part of the backend stand-in (see BackendStub): what the main shell's tabs ask for when they show,
 * answered from the accounts the stand-in keeps.
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import backendstub.BackendStub.Account;

class ShellEndpoints {

    static void register(BackendStub stub) {
        // Me tab: the account's name and whether its passwords are set (a flat object, no envelope).
        stub.on("GET", "merchant/mallAccountInfoService/getMallAccountInfo", call -> {
            Account account = call.session.account;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("loginNumber", account.phone);
            info.put("nickname", account.company);
            info.put("userDetail", account.company);
            info.put("isExitLoginPw", account.password != null);
            info.put("isExitPayPw", false);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(info));
        });
        stub.on("POST", "api/Wallet/GetFinanceAccount", call -> {
            Map<String, Object> finance = new LinkedHashMap<>();
            finance.put("mainBalance", call.session.account.balance);
            finance.put("balance", call.session.account.balance);
            return BackendStub.result(finance);
        });
        // The merchant holds no coupons here: every count is zero and no activity is running.
        stub.on("GET", "product/userCouponService/getUserCouponInfo", call -> {
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("showCoupon", true);
            for (String count : new String[]{"unusedCount", "usedCount", "expiredCount", "compensationCountTotal", "unusedCompensationCount"}) {
                stats.put(count, 0);
            }
            stats.put("unusedTotalMoney", 0.0);
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("activityCode", call.param("activityCode"));
            activity.put("hasReceived", true);
            activity.put("linkList", new ArrayList<>());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("unreceivedCouponAmount", 0);
            info.put("merchantCouponStats", stats);
            info.put("couponActivityCheck", activity);
            return BackendStub.payload(info);
        });
    }
}
