/*
 * Part of the backend stand-in (see BackendStub): the message center. It keeps each merchant's
 * messages by category with their read state; the platform sends one through sendMessage.
 */
package backendstub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backendstub.BackendStub.Account;

public class MessageEndpoints {

    /** Account id to its messages, newest first. */
    final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    /** Category code to its title, in the order the categories were first used. */
    final Map<String, String> categories = new LinkedHashMap<>();
    private int nextId = 1;

    static MessageEndpoints register(BackendStub stub) {
        MessageEndpoints m = new MessageEndpoints();
        String center = "merchantapi/messageCenter/";
        stub.on("GET", center + "getMessageCategoriesInfo", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, String> category : m.categories.entrySet()) {
                List<Map<String, Object>> list = m.of(call.session.account, category.getKey());
                if (list.isEmpty()) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("categoryCode", category.getKey());
                row.put("title", category.getValue());
                row.put("content", list.get(0).get("title"));
                row.put("createdAt", list.get(0).get("createdAt"));
                row.put("unReadCount", unread(list));
                rows.add(row);
            }
            return BackendStub.payload(rows);
        });
        stub.on("GET", center + "getMessageInfos",
                call -> BackendStub.payload(ShellEndpoints.page(m.of(call.session.account, call.param("categoryCode")), call)));
        // IM accounts for a chat with a master: the master hired on one of the caller's orders, and the caller's own
        // account with a signature made from it (the IM service itself is a stand-in that cannot be reached).
        stub.on("GET", "merchantapi/im/getWorkerTimUserId", call -> {
            for (Map<String, Object> order : stub.orders(call.session.account)) {
                if (call.param("workerId") != null && call.param("workerId").equals(order.get("locksmithID"))) {
                    Map<String, Object> worker = new LinkedHashMap<>();
                    worker.put("workerId", order.get("locksmithID"));
                    worker.put("timUserId", "worker_" + order.get("locksmithID"));
                    return BackendStub.payload(worker);
                }
            }
            return BackendStub.error(400, "400", "师傅不存在");
        });
        stub.on("GET", "merchantapi/im/getImUserSig", call -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", "merchant_" + call.session.account.id);
            user.put("userSig", java.util.Base64.getEncoder().encodeToString(("merchant_" + call.session.account.id + "@" + call.session.token)
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return BackendStub.payload(user);
        });
        // Marks one message (id) or a whole category (categoryCode) read; answers how many it marked.
        stub.on("POST", center + "setMessageToRead", call -> {
            int marked = 0;
            for (Map<String, Object> message : m.of(call.session.account, null)) {
                if (message.get("readAt") == null && (message.get("id").equals(call.param("id"))
                        || message.get("categoryCode").equals(call.param("categoryCode")))) {
                    message.put("readAt", BackendStub.now());
                    marked++;
                }
            }
            return BackendStub.payload(marked);
        });
        stub.on("GET", center + "getAllUnReadMessageCount", call -> BackendStub.payload(unread(m.of(call.session.account, null))));
        stub.on("GET", "merchantapi/tradeOrderQueryService/orderHasClosed", call -> {
            Map<String, Object> order = stub.order(call.param("payOrderId"));
            return BackendStub.payload(order == null || OrderListEndpoints.oStatus(order) == 10);
        });
        return m;
    }

    /** The platform sends a merchant a message in a category; returns it (businessDataId, pagePath may be put on it). */
    public static Map<String, Object> sendMessage(BackendStub stub, Account account, String categoryCode, String categoryTitle,
                                     String title, String content) {
        MessageEndpoints m = stub.messages;
        Map<String, Object> message = new ConcurrentHashMap<>();
        synchronized (m) {
            m.categories.putIfAbsent(categoryCode, categoryTitle);
            message.put("id", "M" + m.nextId++);
        }
        message.put("categoryCode", categoryCode);
        message.put("title", title);
        message.put("content", content);
        message.put("createdAt", BackendStub.now());
        message.put("pushedAt", BackendStub.now());
        m.messages.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>()).add(0, message);
        return message;
    }

    /** The merchant's messages of one category, or all of them when categoryCode is null. */
    private List<Map<String, Object>> of(Account account, String categoryCode) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> message : messages.getOrDefault(account.id, new ArrayList<>())) {
            if (categoryCode == null || categoryCode.equals(message.get("categoryCode"))) {
                found.add(message);
            }
        }
        return found;
    }

    private static int unread(List<Map<String, Object>> list) {
        int n = 0;
        for (Map<String, Object> message : list) {
            n += message.get("readAt") == null ? 1 : 0;
        }
        return n;
    }
}
