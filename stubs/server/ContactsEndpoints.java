package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Endpoints of the contacts part: user profiles, friend requests, the friend list and its groups
 * (tags), aliases, my profile, login password and security questions, and the wallet (balance, pay
 * password, orders paid with the pay password, bills, withdrawal settings, block list).
 * Amounts are in cents. Part of the server stand-in (see ChatServer).
 */
public final class ContactsEndpoints {

    /** Relation codes the app reads: 1 stranger, 2 friend, 3 a friend I blocked, 100 the other asked me. */
    static final int STRANGER = 1;
    static final int FRIEND = 2;
    static final int BLOCKED = 3;
    static final int ASKED_ME = 100;
    /** Sync event of a friend request (the app's EventType.FriendRequest). */
    static final int FRIEND_REQUEST_EVENT = 101;
    /** Sync event of an accepted request (the app's EventType.AcceptFriend, FriendAcceptEvent). */
    static final int ACCEPT_FRIEND_EVENT = 102;

    /** Per-server data of this part. */
    static final class Data {
        /** requests.get(to).get(from) = the pending or answered request. */
        final Map<Long, Map<Long, Request>> requests = new ConcurrentHashMap<>();
        final Map<Long, Map<Long, Map<String, Object>>> tags = new ConcurrentHashMap<>();
        final Map<Long, Long> balances = new ConcurrentHashMap<>();
        final Map<Long, String> payPasswords = new ConcurrentHashMap<>();
        final Map<String, Order> orders = new ConcurrentHashMap<>();
        final Map<Long, List<Map<String, Object>>> bills = new ConcurrentHashMap<>();
        final Map<Long, List<Long>> blocked = new ConcurrentHashMap<>();
        final Map<Long, RedPack> redPacks = new ConcurrentHashMap<>();
        long nextId = 1;

        synchronized long nextId() {
            return nextId++;
        }
    }

    static final class Request {
        long from;
        long to;
        String message = "";
        String alias = "";
        long friendTagId;
        boolean accepted;
        long createTime = System.currentTimeMillis();
    }

    /** An order waiting for the pay password: transfer, red packet or withdrawal. */
    static final class Order {
        String id;
        long userId;
        long toUserId;
        long groupId;
        long money;
        int kind; // the payer's bill type: 7 transfer, 3 red packet to a user, 5 to a group, 11 withdrawal
        int redType; // group red packets: 1 normal (equal shares), 2 lucky (random shares)
        int count;
        String comment = "";
        boolean paid;
    }

    /** A paid red packet; receivers open it by loading its details (the app has no other call). */
    static final class RedPack {
        long id;
        Order order;
        long left;
        long createTime = System.currentTimeMillis();
        /** Receiver id to [money, time], in the order they opened it. */
        final Map<Long, long[]> received = new LinkedHashMap<>();
    }

    /** Starting balance of every wallet (1000.00). */
    public static final long START_BALANCE = 100000L;

    private static final Map<State, Data> DATA = new ConcurrentHashMap<>();

    private ContactsEndpoints() {
    }

    static Data data(State s) {
        return DATA.computeIfAbsent(s, x -> new Data());
    }

    public static void install(ChatServer s) {
        // ---- profiles ----
        s.register("GET", "/api/user/profile/{remoteId}", c -> profile(c, c.user(), c.state.requireUser(c.pathLong("remoteId"))));
        s.register("GET", "/api/user/profileByAccount/{account}", c -> {
            State.User me = c.user();
            State.User other = c.state.findAccount(c.pathParam("account"));
            if (other == null) {
                throw new ApiError(404, "用户不存在");
            }
            return profile(c, me, other);
        });
        s.register("GET", "/api/user/confirmSurvival/{userId}", c -> {
            State.User u = c.state.requireUser(c.pathLong("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", !u.token.isEmpty());
            m.put("lastOnlineTime", String.valueOf(u.lastOnlineTime));
            return m;
        });
        s.register("PUT", "/api/user/mine", c -> {
            State.User me = c.user();
            JsonObject o = c.obj();
            if (has(o, "name")) {
                me.name = o.get("name").getAsString();
            }
            if (has(o, "avatar")) {
                me.avatar = o.get("avatar").getAsString();
            }
            if (has(o, "sex")) {
                me.sex = o.get("sex").getAsInt();
            }
            if (has(o, "age")) {
                me.props.put("age", o.get("age").getAsInt());
            }
            if (has(o, "signature")) {
                me.props.put("signature", o.get("signature").getAsString());
            }
            return ImcoreEndpoints.userInfo(me);
        });
        s.register("PUT", "/api/user/updatePassword", c -> {
            State.User me = c.user();
            // The app's form sends only the new password; an old one, when sent, must match.
            String old = c.str("oldPassword");
            if (old != null && !old.equals(me.password)) {
                throw new ApiError(500, "原密码错误");
            }
            String pw = c.str("newPassword");
            if (pw == null || pw.length() < 6) {
                throw new ApiError(500, "密码至少6位");
            }
            me.password = pw;
            return "success";
        });
        // Security questions: the answers live where the account part's forgotten-password steps
        // read them (AccountEndpoints.secretAnswers, question ids 1..QUESTIONS.length).
        s.register("GET", "/api/user/secretProtection", c -> {
            State.User me = c.user();
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> questions = new ArrayList<>();
            for (int i = 0; i < AccountEndpoints.QUESTIONS.length; i++) {
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", i + 1);
                q.put("question", AccountEndpoints.QUESTIONS[i]);
                q.put("createTime", 0);
                questions.add(q);
            }
            List<Map<String, Object>> responses = new ArrayList<>();
            for (Integer qid : AccountEndpoints.secretAnswers(me).keySet()) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("questionId", qid);
                r.put("question", AccountEndpoints.QUESTIONS[qid - 1]);
                r.put("userId", me.id);
                r.put("createTime", 0);
                responses.add(r);
            }
            m.put("flag", !responses.isEmpty());
            m.put("questions", questions);
            m.put("responses", responses);
            m.put("contactInformation", "");
            return m;
        });
        s.register("POST", "/api/user/updateSecretProtection", c -> {
            State.User me = c.user();
            Map<Integer, String> answers = AccountEndpoints.secretAnswers(me);
            // flag 1: replace (answer = the current one for questionId, then newQuestionId/newAnswer);
            // flag 2: first set (questionId/answer).
            boolean replace = c.num("flag", 2) == 1;
            int qid = (int) c.num("questionId", 0);
            if (replace) {
                String current = answers.get(qid);
                if (current == null || !current.equals(c.str("answer"))) {
                    throw new ApiError(500, "密保答案错误");
                }
            } else if (!answers.isEmpty()) {
                throw new ApiError(500, "密保已设置");
            }
            int newQid = replace ? (int) c.num("newQuestionId", 0) : qid;
            String answer = replace ? c.str("newAnswer") : c.str("answer");
            if (answer == null || answer.isEmpty()) {
                throw new ApiError(500, "请输入答案");
            }
            if (replace) {
                answers.remove(qid);
            }
            AccountEndpoints.setSecretAnswer(me, newQid, answer);
            return "success";
        });
        s.register("POST", "/api/user/report", c -> {
            c.user();
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(500, "请输入举报内容");
            }
            return true;
        });

        // ---- friend requests ----
        s.register("POST", "/api/user/add", c -> {
            State.User me = c.user();
            long to = c.num("remoteId", 0);
            c.state.requireUser(to);
            if (to == me.id) {
                throw new ApiError(500, "不能添加自己为好友");
            }
            if (c.state.areFriends(me.id, to)) {
                throw new ApiError(500, "你们已经是好友了");
            }
            Data d = data(c.state);
            Request asked = d.requests.getOrDefault(me.id, new ConcurrentHashMap<>()).get(to);
            if (asked != null && !asked.accepted) {
                // The other side asked first: adding back makes us friends.
                accept(c.state, me.id, to);
                return "success";
            }
            Request r = new Request();
            r.from = me.id;
            r.to = to;
            r.message = c.str("message") == null ? "" : c.str("message");
            r.alias = c.str("alias") == null ? "" : c.str("alias");
            r.friendTagId = c.num("friendTagId", 0);
            d.requests.computeIfAbsent(to, x -> new ConcurrentHashMap<>()).put(me.id, r);
            // Event 101 (FriendRequest) tells the other side's sync to refresh its new friends.
            Map<String, Object> event = new LinkedHashMap<>();
            event.put("userId", me.id);
            event.put("message", r.message);
            c.state.enqueueEvent(to, me.id, FRIEND_REQUEST_EVENT, event);
            return "success";
        });
        s.register("GET", "/api/user/add", c -> {
            State.User me = c.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Request r : data(c.state).requests.getOrDefault(me.id, new ConcurrentHashMap<>()).values()) {
                Map<String, Object> m = profile(c, me, c.state.requireUser(r.from));
                m.put("message", r.message);
                m.put("createTime", r.createTime);
                m.put("relation", r.accepted ? FRIEND : ASKED_ME);
                out.add(m);
            }
            return out;
        });
        s.register("POST", "/api/user/agree/{remoteId}", c -> {
            State.User me = c.user();
            long from = c.pathLong("remoteId");
            Request r = data(c.state).requests.getOrDefault(me.id, new ConcurrentHashMap<>()).get(from);
            if (r == null) {
                throw new ApiError(500, "好友申请不存在");
            }
            accept(c.state, me.id, from);
            return "success";
        });
        s.register("DELETE", "/api/user/friend/{remoteId}", c -> {
            State.User me = c.user();
            long other = c.pathLong("remoteId");
            c.state.unfriend(me.id, other);
            Data d = data(c.state);
            d.requests.getOrDefault(me.id, new ConcurrentHashMap<>()).remove(other);
            d.requests.getOrDefault(other, new ConcurrentHashMap<>()).remove(me.id);
            return "success";
        });

        // ---- friends ----
        s.register("POST", "/api/user/friends", c -> {
            State.User me = c.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.Friend f : c.state.friendsOf(me.id)) {
                list.add(profile(c, me, c.state.requireUser(f.friendId)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deleteList", new ArrayList<>());
            m.put("userProfileResponseList", list);
            return m;
        });
        s.register("PUT", "/api/user/updateFriendAlias", c -> {
            State.Friend f = requireFriend(c, c.num("friendUserId", 0));
            f.alias = c.str("alias") == null ? "" : c.str("alias");
            return "success";
        });
        s.register("PUT", "/api/user/updateFriendLongAlias", c -> {
            State.Friend f = requireFriend(c, c.num("friendUserId", c.num("userId", 0)));
            String desc = c.str("longAlias") != null ? c.str("longAlias") : c.str("aliasDesc");
            f.aliasDesc = desc == null ? "" : desc;
            return "success";
        });
        s.register("PUT", "/api/user/updateFriendTop", c -> {
            State.Friend f = requireFriend(c, c.num("userId", 0));
            f.top = c.num("change", 0) == 1;
            f.topTime = f.top ? System.currentTimeMillis() : 0;
            return "success";
        });
        s.register("PUT", "/api/user/updateFriendMute", c -> {
            State.Friend f = requireFriend(c, c.num("friendId", 0));
            f.mute = c.bool("mute", false);
            return "success";
        });

        // ---- friend groups (tags) ----
        s.register("GET", "/api/user/friendTags", c -> new ArrayList<>(tags(c).values()));
        s.register("POST", "/api/user/friendTag", c -> {
            String name = c.str("name");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(500, "请输入分组名");
            }
            Map<Long, Map<String, Object>> tags = tags(c);
            for (Map<String, Object> t : tags.values()) {
                if (name.equals(t.get("name"))) {
                    throw new ApiError(500, "分组已存在");
                }
            }
            Map<String, Object> t = new LinkedHashMap<>();
            long id = data(c.state).nextId();
            t.put("id", id);
            t.put("name", name);
            t.put("sort", tags.size());
            tags.put(id, t);
            return t;
        });
        s.register("PUT", "/api/user/updateFriendTagName", c -> {
            Map<String, Object> t = requireTag(c, c.num("friendTagId", 0));
            t.put("name", c.str("name"));
            return "success";
        });
        s.register("DELETE", "/api/user/deleteFriendTag/{friendTagId}", c -> {
            long id = c.pathLong("friendTagId");
            requireTag(c, id);
            tags(c).remove(id);
            for (State.Friend f : c.state.friendsOf(c.uid())) {
                if (Long.valueOf(id).equals(f.props.get("friendTagId"))) {
                    f.props.remove("friendTagId");
                }
            }
            return "success";
        });
        s.register("PUT", "/api/user/updateFriendTag", c -> {
            long id = c.num("friendTagId", 0);
            if (id != 0) {
                requireTag(c, id);
            }
            State.Friend f = requireFriend(c, c.num("friendUserId", 0));
            f.props.put("friendTagId", id);
            return "success";
        });

        // ---- wallet ----
        s.register("GET", "/api/wallet/balance", c -> balance(c.state, c.uid()));
        s.register("GET", "/api/wallet/payPassword", c -> data(c.state).payPasswords.containsKey(c.uid()));
        s.register("POST", "/api/wallet/payPassword", c -> {
            long uid = c.uid();
            if (data(c.state).payPasswords.containsKey(uid)) {
                throw new ApiError(500, "支付密码已设置");
            }
            data(c.state).payPasswords.put(uid, checkPayPasswordFormat(c.str("password")));
            return null;
        });
        s.register("PUT", "/api/wallet/payPassword", c -> {
            long uid = c.uid();
            checkPayPassword(c.state, uid, c.str("oldPassword"));
            data(c.state).payPasswords.put(uid, checkPayPasswordFormat(c.str("password")));
            return null;
        });
        s.register("POST", "/api/wallet/checkPassword", c -> {
            String pw = data(c.state).payPasswords.get(c.uid());
            return pw != null && pw.equals(c.str("password"));
        });
        s.register("GET", "/api/wallet/cashWithdrawalConfig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cashMin", 100);
            m.put("cashMax", 5000000);
            List<Map<String, Object>> fields = new ArrayList<>();
            String[] names = {"收款人", "银行卡号"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", i + 1);
                f.put("field", names[i]);
                f.put("defaultContent", "");
                f.put("isEditable", 1);
                f.put("required", 1);
                f.put("createTime", 0);
                fields.add(f);
            }
            m.put("cashWithdrawalConfigs", fields);
            return m;
        });
        s.register("POST", "/api/wallet/transfer", c -> {
            long to = c.num("toUserId", 0);
            c.state.requireUser(to);
            return order(c, 7, c.num("money", 0), to, 0);
        });
        s.register("POST", "/api/wallet/redPack/user", c -> {
            long to = c.num("toUserId", 0);
            c.state.requireUser(to);
            return order(c, 3, c.num("money", 0), to, 0);
        });
        s.register("POST", "/api/wallet/redPack/group", c -> {
            long groupId = c.num("groupId", 0);
            c.state.requireGroup(groupId);
            if (c.num("count", 0) <= 0) {
                throw new ApiError(500, "请输入红包个数");
            }
            Map<String, Object> order = order(c, 5, c.num("money", 0), 0, groupId);
            Order o = data(c.state).orders.get((String) order.get("transactionId"));
            o.count = (int) c.num("count", 0);
            o.redType = (int) c.num("redType", 1);
            if (o.money < o.count) {
                throw new ApiError(500, "单个红包金额不能少于0.01元");
            }
            return order;
        });
        s.register("POST", "/api/wallet/withdraw", c -> {
            long money = c.num("money", 0);
            if (money < 100) {
                throw new ApiError(500, "最低提现1元");
            }
            return order(c, 11, money, 0, 0);
        });
        s.register("POST", "/api/wallet/pay", c -> {
            long uid = c.uid();
            Data d = data(c.state);
            Order o = d.orders.get(c.str("transactionId") == null ? "" : c.str("transactionId"));
            if (o == null || o.userId != uid) {
                throw new ApiError(500, "订单不存在");
            }
            if (o.paid) {
                throw new ApiError(500, "订单已支付");
            }
            checkPayPassword(c.state, uid, c.str("paymentPassword"));
            synchronized (d) {
                long bal = balance(c.state, uid);
                if (bal < o.money) {
                    throw new ApiError(500, "余额不足");
                }
                d.balances.put(uid, bal - o.money);
                o.paid = true;
                bill(c.state, uid, o.kind, o.money, 0, o, uid, o.toUserId);
                if (o.toUserId != 0 && o.kind == 7) {
                    d.balances.put(o.toUserId, balance(c.state, o.toUserId) + o.money);
                    bill(c.state, o.toUserId, 8, o.money, 1, o, uid, o.toUserId);
                }
            }
            if (o.kind == 3 || o.kind == 5) {
                sendRedPack(c.state, o);
            }
            if (o.kind == 7) {
                sendTransfer(c.state, o);
            }
            return null;
        });
        // Red packet details (api.RedPackApi); the receiver's first look opens it.
        s.register("GET", "/api/wallet/redPack/user/{redPackId}", c -> {
            long uid = c.uid();
            RedPack p = requireRedPack(c, 3);
            if (uid != p.order.userId && uid != p.order.toUserId) {
                throw new ApiError(500, "红包不存在");
            }
            if (uid == p.order.toUserId) {
                open(c.state, p, uid, p.order.money);
            }
            Order o = p.order;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userRedPackId", p.id);
            m.put("fromUserId", o.userId);
            m.put("toUserId", o.toUserId);
            m.put("money", o.money);
            m.put("comment", o.comment);
            m.put("status", p.received.isEmpty() ? 1 : 2);
            m.put("createTime", p.createTime);
            m.put("getTime", p.received.isEmpty() ? 0 : p.received.get(o.toUserId)[1]);
            m.put("transactionId", o.id);
            return m;
        });
        s.register("GET", "/api/wallet/redPack/group/{redPackId}", c -> {
            long uid = c.uid();
            RedPack p = requireRedPack(c, 5);
            State.Group g = c.state.requireGroup(p.order.groupId);
            synchronized (g) {
                if (!g.members.containsKey(uid)) {
                    throw new ApiError(500, "您不在该群组中");
                }
            }
            Order o = p.order;
            synchronized (p) {
                int left = o.count - p.received.size();
                if (left > 0 && !p.received.containsKey(uid)) {
                    long share = left == 1 ? p.left
                            : o.redType == 2 ? Math.min(p.left - (left - 1), 1 + (long) (Math.random() * (p.left / left * 2 - 1)))
                            : o.money / o.count;
                    open(c.state, p, uid, share);
                }
            }
            Map<String, Object> pack = new LinkedHashMap<>();
            pack.put("fromUserId", o.userId);
            pack.put("toId", o.groupId);
            pack.put("money", o.money);
            pack.put("count", o.count);
            pack.put("redType", o.redType);
            pack.put("comment", o.comment);
            pack.put("status", p.received.size() >= o.count ? 2 : 1);
            pack.put("createTime", p.createTime);
            pack.put("transactionId", o.id);
            long king = 0;
            long best = -1;
            List<Map<String, Object>> receives = new ArrayList<>();
            for (Map.Entry<Long, long[]> e : p.received.entrySet()) {
                State.User u = c.state.requireUser(e.getKey());
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("userId", u.id);
                r.put("name", u.name);
                r.put("avatar", u.avatar);
                r.put("money", e.getValue()[0]);
                r.put("createTime", e.getValue()[1]);
                r.put("transactionId", o.id);
                receives.add(r);
                if (e.getValue()[0] > best) {
                    best = e.getValue()[0];
                    king = u.id;
                }
            }
            pack.put("luckKingId", o.redType == 2 && p.received.size() >= o.count ? king : 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupRedPack", pack);
            m.put("groupRedPackReceives", receives);
            return m;
        });
        s.register("POST", "/api/wallet/bills", c -> {
            long uid = c.uid();
            JsonObject q = c.obj();
            List<Long> types = new ArrayList<>();
            if (has(q, "billTypes")) {
                for (JsonElement e : q.getAsJsonArray("billTypes")) {
                    types.add(e.getAsLong());
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : data(c.state).bills.getOrDefault(uid, new ArrayList<>())) {
                if (types.isEmpty() || types.contains(((Number) b.get("billType")).longValue())) {
                    out.add(0, b);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", out);
            return m;
        });
        s.register("POST", "/api/user/blackList/{userId}", c -> {
            long other = c.state.requireUser(c.pathLong("userId")).id;
            if (!isBlocked(c.state, c.uid(), other)) {
                block(c.state, c.uid(), other);
            }
            return null;
        });
        s.register("DELETE", "/api/user/blackList/{userId}", c -> {
            List<Long> list = data(c.state).blocked.get(c.uid());
            if (list != null) {
                list.remove(Long.valueOf(c.pathLong("userId")));
            }
            return null;
        });
        s.register("GET", "/api/user/blackList", c -> {
            State.User me = c.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Long id : data(c.state).blocked.getOrDefault(me.id, new ArrayList<>())) {
                out.add(profile(c, me, c.state.requireUser(id)));
            }
            return out;
        });
    }

    // ---- helpers ----

    static boolean has(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull();
    }

    /** The profile of other as me sees it (UserProfileResponse fields). */
    static Map<String, Object> profile(Call c, State.User me, State.User other) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", other.id);
        m.put("account", other.account);
        m.put("name", other.name);
        m.put("avatar", other.avatar);
        m.put("sex", other.sex);
        m.put("age", other.props.getOrDefault("age", 0));
        m.put("signature", other.props.getOrDefault("signature", ""));
        m.put("background", other.props.getOrDefault("background", ""));
        m.put("createTime", other.createTime);
        State.Friend f = c.state.friend(me.id, other.id);
        int relation = STRANGER;
        if (f != null) {
            relation = isBlocked(c.state, me.id, other.id) ? BLOCKED : FRIEND;
        } else {
            Request r = data(c.state).requests.getOrDefault(me.id, new ConcurrentHashMap<>()).get(other.id);
            if (r != null && !r.accepted) {
                relation = ASKED_ME;
            }
        }
        m.put("relation", relation);
        m.put("version", 1);
        m.put("alias", f == null ? "" : f.alias);
        m.put("longAlias", f == null ? "" : f.aliasDesc);
        m.put("mute", f != null && f.mute ? 1 : 0);
        m.put("top", f != null && f.top ? 1 : 0);
        m.put("topTime", f == null ? 0 : f.topTime);
        Object tag = f == null ? null : f.props.get("friendTagId");
        m.put("friendTagId", tag == null ? 0 : tag);
        m.put("userRelationShipCreateTime", f == null ? 0 : f.createTime);
        return m;
    }

    /**
     * me accepts the request from "from": both become friends, the requester's alias/group kept,
     * and the requester's sync hears of the new friend (event 102).
     */
    static void accept(State state, long me, long from) {
        Data d = data(state);
        Request r = d.requests.getOrDefault(me, new ConcurrentHashMap<>()).get(from);
        state.befriend(me, from);
        if (r != null) {
            r.accepted = true;
            State.Friend mine = state.friend(from, me);
            mine.alias = r.alias;
            if (r.friendTagId != 0) {
                mine.props.put("friendTagId", r.friendTagId);
            }
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("userId", me);
        state.enqueueEvent(from, me, ACCEPT_FRIEND_EVENT, event);
    }

    static State.Friend requireFriend(Call c, long friendId) {
        State.Friend f = c.state.friend(c.uid(), friendId);
        if (f == null) {
            throw new ApiError(500, "对方不是你的好友");
        }
        return f;
    }

    static Map<Long, Map<String, Object>> tags(Call c) {
        return data(c.state).tags.computeIfAbsent(c.uid(), x -> new ConcurrentHashMap<>());
    }

    static Map<String, Object> requireTag(Call c, long id) {
        Map<String, Object> t = tags(c).get(id);
        if (t == null) {
            throw new ApiError(500, "分组不存在");
        }
        return t;
    }

    public static long balance(State s, long uid) {
        return data(s).balances.computeIfAbsent(uid, x -> START_BALANCE);
    }

    static String checkPayPasswordFormat(String pw) {
        if (pw == null || !pw.matches("\\d{6}")) {
            throw new ApiError(500, "支付密码为6位数字");
        }
        return pw;
    }

    static void checkPayPassword(State s, long uid, String pw) {
        String real = data(s).payPasswords.get(uid);
        if (real == null) {
            throw new ApiError(500, "请先设置支付密码");
        }
        if (!real.equals(pw)) {
            throw new ApiError(500, "支付密码错误");
        }
    }

    /** Creates an order to be paid with the pay password (PaymentResponse fields). */
    static Map<String, Object> order(Call c, int kind, long money, long toUserId, long groupId) {
        long uid = c.uid();
        if (money <= 0) {
            throw new ApiError(500, "请输入正确的金额");
        }
        if (!data(c.state).payPasswords.containsKey(uid)) {
            throw new ApiError(500, "请先设置支付密码");
        }
        long bal = balance(c.state, uid);
        if (bal < money) {
            throw new ApiError(500, "余额不足");
        }
        Order o = new Order();
        o.id = "T" + data(c.state).nextId();
        o.userId = uid;
        o.toUserId = toUserId;
        o.groupId = groupId;
        o.money = money;
        o.kind = kind;
        String comment = c.str("comment");
        o.comment = comment == null ? "" : comment;
        data(c.state).orders.put(o.id, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("transactionId", o.id);
        m.put("money", bal);
        return m;
    }

    /**
     * A paid red packet becomes a chat message (types 9 user, 10 normal / 11 lucky group) from the
     * payer, synced to the receiver(s) and to the payer's own devices.
     */
    static void sendRedPack(State state, Order o) {
        RedPack p = new RedPack();
        p.id = data(state).nextId();
        p.order = o;
        p.left = o.money;
        data(state).redPacks.put(p.id, p);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("comment", o.comment);
        body.put(o.kind == 3 ? "userRedPackId" : "groupRedPackId", p.id);
        Map<String, Object> m = message(state, o, o.kind == 3 ? 9 : o.redType == 2 ? 11 : 10, body, p.createTime);
        if (o.kind == 3) {
            sendPersonal(state, o, m);
        } else {
            m.put("groupId", o.groupId);
            State.Group g = state.requireGroup(o.groupId);
            List<Long> members;
            synchronized (g) {
                members = new ArrayList<>(g.members.keySet());
            }
            for (long uid : members) {
                state.enqueueGroup(uid, m);
            }
        }
    }

    /** A paid transfer becomes a chat message (type 12, the app's TransferBody) from the payer to the receiver. */
    static void sendTransfer(State state, Order o) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("money", o.money);
        body.put("comment", o.comment);
        body.put("transferId", Long.parseLong(o.id.substring(1)));
        sendPersonal(state, o, message(state, o, 12, body, System.currentTimeMillis()));
    }

    /** A stored chat message from the payer of the order. */
    static Map<String, Object> message(State state, Order o, int type, Map<String, Object> body, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", state.nextId());
        m.put("messageId", java.util.UUID.randomUUID().toString());
        m.put("fromUserId", o.userId);
        m.put("messageType", type);
        m.put("body", State.GSON.toJson(body));
        m.put("createTime", time);
        m.put("replyMessageId", "");
        state.messages.put((String) m.get("messageId"), m);
        return m;
    }

    /** Syncs a one-to-one message to the receiver of the order and to the payer's own devices. */
    static void sendPersonal(State state, Order o, Map<String, Object> m) {
        m.put("toUserId", o.toUserId);
        state.enqueuePersonal(o.toUserId, m);
        Map<String, Object> mine = new LinkedHashMap<>(m);
        mine.put("mine", 1);
        state.enqueuePersonal(o.userId, mine);
    }

    static RedPack requireRedPack(Call c, int kind) {
        RedPack p = data(c.state).redPacks.get(c.pathLong("redPackId"));
        if (p == null || p.order.kind != kind) {
            throw new ApiError(500, "红包不存在");
        }
        return p;
    }

    /** The receiver takes money from the packet (once): balance, bill 4 (from a user) or 6 (from a group). */
    static void open(State s, RedPack p, long uid, long money) {
        Data d = data(s);
        synchronized (d) {
            if (p.received.containsKey(uid) || p.left < money) {
                return;
            }
            p.left -= money;
            p.received.put(uid, new long[]{money, System.currentTimeMillis()});
            d.balances.put(uid, balance(s, uid) + money);
            bill(s, uid, p.order.kind == 3 ? 4 : 6, money, 1, p.order, p.order.userId, uid);
        }
    }

    static void bill(State s, long owner, int type, long money, int income, Order o, long from, long to) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("billType", type);
        b.put("comment", o.comment);
        b.put("createTime", System.currentTimeMillis());
        b.put("money", money);
        b.put("isIncome", income);
        b.put("fromId", from);
        State.User fu = s.user(from);
        b.put("fromUserName", fu == null ? "" : fu.name);
        b.put("toId", to);
        State.User tu = to == 0 ? null : s.user(to);
        b.put("toName", tu == null ? "" : tu.name);
        b.put("groupId", o.groupId);
        b.put("transactionId", o.id);
        data(s).bills.computeIfAbsent(owner, x -> new ArrayList<>()).add(b);
    }

    /** Test/launcher helper: makes two users friends directly. */
    public static void makeFriends(State s, long a, long b) {
        s.befriend(a, b);
    }

    /** Test/launcher helper: the note of the pending request from "from" to "to", or null. */
    public static String requestMessage(State s, long to, long from) {
        Request r = data(s).requests.getOrDefault(to, new ConcurrentHashMap<>()).get(from);
        return r == null || r.accepted ? null : r.message;
    }

    /** owner blocks other (what GET /api/user/blackList lists). */
    public static void block(State s, long owner, long other) {
        data(s).blocked.computeIfAbsent(owner, x -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(other);
    }

    /** Whether owner's block list holds other. */
    public static boolean isBlocked(State s, long owner, long other) {
        return data(s).blocked.getOrDefault(owner, new ArrayList<>()).contains(other);
    }

    /** Test helper: a friend group (tag) of owner; returns its id. */
    public static long addTag(State s, long owner, String name) {
        Map<Long, Map<String, Object>> tags = data(s).tags.computeIfAbsent(owner, x -> new ConcurrentHashMap<>());
        Map<String, Object> t = new LinkedHashMap<>();
        long id = data(s).nextId();
        t.put("id", id);
        t.put("name", name);
        t.put("sort", tags.size());
        tags.put(id, t);
        return id;
    }

    /** Test/launcher helper: the id of the user's latest paid red packet, or 0. */
    public static long lastRedPackId(State s, long uid) {
        long last = 0;
        for (RedPack p : data(s).redPacks.values()) {
            if (p.order.userId == uid && p.id > last) {
                last = p.id;
            }
        }
        return last;
    }

    /** Test/launcher helper: the bill types of the user's bills, oldest first. */
    public static List<Integer> billTypes(State s, long uid) {
        List<Integer> out = new ArrayList<>();
        for (Map<String, Object> b : data(s).bills.getOrDefault(uid, new ArrayList<>())) {
            out.add((Integer) b.get("billType"));
        }
        return out;
    }

    /** Test/launcher helper: sets the user's pay password. */
    public static void setPayPassword(State s, long uid, String password) {
        data(s).payPasswords.put(uid, checkPayPasswordFormat(password));
    }

    /** Test helper: the user's pay password, or null. */
    public static String payPassword(State s, long uid) {
        return data(s).payPasswords.get(uid);
    }

    /** Test/launcher helper: whether the user has set a pay password. */
    public static boolean hasPayPassword(State s, long uid) {
        return data(s).payPasswords.containsKey(uid);
    }

    /** Test/launcher helper: the transaction id of the user's latest unpaid order, or null. */
    public static String lastOrderId(State s, long uid) {
        String last = null;
        long lastNo = -1;
        for (Order o : data(s).orders.values()) {
            long no = Long.parseLong(o.id.substring(1));
            if (o.userId == uid && !o.paid && no > lastNo) {
                last = o.id;
                lastNo = no;
            }
        }
        return last;
    }
}
