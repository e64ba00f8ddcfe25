/*
 * Part of the backend stand-in (see BackendStub): account and security: the login phone, the legacy
 * login and pay passwords, certification, and closing an account.
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backendstub.BackendStub.Account;
import backendstub.BackendStub.Call;
import backendstub.BackendStub.Reply;

/**
 * Registers the security and certification routes. All of them except RandomcodeNew and
 * verifyOperation are added with on and read call.session.account without a null check. Codes live
 * in stub.codes, which AccountEndpoints.checkCode shares, and picture codes sit there under "img:"
 * plus the phone. stub.codeCounts counts legacy sends per phone; once three have gone out, each
 * later send needs a matching picture code, which is then removed. Certification records sit in
 * stub.certifications under the account id plus "licence", "front" or "back". ocr writes them, and
 * certify, reached from businessCertificationRegister or the public reviewLicence, marks them
 * passed. Closing an account needs a valid code, no unfinished order and no positive balance.
 */
public class AccountSafetyEndpoints {

    static void register(BackendStub stub) {
        stub.on("GET", "merchant/merchantCertificationService/getMerchantCertification", call -> {
            Map<String, Object> certification = new LinkedHashMap<>();
            certification.put("realNameInfo", call.session.account.realNameInfo);
            certification.put("businessLicenseInfo", call.session.account.businessLicenseInfo);
            return BackendStub.payload(certification);
        });
        stub.on("POST", "Identity/ChangePhoneNumber", call -> {
            String phone = call.param("phoneNumber");
            if (stub.accounts.containsKey(phone)) {
                return BackendStub.error(400, "1008", "该手机号已被注册");
            }
            Reply refused = AccountEndpoints.checkCode(stub, phone, call.param("verifyCode"));
            if (refused != null) {
                return BackendStub.error(400, "1011", "验证码错误或已过期");
            }
            Account account = call.session.account;
            stub.accounts.remove(account.phone);
            account.phone = phone;
            stub.accounts.put(phone, account);
            return BackendStub.payload(true);
        });
        // Legacy password screens: {status, result} with no envelope; codes go to the account's phone.
        stub.on("POST", "api/WeixinOpen/GetCodeCount", call -> BackendStub.json(200,
                BackendStub.GSON.toJsonTree(stub.codeCounts.getOrDefault(call.session.account.phone, 0))));
        // The picture code asked for once three codes have gone to a phone: four digits drawn in a PNG.
        stub.onOpen("GET", "api/WeixinOpen/RandomcodeNew", call -> {
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            stub.codes.put("img:" + call.param("phoneNumber"), code);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.drawString(code, 20, 20);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return new Reply(200, "image/png", new String(png.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1)).binary();
        });
        stub.on("GET", "merchant/accountManage/verificationCode", call -> legacyCode(stub, call, call.param("phoneNumber")));
        stub.on("POST", "api/AccountManage/SentVoiceCode", call -> legacyCode(stub, call, call.param("PhoneNumber")));
        stub.on("POST", "api/AccountManage/ChangePassword", call -> changePassword(stub, call, false));
        stub.on("POST", "api/AccountManage/ChangePayPassword", call -> changePassword(stub, call, true));
        // The merchant's account info (legacy, flat): what registration gave and what the info screen saved.
        stub.on("POST", "api/MallOrderdetail/GetMallApiAccountDetail", call -> {
            Account account = call.session.account;
            Map<String, Object> detail = new LinkedHashMap<>(account.details);
            detail.put("userType", "1".equals(account.userType) ? 1 : 0);
            detail.put("userDetail", "商家");
            detail.putIfAbsent("nickname", account.company);
            detail.put("company", account.company);
            detail.put("phoneNumber", account.phone);
            detail.put("businessLicenseCertification", account.businessLicenseInfo != null);
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(detail));
        });
        stub.on("POST", "api/MallOrderdetail/UpdateAccountInfo", call -> {
            Account account = call.session.account;
            String[][] keys = {{"Nickname", "nickname"}, {"Address", "address"}, {"Email", "email"},
                    {"legalPerson", "legalPerson"}, {"legalPersonPhone", "legalPersonPhone"}, {"technicistPhone", "technicistPhone"}};
            for (String[] key : keys) {
                if (call.param(key[0]) != null) {
                    account.details.put(key[1], call.param(key[0]));
                }
            }
            if (call.param("Company") != null && !call.param("Company").isEmpty()) {
                account.company = call.param("Company");
            }
            return legacy(1, "保存成功");
        });
        // Closing the account: the agreement, what stands in the way, and the closing itself.
        stub.on("GET", "merchantapi/accounts/getAccountClosedAgreementPolicy",
                call -> BackendStub.json(200, BackendStub.GSON.toJsonTree("<p>账号注销协议的正文。</p>")));
        stub.on("GET", "merchantapi/accounts/getAccountCanNotClosedReason", call -> {
            Account account = call.session.account;
            List<String> unfinished = unfinishedOrders(stub, account);
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("canBeClosed", unfinished.isEmpty() && account.balance <= 0);
            check.put("inProgressOrderIds", unfinished);
            check.put("accountBalance", String.valueOf(account.balance));
            check.put("rebateBalance", "0");
            return BackendStub.payload(check);
        });
        stub.on("POST", "merchantapi/accounts/close", call -> {
            Account account = call.session.account;
            Reply refused = AccountEndpoints.checkCode(stub, account.phone, call.param("verifyCode"));
            if (refused != null) {
                return refused;
            }
            if (!unfinishedOrders(stub, account).isEmpty() || account.balance > 0) {
                return BackendStub.error(400, "1012", "账号暂不满足注销条件");
            }
            account.closed = true;
            stub.sessions.values().removeIf(session -> session.account == account);
            return BackendStub.payload(true);
        });
        // The verification service's stand-in: the user's confirmation on the captcha screen passes it.
        stub.onOpen("POST", "verifyOperationService/verifyOperation", call -> {
            if (call.session == null) {
                return BackendStub.error(401, "401", "请先登录");
            }
            call.session.account.captcha = false;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("success", true);
            result.put("code", call.param("code"));
            return BackendStub.payload(result);
        });
        // A sub-account's permissions: the catalogue, each marked selected when its main account gave it.
        stub.on("GET", "merchantapi/subPermission/findAllPermission", call -> {
            Account sub = null;
            for (Account account : stub.accounts.values()) {
                if (account.id.equals(call.param("subAccountId")) && (account == call.session.account || account.parent == call.session.account)) {
                    sub = account;
                }
            }
            if (sub == null) {
                return BackendStub.error(400, "1136", "子账号不存在");
            }
            List<Map<String, Object>> permissions = new ArrayList<>();
            for (String[] permission : PERMISSIONS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("permissionCode", permission[0]);
                item.put("permissionName", permission[1]);
                item.put("selected", sub.permissions.contains(permission[0]));
                permissions.add(item);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("topCategoryName", "全部权限");
            group.put("parentPermission", permissions);
            return BackendStub.payload(java.util.Collections.singletonList(group));
        });
        // Certification. OCR can't be had: the stand-in reads "field=value" lines from the uploaded file.
        stub.on("POST", "product/businessLicenseOcrService/ocr", call -> {
            Map<String, Object> record = ocr(stub, call, "licence");
            if (!((Map<?, ?>) record.get("fields")).keySet().containsAll(java.util.Arrays.asList("companyName", "creditCode", "legalPerson"))) {
                return BackendStub.error(400, "1133", "营业执照识别失败，可申请人工审核");
            }
            return BackendStub.payload(words(record));
        });
        stub.on("GET", "merchantapi/businessLicenseOcr/checkResult", call -> {
            Map<String, Object> record = stub.certifications.get(call.session.account.id + "licence");
            Map<String, Object> result = new LinkedHashMap<>();
            if (record != null) {
                result.putAll(record);
                if ("1".equals(record.get("checkStatus"))) {
                    result.put("accountLoginResponse", loginResponse(call.session.account));
                }
            }
            return BackendStub.payload(result);
        });
        stub.on("POST", "merchantapi/businessLicenseOcr/transferToManual", call -> {
            Map<String, Object> record = stub.certifications.get(call.session.account.id + "licence");
            if (record == null) {
                return BackendStub.error(400, "1115", "请先上传营业执照");
            }
            record.put("checkStatus", "0");
            return BackendStub.payload(true);
        });
        stub.on("POST", "merchantapi/accounts/businessCertificationRegister", call -> {
            Account account = call.session.account;
            Map<String, Object> record = stub.certifications.get(account.id + "licence");
            if (record == null || record.get("ocrBusinessResult") == null) {
                return BackendStub.error(400, "1115", "请先上传可识别的营业执照");
            }
            certify(account, record);
            return BackendStub.payload(loginResponse(account));
        });
        stub.on("POST", "product/idCardOcrService/ocr", call -> {
            Map<String, Object> record = ocr(stub, call, call.param("idCardSide"));
            Map<?, ?> fields = (Map<?, ?>) record.get("fields");
            if (fields.isEmpty() || "front".equals(call.param("idCardSide")) && !(fields.containsKey("name") && fields.containsKey("idNo"))) {
                return BackendStub.error(400, "1134", "身份证识别失败");
            }
            return BackendStub.payload(words(record));
        });
        stub.on("POST", "merchant/merchantCertificationService/realNameCertification", call -> {
            Account account = call.session.account;
            Map<String, Object> front = stub.certifications.get(account.id + "front");
            if (front == null || stub.certifications.get(account.id + "back") == null) {
                return BackendStub.error(400, "1135", "请先上传身份证人像面和国徽面");
            }
            Map<?, ?> fields = (Map<?, ?>) front.get("fields");
            account.realNameInfo = new LinkedHashMap<>();
            account.realNameInfo.put("identityName", fields.get("name"));
            account.realNameInfo.put("identityNumber", fields.get("idNo"));
            Map<String, Object> result = new LinkedHashMap<>(account.realNameInfo);
            result.put("certificationResult", true);
            return BackendStub.payload(result);
        });
    }

    /** The permissions a main account can give its sub-accounts: code and name (the names PermissUtils reads). */
    private static final String[][] PERMISSIONS = {{"PUBLISH_ORDER", "发布订单"}, {"MY_ORDER", "我的订单"},
            {"BASE_INFORMATION", "账号信息"}, {"ACCOUNT_SECURITY", "账号与安全"}, {"ACCOUNT_BALANCE", "账户余额"},
            {"COUPON", "优惠券"}, {"WORKER_MANAGEMENT", "师傅管理"}, {"AFTER_SALES", "售后管理"}};

    /**
     * A sub-account of a main account, as the main account makes it on the PC web (the app has no
     * request for it): it logs in with the main account's company and has only the given permissions.
     */
    public static Account addSubAccount(BackendStub stub, Account main, String phone, String password, String... permissions) {
        Account sub = stub.newAccount(phone);
        sub.parent = main;
        sub.password = password;
        sub.company = main.company;
        sub.identityStatus = main.identityStatus;
        sub.permissions.addAll(java.util.Arrays.asList(permissions));
        return sub;
    }

    /**
     * The platform's manual review of the merchant's last business licence: passed with the fields
     * the reviewer read (companyName, creditCode, legalPerson), or rejected (fields null) with a reason.
     */
    public static void reviewLicence(BackendStub stub, Account account, Map<String, Object> fields, String reason) {
        Map<String, Object> record = stub.certifications.get(account.id + "licence");
        if (fields == null) {
            record.put("checkStatus", "2");
            record.put("checkReason", reason);
        } else {
            record.put("ocrBusinessResult", fields);
            certify(account, record);
        }
    }

    private static void certify(Account account, Map<String, Object> record) {
        record.put("checkStatus", "1");
        account.businessLicenseInfo = new LinkedHashMap<>((Map<String, Object>) record.get("ocrBusinessResult"));
        account.identityStatus = "Complete";
    }

    /** Reads the uploaded file at the request's url and keeps what it carries as this account's record. */
    private static Map<String, Object> ocr(BackendStub stub, Call call, String kind) {
        String url = call.param("url") == null ? "" : call.param("url");
        byte[] bytes = stub.files.get(url.startsWith(stub.url()) ? url.substring(stub.url().length()) : url);
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String line : (bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8)).split("\\R")) {
            String[] pair = line.split("=", 2);
            if (pair.length == 2 && !pair[1].trim().isEmpty()) {
                fields.put(pair[0].trim(), pair[1].trim());
            }
        }
        Map<String, Object> record = new java.util.concurrent.ConcurrentHashMap<>();
        record.put("id", String.valueOf(stub.certifications.size() + 1));
        record.put("url", url);
        record.put("fields", fields);
        if (fields.keySet().containsAll(java.util.Arrays.asList("companyName", "creditCode", "legalPerson"))) {
            record.put("ocrBusinessResult", fields);
        }
        stub.certifications.put(call.session.account.id + kind, record);
        return record;
    }

    private static Map<String, Object> words(Map<String, Object> record) {
        Map<String, Object> words = new LinkedHashMap<>();
        ((Map<?, ?>) record.get("fields")).forEach((key, value) -> words.put(String.valueOf(key), java.util.Collections.singletonMap("words", value)));
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("id", record.get("id"));
        payload.put("wordsResult", words);
        return payload;
    }

    private static Map<String, Object> loginResponse(Account account) {
        Map<String, Object> user = AccountEndpoints.user(account);
        user.put("phone", account.phone);
        return user;
    }

    private static Reply legacyCode(BackendStub stub, Call call, String phone) {
        Account account = call.session.account;
        if (phone == null || !phone.equals(account.phone)) {
            return legacy(0, "手机号与当前账号不一致");
        }
        if (stub.codeCounts.getOrDefault(phone, 0) >= 3 && (call.param("imgCode") == null
                || !call.param("imgCode").equals(stub.codes.remove("img:" + phone)))) {
            return legacy(0, "图形验证码错误");
        }
        stub.codeCounts.merge(phone, 1, Integer::sum);
        stub.codes.put(phone, String.format("%06d", new java.util.Random().nextInt(1000000)));
        return legacy(1, "验证码已发送");
    }

    private static Reply changePassword(BackendStub stub, Call call, boolean pay) {
        Account account = call.session.account;
        if (AccountEndpoints.checkCode(stub, account.phone, call.param("Code")) != null) {
            return legacy(0, "验证码错误或已过期");
        }
        String password = AccountEndpoints.decrypt(call.param("NewPassWord"));
        if (pay && "1".equals(call.param("Type")) && (account.payPassword == null
                || !account.payPassword.equals(AccountEndpoints.decrypt(call.param("OldPassword"))))) {
            return legacy(0, "旧密码错误");
        }
        if (password == null || (pay ? !password.matches("\\d{6}") : password.length() < 6 || password.length() > 20)) {
            return legacy(0, pay ? "支付密码需为6位数字" : "密码需为6-20位");
        }
        if (pay) {
            account.payPassword = password;
        } else {
            account.password = password;
        }
        return legacy(1, "修改成功");
    }

    private static Reply legacy(int status, String result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("result", result);
        return BackendStub.json(200, BackendStub.GSON.toJsonTree(body));
    }

    /** The payOrderIDs of the merchant's orders that are neither completed, refunded nor closed (oStatus 4, 3, 10). */
    static List<String> unfinishedOrders(BackendStub stub, Account account) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> order : stub.orders(account)) {
            if (!java.util.Arrays.asList(3.0, 4.0, 10.0).contains(OrderListEndpoints.oStatus(order))) {
                ids.add(String.valueOf(order.get("payOrderID")));
            }
        }
        return ids;
    }
}
