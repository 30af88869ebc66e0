package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the chat server stand-in: the group endpoints (create, list, profile, members, invite,
 * kick, quit, dismiss, admins, mutes, owner transfer, announcement, manager switches, join
 * requests, QR code). Roles go out as the app counts them (owner 1, admin 2, member 3); State keeps
 * 2/1/0. Each change is sent to the members through the sync queue as the app's group events.
 */
public final class GroupsEndpoints {
    /** Event types of com.selmetix.imlib.bean.event.EventType. */
    static final int MEMBER_JOIN = 201, MEMBER_QUIT = 202, DISMISS = 203, JOIN_REQUEST = 218, GROUP_CHANGE = 302;
    static final int OWNER = 2, ADMIN = 1, MEMBER = 0;

    /**
     * Switches of PUT /api/group/update...: path suffix -> settings key; a third entry marks those
     * that answer with the group (GroupApi reads GroupInfo), the others answer an empty string.
     */
    static final String[][] SWITCHES = {
            {"updateForbidSpeak", "forbidSpeak", "group"},
            {"updateHideGroupMemberList", "hideGroupMemberList", "group"},
            {"updateHideGroupMemberListAll", "hideGroupMemberListAll", "group"},
            {"updateHideMemberNameWithNumber", "hideMemberNameWithNumber"},
            {"updateAllowShowQRCode", "allowShowQRCode"},
            {"updateAllowInviteFromNormalMember", "allowInviteFromNormalMember"},
            {"updateVerifyJoinRequest", "verifyJoinRequest"},
            {"updateRejectQuitGroup", "rejectQuitGroup"},
            {"updateForbidAddingFriends", "forbidAddingFriends", "group"},
    };

    private GroupsEndpoints() {
    }

    static int appRole(int role) {
        return 3 - role;
    }

    static int flag(State.Group g, String key) {
        Object v = g.settings.get(key);
        return Boolean.TRUE.equals(v) ? 1 : 0;
    }

    static State.Member member(State.Group g, long uid) {
        synchronized (g) {
            State.Member m = g.members.get(uid);
            if (m == null) {
                throw new ApiError(403, "你不是该群成员");
            }
            return m;
        }
    }

    static State.Member manager(State.Group g, long uid) {
        State.Member m = member(g, uid);
        if (m.role < ADMIN) {
            throw new ApiError(403, "只有群主和管理员可以操作");
        }
        return m;
    }

    static State.Member owner(State.Group g, long uid) {
        State.Member m = member(g, uid);
        if (m.role != OWNER) {
            throw new ApiError(403, "只有群主可以操作");
        }
        return m;
    }

    /** The app's GroupInfo for one member's view of the group. */
    static Map<String, Object> info(State.Group g, State.Member me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.id);
        m.put("name", g.name);
        m.put("avatar", g.avatar);
        m.put("announcement", g.announcement);
        m.put("announcementTop", flag(g, "announcementTop"));
        m.put("createTime", g.createTime);
        for (String[] s : SWITCHES) {
            m.put(s[1], flag(g, s[1]));
        }
        synchronized (g) {
            m.put("groupMemberCount", g.members.size());
        }
        m.put("role", appRole(me.role));
        m.put("mute", me.mute ? 1 : 0);
        m.put("top", me.top ? 1 : 0);
        m.put("topTime", me.props.getOrDefault("topTime", 0L));
        m.put("userId", me.userId);
        m.put("version", ((Number) g.settings.getOrDefault("version", 0)).intValue());
        return m;
    }

    /** The app's GroupDetailResponse (profile + my relation). */
    static Map<String, Object> detail(State.Group g, State.Member me) {
        Map<String, Object> rel = new LinkedHashMap<>();
        rel.put("groupId", g.id);
        rel.put("userId", me.userId);
        rel.put("role", appRole(me.role));
        rel.put("mute", me.mute ? 1 : 0);
        rel.put("top", me.top ? 1 : 0);
        rel.put("topTime", me.props.getOrDefault("topTime", 0L));
        rel.put("createTime", me.joinTime);
        rel.put("forbidSpeak", me.forbidSpeakEnd != 0 ? 1 : 0);
        rel.put("forbidSpeakEnd", me.forbidSpeakEnd);
        rel.put("level", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupProfileResponse", info(g, me));
        m.put("groupRelationShipResponse", rel);
        return m;
    }

    static Map<String, Object> memberInfo(State state, State.Member mem) {
        State.User u = state.user(mem.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", mem.userId);
        m.put("name", u == null ? "" : u.name);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("account", u == null ? "" : u.account);
        m.put("alias", mem.alias);
        m.put("role", appRole(mem.role));
        m.put("forbidSpeak", mem.forbidSpeakEnd != 0 ? 1 : 0);
        m.put("forbidSpeakEnd", mem.forbidSpeakEnd);
        m.put("level", 0);
        return m;
    }

    static List<Long> memberIds(State.Group g) {
        synchronized (g) {
            return new ArrayList<>(g.members.keySet());
        }
    }

    /** Sends one event to every listed user. */
    static void tell(State state, List<Long> users, long from, int type, Map<String, Object> event) {
        for (long uid : users) {
            state.enqueueEvent(uid, from, type, event);
        }
    }

    static Map<String, Object> groupEvent(long groupId) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("groupId", groupId);
        return e;
    }

    static Map<String, Object> userEvent(long groupId, long userId) {
        Map<String, Object> e = groupEvent(groupId);
        e.put("userId", userId);
        return e;
    }

    /** Everyone re-reads the group (settings, names, roles). */
    static void changed(State state, State.Group g, long from) {
        g.settings.put("version", ((Number) g.settings.getOrDefault("version", 0)).intValue() + 1);
        tell(state, memberIds(g), from, GROUP_CHANGE, groupEvent(g.id));
    }

    /** Adds users; members that are already in are left alone. Returns the ids added. */
    static List<Long> join(State state, State.Group g, List<Long> ids, long from) {
        List<Long> added = new ArrayList<>();
        synchronized (g) {
            for (long id : ids) {
                state.requireUser(id);
                if (!g.members.containsKey(id)) {
                    g.members.put(id, new State.Member(id, MEMBER));
                    added.add(id);
                }
            }
        }
        for (long id : added) {
            tell(state, memberIds(g), from, MEMBER_JOIN, userEvent(g.id, id));
        }
        return added;
    }

    /** Removes one user; the event reaches the others and the removed user. */
    static void leave(State state, State.Group g, long uid, long from, boolean byKick) {
        List<Long> before = memberIds(g);
        synchronized (g) {
            g.members.remove(uid);
        }
        Map<String, Object> e = userEvent(g.id, uid);
        e.put("byKick", byKick);
        tell(state, before, from, MEMBER_QUIT, e);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> joinRequests(State state) {
        return (List<Map<String, Object>>) state.extra.computeIfAbsent("groups.joinRequests", k -> new ArrayList<Map<String, Object>>());
    }

    /** True for JSON true or the number 1 (the app codes "no" as 0 or 2 depending on the request). */
    static boolean isOne(Call c, String field) {
        com.google.gson.JsonElement e = c.obj().get(field);
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        return e.getAsLong() == 1;
    }

    static List<Long> ids(Call c, String field) {
        List<Long> out = new ArrayList<>();
        if (c.obj().has(field) && c.obj().get(field).isJsonArray()) {
            c.obj().getAsJsonArray(field).forEach(e -> out.add(e.getAsLong()));
        }
        return out;
    }

    /**
     * A group made directly in the state (for tests and demo data): the owner, then members with
     * their roles as the app counts them (1 owner, 2 admin, 3 member), as userId/role pairs.
     */
    public static State.Group makeGroup(State state, long ownerId, String name, long... memberRolePairs) {
        State.Group g = state.createGroup(ownerId, name);
        synchronized (g) {
            for (int i = 0; i + 1 < memberRolePairs.length; i += 2) {
                g.members.put(memberRolePairs[i], new State.Member(memberRolePairs[i], 3 - (int) memberRolePairs[i + 1]));
            }
        }
        return g;
    }

    public static void install(ChatServer s) {
        s.register("POST", "/api/group/create", c -> {
            State.User me = c.user();
            String name = c.str("name");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(400, "群名称为空");
            }
            State.Group g = c.state.createGroup(me.id, name.trim());
            String avatar = c.str("avatar");
            g.avatar = avatar == null ? "" : avatar;
            return detail(g, member(g, me.id));
        });
        s.register("GET", "/api/group/groups", c -> {
            long uid = c.uid();
            List<Object> out = new ArrayList<>();
            for (State.Group g : c.state.groups.values()) {
                State.Member m;
                synchronized (g) {
                    m = g.members.get(uid);
                }
                if (m != null) {
                    out.add(detail(g, m));
                }
            }
            return out;
        });
        s.register("GET", "/api/group/profile/{groupId}", c -> {
            State.Group g = c.state.requireGroup(c.pathLong("groupId"));
            return info(g, member(g, c.uid()));
        });
        s.register("PUT", "/api/group/profile", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = manager(g, c.uid());
            String name = c.str("name");
            if (name != null && !name.trim().isEmpty()) {
                g.name = name.trim();
            }
            String avatar = c.str("avatar");
            if (avatar != null && !avatar.isEmpty()) {
                g.avatar = avatar;
            }
            changed(c.state, g, me.userId);
            return info(g, me);
        });
        s.register("GET", "/api/group/members/{groupId}", c -> {
            State.Group g = c.state.requireGroup(c.pathLong("groupId"));
            member(g, c.uid());
            List<Object> out = new ArrayList<>();
            synchronized (g) {
                for (State.Member m : g.members.values()) {
                    out.add(memberInfo(c.state, m));
                }
            }
            return out;
        });
        s.register("POST", "/api/group/invite", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = member(g, c.uid());
            if (me.role < ADMIN && flag(g, "allowInviteFromNormalMember") == 0) {
                throw new ApiError(403, "群主已关闭成员邀请好友");
            }
            return join(c.state, g, ids(c, "remoteIds"), me.userId);
        });
        s.register("POST", "/api/group/kick", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = manager(g, c.uid());
            List<Long> kicked = new ArrayList<>();
            for (long id : ids(c, "remoteIds")) {
                State.Member target;
                synchronized (g) {
                    target = g.members.get(id);
                }
                if (target == null) {
                    continue;
                }
                if (target.role >= me.role) {
                    throw new ApiError(403, "不能移除同级或更高级的成员");
                }
                leave(c.state, g, id, me.userId, true);
                kicked.add(id);
            }
            return kicked;
        });
        s.register("DELETE", "/api/group/quit/{groupId}", c -> {
            State.Group g = c.state.requireGroup(c.pathLong("groupId"));
            State.Member me = member(g, c.uid());
            if (me.role == OWNER) {
                throw new ApiError(403, "群主不能退出群聊, 请先转让群主或解散群聊");
            }
            if (me.role == MEMBER && flag(g, "rejectQuitGroup") == 1) {
                throw new ApiError(403, "本群已禁止成员退群");
            }
            leave(c.state, g, me.userId, me.userId, false);
            return "";
        });
        s.register("DELETE", "/api/group/dismiss/{groupId}", c -> {
            State.Group g = c.state.requireGroup(c.pathLong("groupId"));
            State.Member me = owner(g, c.uid());
            List<Long> all = memberIds(g);
            c.state.groups.remove(g.id);
            tell(c.state, all, me.userId, DISMISS, groupEvent(g.id));
            return "";
        });
        s.register("PUT", "/api/group/updateGroupShipTop", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = member(g, c.uid());
            me.top = isOne(c, "change");
            me.props.put("topTime", me.top ? System.currentTimeMillis() : 0L);
            return "";
        });
        s.register("PUT", "/api/group/updateGroupShipMute", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            member(g, c.uid()).mute = isOne(c, "change");
            return "";
        });
        s.register("PUT", "/api/group/setupAdmin", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = owner(g, c.uid());
            State.Member target = member(g, c.num("remoteId", 0));
            if (target.role == OWNER) {
                throw new ApiError(403, "不能修改群主");
            }
            // The app sends set = 1 to make an admin and 2 to undo it.
            target.role = isOne(c, "set") ? ADMIN : MEMBER;
            changed(c.state, g, me.userId);
            return "";
        });
        s.register("PUT", "/api/group/forbidSpeakMember", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = manager(g, c.uid());
            State.Member target = member(g, c.num("remoteId", 0));
            if (target.role >= me.role) {
                throw new ApiError(403, "不能禁言同级或更高级的成员");
            }
            boolean forbid = isOne(c, "forbid");
            long time = c.num("forbidTime", 0);
            // A mute without end lasts to the year 3000, which the member rows show as 永久禁言.
            target.forbidSpeakEnd = !forbid ? 0 : time < 0 ? 32503651200000L : System.currentTimeMillis() + time;
            changed(c.state, g, me.userId);
            return "";
        });
        s.register("PUT", "/api/group/setupOwner", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = owner(g, c.uid());
            State.Member target = member(g, c.num("userId", c.num("remoteId", 0)));
            if (target == me) {
                throw new ApiError(400, "你已经是群主");
            }
            target.role = OWNER;
            me.role = MEMBER;
            g.ownerId = target.userId;
            changed(c.state, g, me.userId);
            return "";
        });
        s.register("PUT", "/api/group/updateGroupAnnouncement", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = manager(g, c.uid());
            String text = c.str("announcement");
            g.announcement = text == null ? "" : text;
            g.settings.put("announcementTop", c.num("announcementTop", 0) == 1);
            changed(c.state, g, me.userId);
            return info(g, me);
        });
        for (String[] sw : SWITCHES) {
            s.register("PUT", "/api/group/" + sw[0], c -> {
                State.Group g = c.state.requireGroup(c.num("groupId", 0));
                State.Member me = manager(g, c.uid());
                g.settings.put(sw[1], isOne(c, "change"));
                changed(c.state, g, me.userId);
                return sw.length > 2 ? info(g, me) : "";
            });
        }
        s.register("GET", "/api/group/getGroupQrCode/{groupId}", c -> {
            State.Group g = c.state.requireGroup(c.pathLong("groupId"));
            State.Member me = member(g, c.uid());
            if (me.role == MEMBER && flag(g, "allowShowQRCode") == 0) {
                throw new ApiError(403, "群主已关闭群二维码");
            }
            return String.valueOf(g.id);
        });
        s.register("GET", "/api/group/groupQrCode/{groupId}", c -> {
            State.Group g = c.state.requireGroup(c.pathLong("groupId"));
            manager(g, c.uid());
            return String.valueOf(g.id);
        });
        s.register("POST", "/api/group/verify/add", c -> {
            State.User me = c.user();
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            if (flag(g, "verifyJoinRequest") == 0) {
                List<Long> one = new ArrayList<>();
                one.add(me.id);
                join(c.state, g, one, me.id);
                return "";
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", c.state.nextId());
            r.put("groupId", g.id);
            r.put("userId", me.id);
            r.put("name", me.name);
            r.put("avatar", me.avatar);
            String msg = c.str("message");
            r.put("message", msg == null ? "" : msg);
            r.put("createTime", System.currentTimeMillis());
            synchronized (c.state) {
                joinRequests(c.state).add(r);
            }
            for (long uid : memberIds(g)) {
                State.Member m = g.members.get(uid);
                if (m != null && m.role >= ADMIN) {
                    c.state.enqueueEvent(uid, me.id, JOIN_REQUEST, userEvent(g.id, me.id));
                }
            }
            return "";
        });
        s.register("GET", "/api/group/verify", c -> {
            long uid = c.uid();
            List<Object> out = new ArrayList<>();
            synchronized (c.state) {
                for (Map<String, Object> r : joinRequests(c.state)) {
                    State.Group g = c.state.groups.get(((Number) r.get("groupId")).longValue());
                    State.Member m = g == null ? null : g.members.get(uid);
                    if (m != null && m.role >= ADMIN) {
                        out.add(r);
                    }
                }
            }
            return out;
        });
        s.register("POST", "/api/group/verify", c -> {
            State.Group g = c.state.requireGroup(c.num("groupId", 0));
            State.Member me = manager(g, c.uid());
            long remote = c.num("remoteId", 0);
            synchronized (c.state) {
                joinRequests(c.state).removeIf(r -> ((Number) r.get("groupId")).longValue() == g.id
                        && ((Number) r.get("userId")).longValue() == remote);
            }
            if (c.num("pass", 0) == 1) {
                List<Long> one = new ArrayList<>();
                one.add(remote);
                join(c.state, g, one, me.userId);
            }
            return "";
        });
    }
}
