/*
 * Part of the backend stand-in (see BackendStub): accounts, SMS and voice codes, log-in, registration,
 * completing a registration, passwords, the merchant's info, the app version and the agreement pages.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

import backendstub.BackendStub.Account;
import backendstub.BackendStub.Call;
import backendstub.BackendStub.Reply;
import backendstub.BackendStub.Session;

class AccountEndpoints {

    /** The private half of the key the app's DecodeUtil encrypts passwords with (made for this stand-in). */
    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAPTioKz0XL6ByIvZ/bQ/C71cxMq7XFqDEpBxx9UzB2rS521N69CtfRyw2cbsUh2k9y68FPsx9C+hBf3tj/cDqq9fv4Nf4AsOPIjSHYoGHhlLE59WxwyuSL5dm+jF4IJ8QFhbDMjulUW2b3UozqLsdFsZjr6NrSyl672XODV5M0p9AgMBAAECgYEA8kQSuYi3CDHVeaYb/Goy7xAMEJTzdQgfIY+vJxjoyaIFGnnwRe6cy/maOdYqFvHRKQchqrFs5oHjL6gKuVGDVTVYnmyhlUBaUIP+JgPKgA3nO97s19cCGMLEPQS1+4i5na/c8t73lFIkoqyOYe/CvDTWowBwjOj5A13uC0jUXfECQQD/5RsNgcjtC1ImhcbVPMGfQNnMNkJc4F4w39/CwsL5IETDmJ/rhhpg+cUtRdvM5elSiMogA96P+KQNKEagr49zAkEA9PxdZ0NixIAxw999T92NdoGyEy2gZvFS33/YpevrA12VXNEwqAva/AgzysJaDzEGXb8/PyqeU9Zmui4YGnRiTwJABEKJH8FwWdndZTzG4ZfgVUlcFtU0Z51olAG2FOTvH/yUiHkK+H3EBKdDzAwkq5WMO86BJuVJmDX4bSuleVlS1wJBAJatMPV2KKUbA4CpUHVymrMsic3p3iHygzobc7B5LY5gXKE9uGNjB0jD8rbeWm3FhVjba5b6K279Cymvd/utYVkCQQDNZsmAh+cJkejWUhhjRpsM6B36lv+YoukxbPB6I89IdnOSjYpr2eEGkgcsc/sKSFO8d+PaNZAjnoHZubb52eUV";

    private static final Random RANDOM = new Random();

    static void register(BackendStub stub) {
        stub.onOpen("POST", "smsSendService/sendSmsCaptcha", call -> sendCode(stub, call));
        stub.onOpen("POST", "voiceCallService/sendVoiceCaptcha", call -> sendCode(stub, call));
        stub.onOpen("POST", "smsSendService/verifySmsCaptcha", call -> {
            Reply refused = checkCode(stub, call.param("phoneNumber"), call.param("verifyCode"));
            return refused != null ? refused : BackendStub.payload(true);
        });
        stub.onOpen("POST", "Identity/Login", call -> login(stub, call));
        stub.onOpen("POST", "Identity/IdentityComplete", call -> identityComplete(stub, call));
        stub.onOpen("POST", "Identity/SetPassword", call -> setPassword(stub, call));
        stub.onOpen("POST", "Identity/Logout", call -> {
            if (call.session != null) {
                stub.sessions.remove(call.session.token);
            }
            return BackendStub.payload(true);
        });
        stub.on("GET", "Identity/GetUserInfo", call -> BackendStub.payload(user(call.session.account)));
        stub.onOpen("GET", "metaconfig/home/getAppVersion", call -> {
            // The newest version published (publishVersion), else the one the app runs: no update.
            if (stub.appVersion != null) {
                return BackendStub.payload(stub.appVersion);
            }
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("versionCode", parseInt(call.param("versionCode")));
            version.put("updateStatus", 0);
            return BackendStub.payload(version);
        });
        stub.onOpen("GET", "merchantapi/agreementPolicy/getAgreementPolicyContent", call -> {
            String title = "1".equals(call.param("type")) ? "账号注销协议" : "3".equals(call.param("type")) ? "隐私政策"
                    : "6".equals(call.param("type")) ? "第三方信息共享清单" : "服务协议";
            return BackendStub.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + title + "的正文。</p></body></html>");
        });
    }

    private static Reply sendCode(BackendStub stub, Call call) {
        String phone = call.param("phoneNumber");
        // Closing the account from the Me tab asks with the number as shown there (138****0001):
        // the code goes to the logged-in account when that is its phone.
        String own = call.session == null ? null : call.session.account.phone;
        if (own != null && own.length() == 11 && (own.substring(0, 3) + "****" + own.substring(7)).equals(phone)) {
            phone = own;
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return BackendStub.error(400, "1001", "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        stub.codes.put(phone, code);
        return BackendStub.payload(true);
    }

    /** Null when the code is the one last sent to the phone (it is then used up), else the refusal. */
    static Reply checkCode(BackendStub stub, String phone, String code) {
        if (phone == null || code == null || !code.equals(stub.codes.get(phone))) {
            return BackendStub.error(400, "1002", "验证码错误或已过期");
        }
        stub.codes.remove(phone);
        return null;
    }

    private static Reply login(BackendStub stub, Call call) {
        String phone = call.param("phoneNumber");
        Account account = phone == null ? null : stub.accounts.get(phone);
        boolean subAccount = "2".equals(call.param("loginType"));
        if (account != null && account.closed) {
            return BackendStub.error(400, "1009", "该账号已注销");
        }
        if (call.param("verifyCode") != null) {
            Reply refused = checkCode(stub, phone, call.param("verifyCode"));
            if (refused != null) {
                return refused;
            }
            if (account == null) {
                if (subAccount) {
                    return BackendStub.error(400, "1003", "子账号不存在");
                }
                // A code log-in of an unknown phone registers it.
                account = stub.newAccount(phone);
            }
        } else {
            if (account == null) {
                return BackendStub.error(400, "1004", "该手机号尚未注册");
            }
            String password = call.param("password") != null ? call.param("password") : decrypt(call.param("cryptoPassword"));
            if (account.password == null || !account.password.equals(password)) {
                return BackendStub.error(400, "1005", "账号或密码错误");
            }
        }
        if (subAccount && (account.company == null || !account.company.equals(call.param("company")))) {
            return BackendStub.error(400, "1003", "子账号不存在");
        }
        Session session = new Session(UUID.randomUUID().toString(), account);
        stub.sessions.put(session.token, session);
        Map<String, Object> user = user(account);
        user.put("loginType", subAccount ? 2 : 1);
        return BackendStub.payload(user).header("Set-Cookie", BackendStub.SESSION_COOKIE + "=" + session.token + "; Path=/");
    }

    private static Reply identityComplete(BackendStub stub, Call call) {
        if (call.session == null) {
            return BackendStub.error(401, "401", "请先登录");
        }
        String password = decrypt(call.param("cryptoPassword"));
        if (password == null || password.length() < 6 || password.length() > 20) {
            return BackendStub.error(400, "1007", "密码需为6-20位");
        }
        Account account = call.session.account;
        JsonElement merchant = call.json.get("merchant");
        if (merchant != null && merchant.isJsonObject()) {
            JsonObject fields = merchant.getAsJsonObject();
            account.company = fields.has("company") ? fields.get("company").getAsString() : null;
            account.userType = fields.has("userType") ? fields.get("userType").getAsString() : null;
            // A referral code given at registration is "TJ" and the referring merchant's id (as GetReferenceInfo gives it).
            String code = fields.has("referenceCode") ? fields.get("referenceCode").getAsString() : "";
            for (Account referrer : stub.accounts.values()) {
                if (code.equals("TJ" + referrer.id) && referrer != account) {
                    CouponEndpoints.refer(stub, referrer, account);
                }
            }
        }
        account.password = password;
        account.identityStatus = "Complete";
        return BackendStub.payload(user(account));
    }

    private static Reply setPassword(BackendStub stub, Call call) {
        String phone = call.param("phoneNumber") != null ? call.param("phoneNumber")
                : call.session != null ? call.session.account.phone : null;
        Account account = phone == null ? null : stub.accounts.get(phone);
        if (account == null) {
            return BackendStub.error(400, "1004", "该手机号尚未注册");
        }
        Reply refused = checkCode(stub, phone, call.param("verifyCode"));
        if (refused != null) {
            return refused;
        }
        String password = decrypt(call.param("newPassword"));
        if (password == null || password.length() < 6 || password.length() > 20) {
            return BackendStub.error(400, "1007", "密码需为6-20位");
        }
        account.password = password;
        Session session = new Session(UUID.randomUUID().toString(), account);
        stub.sessions.put(session.token, session);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("accessToken", session.token);
        token.put("expireInSeconds", 280000);
        return BackendStub.payload(token);
    }

    static Map<String, Object> user(Account account) {
        Map<String, Object> merchant = new LinkedHashMap<>();
        merchant.put("id", account.id);
        merchant.put("legacyId", account.id);
        merchant.put("legacyTraderId", account.id);
        merchant.put("nickName", account.company);
        merchant.put("company", account.company);
        merchant.put("identityStatus", account.identityStatus);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("legacyId", account.id);
        user.put("phoneNumber", account.phone);
        user.put("userName", account.phone);
        user.put("registeredAt", account.registeredAt);
        user.put("merchant", merchant);
        user.put("subAccountId", account.parent == null ? null : account.id);
        return user;
    }

    /** A password the app encrypted with the public half of PRIVATE_KEY; null when it does not decrypt. */
    static String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(encrypted.trim())), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
