/*
 * Part of the backend stand-in (see BackendStub): masters (name, services, areas, evaluations and
 * their labels), each merchant's favourite and blocked masters with their remarks, and the address data.
 */
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backendstub.BackendStub.Call;

public class MasterEndpoints {

    /** Adds a master serving a district and the named service categories, with a phone of its own; returns its legacyId. */
    public static String addMaster(BackendStub stub, String name, String province, String city, String district, String... categories) {
        Map<String, Object> master = new ConcurrentHashMap<>();
        String legacyId = "W" + (stub.masters.size() + 1);
        master.put("legacyId", legacyId);
        master.put("id", legacyId);
        master.put("locksmithName", name);
        master.put("locksmithPhone", String.format("137%08d", stub.masters.size() + 1));
        master.put("area", new String[]{province, city, district});
        master.put("serviceArea", new ArrayList<>(java.util.Arrays.asList(province + city + district)));
        master.put("categories", new ArrayList<>(java.util.Arrays.asList(categories)));
        master.put("evaluations", new java.util.concurrent.CopyOnWriteArrayList<Map<String, Object>>());
        stub.masters.put(legacyId, master);
        return legacyId;
    }

    /**
     * Keeps a merchant's evaluation of the master of an order (the order's locksmithID, when the master is kept):
     * type commGood, commMiddle or commBad, a score, the content and the label texts. The order detail's review
     * (saveEvaluate) comes here.
     */
    public static void evaluate(BackendStub stub, BackendStub.Account account, String payOrderId, String type, int score, String content, String... labels) {
        Map<String, Object> evaluation = new LinkedHashMap<>();
        evaluation.put("account", account.id);
        evaluation.put("nickname", account.company);
        evaluation.put("payOrderId", payOrderId);
        evaluation.put("type", type);
        evaluation.put("score", score);
        evaluation.put("content", content);
        evaluation.put("labels", java.util.Arrays.asList(labels));
        evaluation.put("creationTime", BackendStub.now().substring(0, 19).replace('T', ' '));
        Map<String, Object> master = stub.masters.get(String.valueOf(stub.order(payOrderId).get("locksmithID")));
        if (master != null) {
            evaluation.put("master", master.get("locksmithName"));
            evaluations(master).add(0, evaluation);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> evaluations(Map<String, Object> master) {
        return (List<Map<String, Object>>) master.get("evaluations");
    }

    private static int count(Map<String, Object> master, String type) {
        int n = 0;
        for (Map<String, Object> evaluation : evaluations(master)) {
            n += evaluation.get("type").equals(type) ? 1 : 0;
        }
        return n;
    }

    /** The orders a master took (of any merchant), and of them the completed ones (oStatus 4). */
    private static int[] orders(BackendStub stub, Map<String, Object> master) {
        int[] counts = new int[2];
        for (List<Map<String, Object>> orders : stub.orders.values()) {
            for (Map<String, Object> order : orders) {
                if (master.get("legacyId").equals(order.get("locksmithID"))) {
                    counts[0]++;
                    counts[1] += OrderListEndpoints.oStatus(order) == 4 ? 1 : 0;
                }
            }
        }
        return counts;
    }

    /**
     * The address data: the names under a parent (provinces under "", cities under a province, districts under a
     * city), the place-order catalogue's regions and then the masters' areas.
     */
    private static List<String> areas(BackendStub stub, int level, String parent) {
        List<String> names = new ArrayList<>();
        JsonObject regions = stub.place.regions();
        for (String province : regions.keySet()) {
            if (level == 0) {
                names.add(province);
            }
            for (String city : regions.getAsJsonObject(province).keySet()) {
                if (level == 1 && province.equals(parent)) {
                    names.add(city);
                }
                if (level == 2 && city.equals(parent)) {
                    regions.getAsJsonObject(province).getAsJsonArray(city).forEach(district -> names.add(district.getAsString()));
                }
            }
        }
        for (Map<String, Object> master : stub.masters.values()) {
            String[] area = (String[]) master.get("area");
            if ((level == 0 || area[level - 1].equals(parent)) && !names.contains(area[level])) {
                names.add(area[level]);
            }
        }
        return names;
    }

    /** The master's average evaluation score, or null without evaluations. */
    private static Double score(Map<String, Object> master) {
        double score = 0;
        for (Map<String, Object> evaluation : evaluations(master)) {
            score += (Integer) evaluation.get("score");
        }
        return evaluations(master).isEmpty() ? null : score / evaluations(master).size();
    }

    /**
     * The area picker's areas under a parent ("" for the provinces), each with a code: the names from the province
     * down, joined by "/" (areaCode and areaFullCode alike); a district has no towns under it.
     */
    private static List<Map<String, Object>> coded(BackendStub stub, String parent) {
        String[] path = parent == null || parent.isEmpty() ? new String[0] : parent.split("/");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : path.length > 2 ? new ArrayList<String>() : areas(stub, path.length, path.length == 0 ? "" : path[path.length - 1])) {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("areaCode", path.length == 0 ? name : parent + "/" + name);
            area.put("areaFullCode", area.get("areaCode"));
            area.put("areaName", name);
            list.add(area);
        }
        return list;
    }

    static void register(BackendStub stub) {
        String[][] levels = {{"getAllProvince", null}, {"getCityByProvinceName", "province"}, {"getDistrictByCityName", "city"}};
        for (int level = 0; level < 3; level++) {
            int asked = level;
            stub.on("GET", "product/areaInfoService/" + levels[level][0],
                    call -> BackendStub.payload(areas(stub, asked, asked == 0 ? "" : call.param(levels[asked][1]))));
        }
        stub.on("GET", "merchantapi/area/getAllProvinceByEs", call -> BackendStub.payload(coded(stub, "")));
        stub.on("GET", "merchantapi/area/getCityByAreaCode", call -> BackendStub.payload(coded(stub, call.param("areaFullCode"))));
        // Address recognition: the province, city and district of the address data that the text names.
        stub.on("GET", "product/addressService/analyzeAddress", call -> {
            Map<String, Object> address = new LinkedHashMap<>();
            String parent = "";
            String text = call.param("address");
            for (int level = 0; level < 3; level++) {
                for (String name : areas(stub, level, parent)) {
                    if (text.contains(name)) {
                        address.put(new String[]{"province", "city", "district"}[level], name);
                        parent = name;
                    }
                }
            }
            address.put("detail", text);
            return BackendStub.payload(Collections.singletonMap("data", Collections.singletonMap("address", address)));
        });
        // The masters in the asked category per area one level under the asked one (per province when none is asked).
        stub.on("POST", "merchantapi/merchantSearchService/workerQuantityStatistics", call -> {
            Map<String, Map<String, Object>> items = new LinkedHashMap<>();
            String[] asked = {call.param("province"), call.param("city"), call.param("district")};
            int level = asked[0] == null || asked[0].isEmpty() ? 0 : asked[1] == null || asked[1].isEmpty() ? 1 : 2;
            String skill = call.param("skillName");
            for (Map<String, Object> master : stub.masters.values()) {
                String[] area = (String[]) master.get("area");
                if ((level == 0 || area[level - 1].equals(asked[level - 1])) && (level < 2 || asked[2].isEmpty() || area[2].equals(asked[2]))
                        && (skill == null || skill.isEmpty() || skill.equals("全部") || ((List<?>) master.get("categories")).contains(skill))) {
                    Map<String, Object> item = items.computeIfAbsent(area[level], name -> new LinkedHashMap<>());
                    item.put("name", area[level]);
                    item.put("location", String.join("", java.util.Arrays.copyOf(area, level + 1)));
                    item.put("total", (Integer) item.getOrDefault("total", 0) + 1);
                }
            }
            return BackendStub.payload(Collections.singletonMap("items", new ArrayList<>(items.values())));
        });
        // How many masters serve the asked district in the asked category.
        ownOrCatalogue(stub, "POST", "merchant/merchantSearchService/searchLocksmithInfoCount", call -> found(stub, call),
                found -> BackendStub.payload(Collections.singletonMap("total", found.size())));
        // A master's profile: name, scores and counts from its evaluations, its services and their labels.
        stub.on("GET", "qualifiedWorker/workerInfo/detail", call -> {
            Map<String, Object> master = stub.masters.get(call.param("locksmithId"));
            int total = evaluations(master).size();
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("locksmithID", master.get("legacyId"));
            detail.put("_Name", master.get("locksmithName"));
            detail.put("comprehensiveScore", score(master));
            detail.put("commentNum", total);
            detail.put("orderNum", orders(stub, master)[0]);
            detail.put("highRate", total == 0 ? null : count(master, "commGood") * 100 / total + "%");
            detail.put("skillStr", String.join("、", (List<String>) master.get("categories")));
            detail.put("serviceAreaStr", String.join("", (String[]) master.get("area")));
            return BackendStub.payload(detail);
        });
        stub.on("GET", "qualifiedWorker/WorkServiceInfo/findAllWorkerServiceInfo", call -> {
            Map<String, Object> master = stub.masters.get(call.param("legacyWorkerId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("legacyId", master.get("legacyId"));
            info.put("serviceAreas", master.get("serviceArea"));
            info.put("serviceCategories", master.get("categories"));
            info.put("completedOrderCount", orders(stub, master)[1]);
            return BackendStub.payload(info);
        });
        stub.on("GET", "qualifiedWorker/WorkerEvaluateLabel/findAllWorkerEvaluateLabel", call -> {
            Map<String, Map<String, Object>> labels = new LinkedHashMap<>();
            for (Map<String, Object> evaluation : evaluations(stub.masters.get(call.param("legacyWorkerId")))) {
                for (Object text : (List<?>) evaluation.get("labels")) {
                    Map<String, Object> label = labels.computeIfAbsent(String.valueOf(text), t -> new LinkedHashMap<>());
                    label.put("id", text);
                    label.put("labelContent", text);
                    label.put("count", (Integer) label.getOrDefault("count", 0) + 1);
                }
            }
            return BackendStub.payload(new ArrayList<>(labels.values()));
        });
        stub.on("GET", "qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums", call -> {
            Map<String, Object> master = stub.masters.get(call.param("legacyWorkerId"));
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("total", evaluations(master).size());
            counts.put("goodCount", count(master, "commGood"));
            counts.put("mediumCount", count(master, "commMiddle"));
            counts.put("badCount", count(master, "commBad"));
            return BackendStub.payload(counts);
        });
        // A master's evaluations (legacyWorkerId), or the merchant's own evaluations of masters (named by
        // the master); evaluateType: one or more types, comma-separated, or empty for all.
        stub.on("GET", "qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage", call -> {
            String worker = call.param("legacyWorkerId");
            String types = call.param("evaluateType") == null ? "" : call.param("evaluateType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> master : stub.masters.values()) {
                for (Map<String, Object> evaluation : evaluations(master)) {
                    boolean mine = worker == null ? evaluation.get("account").equals(call.session.account.id) : worker.equals(master.get("legacyId"));
                    if (mine && (types.isEmpty() || java.util.Arrays.asList(types.split(",")).contains(evaluation.get("type")))) {
                        Map<String, Object> row = new LinkedHashMap<>(evaluation);
                        row.put("nickname", worker == null ? evaluation.get("master") : evaluation.get("nickname"));
                        rows.add(row);
                    }
                }
            }
            Map<String, Object> page = ShellEndpoints.page(rows, call);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("total", rows.size());
            result.put("rows", page.get("elementList"));
            return BackendStub.result(result);
        });
        // Masters serving the asked district (and town's district) in the asked category (skillName; 全部 for any), a page at a time.
        stub.on("POST", "merchantapi/merchantSearchService/searchLocksmithInfosByCode", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> master : found(stub, call)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", master.get("legacyId"));
                row.put("name", master.get("locksmithName"));
                row.put("skillName", String.join("、", (List<String>) master.get("categories")));
                row.put("serviceArea", String.join("", (String[]) master.get("area")));
                rows.add(row);
            }
            call.params.put("page", call.param("currentPage"));
            call.params.put("pageSize", call.param("pageNumber"));
            Map<String, Object> page = ShellEndpoints.page(rows, call);
            page.put("total", rows.size());
            page.put("rows", page.remove("elementList"));
            return BackendStub.data(page);
        });
        // The merchant's favourite (state favorite) or blocked (state block) masters, a page at a time.
        stub.on("GET", "merchant/relation/queryWorkerPaging", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, String>> relation : relations(stub, call).entrySet()) {
                String state = call.param("state");
                if (relation.getValue().containsKey(state)) {
                    Map<String, Object> master = stub.masters.get(relation.getKey());
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String field : new String[]{"id", "legacyId", "locksmithName", "serviceArea"}) {
                        row.put(field, master.get(field));
                    }
                    int total = evaluations(master).size();
                    row.put("cooperationCount", String.valueOf(total));
                    row.put("praiseRate", total == 0 ? null : String.valueOf((double) count(master, "commGood") / total));
                    row.put("score", score(master));
                    row.put("status", state);
                    row.put("remark", relation.getValue().get(state));
                    rows.add(row);
                }
            }
            return BackendStub.payload(ShellEndpoints.page(rows, call));
        });
        stub.on("GET", "merchant/relation/getWorkerRelationshipStatus", call -> {
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (String legacyId : call.param("legacyIds").split(",")) {
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("legacyId", legacyId);
                status.put("status", String.join(",", relations(stub, call).getOrDefault(legacyId, new LinkedHashMap<>()).keySet()));
                statuses.add(status);
            }
            return BackendStub.payload(statuses);
        });
        for (String state : new String[]{"favorite", "block"}) {
            String name = state.equals("favorite") ? "Favorite" : "Block";
            stub.on("POST", "merchant/relation/" + state + "Worker", call -> relate(stub, call, state, ""));
            stub.on("POST", "merchant/relation/update" + name + "Remark", call -> relate(stub, call, state, call.param("remark")));
            stub.on("POST", "merchant/relation/cancel" + name + "Worker", call -> {
                relations(stub, call).getOrDefault(call.param("legacyId"), new LinkedHashMap<>()).remove(state);
                return BackendStub.payload(true);
            });
        }
    }

    /**
     * Answers from the masters kept here; where none of them fits, the place-order part answers from
     * its catalogue's masters (registered before this).
     */
    private static <T> void ownOrCatalogue(BackendStub stub, String method, String path, java.util.function.Function<Call, List<T>> own,
                                           java.util.function.Function<List<T>, BackendStub.Reply> reply) {
        BackendStub.Endpoint catalogue = stub.endpoint(method, path);
        stub.on(method, path, call -> {
            List<T> found = own.apply(call);
            return found.isEmpty() && catalogue != null ? catalogue.answer(call) : reply.apply(found);
        });
    }

    /** The masters in the call's district and category. */
    private static List<Map<String, Object>> found(BackendStub stub, Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        String skill = call.param("skillName");
        for (Map<String, Object> master : stub.masters.values()) {
            String[] area = (String[]) master.get("area");
            if (area[1].equals(call.param("city")) && area[2].equals(call.param("district"))
                    && (skill == null || skill.isEmpty() || skill.equals("全部") || ((List<?>) master.get("categories")).contains(skill))) {
                found.add(master);
            }
        }
        found.sort((a, b) -> String.valueOf(a.get("legacyId")).compareTo(String.valueOf(b.get("legacyId"))));
        return found;
    }

    private static BackendStub.Reply relate(BackendStub stub, Call call, String state, String remark) {
        relations(stub, call).computeIfAbsent(call.param("legacyId"), id -> new ConcurrentHashMap<>()).put(state, remark == null ? "" : remark);
        return BackendStub.payload(true);
    }

    /** The merchant's relations: a master's legacyId to its states (favorite, block) and their remarks. */
    private static Map<String, Map<String, String>> relations(BackendStub stub, Call call) {
        return stub.relations.computeIfAbsent(call.session.account.id, id -> new ConcurrentHashMap<>());
    }
}
