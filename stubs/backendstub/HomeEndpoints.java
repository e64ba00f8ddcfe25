/*
 * Part of the backend stand-in (see BackendStub): what the Home tab shows besides the order counts:
 * the banners (set by a test, as the platform's operators would) and the quick re-order records (the
 * goods of the merchant's orders, less those it deleted).
 */
package backendstub;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {

    static void register(BackendStub stub) {
        stub.on("GET", "merchantapi/banner/getMobileBanner",
                call -> BackendStub.payload(Collections.singletonMap("mobileBannerList", stub.banners)));
        // A goods' record is its newest order line (orders are kept newest first), unless that one was deleted.
        stub.on("GET", "transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            java.util.Set<Object> listed = new java.util.HashSet<>();
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                Object goods = order.get("orderGoodsItem");
                for (int i = 0; goods instanceof List && i < ((List<?>) goods).size(); i++) {
                    Map<?, ?> item = (Map<?, ?>) ((List<?>) goods).get(i);
                    String id = order.get("payOrderID") + "-" + i;
                    if (listed.add(item.get("skuId") != null ? item.get("skuId") : id) && !stub.deletedSkuRecords.contains(id)) {
                        Map<String, Object> record = new LinkedHashMap<>();
                        record.put("id", id);
                        record.put("skuId", item.get("skuId"));
                        record.put("skuName", item.get("skuTitle"));
                        record.put("goodsRemark", item.get("goodsRemark"));
                        record.put("topCategoryId", order.get("goodsCategoryId"));
                        record.put("categoryId", order.get("goodsCategoryId"));
                        records.add(record);
                    }
                }
            }
            return BackendStub.payload(ShellEndpoints.page(records, call));
        });
        stub.on("POST", "transaction/order/tradeOrderSkuService/deleteTradeOrderSkuRecords", call -> {
            for (JsonElement id : call.json.getAsJsonArray("Ids")) {
                stub.deletedSkuRecords.add(id.getAsString());
            }
            return BackendStub.payload(true);
        });
    }

    /** The platform shows a banner on Home: its picture and the link a tap opens. */
    public static void addBanner(BackendStub stub, String bannerUrl, String link) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bannerUrl", bannerUrl);
        banner.put("link", link);
        banner.put("bannerCode", "B" + stub.banners.size());
        stub.banners.add(banner);
    }

    /** The platform adds a link to a coupon activity (its name as Home reads it, e.g. popWindowPhone). */
    public static void addActivityLink(BackendStub stub, String activityCode, String name, String imageUrl, String link) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("imageUrl", imageUrl);
        item.put("link", link);
        stub.activityLinks.computeIfAbsent(activityCode, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(item);
    }

    /** The platform goes down for maintenance from begin to end: every call answers HTTP 555 with the window. */
    public static void startMaintenance(BackendStub stub, String begin, String end) {
        Map<String, String> window = new LinkedHashMap<>();
        window.put("begin", begin);
        window.put("end", end);
        stub.maintenance = window;
    }
}
