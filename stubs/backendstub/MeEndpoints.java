/*
 * Part of the backend stand-in (see BackendStub): the Me tab's pages. It keeps each merchant's remark
 * templates, common order marks, goods templates, feedback and order-notification switch, and the
 * platform's help articles.
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backendstub.BackendStub.Account;
import backendstub.BackendStub.Call;

public class MeEndpoints {

    /** How many remark templates a merchant may keep. */
    static final int REMARK_LIMIT = 10;

    final Map<String, List<Map<String, Object>>> remarks = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> marks = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> goodsTemplates = new ConcurrentHashMap<>();
    final Map<String, List<String>> feedback = new ConcurrentHashMap<>();
    final Map<String, Boolean> notificationOn = new ConcurrentHashMap<>();
    /** Help categories (id, name) and their articles (id, title, content, category). */
    final List<Map<String, Object>> helpCategories = new CopyOnWriteArrayList<>();
    final List<Map<String, Object>> helpArticles = new CopyOnWriteArrayList<>();
    static final String TUTORIAL = "下单教程";
    String tutorialVideo;
    private int nextId = 1;

    static MeEndpoints register(BackendStub stub) {
        MeEndpoints me = new MeEndpoints();
        // Remark templates (常用备注).
        stub.on("GET", "NoteTemplate/GetNoteTemplateList", call -> {
            List<Map<String, Object>> all = me.list(me.remarks, call);
            Map<String, Object> page = ShellEndpoints.page(all, call);
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("totalCount", all.size());
            payload.put("items", page.get("elementList"));
            return BackendStub.payload(payload);
        });
        stub.on("GET", "NoteTemplate/GetRemarkTemplateLimit", call -> {
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("maxSetCount", REMARK_LIMIT);
            limit.put("remainingSetCount", REMARK_LIMIT - me.list(me.remarks, call).size());
            return BackendStub.payload(limit);
        });
        stub.on("POST", "NoteTemplate/AddNoteTemplate", call -> {
            List<Map<String, Object>> all = me.list(me.remarks, call);
            if (all.size() >= REMARK_LIMIT) {
                return BackendStub.error(400, "1301", "最多可设置" + REMARK_LIMIT + "条常用备注");
            }
            Map<String, Object> remark = me.item(call);
            remark.put("addPeople", call.session.account.company);
            remark.put("templateName", call.param("templateName"));
            remark.put("templateContent", call.param("templateContent"));
            all.add(0, remark);
            return BackendStub.payload(true);
        });
        stub.on("POST", "NoteTemplate/UpdateNoteTemplate", call -> {
            Map<String, Object> remark = find(me.list(me.remarks, call), call.param("id"));
            if (remark != null) {
                remark.put("templateName", call.param("templateName"));
                remark.put("templateContent", call.param("templateContent"));
            }
            return BackendStub.payload(remark != null);
        });
        stub.on("POST", "NoteTemplate/DelNoteTemplateByID",
                call -> BackendStub.payload(me.list(me.remarks, call).remove(find(me.list(me.remarks, call), call.param("id")))));
        // Common order marks (订单标记设置).
        String labels = "transaction/order/merchantCommonOrderLabelService/";
        stub.on("GET", labels + "queryAllMerchantCommonOrderLabelPage",
                call -> BackendStub.payload(ShellEndpoints.page(me.list(me.marks, call), call)));
        stub.on("POST", labels + "saveMerchantCommonOrderLabel", call -> {
            String content = call.param("labelContent");
            if (content == null || content.trim().isEmpty()) {
                return BackendStub.error(400, "1302", "请输入标记内容");
            }
            Map<String, Object> mark = call.param("id") == null ? null : find(me.list(me.marks, call), call.param("id"));
            if (mark == null) {
                mark = me.item(call);
                mark.put("creatorName", call.session.account.company);
                me.list(me.marks, call).add(0, mark);
            }
            mark.put("labelInfo", java.util.Collections.singletonMap("labelContent", content));
            mark.put("updatedAt", BackendStub.now());
            return BackendStub.payload(true);
        });
        stub.on("POST", labels + "deleteMerchantCommonOrderLabel",
                call -> BackendStub.payload(me.list(me.marks, call).remove(find(me.list(me.marks, call), call.param("id")))));
        // One order's mark, kept on the order under the key the list bean reads (orderLabel).
        String tags = "transaction/order/tradeOrderTagService/";
        stub.on("POST", tags + "saveTradeOrderTag", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            if (order == null || !stub.orders(call.session.account).contains(order)) {
                return BackendStub.error(400, "1303", "订单不存在");
            }
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("payOrderId", order.get("payOrderID"));
            label.put("labelColorCode", call.param("labelColorCode"));
            label.put("remark", call.param("remark"));
            order.put("orderLabel", label);
            return BackendStub.payload(true);
        });
        stub.on("GET", tags + "getTradeOrderTagByOrderId", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            return BackendStub.payload(order == null ? null : order.get("orderLabel"));
        });
        // Goods templates of the new place-order flow, searched by name.
        stub.on("GET", "TradeOrderSkuTemplate/QuerySkuTemplatePaging", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String key = call.param("IntegratedQuery");
            for (Map<String, Object> template : me.list(me.goodsTemplates, call)) {
                if ((key == null || String.valueOf(template.get("goodsName")).contains(key))
                        && (call.param("topCategoryId") == null || call.param("topCategoryId").equals(template.get("topCategoryId")))) {
                    found.add(template);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(found, call));
        });
        // The same templates on the legacy screens: { code, msg, total, rows } a slice at a time, and delete.
        stub.on("POST", "api/OrderCenter/GetListByPage", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String key = call.param("searchTxt");
            for (Map<String, Object> template : me.list(me.goodsTemplates, call)) {
                if (key == null || String.valueOf(template.get("goodsName")).contains(key)) {
                    Map<String, Object> row = new LinkedHashMap<>(template);
                    row.put("title", template.get("goodsName"));
                    row.put("categoriesID", template.get("topCategoryId"));
                    rows.add(row);
                }
            }
            int skip = Integer.parseInt(call.param("skip")), limit = Integer.parseInt(call.param("limit"));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("code", 0);
            page.put("total", rows.size());
            page.put("rows", rows.subList(Math.min(skip, rows.size()), Math.min(skip + limit, rows.size())));
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(page));
        });
        stub.on("POST", "api/OrderCenter/DelTemplates", call -> {
            boolean removed = me.list(me.goodsTemplates, call).remove(find(me.list(me.goodsTemplates, call), call.param("id")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", removed ? 0 : 1);
            answer.put("msg", removed ? "删除成功" : "模板不存在");
            return BackendStub.json(200, BackendStub.GSON.toJsonTree(answer));
        });
        // Help center: the platform's categories and articles.
        String help = "merchantapi/merchant/help/center/";
        stub.on("GET", help + "getAllMerchantHelpCenter", call -> BackendStub.payload(me.helpCategories));
        stub.on("GET", help + "findMerchantHelpCenterDetail", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> article : me.helpArticles) {
                if (article.get("category").equals(call.param("merchantHelpCenterId"))) {
                    found.add(article);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(found, call));
        });
        // The order tutorial: its video, and the articles of the help category "下单教程" as its steps.
        stub.on("GET", help + "findOrderTutorial", call -> {
            Map<String, Object> tutorial = new LinkedHashMap<>();
            tutorial.put("id", me.categoryId(TUTORIAL));
            tutorial.put("linkUrl", me.tutorialVideo);
            return BackendStub.payload(tutorial);
        });
        stub.on("GET", help + "getOrderTypeDescription", call -> {
            List<Map<String, Object>> steps = new ArrayList<>();
            for (Map<String, Object> article : me.helpArticles) {
                if (article.get("category").equals(call.param("merchantHelpCenterId"))) {
                    steps.add(article);
                }
            }
            return BackendStub.payload(steps);
        });
        // Feedback (意见反馈).
        stub.on("POST", "api/Home/AddFeedback", call -> {
            String content = call.param("feedBackContent");
            if (content == null || content.trim().isEmpty()) {
                return BackendStub.result(false);
            }
            me.feedback.computeIfAbsent(call.session.account.id, id -> new CopyOnWriteArrayList<>()).add(content);
            return BackendStub.result(true);
        });
        // The merchant's order-notification switch.
        String optional = "transaction/order/merchantOptionalSwitchService/";
        stub.on("GET", optional + "getStatus",
                call -> BackendStub.payload(me.notificationOn.getOrDefault(call.session.account.id, false)));
        stub.on("POST", optional + "turnOn", call -> {
            me.notificationOn.put(call.session.account.id, true);
            return BackendStub.payload(true);
        });
        stub.on("POST", optional + "turnOff", call -> {
            me.notificationOn.put(call.session.account.id, false);
            return BackendStub.payload(true);
        });
        return me;
    }

    /** The platform publishes a help article in a category (made when new); returns the article's id. */
    public static String addHelpArticle(BackendStub stub, String category, String title, String content) {
        MeEndpoints me = stub.me;
        if (me.categoryId(category) == null) {
            Map<String, Object> added = new LinkedHashMap<>();
            added.put("id", "H" + me.nextId++);
            added.put("name", category);
            me.helpCategories.add(added);
        }
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", "A" + me.nextId++);
        article.put("title", title);
        article.put("content", content);
        article.put("category", me.categoryId(category));
        me.helpArticles.add(article);
        return (String) article.get("id");
    }

    /** The platform puts up the order tutorial's video. */
    public static void setOrderTutorialVideo(BackendStub stub, String url) {
        stub.me.tutorialVideo = url;
    }

    private String categoryId(String name) {
        for (Map<String, Object> c : helpCategories) {
            if (name.equals(c.get("name"))) {
                return (String) c.get("id");
            }
        }
        return null;
    }

    /** A goods template the merchant saved while placing an order. */
    public static void addGoodsTemplate(BackendStub stub, Account account, String goodsName, String topCategoryId) {
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("id", "T" + stub.me.nextId++);
        template.put("goodsName", goodsName);
        template.put("topCategoryId", topCategoryId);
        stub.me.goodsTemplates.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>()).add(0, template);
    }

    /** The feedback a merchant has sent, oldest first. */
    public static List<String> feedback(BackendStub stub, Account account) {
        return stub.me.feedback.getOrDefault(account.id, new ArrayList<>());
    }

    /** Whether the merchant's order notifications are switched on. */
    public static boolean notificationOn(BackendStub stub, Account account) {
        return stub.me.notificationOn.getOrDefault(account.id, false);
    }

    private List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> store, Call call) {
        return store.computeIfAbsent(call.session.account.id, id -> new CopyOnWriteArrayList<>());
    }

    private synchronized Map<String, Object> item(Call call) {
        Map<String, Object> item = new ConcurrentHashMap<>();
        item.put("id", String.valueOf(nextId++));
        item.put("createdAt", BackendStub.now());
        item.put("time", BackendStub.now());
        return item;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> item : list) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }
}
