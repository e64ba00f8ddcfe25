/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1, written
 * for this app (not the backend's code), that keeps in memory what the app sends and answers the
 * endpoints the app's jobs call, in the envelopes the app's beans read (payload/responseAt,
 * result/success/error, code/msg/data). Tests and the start command start it on a free port and point
 * the app at it through the app's own setting (url_option = Dev, dev_url).
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendStub {

    /** The answer of one endpoint: an HTTP status and a body. */
    public static class Reply {
        final int status;
        final String contentType;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        boolean binary;

        /** The body's chars are bytes (ISO-8859-1), sent as they are. */
        Reply binary() {
            binary = true;
            return this;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** What an endpoint gets: its parameters (query, form or JSON body) and the caller's session. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final JsonObject json;
        public final Session session;
        /** The files of a multipart request, kept by the stand-in: the part's name to the URL that serves it. */
        public final Map<String, String> files = new LinkedHashMap<>();

        Call(String method, String path, Map<String, String> params, JsonObject json, Session session) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.json = json;
            this.session = session;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    public interface Endpoint {
        Reply answer(Call call);
    }

    /** A merchant account as the backend keeps it. */
    public static class Account {
        public final String id;
        public String phone;
        public String password;
        public String payPassword;
        public boolean closed;
        /** Set when the platform suspects a robot: every call answers HTTP 409 code 1200 until verifyOperation. */
        public boolean captcha;
        /** A sub-account's main account (null for a main account), and the permission codes it was given. */
        public Account parent;
        public final java.util.Set<String> permissions = ConcurrentHashMap.newKeySet();
        /** What the account info screen saved: nickname, address, email, legalPerson, legalPersonPhone, technicistPhone. */
        public final Map<String, Object> details = new ConcurrentHashMap<>();
        public Map<String, Object> realNameInfo;
        public Map<String, Object> businessLicenseInfo;
        public String company;
        public String userType;
        public String identityStatus = "Registered";
        /** The wallet's balance in yuan. */
        public double balance;
        public final String registeredAt;

        Account(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.registeredAt = now();
        }

        /** Registered with a code only: password and company still to be given (IdentityComplete). */
        public boolean isImperfect() {
            return password == null;
        }
    }

    public static class Session {
        public final String token;
        public final Account account;

        Session(String token, Account account) {
            this.token = token;
            this.account = account;
        }
    }

    static final String SESSION_COOKIE = "TurnRightSession";
    static final Gson GSON = new Gson();

    final HttpServer server;
    /** The object store's HTTPS side (the app uploads to https://bucket.endpoint), when serveTls gave it a certificate. */
    HttpServer tls;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Integer> codeCounts = new ConcurrentHashMap<>();
    /** Certification records (OCR'd licence, ID-card sides) by account id + kind. */
    final Map<String, Map<String, Object>> certifications = new ConcurrentHashMap<>();
    /** The goods categories on offer (id, name, pic, customType, discountLabel). */
    final List<Map<String, Object>> categories = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The orders each merchant has placed (account id to orders, newest first). */
    final Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    /** The files the app uploaded (name under files/ to its bytes), served back by GET files/... */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** After-sales requests and refunds, and compensation claims, newest first (AfterSalesEndpoints). */
    final List<Map<String, Object>> afterSales = new java.util.concurrent.CopyOnWriteArrayList<>(), claims = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Masters (legacyId to fields) and each merchant's relations to them (see MasterEndpoints). */
    final Map<String, Map<String, Object>> masters = new ConcurrentHashMap<>();
    final Map<String, Map<String, Map<String, String>>> relations = new ConcurrentHashMap<>();
    /** The newest app version (publishVersion), or null: the app's own. */
    volatile Map<String, Object> appVersion;
    /** The lowest app version (X-APP-VERSION) the backend still serves, or null: all. */
    private volatile String minVersion;
    /** What the order-detail endpoints keep besides the orders (the merchant's relations to masters). */
    final Map<String, Object> detail = new ConcurrentHashMap<>();
    /** Home's banners (bannerUrl, link, bannerCode) and the quick re-order records the merchant deleted. */
    final List<Map<String, Object>> banners = new java.util.concurrent.CopyOnWriteArrayList<>();
    final java.util.Set<String> deletedSkuRecords = ConcurrentHashMap.newKeySet();
    /** The links of each coupon activity (activity code to name, imageUrl, link), set by HomeEndpoints.addActivityLink. */
    final Map<String, List<Map<String, Object>>> activityLinks = new ConcurrentHashMap<>();
    /** The maintenance window (begin, end) while the platform is down for maintenance: every call answers HTTP 555. */
    volatile Map<String, String> maintenance;
    PayEndpoints pay;
    CouponEndpoints coupons;
    private int nextId = 1000;
    /** What the Me tab's pages keep (templates, marks, feedback, help articles). */
    MeEndpoints me;
    final PlaceOrderEndpoints place;
    /** Each merchant's messages with their read state. */
    MessageEndpoints messages;

    private BackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        AccountEndpoints.register(this);
        ShellEndpoints.register(this);
        AfterSalesEndpoints.register(this);
        place = PlaceOrderEndpoints.register(this);
        OrderDetailEndpoints.register(this);
        OrderListEndpoints.register(this);
        MasterEndpoints.register(this);
        me = MeEndpoints.register(this);
        messages = MessageEndpoints.register(this);
        HomeEndpoints.register(this);
        pay = PayEndpoints.register(this);
        AccountSafetyEndpoints.register(this);
        coupons = CouponEndpoints.register(this);
        on("POST", "fileservice/uploadImg", call -> {
            List<Map<String, Object>> images = new java.util.ArrayList<>();
            for (Map.Entry<String, String> file : call.files.entrySet()) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("url", file.getValue());
                image.put("fullUrl", file.getValue());
                image.put("name", file.getValue().substring(file.getValue().lastIndexOf('/') + 1));
                images.add(image);
            }
            return json(200, GSON.toJsonTree(images));
        });
    }

    /**
     * Adds an order for a merchant, newest first, as placing it would: a map keyed by the field names
     * of the app's bean/OrderListBean.RowsBean (payOrderID, orderStatus, orderType, customerName, ...),
     * which every order endpoint reads; the given fields are put over a new payOrderID and createTime.
     */
    public synchronized Map<String, Object> addOrder(Account account, Map<String, Object> fields) {
        Map<String, Object> order = new java.util.concurrent.ConcurrentHashMap<>();
        order.put("payOrderID", String.valueOf(nextId++));
        order.put("createTime", now());
        order.putAll(fields);
        orders(account).add(0, order);
        return order;
    }

    /** The order with this payOrderID, of any merchant, or null. */
    public Map<String, Object> order(String payOrderId) {
        for (List<Map<String, Object>> list : orders.values()) {
            for (Map<String, Object> order : list) {
                if (String.valueOf(order.get("payOrderID")).equalsIgnoreCase(String.valueOf(payOrderId))) {
                    return order;
                }
            }
        }
        return null;
    }

    /** Publishes a new app version; updateStatus 1 offers it, 2 forces it. */
    public void publishVersion(int versionCode, String versionName, int updateStatus, String content) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionCode", versionCode);
        version.put("versionName", versionName);
        version.put("updateStatus", updateStatus);
        version.put("modifyContent", content);
        byte[] apk = ("apk " + versionName).getBytes(StandardCharsets.UTF_8);
        version.put("downloadUrl", keepFile("app-" + versionName + ".apk", apk));
        version.put("apkSize", apk.length);
        try {
            version.put("apkMd5", String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(apk))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        appVersion = version;
    }

    /** From now on, requests of an app older than this version are refused with HTTP 426. */
    public void requireVersion(String versionName) {
        minVersion = versionName;
    }

    private static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    public synchronized String keepFile(String name, byte[] bytes) {
        String path = "files/" + (nextId++) + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return url() + path;
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static BackendStub start() throws IOException {
        BackendStub stub = new BackendStub();
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        if (tls != null) {
            tls.stop(0);
        }
    }

    /** Answers the same endpoints and files over HTTPS too, on another port, with this server certificate. */
    public void serveTls(javax.net.ssl.SSLContext context) throws IOException {
        com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(context));
        https.setExecutor(Executors.newFixedThreadPool(2));
        https.createContext("/", this::handle);
        https.start();
        tls = https;
    }

    /** The base URL the app is pointed at, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS or voice code sent to a phone: what the message would carry. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The account the backend keeps for a phone, or null. */
    public Account account(String phone) {
        return accounts.get(phone);
    }

    /** A merchant that has completed registration, as the backend would already hold it. */
    public Account addMerchant(String phone, String password, String company) {
        Account account = newAccount(phone);
        account.password = password;
        account.company = company;
        account.identityStatus = "Complete";
        return account;
    }

    /** Adds an endpoint that a logged-in, completely registered merchant may call. */
    public void on(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    /** The endpoint registered so far for a path, for one that answers part of its calls and hands on the rest. */
    Endpoint endpoint(String method, String path) {
        return endpoints.get(method + " " + path);
    }

    /** Adds an endpoint that anyone may call. */
    public void onOpen(String method, String path, Endpoint endpoint) {
        on(method, path, endpoint);
        open.put(method + " " + path, true);
    }

    /** The orders a merchant has placed. */
    public List<Map<String, Object>> orders(Account account) {
        return orders.computeIfAbsent(account.id, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    synchronized Account newAccount(String phone) {
        Account account = new Account(String.valueOf(nextId++), phone);
        accounts.put(phone, account);
        return account;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date());
    }

    // ----- envelopes -----

    /** { payload, responseAt }: the new platform's endpoints. */
    public static Reply payload(Object payload) {
        JsonObject body = new JsonObject();
        body.add("payload", GSON.toJsonTree(payload));
        body.addProperty("responseAt", now());
        body.addProperty("success", true);
        body.addProperty("code", "0");
        return json(200, body);
    }

    /** { result, success, error }: the legacy api/... endpoints. */
    public static Reply result(Object result) {
        JsonObject body = new JsonObject();
        body.add("result", GSON.toJsonTree(result));
        body.addProperty("success", true);
        body.add("error", null);
        return json(200, body);
    }

    /** { code, msg, success, data }. */
    public static Reply data(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "0");
        body.addProperty("msg", "success");
        body.addProperty("success", true);
        body.add("data", GSON.toJsonTree(data));
        return json(200, body);
    }

    /** A refusal: the HTTP status, the business code and the message shown to the user. */
    public static Reply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", message);
        body.addProperty("error", message);
        body.addProperty("success", false);
        return json(status, body);
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    // ----- the HTTP side -----

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = error(500, "500", "服务器错误：" + e);
        }
        byte[] bytes = reply.body.getBytes(reply.binary ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
        String key = method + " " + path;
        if (method.equals("GET") && files.containsKey(path)) {
            return new Reply(200, "application/octet-stream", new String(files.get(path), StandardCharsets.ISO_8859_1)).binary();
        }
        String version = exchange.getRequestHeaders().getFirst("X-APP-VERSION");
        if (minVersion != null && version != null && older(version, minVersion) && !path.equals("metaconfig/home/getAppVersion")) {
            return error(426, "426", "当前版本过低，请升级");
        }
        if (maintenance != null) {
            return json(555, GSON.toJsonTree(maintenance));
        }
        Endpoint endpoint = endpoints.get(key);
        if (endpoint == null) {
            return error(404, "404", "接口不存在：" + key);
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        JsonObject json = null;
        byte[] raw = readBytes(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> uploaded = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(raw, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), params, uploaded);
        } else if (!body.isEmpty()) {
            if (type != null && type.contains("json") || body.startsWith("{")) {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } else if (element.isJsonArray()) {
                    // A JSON array body is handed on as the "array" member.
                    json = new JsonObject();
                    json.add("array", element);
                }
            } else {
                parseForm(body, params);
            }
        }
        Session session = sessionOf(exchange);
        if (!open.containsKey(key)) {
            if (session == null) {
                return error(401, "401", "请先登录");
            }
            if (session.account.isImperfect()) {
                return error(403, "1006", "账号信息不完整，请先完善注册信息");
            }
            if (session.account.captcha) {
                return error(409, "1200", "请完成人机验证");
            }
        }
        Call call = new Call(method, path, params, json == null ? new JsonObject() : json, session);
        call.files.putAll(uploaded);
        return endpoint.answer(call);
    }

    private Session sessionOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            Session session = sessions.get(auth.substring("Bearer ".length()).trim());
            if (session != null) {
                return session;
            }
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
                    return sessions.get(pair[1]);
                }
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String part : raw.split("&")) {
            String[] pair = part.split("=", 2);
            into.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart body: text parts go to params, file parts are kept (keepFile) under their part's name. */
    private void parseMultipart(byte[] raw, String boundary, Map<String, String> params, Map<String, String> uploaded) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String url = keepFile(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                uploaded.put(uploaded.containsKey(name) ? name + uploaded.size() : name, url);
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
