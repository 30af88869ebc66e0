package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in chat server, part imcore: accounts (login, register), the logged-in user's profile,
 * message sending, message sync and ack, and file upload/download.
 */
public final class ImcoreEndpoints {

    /** Most messages one sync reply carries. */
    public static final int SYNC_BATCH = 100;

    private ImcoreEndpoints() {
    }

    public static void install(ChatServer s) {
        // ---- accounts (api.ApiService) ----
        s.register("POST", "/api/exclude/login", ImcoreEndpoints::login);
        s.register("POST", "/api/exclude/register", ImcoreEndpoints::register);
        s.register("POST", "/api/exclude/quickRegister", ImcoreEndpoints::quickRegister);
        s.register("GET", "/api/exclude/registerConfig", c -> registerConfig(c.state));
        s.register("POST", "/api/exclude/checkAccount", c -> {
            String account = c.str("account");
            if (account == null || account.trim().isEmpty()) {
                throw new ApiError(500, "请输入账号");
            }
            if (c.state.findAccount(account) != null) {
                throw new ApiError(500, "账号已存在");
            }
            return true;
        });
        s.register("GET", "/api/user/mine", c -> userInfo(c.user()));

        // ---- messages ----
        s.register("POST", "/api/user/message/send", c -> sendUser(c, c.obj()));
        s.register("POST", "/api/user/message/sends", c -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : list(c.obj(), "userMessageAddForms")) {
                ids.add(sendUser(c, e.getAsJsonObject()));
            }
            return String.join(",", ids);
        });
        s.register("POST", "/api/group/message/send", c -> sendGroup(c, c.obj()));
        s.register("POST", "/api/group/message/sends", c -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : list(c.obj(), "groupMessageAddForms")) {
                ids.add(sendGroup(c, e.getAsJsonObject()));
            }
            return String.join(",", ids);
        });

        // Messages by id (the messages of a merged forward, message type 16), as ChatMessage.
        s.register("POST", "/api/user/message/getMergeForward", c -> {
            c.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : list(c.obj(), "messageIds")) {
                Map<String, Object> m = c.state.messages.get(e.getAsString());
                if (m != null) {
                    out.add(chatMessage(m));
                }
            }
            return out;
        });

        // ---- sync ----
        s.register("GET", "/api/receiveMessage/sync", ImcoreEndpoints::sync);
        s.register("POST", "/api/receiveMessage/ack", c -> {
            long uid = c.uid();
            int acked = 0;
            for (JsonElement e : list(c.obj(), "ackResponses")) {
                JsonObject a = e.getAsJsonObject();
                if (State.queueName(uid).equals(a.get("queueName").getAsString())) {
                    c.state.ack(uid, a.get("version").getAsInt());
                    acked++;
                }
            }
            return acked;
        });

        // ---- files ----
        s.register("POST", "/api/file/upload", c -> {
            c.user();
            return store(c).get(0);
        });
        s.register("POST", "/api/exclude/file/upload", c -> store(c).get(0));
        s.register("POST", "/api/file/uploadBatch", c -> {
            c.user();
            return store(c);
        });
        s.register("GET", "/plate/{name}", c -> {
            File f = new File(c.state.fileDir, new File(c.pathParam("name")).getName());
            if (!f.isFile()) {
                throw new ApiError(404, "文件不存在");
            }
            String type = Files.probeContentType(f.toPath());
            return Call.raw(type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
        });
    }

    // ---- accounts ----

    /** The LoginResponse of a fresh login of u (a new token; the old one stops working). */
    public static Map<String, Object> loginResponse(State state, State.User u, boolean withPassword) {
        String token = state.login(u);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", token);
        r.put("userId", u.id);
        r.put("account", u.account);
        r.put("name", u.name);
        r.put("avatar", u.avatar);
        if (withPassword) {
            r.put("password", u.password);
        }
        return r;
    }

    static Object login(Call c) {
        int type = (int) c.num("loginType", 1);
        State.User u;
        if (type == 2) {
            String openid = c.str("openid");
            u = null;
            for (State.User x : c.state.users.values()) {
                if (openid != null && openid.equals(x.openid)) {
                    u = x;
                }
            }
            if (u == null) {
                throw new ApiError(500, "该微信未绑定账号");
            }
        } else {
            u = c.state.findAccount(c.str("account"));
            if (u == null || !u.password.equals(c.str("password"))) {
                throw new ApiError(500, "账号或密码错误");
            }
        }
        return loginResponse(c.state, u, false);
    }

    static Object register(Call c) {
        String account = c.str("account");
        String password = c.str("password");
        if (account == null || account.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new ApiError(500, "账号和密码不能为空");
        }
        State.User u = c.state.createUser(account, password, c.str("name"));
        if (c.str("avatar") != null) {
            u.avatar = c.str("avatar");
        }
        if (c.str("phone") != null) {
            u.phone = c.str("phone");
        }
        u.sex = (int) c.num("sex", 0);
        u.openid = c.str("openid");
        return loginResponse(c.state, u, false);
    }

    static Object quickRegister(Call c) {
        Map<String, Object> config = registerConfig(c.state);
        if (!Integer.valueOf(1).equals(config.get("quickRegister"))) {
            throw new ApiError(500, "暂未开放一键注册");
        }
        String account;
        do {
            account = "wind" + (100000 + (long) (Math.random() * 900000));
        } while (c.state.findAccount(account) != null);
        String password = UUID.randomUUID().toString().substring(0, 8);
        State.User u = c.state.createUser(account, password, account);
        return loginResponse(c.state, u, true);
    }

    /** Register settings; other parts may change them in state.extra("registerConfig"). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> registerConfig(State state) {
        return (Map<String, Object>) state.extra.computeIfAbsent("registerConfig", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("enableCheckInviteCode", 0);
            m.put("enableCheckPhone", 0);
            m.put("enableInviteCode", 0);
            m.put("quickRegister", 1);
            return m;
        });
    }

    /** The app's UserInfo of a user. */
    public static Map<String, Object> userInfo(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("account", u.account);
        m.put("name", u.name);
        m.put("avatar", u.avatar);
        m.put("sex", u.sex);
        m.put("createTime", u.createTime);
        m.put("signature", u.props.getOrDefault("signature", ""));
        m.put("background", u.props.getOrDefault("background", ""));
        m.put("age", u.props.getOrDefault("age", 0));
        m.put("mute", 0);
        m.put("type", 0);
        m.put("version", 0);
        return m;
    }

    // ---- messages ----

    private static JsonArray list(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject o, String field, String def) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** A one-to-one message (UserMessageAddForm) to the receiver's sync queue; data is the message id. */
    static String sendUser(Call c, JsonObject form) {
        State.User from = c.user();
        long to = form.has("toUserId") ? form.get("toUserId").getAsLong() : 0;
        c.state.requireUser(to);
        String messageId = text(form, "messageId", UUID.randomUUID().toString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.state.nextId());
        m.put("messageId", messageId);
        m.put("fromUserId", from.id);
        m.put("toUserId", to);
        m.put("messageType", form.has("messageType") ? form.get("messageType").getAsInt() : 1);
        m.put("mine", 0);
        m.put("body", text(form, "body", ""));
        m.put("createTime", System.currentTimeMillis());
        m.put("replyMessageId", text(form, "replyMessageId", ""));
        c.state.messages.put(messageId, m);
        c.state.enqueuePersonal(to, m);
        return messageId;
    }

    /** A group message (GroupMessageAddForm) to every other member's sync queue. */
    static String sendGroup(Call c, JsonObject form) {
        State.User from = c.user();
        long groupId = form.has("groupId") ? form.get("groupId").getAsLong() : 0;
        State.Group g = c.state.requireGroup(groupId);
        State.Member me;
        synchronized (g) {
            me = g.members.get(from.id);
        }
        if (me == null) {
            throw new ApiError(500, "您不在该群组中");
        }
        String messageId = text(form, "messageId", UUID.randomUUID().toString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.state.nextId());
        m.put("messageId", messageId);
        m.put("fromUserId", from.id);
        m.put("groupId", groupId);
        m.put("messageType", form.has("messageType") ? form.get("messageType").getAsInt() : 1);
        m.put("body", text(form, "body", ""));
        m.put("createTime", System.currentTimeMillis());
        m.put("replyMessageId", text(form, "replyMessageId", ""));
        c.state.messages.put(messageId, m);
        List<Long> members;
        synchronized (g) {
            members = new ArrayList<>(g.members.keySet());
        }
        for (long uid : members) {
            if (uid != from.id) {
                c.state.enqueueGroup(uid, m);
            }
        }
        return messageId;
    }

    /** The app's ChatMessage of a sent message. */
    public static Map<String, Object> chatMessage(Map<String, Object> m) {
        Map<String, Object> r = new LinkedHashMap<>();
        boolean group = m.containsKey("groupId");
        r.put("id", m.get("id"));
        r.put("messageId", m.get("messageId"));
        r.put("messageType", m.get("messageType"));
        r.put("body", m.get("body"));
        r.put("fromUserId", m.get("fromUserId"));
        r.put("toId", group ? m.get("groupId") : m.get("toUserId"));
        r.put("group", group);
        r.put("createTime", m.get("createTime"));
        r.put("messageCreateTime", m.get("createTime"));
        return r;
    }

    // ---- sync ----

    /** SyncResponse: what the user has not acked, and the ack to send back for it. */
    static Object sync(Call c) {
        State.User u = c.user();
        u.lastOnlineTime = System.currentTimeMillis();
        List<State.Queued> pending = c.state.pending(u.id, SYNC_BATCH);
        List<Map<String, Object>> personal = new ArrayList<>();
        List<Map<String, Object>> group = new ArrayList<>();
        int max = 0;
        for (State.Queued q : pending) {
            (q.group ? group : personal).add(q.message);
            max = Math.max(max, q.version);
        }
        List<Map<String, Object>> acks = new ArrayList<>();
        if (max > 0) {
            Map<String, Object> ack = new LinkedHashMap<>();
            ack.put("queueName", State.queueName(u.id));
            ack.put("version", max);
            acks.add(ack);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("personal", personal);
        r.put("group", group);
        r.put("ackResponses", acks);
        r.put("count", pending.size());
        return r;
    }

    // ---- files ----

    /** Saves the request's uploaded files; returns their paths (relative to /plate/). */
    static List<String> store(Call c) throws IOException {
        if (c.uploads().isEmpty()) {
            throw new ApiError(500, "文件上传失败");
        }
        List<String> paths = new ArrayList<>();
        for (Call.Upload up : c.uploads()) {
            String ext = "";
            int dot = up.fileName.lastIndexOf('.');
            if (dot >= 0) {
                ext = up.fileName.substring(dot);
            }
            // The upload's category leads the name, as the app's senders expect ("ChatVideo...").
            String type = c.param("type");
            String name = (type == null ? "" : type) + UUID.randomUUID().toString().replace("-", "") + ext;
            Files.write(new File(c.state.fileDir, name).toPath(), up.data);
            paths.add(name);
        }
        return paths;
    }
}
