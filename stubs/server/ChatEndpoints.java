package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat part's endpoints of the server stand-in: withdraw a message (one-to-one and group), read
 * receipts, strong remind in a group, custom stickers, mass send to friends. Sends and sync are imcore's.
 */
public final class ChatEndpoints {
    /** EventType codes of the app (com.selmetix.imlib.bean.event.EventType). */
    static final int USER_MESSAGE_WITHDRAW = 104;
    static final int USER_MESSAGE_READ = 107;
    static final int GROUP_MESSAGE_REMIND = 206;
    static final int GROUP_MESSAGE_WITHDRAW = 214;
    /** How long after sending a member may withdraw own messages (admins any time). */
    static final long WITHDRAW_WINDOW_MS = 2 * 60 * 1000L;

    private ChatEndpoints() {
    }

    public static void install(ChatServer s) {
        s.register("POST", "/api/user/message/withdrawalMessage", ChatEndpoints::withdrawUser);
        s.register("POST", "/api/group/message/withdrawalMessage", ChatEndpoints::withdrawGroup);
        s.register("POST", "/api/user/message/messageRead", ChatEndpoints::read);
        s.register("POST", "/api/group/message/strongAwake", ChatEndpoints::remind);
        s.register("POST", "/api/user/message/massFriend", ChatEndpoints::massSend);
        s.register("POST", "/api/customEmoticon/customEmoticon", ChatEndpoints::collectEmotion);
        s.register("GET", "/api/customEmoticon/customEmoticon", c -> java.util.Collections.singletonMap("content", emotions(c.state, c.uid())));
        s.register("DELETE", "/api/customEmoticon/customEmoticon/{id}", c -> {
            long id = c.pathLong("id");
            emotions(c.state, c.uid()).removeIf(m -> ((Number) m.get("id")).longValue() == id);
            return "";
        });
    }

    private static Map<String, Object> sentMessage(Call c, String messageId) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = c.state.messages.get(messageId);
        if (m == null) {
            throw new ApiError(404, "消息不存在");
        }
        return m;
    }

    /** {toUserId, messageId}: the sender withdraws; both sides get a UserMessageWithdraw event. */
    static Object withdrawUser(Call c) {
        State.User me = c.user();
        String messageId = c.str("messageId");
        long to = (long) c.num("toUserId", 0);
        Map<String, Object> m = sentMessage(c, messageId);
        if (((Number) m.get("fromUserId")).longValue() != me.id) {
            throw new ApiError(403, "只能撤回自己的消息");
        }
        if (System.currentTimeMillis() - ((Number) m.get("createTime")).longValue() > WITHDRAW_WINDOW_MS) {
            throw new ApiError(500, "超过2分钟的消息不能撤回");
        }
        m.put("messageType", 14);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("messageId", messageId);
        event.put("fromId", me.id);
        event.put("toId", to);
        c.state.enqueueEvent(to, me.id, USER_MESSAGE_WITHDRAW, event);
        c.state.enqueueEvent(me.id, me.id, USER_MESSAGE_WITHDRAW, event);
        return "";
    }

    /** {groupId, messageId}: the sender (within 2 minutes) or an admin/owner withdraws for all members. */
    static Object withdrawGroup(Call c) {
        State.User me = c.user();
        String messageId = c.str("messageId");
        long groupId = (long) c.num("groupId", 0);
        State.Group g = c.state.requireGroup(groupId);
        Map<String, Object> m = sentMessage(c, messageId);
        List<Long> members;
        synchronized (g) {
            State.Member self = g.members.get(me.id);
            if (self == null) {
                throw new ApiError(403, "你不在该群中");
            }
            boolean own = ((Number) m.get("fromUserId")).longValue() == me.id;
            boolean admin = self.role > 0;
            if (!admin && (!own || System.currentTimeMillis() - ((Number) m.get("createTime")).longValue() > WITHDRAW_WINDOW_MS)) {
                throw new ApiError(403, "无权撤回该消息");
            }
            members = new ArrayList<>(g.members.keySet());
        }
        m.put("messageType", 14);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("groupId", groupId);
        event.put("messageId", messageId);
        event.put("userId", me.id);
        for (long uid : members) {
            c.state.enqueueEvent(uid, me.id, GROUP_MESSAGE_WITHDRAW, event);
        }
        return "";
    }

    /** {fromId, toId, messageIds}: the reader tells the sender which messages were read. */
    static Object read(Call c) {
        State.User me = c.user();
        long other = (long) c.num("toId", 0);
        Map<String, Object> event = new LinkedHashMap<>();
        List<Map<String, Object>> reads = new ArrayList<>();
        if (c.obj().has("messageIds")) {
            c.obj().getAsJsonArray("messageIds").forEach(e -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("messageId", e.getAsString());
                r.put("fromId", other);
                r.put("toId", me.id);
                reads.add(r);
            });
        }
        event.put("messageReads", reads);
        if (other != 0 && !reads.isEmpty()) {
            c.state.enqueueEvent(other, me.id, USER_MESSAGE_READ, event);
        }
        return "";
    }

    /** {body, messageType, userIds}: one message to each listed friend's sync queue (non-friends are skipped). */
    static Object massSend(Call c) {
        State.User me = c.user();
        if (c.obj().has("userIds")) {
            for (com.google.gson.JsonElement id : c.obj().getAsJsonArray("userIds")) {
                if (!c.state.areFriends(me.id, id.getAsLong())) {
                    continue;
                }
                com.google.gson.JsonObject form = new com.google.gson.JsonObject();
                form.addProperty("toUserId", id.getAsLong());
                form.addProperty("messageId", java.util.UUID.randomUUID().toString());
                form.addProperty("messageType", (int) c.num("messageType", 1));
                form.addProperty("body", c.str("body"));
                ImcoreEndpoints.sendUser(c, form);
            }
        }
        return "";
    }

    /** {groupId, messageId}: an admin reminds every member of a message. */
    static Object remind(Call c) {
        State.User me = c.user();
        long groupId = (long) c.num("groupId", 0);
        State.Group g = c.state.requireGroup(groupId);
        List<Long> members;
        synchronized (g) {
            State.Member self = g.members.get(me.id);
            if (self == null || self.role == 0) {
                throw new ApiError(403, "只有群主和管理员可以强提醒");
            }
            members = new ArrayList<>(g.members.keySet());
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("groupId", groupId);
        event.put("messageId", c.str("messageId"));
        event.put("fromId", me.id);
        for (long uid : members) {
            if (uid != me.id) {
                c.state.enqueueEvent(uid, me.id, GROUP_MESSAGE_REMIND, event);
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> emotions(State state, long uid) {
        Map<Long, List<Map<String, Object>>> all = (Map<Long, List<Map<String, Object>>>)
                state.extra.computeIfAbsent("chat.emotions", k -> new LinkedHashMap<Long, List<Map<String, Object>>>());
        synchronized (all) {
            return all.computeIfAbsent(uid, k -> new ArrayList<>());
        }
    }

    /** {imagePath, width, height, original}: stores a sticker; data is the stored sticker. */
    static Object collectEmotion(Call c) {
        long uid = c.uid();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.state.nextId());
        m.put("imagePath", c.str("imagePath"));
        m.put("width", (int) c.num("width", 0));
        m.put("height", (int) c.num("height", 0));
        m.put("original", (int) c.num("original", 0));
        emotions(c.state, uid).add(m);
        return m;
    }
}
