package server;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.Gson;

/**
 * Stand-in chat server: everything the server keeps, in memory. Accounts with their tokens and
 * profiles, friend relations, groups with members, each user's queue of messages waiting for
 * sync, and uploaded files. Every part's endpoints read and change this one state; a part that
 * needs more keeps it in its own fields or in the props maps / State.extra.
 */
public final class State {

    static final Gson GSON = new Gson();

    /** An account. props holds profile fields other parts add (signature, background, ...). */
    public static final class User {
        public final long id;
        public String account;
        public String password;
        public String token = "";
        public String name;
        public String avatar = "";
        public String phone = "";
        public int sex;
        public String openid;
        public long createTime = System.currentTimeMillis();
        public long lastOnlineTime;
        public final Map<String, Object> props = new ConcurrentHashMap<>();

        User(long id) {
            this.id = id;
        }
    }

    /** owner's relation to friend (one direction; a friendship has two). */
    public static final class Friend {
        public final long ownerId;
        public final long friendId;
        public String alias = "";
        public String aliasDesc = "";
        public boolean mute;
        public boolean top;
        public long topTime;
        public long createTime = System.currentTimeMillis();
        public final Map<String, Object> props = new ConcurrentHashMap<>();

        Friend(long ownerId, long friendId) {
            this.ownerId = ownerId;
            this.friendId = friendId;
        }
    }

    /** A group member. role: 0 member, 1 admin, 2 owner. */
    public static final class Member {
        public final long userId;
        public int role;
        public String alias = "";
        public boolean mute;
        public boolean top;
        public long forbidSpeakEnd;
        public long joinTime = System.currentTimeMillis();
        public final Map<String, Object> props = new ConcurrentHashMap<>();

        public Member(long userId, int role) {
            this.userId = userId;
            this.role = role;
        }
    }

    public static final class Group {
        public final long id;
        public String name;
        public String avatar = "";
        public long ownerId;
        public String announcement = "";
        public long createTime = System.currentTimeMillis();
        /** Switches such as forbidSpeak, verifyJoinRequest, allowShowQRCode (true/false or numbers). */
        public final Map<String, Object> settings = new ConcurrentHashMap<>();
        public final Map<Long, Member> members = new LinkedHashMap<>();

        Group(long id) {
            this.id = id;
        }
    }

    /** A message waiting in a user's sync queue: personal (groupId 0) or group. */
    public static final class Queued {
        public final int version;
        public final boolean group;
        public final Map<String, Object> message;

        Queued(int version, boolean group, Map<String, Object> message) {
            this.version = version;
            this.group = group;
            this.message = message;
        }
    }

    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final AtomicLong nextGroupId = new AtomicLong(20001);
    private final AtomicLong nextRowId = new AtomicLong(1);
    public final Map<Long, User> users = new ConcurrentHashMap<>();
    public final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** ownerId -> (friendId -> relation). */
    public final Map<Long, Map<Long, Friend>> friends = new ConcurrentHashMap<>();
    public final Map<Long, Group> groups = new ConcurrentHashMap<>();
    /** userId -> messages not yet acked, in version order. */
    private final Map<Long, List<Queued>> queues = new ConcurrentHashMap<>();
    private final Map<Long, Integer> versions = new ConcurrentHashMap<>();
    /** Sent messages by messageId (for withdraw, merge-forward, read receipts). */
    public final Map<String, Map<String, Object>> messages = new ConcurrentHashMap<>();
    /** State other parts keep, by a key of their own. */
    public final Map<String, Object> extra = new ConcurrentHashMap<>();
    /** Where uploaded files are stored; served under /plate/. */
    public final File fileDir;

    State(File fileDir) {
        this.fileDir = fileDir;
        fileDir.mkdirs();
    }

    // ---- accounts ----

    public synchronized User createUser(String account, String password, String name) {
        if (findAccount(account) != null) {
            throw new ApiError(500, "账号已存在");
        }
        User u = new User(nextUserId.getAndIncrement());
        u.account = account;
        u.password = password;
        u.name = name == null || name.isEmpty() ? account : name;
        users.put(u.id, u);
        return u;
    }

    public User findAccount(String account) {
        if (account == null) {
            return null;
        }
        for (User u : users.values()) {
            if (account.equals(u.account)) {
                return u;
            }
        }
        return null;
    }

    public User user(long id) {
        return users.get(id);
    }

    /** The user, or ApiError 404. */
    public User requireUser(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(404, "用户不存在");
        }
        return u;
    }

    /** A new token for the user; the previous token stops working (its device is logged out). */
    public synchronized String login(User u) {
        if (u.token != null && !u.token.isEmpty()) {
            tokens.remove(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        u.lastOnlineTime = System.currentTimeMillis();
        return u.token;
    }

    public User userByToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- friends ----

    public Friend friend(long ownerId, long friendId) {
        Map<Long, Friend> m = friends.get(ownerId);
        return m == null ? null : m.get(friendId);
    }

    public boolean areFriends(long a, long b) {
        return friend(a, b) != null && friend(b, a) != null;
    }

    /** Makes a and b friends (both directions); returns a's relation. */
    public synchronized Friend befriend(long a, long b) {
        Friend fa = friends.computeIfAbsent(a, x -> new ConcurrentHashMap<>()).computeIfAbsent(b, x -> new Friend(a, b));
        friends.computeIfAbsent(b, x -> new ConcurrentHashMap<>()).computeIfAbsent(a, x -> new Friend(b, a));
        return fa;
    }

    public synchronized void unfriend(long a, long b) {
        Map<Long, Friend> m = friends.get(a);
        if (m != null) {
            m.remove(b);
        }
        m = friends.get(b);
        if (m != null) {
            m.remove(a);
        }
    }

    public Collection<Friend> friendsOf(long ownerId) {
        Map<Long, Friend> m = friends.get(ownerId);
        return m == null ? new ArrayList<>() : m.values();
    }

    // ---- groups ----

    public synchronized Group createGroup(long ownerId, String name) {
        Group g = new Group(nextGroupId.getAndIncrement());
        g.name = name;
        g.ownerId = ownerId;
        g.members.put(ownerId, new Member(ownerId, 2));
        groups.put(g.id, g);
        return g;
    }

    /** The group, or ApiError 404. */
    public Group requireGroup(long id) {
        Group g = groups.get(id);
        if (g == null) {
            throw new ApiError(404, "群组不存在");
        }
        return g;
    }

    // ---- sync queues ----

    /** A row id for a message (the "id" field of sync messages). */
    public long nextId() {
        return nextRowId.getAndIncrement();
    }

    /** Puts a personal message (SyncResponse.PersonalMessage fields) into the user's queue. */
    public synchronized void enqueuePersonal(long userId, Map<String, Object> message) {
        enqueue(userId, false, message);
    }

    /** Puts a group message (SyncResponse.GroupMessage fields) into the user's queue. */
    public synchronized void enqueueGroup(long userId, Map<String, Object> message) {
        enqueue(userId, true, message);
    }

    /**
     * Puts an event (messageType > 100, see the app's EventType) for the user: a personal message
     * whose body is the event's JSON.
     */
    public void enqueueEvent(long userId, long fromUserId, int eventType, Object event) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId());
        m.put("messageId", UUID.randomUUID().toString());
        m.put("receiveUserId", userId);
        m.put("fromUserId", fromUserId);
        m.put("toUserId", userId);
        m.put("messageType", eventType);
        m.put("mine", fromUserId == userId ? 1 : 0);
        m.put("body", event instanceof String ? event : GSON.toJson(event));
        m.put("createTime", System.currentTimeMillis());
        m.put("replyMessageId", "");
        enqueuePersonal(userId, m);
    }

    private void enqueue(long userId, boolean group, Map<String, Object> message) {
        int v = versions.getOrDefault(userId, 0) + 1;
        versions.put(userId, v);
        Map<String, Object> copy = new LinkedHashMap<>(message);
        copy.put("receiveVersion", v);
        if (!group) {
            copy.put("receiveUserId", userId);
        }
        queues.computeIfAbsent(userId, x -> new ArrayList<>()).add(new Queued(v, group, copy));
    }

    /** What the user has not acked yet (at most max). */
    public synchronized List<Queued> pending(long userId, int max) {
        List<Queued> q = queues.get(userId);
        List<Queued> out = new ArrayList<>();
        if (q != null) {
            for (Queued m : q) {
                if (out.size() >= max) {
                    break;
                }
                out.add(m);
            }
        }
        return out;
    }

    /** Drops the user's queued messages up to and including version. */
    public synchronized void ack(long userId, int version) {
        List<Queued> q = queues.get(userId);
        if (q != null) {
            q.removeIf(m -> m.version <= version);
        }
    }

    public static String queueName(long userId) {
        return "user-" + userId;
    }
}
