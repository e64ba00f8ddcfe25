/*
 * Part of the backend stand-in (see BackendStub): masters (name, services, areas, evaluations and
 * their labels), each merchant's favourite and blocked masters with their remarks, and the address data.
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backendstub.BackendStub.Call;

public class MasterEndpoints {

    /** Adds a master serving the given district (province/city/district) and service categories; returns its legacyId. */
    public static String addMaster(BackendStub stub, String name, String area, String... categories) {
        Map<String, Object> master = new ConcurrentHashMap<>();
        String legacyId = "W" + (stub.masters.size() + 1);
        master.put("legacyId", legacyId);
        master.put("id", legacyId);
        master.put("locksmithName", name);
        master.put("serviceArea", new ArrayList<>(java.util.Arrays.asList(area)));
        master.put("categories", new ArrayList<>(java.util.Arrays.asList(categories)));
        stub.masters.put(legacyId, master);
        return legacyId;
    }

    static void register(BackendStub stub) {
        // The merchant's favourite (state favorite) or blocked (state block) masters, a page at a time.
        stub.on("GET", "merchant/relation/queryWorkerPaging", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, String>> relation : relations(stub, call).entrySet()) {
                String state = call.param("state");
                if (relation.getValue().containsKey(state)) {
                    Map<String, Object> row = new LinkedHashMap<>(stub.masters.get(relation.getKey()));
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

    private static BackendStub.Reply relate(BackendStub stub, Call call, String state, String remark) {
        relations(stub, call).computeIfAbsent(call.param("legacyId"), id -> new ConcurrentHashMap<>()).put(state, remark == null ? "" : remark);
        return BackendStub.payload(true);
    }

    /** The merchant's relations: a master's legacyId to its states (favorite, block) and their remarks. */
    private static Map<String, Map<String, String>> relations(BackendStub stub, Call call) {
        return stub.relations.computeIfAbsent(call.session.account.id, id -> new ConcurrentHashMap<>());
    }
}
