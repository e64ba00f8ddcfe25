/*
 * Part of the backend stand-in (see BackendStub): placing an order. The catalogue (categories with
 * their goods and prices, regions, masters) starts from catalogue.json beside this file; what the
 * merchant saves (customers, order sources, lock history, photos) is kept per merchant; an order
 * placed goes into the one order store (BackendStub.addOrder) that the order lists and counts read.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backendstub.BackendStub.Account;
import backendstub.BackendStub.Call;
import backendstub.BackendStub.Reply;

public class PlaceOrderEndpoints {

    private static final byte[] PIC = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final BackendStub stub;
    final JsonObject catalogue;
    /** The goods on offer (id to goods: id, goodsName, price, discountPrice, topCategoryId). */
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private int nextOrder = 100001;
    /** Per merchant (account id): saved customers, order and technical contacts, verified phones. */
    final Map<String, List<Map<String, Object>>> customers = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> orderContacts = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> techContacts = new ConcurrentHashMap<>();
    final Map<String, Boolean> verifiedPhones = new ConcurrentHashMap<>();
    /** Per merchant: order sources, lock properties and goods photos. */
    final Map<String, List<Map<String, Object>>> sources = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> locks = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> photos = new ConcurrentHashMap<>();

    private PlaceOrderEndpoints(BackendStub stub) {
        this.stub = stub;
        catalogue = JsonParser.parseReader(new InputStreamReader(
                PlaceOrderEndpoints.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement element : catalogue.getAsJsonArray("categories")) {
            addCategory(element.getAsJsonObject());
        }
    }

    static PlaceOrderEndpoints register(BackendStub stub) {
        PlaceOrderEndpoints place = new PlaceOrderEndpoints(stub);
        place.registerOrdering();
        place.registerCustomer();
        place.registerSaved();
        return place;
    }

    static List<Map<String, Object>> of(Map<String, List<Map<String, Object>>> lists, Account account) {
        return lists.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>());
    }

    /** Keeps a row a merchant saved earlier: "customers", "sources", "locks" or "photos" (an id is added). */
    public static Map<String, Object> save(BackendStub stub, Account account, String list, Map<String, Object> row) {
        PlaceOrderEndpoints place = stub.place;
        Map<String, List<Map<String, Object>>> lists = list.equals("customers") ? place.customers
                : list.equals("sources") ? place.sources : list.equals("locks") ? place.locks : place.photos;
        Map<String, Object> kept = new LinkedHashMap<>(row);
        kept.put("id", "S" + (place.nextOrder++));
        of(lists, account).add(0, kept);
        return kept;
    }

    /** Puts a category with its goods on offer, given as the catalogue's JSON holds one. */
    public static void addCategory(BackendStub stub, String json) {
        stub.place.addCategory(JsonParser.parseString(json).getAsJsonObject());
    }

    private void addCategory(JsonObject category) {
        Map<String, Object> row = BackendStub.GSON.fromJson(category, Map.class);
        row.remove("goods");
        row.put("pic", stub.keepFile(category.get("id").getAsString() + ".png", PIC));
        stub.categories.add(row);
        for (JsonElement element : category.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            item.addProperty("topCategoryId", category.get("id").getAsString());
            item.addProperty("pic", stub.keepFile(item.get("id").getAsString() + ".png", PIC));
            goods.put(item.get("id").getAsString(), item);
        }
    }

    private List<JsonObject> goodsOf(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goods.values()) {
            if (categoryId == null || categoryId.equals(item.get("topCategoryId").getAsString())) {
                list.add(item);
            }
        }
        return list;
    }

    private Map<String, Object> category(String id) {
        for (Map<String, Object> category : stub.categories) {
            if (String.valueOf(category.get("id")).equals(id)) {
                return category;
            }
        }
        return null;
    }

    private static double price(JsonObject item) {
        return (item.has("discountPrice") ? item.get("discountPrice") : item.get("price")).getAsDouble();
    }

    private static String text(JsonObject json, String name) {
        return json != null && json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    @SuppressWarnings("unchecked")
    private void registerOrdering() {
        // The category's goods (OrderModelActivity) and the merchant's goods templates.
        stub.on("GET", "TradeOrderSkuTemplate/QuerySkuTemplatePaging", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String query = call.param("IntegratedQuery");
            for (JsonObject item : goodsOf(call.param("topCategoryId"))) {
                if (query == null || text(item, "goodsName").contains(query)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", text(item, "id"));
                    row.put("topCategoryId", text(item, "topCategoryId"));
                    row.put("goodsName", text(item, "goodsName"));
                    row.put("serviceProcess", item.has("serviceProcess") ? text(item, "serviceProcess") : "Install");
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        stub.on("GET", "merchantapi/announcementManagement/getList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> category = category(call.param("categoryId"));
            if (category != null && category.get("announce") != null) {
                Map<String, Object> announce = new LinkedHashMap<>();
                announce.put("id", call.param("categoryId"));
                announce.put("categoryId", call.param("categoryId"));
                announce.put("title", category.get("name"));
                announce.put("content", category.get("announce"));
                list.add(announce);
            }
            return BackendStub.payload(list);
        });
        stub.on("GET", "merchantapi/goodsPublicSearch/getGoodsDiscountList",
                call -> BackendStub.payload(discounts(call.param("categoryId"))));
        stub.on("GET", "merchantapi/goodsPublicSearch/getFixedAndQuotedGoodsDiscountList", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            Map<String, Object> fixed = new LinkedHashMap<>();
            fixed.put("goodsDiscountList", discounts(call.param("categoryId")));
            result.put("fixedGoodsDiscount", fixed);
            Map<String, Object> category = category(call.param("categoryId"));
            if (category != null && category.get("quoteDiscount") != null) {
                Map<String, Object> quoted = new LinkedHashMap<>();
                quoted.put("categoryDiscountDescribe", category.get("quoteDiscount"));
                result.put("quotedGoodsDiscount", quoted);
            }
            return BackendStub.payload(result);
        });
        stub.on("GET", "merchantapi/tradeOrderService/getRewardAmountThreshold", call -> {
            Map<String, Object> range = new LinkedHashMap<>();
            range.put("rewardMinPrice", catalogue.get("rewardMinPrice"));
            range.put("rewardMaxPrice", catalogue.get("rewardMaxPrice"));
            return BackendStub.payload(range);
        });
        stub.on("GET", "merchantapi/orderExtensionPay/getExpeditedFeeQuota", call -> BackendStub.payload(catalogue.get("urgentFee")));
        stub.on("GET", "merchantapi/tradeOrderService/installVideo/entrance", call -> BackendStub.payload(true));
        // The merchant's unused vouchers (CouponEndpoints): the largest usable one comes chosen.
        stub.on("POST", "transaction/order/coupon/prePayOrderUsableCoupons", call -> {
            List<Map<String, Object>> coupons = stub.coupons.checkout(call.session.account, (double) price(call).get("goodsPrice"), null);
            call.json.addProperty("couponIds", coupons.isEmpty() || !coupons.get(0).get("checkStatus").equals(0) ? "" : (String) coupons.get(0).get("id"));
            Map<String, Object> price = price(call);
            price.put("coupons", coupons);
            return BackendStub.payload(price);
        });
        stub.on("POST", "transaction/order/coupon/prePaymentOrderCouponsVerify", call -> {
            List<String> chosen = new ArrayList<>();
            call.json.getAsJsonArray("couponIds").forEach(id -> chosen.add(id.getAsString()));
            return BackendStub.payload(java.util.Collections.singletonMap("coupons",
                    stub.coupons.checkout(call.session.account, (double) price(call).get("goodsPrice"), chosen)));
        });
        stub.on("POST", "transaction/order/tradeOrderService/calTradeOrderPrice", call -> BackendStub.payload(price(call)));
        stub.on("POST", "transaction/order/tradeOrderService/createTradeOrder", this::createTradeOrder);
        stub.on("POST", "transaction/order/orderPayInfo/checkOrderPaidByOrderIds", call -> {
            Map<String, Object> order = stub.order(call.param("orderIds") != null ? call.param("orderIds") : call.param("ids"));
            return BackendStub.payload(order != null && !"0".equals(String.valueOf(order.get("orderStatus"))));
        });
        // Ordering again: the goods of an order placed before.
        stub.on("GET", "TradeOrder/GetOrderGoodsInfoByPayOrderId", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            if (order == null || !stub.orders(call.session.account).contains(order)) {
                return BackendStub.error(400, "400", "订单不存在");
            }
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) order.get("orderGoodsItem")) {
                Map<String, Object> sku = new LinkedHashMap<>();
                sku.put("skuId", item.get("skuId"));
                sku.put("topCategoryId", order.get("goodsCategoryId"));
                sku.put("goodsRemark", item.get("goodsRemark"));
                sku.put("sku", java.util.Collections.singletonMap("skuBaseInfo", java.util.Collections.singletonMap("skuName", item.get("skuTitle"))));
                skus.add(sku);
            }
            return BackendStub.payload(java.util.Collections.singletonMap("skuList", skus));
        });
        stub.on("GET", "TradeOrder/GetLegacyPayOrderId", call -> {
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                if (call.param("tradeOrderId").equals(order.get("tradeOrderId"))) {
                    return BackendStub.payload(order.get("payOrderID"));
                }
            }
            return BackendStub.error(400, "400", "订单不存在");
        });
    }

    private List<Map<String, Object>> discounts(String categoryId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject item : goodsOf(categoryId)) {
            if (item.has("discountPrice")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goodsName", text(item, "goodsName"));
                row.put("discountPrice", item.get("discountPrice").getAsDouble());
                row.put("originalPrice", item.get("price").getAsDouble());
                list.add(row);
            }
        }
        return list;
    }

    /** The goods' amount of one sku: the sum of its services' amounts, or one without services. */
    private static int amount(JsonObject sku) {
        int amount = 0;
        if (sku.has("serviceList")) {
            for (JsonElement service : sku.getAsJsonArray("serviceList")) {
                amount += service.getAsJsonObject().get("amount").getAsInt();
            }
        }
        return Math.max(1, amount);
    }

    /** The price of the order the request describes (CalPriceBean / UsableCouponBean payload). */
    private Map<String, Object> price(Call call) {
        JsonObject json = call.json;
        int orderType = json.has("orderType") ? json.get("orderType").getAsInt() : 0;
        double goodsPrice = 0;
        List<Map<String, Object>> skus = new ArrayList<>();
        if (json.has("goodsSkuInfoList")) {
            for (JsonElement element : json.getAsJsonArray("goodsSkuInfoList")) {
                JsonObject sku = element.getAsJsonObject();
                JsonObject item = goods.get(text(sku, "goodsSkuId"));
                double line = item == null ? 0 : price(item) * amount(sku);
                goodsPrice += line;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goodsIndex", sku.has("goodsIndex") ? sku.get("goodsIndex").getAsInt() : skus.size());
                row.put("goodsSkuId", text(sku, "goodsSkuId"));
                row.put("originPrice", item == null ? 0 : item.get("price").getAsDouble() * amount(sku));
                row.put("resultPrice", line);
                skus.add(row);
            }
        }
        JsonObject delivery = json.has("deliveryInfo") ? json.getAsJsonObject("deliveryInfo") : new JsonObject();
        double freight = json.has("advanceFreightMoney") ? json.get("advanceFreightMoney").getAsDouble()
                : text(delivery, "advanceFreightMoney").isEmpty() ? 0 : Double.parseDouble(text(delivery, "advanceFreightMoney"));
        double urgent = json.has("urgent") && json.get("urgent").getAsInt() == 1 && json.has("urgentMoney") ? json.get("urgentMoney").getAsDouble() : 0;
        double total = orderType == 2 ? (json.has("rewardOrderMoney") ? json.get("rewardOrderMoney").getAsDouble() : 0) : orderType == 1 ? 0 : goodsPrice;
        double minimum = catalogue.get("fixedOrderMinimumMoney").getAsDouble();
        Map<String, Object> price = new LinkedHashMap<>();
        if (orderType == 0 && goodsPrice > 0 && goodsPrice < minimum) {
            price.put("fixedOrderMinimumMoney", minimum * 100);
            if (json.has("minimumPriceRuleEnable") && json.get("minimumPriceRuleEnable").getAsInt() == 1) {
                total = minimum;
            }
        }
        price.put("goodsPrice", goodsPrice);
        price.put("goodsTotalPrice", goodsPrice);
        price.put("urgentPrice", urgent);
        price.put("advanceFreightMoney", freight);
        price.put("totalPrice", total + urgent + freight);
        double off = 0;
        String chosen = json.has("couponIds") && json.get("couponIds").isJsonPrimitive() ? json.get("couponIds").getAsString() : "";
        for (Map<String, Object> coupon : stub.coupons.mine(call.session.account, "DAI_JIN")) {
            off += java.util.Arrays.asList(chosen.split(",")).contains(coupon.get("id")) ? (Integer) coupon.get("amount") / 100.0 : 0;
        }
        price.put("payTotalPrice", Math.max(0, total + urgent + freight - off));
        price.put("discountAmount", off);
        price.put("orderDiscountAmount", 0.0);
        price.put("goodsSkuList", skus);
        return price;
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** The catalogue's regions: province to city to its districts (MasterEndpoints answers the area lookups from them). */
    JsonObject regions() {
        return catalogue.getAsJsonObject("regions");
    }

    private static List<String> names(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonObject()) {
            list.addAll(element.getAsJsonObject().keySet());
        } else if (element != null) {
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** A region's name as found in free text: the full name, or without its 省/市/区/县 ending. */
    private static int find(String text, String name) {
        int at = text.indexOf(name);
        return at >= 0 || name.length() < 3 ? at : text.indexOf(name.substring(0, name.length() - 1));
    }

    private static Reply checkPhones(Call call, String... names) {
        for (String name : names) {
            String phone = call.param(name);
            if (phone != null && !phone.isEmpty() && !MOBILE.matcher(phone.replaceAll("\\s", "")).matches()) {
                return BackendStub.error(400, "400", "手机号格式不正确：" + phone);
            }
        }
        return BackendStub.payload(true);
    }

    private void registerCustomer() {
        // Smart address parsing: the phone, the province/city/district the text names, the words
        // before them as the name and the rest as the detail.
        stub.on("POST", "merchantapi/area/intellectAnalyzeAddress", call -> {
            String text = call.param("address") == null ? "" : call.param("address");
            Map<String, Object> address = new LinkedHashMap<>();
            Map<String, Object> data = new LinkedHashMap<>();
            Matcher phone = MOBILE.matcher(text);
            if (phone.find()) {
                data.put("phone", phone.group());
                text = text.replace(phone.group(), " ");
            }
            int regionStart = -1;
            int regionEnd = -1;
            for (String province : regions().keySet()) {
                for (String city : regions().getAsJsonObject(province).keySet()) {
                    for (String district : names(regions().getAsJsonObject(province).get(city))) {
                        int at = find(text, district);
                        if (at >= 0) {
                            address.put("province", province);
                            address.put("city", city);
                            address.put("district", district);
                            int p = find(text, province);
                            int c = find(text, city);
                            regionStart = p >= 0 ? p : c >= 0 ? c : at;
                            regionEnd = text.indexOf(district, at) == at ? at + district.length() : at + district.length() - 1;
                        }
                    }
                }
            }
            if (regionStart >= 0) {
                address.put("detail", text.substring(regionEnd).trim());
                String name = text.substring(0, regionStart).replaceAll("[\\s,，:：]+", " ").trim();
                if (!name.isEmpty()) {
                    data.put("name", name.split(" ")[0]);
                }
            }
            data.put("address", address);
            data.put("hasPhoneExtension", false);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", data);
            result.put("result", regionStart >= 0 ? 1 : 0);
            return BackendStub.payload(result);
        });
        // The masters that serve the category in the district.
        stub.on("POST", "merchant/merchantSearchService/searchLocksmithInfoCount", call -> {
            int total = 0;
            for (JsonElement element : catalogue.getAsJsonArray("masters")) {
                JsonObject master = element.getAsJsonObject();
                if (text(master, "district").equals(call.param("district"))
                        && (call.param("categoryId") == null || names(master.get("categories")).contains(call.param("categoryId")))) {
                    total++;
                }
            }
            return BackendStub.payload(java.util.Collections.singletonMap("total", total));
        });
        stub.on("GET", "merchantapi/mobilePhone/checkMobilePhone", call -> checkPhones(call, "customerPhone", "orderContactPhone", "guidancePhone"));
        stub.on("GET", "merchantapi/mobilePhone/checkCustomerMobilePhone", call -> checkPhones(call, "phoneNumber"));
        // An address is accurate when it names a known district of the given city and a detail after it.
        stub.on("GET", "product/lbsTools/getCoordinateByAddress", call -> {
            String text = call.param("address") == null ? "" : call.param("address");
            boolean accurate = false;
            for (String province : regions().keySet()) {
                JsonObject cities = regions().getAsJsonObject(province);
                if (cities.has(String.valueOf(call.param("city")))) {
                    for (String district : names(cities.get(call.param("city")))) {
                        accurate |= text.contains(district) && text.length() > text.indexOf(district) + district.length();
                    }
                }
            }
            Map<String, Object> coordinate = new LinkedHashMap<>();
            coordinate.put("accurate", accurate);
            coordinate.put("city", call.param("city"));
            return BackendStub.payload(coordinate);
        });
        stub.on("GET", "merchantapi/certification/getAllCertificationType", call -> BackendStub.payload(catalogue.get("certifications")));
        stub.on("GET", "merchantapi/orderCustomer/history/getMerchantCustom",
                call -> BackendStub.payload(ShellEndpoints.page(of(customers, call.session.account), call)));
        stub.on("POST", "merchantapi/orderCustomer/history/deleteMerchantCustom", call -> {
            return BackendStub.payload(removeById(of(customers, call.session.account), call.json.get("ids")));
        });
        stub.on("GET", "transaction/order/tradeOrderService/getMerchantOrderContacts",
                call -> BackendStub.payload(ShellEndpoints.page(of(orderContacts, call.session.account), call)));
        stub.on("GET", "transaction/order/tradeOrderService/getMerchantTechnicalContacts",
                call -> BackendStub.payload(ShellEndpoints.page(of(techContacts, call.session.account), call)));
        // Contact phones are verified with an SMS code, as the merchant's own phone is.
        stub.on("POST", "merchantapi/orderContactVerify/sendCaptcha", call -> {
            stub.codes.put(call.param("phoneNumber"), String.format("%06d", new Random().nextInt(1000000)));
            return BackendStub.payload(true);
        });
        stub.on("POST", "merchantapi/orderContactVerify/verifyCaptchaAndSave", call -> {
            String phone = call.param("phoneNumber");
            if (phone == null || !String.valueOf(call.param("captcha")).equals(stub.codes.get(phone))) {
                return BackendStub.error(400, "400", "验证码错误");
            }
            verifiedPhones.put(call.session.account.id + "/" + phone, true);
            return BackendStub.payload(true);
        });
        stub.on("GET", "merchantapi/orderContactVerify/checkPhoneIsVerify",
                call -> BackendStub.payload(verifiedPhones.containsKey(call.session.account.id + "/" + call.param("phoneNumber"))));
    }

    private static boolean removeById(List<Map<String, Object>> list, JsonElement ids) {
        boolean removed = false;
        if (ids != null) {
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                removed |= list.removeIf(row -> row.get("id").equals(id.getAsString()));
            }
            if (ids.isJsonPrimitive()) {
                removed |= list.removeIf(row -> row.get("id").equals(ids.getAsString()));
            }
        }
        return removed;
    }

    private void registerSaved() {
        stub.on("GET", "GoodsSearch/GetHotSearchKeyword", call -> {
            List<String> words = names(catalogue.get("hotWords"));
            int limit = call.param("limit") == null ? words.size() : Math.min(words.size(), Integer.parseInt(call.param("limit")));
            return BackendStub.payload(words.subList(0, limit));
        });
        // Goods whose name or category name holds the keyword.
        stub.on("POST", "product/goodsSearch/searchGoodsPaging", call -> {
            String keyword = call.param("keyword") == null ? "" : call.param("keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject item : goods.values()) {
                Map<String, Object> category = category(text(item, "topCategoryId"));
                if (text(item, "goodsName").contains(keyword) || String.valueOf(category.get("name")).contains(keyword)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("goodsId", text(item, "id"));
                    row.put("goodsName", text(item, "goodsName"));
                    row.put("topCategoryId", category.get("id"));
                    row.put("topCategoryName", category.get("name"));
                    row.put("categoryId", category.get("id"));
                    row.put("categoryName", category.get("name"));
                    row.put("floorPrice", String.valueOf(price(item)));
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        stub.on("GET", "TradeOrder/GetTradeOrderSourcePaging",
                call -> BackendStub.payload(ShellEndpoints.page(of(sources, call.session.account), call)));
        stub.on("POST", "TradeOrder/DelTradeOrderSource",
                call -> BackendStub.payload(removeById(of(sources, call.session.account), call.json.get("id") == null ? new com.google.gson.JsonPrimitive(call.param("id")) : call.json.get("id"))));
        // The logistics companies, grouped ({ data: [{ title, items: [{ name }] }] }).
        stub.on("POST", "api/PostCompany/GetList", call -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            JsonObject companies = catalogue.getAsJsonObject("logisticsCompanies");
            for (String title : companies.keySet()) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (String name : names(companies.get(title))) {
                    items.add(java.util.Collections.singletonMap("name", name));
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", title);
                group.put("items", items);
                groups.add(group);
            }
            return BackendStub.data(groups);
        });
        stub.on("GET", "merchantapi/merchantLockInfo/getHistory", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> lock : of(locks, call.session.account)) {
                if (call.param("type") == null || call.param("type").isEmpty() || call.param("type").equals(lock.get("lockPropertyType"))) {
                    rows.add(lock);
                }
            }
            return BackendStub.payload(rows);
        });
        stub.on("POST", "merchantapi/merchantLockInfo/deleteById",
                call -> BackendStub.payload(removeById(of(locks, call.session.account), new com.google.gson.JsonPrimitive(call.param("id")))));
        // Goods photos: the merchant's own uploads and the category's system pictures.
        stub.on("POST", "uploadByMerchant", call -> {
            List<Map<String, Object>> images = new ArrayList<>();
            for (String url : call.files.values()) {
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("url", url);
                images.add(save(stub, call.session.account, "photos", photo));
            }
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(images));
        });
        stub.on("GET", "MerchantFileInfo/GetMerchantPhotos",
                call -> BackendStub.payload(ShellEndpoints.page(of(photos, call.session.account), call)));
        stub.on("POST", "merchant/merchantImagesManagerService/deleteMerchantImageById", call -> {
            boolean removed = removeById(of(photos, call.session.account), call.json.get("array"));
            return BackendStub.payload(java.util.Collections.singletonMap("message", removed ? "删除成功" : "图片不存在"));
        });
        stub.on("GET", "merchantapi/goods/getSysDefaultGoodsPhoto", call -> {
            List<Map<String, Object>> pics = new ArrayList<>();
            for (JsonObject item : goodsOf(call.param("categoryId"))) {
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("id", text(item, "id"));
                pic.put("name", text(item, "goodsName"));
                pic.put("imageUrl", text(item, "pic"));
                pics.add(pic);
            }
            return BackendStub.payload(pics);
        });
        // The upload policy names the stand-in's HTTPS side as the object store (https://127.0.0.1:port);
        // without one (no serveTls) it names the plain-HTTP side, which an HTTPS upload does not reach.
        stub.on("GET", "merchantapi/file/ossPostObject/policy", call -> {
            // Unlike Alibaba Cloud OSS, whose PostObject policy is a Base64-encoded JSON policy
            // document and whose signature is an HMAC-SHA1 of that policy made with the AccessKey
            // secret, this policy carries the raw business parameter, and its signature is the
            // caller's session token.
            Map<String, Object> policy = new LinkedHashMap<>();
            policy.put("accessKeyId", call.session.account.id);
            policy.put("policy", call.param("business"));
            policy.put("signature", call.session.token);
            policy.put("dir", call.param("dir"));
            policy.put("bucket", "127");
            policy.put("ossEndpoint", "0.0.1:" + (stub.tls != null ? stub.tls : stub.server).getAddress().getPort());
            return BackendStub.payload(policy);
        });
        // The object store's form upload: a signed policy's file is kept under its key and served there.
        stub.onOpen("POST", "", call -> {
            // The upload is accepted if the signature names a live session whose account id equals
            // oSSAccessKeyId. Real OSS instead recomputes the HMAC signature over the policy and
            // checks the policy's expiration and conditions, and neither check is made here.
            BackendStub.Session signer = stub.sessions.get(String.valueOf(call.param("signature")));
            String file = call.files.get("file"), key = call.param("key");
            if (signer == null || !signer.account.id.equals(call.param("oSSAccessKeyId")) || file == null || key == null) {
                return BackendStub.error(403, "AccessDenied", "签名不符");
            }
            stub.files.put(key, stub.files.get(file.substring(stub.url().length())));
            return new Reply(200, "text/plain", "");
        });
    }

    /** The customer, the order contact and the technical contact of an order are kept for the next orders. */
    private void remember(Account account, JsonObject customer, JsonObject contacts, String source) {
        List<Map<String, Object>> saved = of(customers, account);
        saved.removeIf(c -> c.get("customerPhone").equals(text(customer, "phone")) && c.get("customerAddress").equals(text(customer, "address")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", "K" + (nextOrder++));
        row.put("merchantId", account.id);
        row.put("customerName", text(customer, "name"));
        row.put("customerPhone", text(customer, "phone"));
        row.put("customerProvince", text(customer, "province"));
        row.put("customerCity", text(customer, "city"));
        row.put("customerDistrict", text(customer, "district"));
        row.put("customerAddress", text(customer, "address"));
        saved.add(0, row);
        contact(of(orderContacts, account), text(contacts, "orderContacts"), text(contacts, "orderContactsPhone"));
        of(sources, account).removeIf(s -> s.get("source").equals(source));
        if (!source.isEmpty()) {
            save(stub, account, "sources", java.util.Collections.singletonMap("source", source));
        }
        contact(of(techContacts, account), text(contacts, "guidance"), text(contacts, "guidancePhone"));
    }

    private void contact(List<Map<String, Object>> list, String name, String phone) {
        if (!name.isEmpty()) {
            list.removeIf(c -> c.get("contactsPhone").equals(phone));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", "P" + (nextOrder++));
            row.put("contacts", name);
            row.put("contactsPhone", phone);
            list.add(0, row);
        }
    }

    /** Stores the order in the one order store, not yet paid (a quote order waits for quotes). */
    private synchronized BackendStub.Reply createTradeOrder(Call call) {
        JsonObject json = call.json;
        Map<String, Object> price = price(call);
        int orderType = json.get("orderType").getAsInt();
        double minimum = catalogue.get("fixedOrderMinimumMoney").getAsDouble();
        if (orderType == 0 && price.containsKey("fixedOrderMinimumMoney") && !((double) price.get("payTotalPrice") >= minimum)) {
            return BackendStub.error(400, "3004", "一口价订单，商品金额不满" + (int) minimum + "元");
        }
        JsonObject customer = json.getAsJsonObject("customerInfo");
        String id = String.valueOf(nextOrder++);
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> category = null;
        for (JsonElement element : json.getAsJsonArray("goodsSkuInfoList")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject item = goods.get(text(sku, "goodsSkuId"));
            if (item == null) {
                return BackendStub.error(400, "400", "商品不存在");
            }
            category = category(text(item, "topCategoryId"));
            // Each order line has its own id (the progress screen asks for one line); skuId is the goods'.
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderInfoId", id + "-" + items.size());
            row.put("skuId", text(sku, "goodsSkuId"));
            row.put("skuTitle", text(item, "goodsName"));
            row.put("serviceItem", category.get("name"));
            row.put("goodsRemark", text(sku, "remark"));
            row.put("orderType", orderType);
            row.put("amount", (double) amount(sku));
            row.put("price", price(item));
            // Without a photo of its own, a line shows the catalogue goods' picture.
            row.put("picUrls", sku.has("pics") && sku.getAsJsonArray("pics").size() > 0
                    ? BackendStub.GSON.fromJson(sku.get("pics"), List.class) : java.util.Collections.singletonList(text(item, "pic")));
            row.put("tools", new ArrayList<>());
            items.add(row);
        }
        boolean quote = orderType == 1;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("payOrderID", id);
        order.put("tradeOrderId", "T" + id);
        order.put("orderStatus", quote ? 5 : 0);
        order.put("oStatus", quote ? 5.0 : 0.0);
        order.put("oStatusStr", quote ? "待报价" : "待付款");
        order.put("orderType", orderType);
        order.put("goodsCategoryId", text(json, "goodsCategoryId"));
        // The order tab's service-type filter groups the orders by their goods' category.
        order.put("serviceTypeId", category.get("id"));
        order.put("serviceTypeName", category.get("name"));
        order.put("customerName", text(customer, "name"));
        order.put("customerPhone", text(customer, "phone"));
        order.put("customerPhoneExtension", text(customer, "phoneExtension"));
        order.put("province", text(customer, "province"));
        order.put("city", text(customer, "city"));
        order.put("area", text(customer, "district"));
        order.put("address", text(customer, "province") + text(customer, "city") + text(customer, "district") + text(customer, "address"));
        order.put("hopeHomeTime", text(customer, "hopeHomeTime"));
        order.put("orderRemark", text(customer, "orderRemark"));
        order.put("orderSource", text(json, "orderSource"));
        order.put("orderCost", price.get("payTotalPrice"));
        for (Map<String, Object> coupon : stub.coupons.mine(call.session.account, "DAI_JIN")) {
            if ((double) price.get("discountAmount") > 0 && java.util.Arrays.asList(text(json, "couponIds").split(",")).contains(coupon.get("id"))) {
                CouponEndpoints.use(coupon);
            }
        }
        order.put("hopePrice", json.has("expectQuoteOrderMoney") ? json.get("expectQuoteOrderMoney").getAsDouble() : 0);
        order.put("orderGoodsItem", items);
        if (json.has("deliveryInfo")) {
            order.put("deliveryInfo", BackendStub.GSON.fromJson(json.get("deliveryInfo"), Map.class));
        }
        stub.addOrder(call.session.account, order);
        remember(call.session.account, customer, json.getAsJsonObject("contactsInfo"), text(json, "orderSource"));
        Map<String, Object> legacy = new LinkedHashMap<>();
        legacy.put("legacyOrderId", id);
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("id", "T" + id);
        created.put("legacy", legacy);
        return BackendStub.payload(created);
    }
}
