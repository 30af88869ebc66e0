package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the home part: version check, site announcement, login record, discover sites,
 * custom web tab, daily sign-in, the moments feed (create, list, one moment, like, comment,
 * delete) and the feed's cover image. Part of the server stand-in (see ChatServer).
 *
 * Operator settings (newest version, announcement, discover sites, custom web URL) start empty; tests and the
 * README's start command set them through the static setters below. Discover site addresses are
 * stored as the operator enters them: already encoded (the app decodes them).
 */
public final class HomeEndpoints {

    /** Page size of GET /api/moment/moments. */
    static final int PAGE = 10;

    /** Per-server data of this part. */
    static final class Data {
        final Map<Long, Moment> moments = new ConcurrentHashMap<>();
        final Map<Long, Comment> comments = new ConcurrentHashMap<>();
        final Map<Long, Integer> signInDay = new ConcurrentHashMap<>();
        final List<Map<String, Object>> discoverSites = new ArrayList<>();
        int singleWebIsFullScreen;
        String customWebUrl = "";
        /** Operator texts of GET /api/exclude/siteConfig/protocolConfig (HTML); empty: not configured. */
        final Map<String, Object> protocol = new ConcurrentHashMap<>();
        Map<String, Object> sitePost;
        /** The newest app version (versionCode, versionName, downloadUrl, content, forceUpdate); null: none. */
        Map<String, Object> version;
        long nextId = 1;

        synchronized long nextId() {
            return nextId++;
        }
    }

    static final class Moment {
        long id;
        long userId;
        String content = "";
        String image = "";
        String video = "";
        int type;
        long createTime = System.currentTimeMillis();
        /** Liking user ids, in the order they liked. */
        final List<Long> likes = new ArrayList<>();
        final List<Long> commentIds = new ArrayList<>();
    }

    static final class Comment {
        long id;
        long momentId;
        long userId;
        long replyUserId;
        long belongCommentId;
        String content = "";
        long createTime = System.currentTimeMillis();
    }

    private static final Map<State, Data> DATA = new ConcurrentHashMap<>();

    private HomeEndpoints() {
    }

    static Data data(State s) {
        return DATA.computeIfAbsent(s, x -> new Data());
    }

    /** Sets the announcement GET /api/siteAnnouncementV2 returns (null: none). */
    public static void setSitePost(State s, Map<String, Object> post) {
        data(s).sitePost = post;
    }

    /** Sets the newest version GET /api/exclude/versionUpdate returns (null: none). */
    public static void setVersion(State s, Map<String, Object> version) {
        data(s).version = version;
    }

    /** Adds a discover site; website is the encoded address as the operator stores it. */
    public static void addDiscoverSite(State s, String name, String icon, String encodedWebsite) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", data(s).nextId());
        m.put("name", name);
        m.put("icon", icon);
        m.put("website", encodedWebsite);
        synchronized (data(s).discoverSites) {
            data(s).discoverSites.add(m);
        }
    }

    /** Adds a text moment by a user, as if posted from their device; returns its id. */
    public static long addMoment(State s, long userId, String content) {
        Moment m = new Moment();
        m.id = data(s).nextId();
        m.userId = userId;
        m.content = content;
        data(s).moments.put(m.id, m);
        return m.id;
    }

    /** Adds a moment with images (paths under /plate/, stored as the app posts them: a JSON array); returns its id. */
    public static long addImageMoment(State s, long userId, String content, List<String> images) {
        long id = addMoment(s, userId, content);
        data(s).moments.get(id).image = Call.GSON.toJson(images);
        return id;
    }

    /** The moment's likes and comments as the server holds them: [likes, comments]. */
    public static int[] counts(State s, long momentId) {
        Moment m = data(s).moments.get(momentId);
        return m == null ? null : new int[]{m.likes.size(), m.commentIds.size()};
    }

    /** Contents of the moments a user posted, newest first. */
    public static List<String> momentsOf(State s, long userId) {
        List<Moment> list = new ArrayList<>();
        for (Moment m : data(s).moments.values()) {
            if (m.userId == userId) {
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(b.id, a.id));
        List<String> out = new ArrayList<>();
        for (Moment m : list) {
            out.add(m.content);
        }
        return out;
    }

    /** Sets an operator text: userProtocol, privacyProtocol or disclaimer. */
    public static void setProtocol(State s, String key, String html) {
        data(s).protocol.put(key, html);
    }

    public static void setCustomWebUrl(State s, String url) {
        data(s).customWebUrl = url;
    }

    public static void install(ChatServer s) {
        // ---- home screen ----
        s.register("GET", "/api/exclude/versionUpdate", c -> data(c.state).version);
        s.register("GET", "/api/siteAnnouncementV2", c -> {
            c.user();
            return data(c.state).sitePost;
        });
        s.register("POST", "/api/user/clientLogInRecord", c -> {
            State.User me = c.user();
            me.props.put("lastLoginRecord", System.currentTimeMillis());
            // One record per device (w-uuid): made at its first login, its updateTime moved on later ones.
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> devices = (Map<String, Map<String, Object>>)
                    me.props.computeIfAbsent("loginDevices", k -> new LinkedHashMap<String, Map<String, Object>>());
            Map<String, Object> d = devices.computeIfAbsent(String.valueOf(c.header("w-uuid")), k -> new LinkedHashMap<>());
            d.putIfAbsent("createTime", System.currentTimeMillis());
            d.put("updateTime", System.currentTimeMillis());
            d.put("client", c.header("w-client"));
            for (String key : new String[]{"brand", "model", "systemVersion"}) {
                d.put(key, java.net.URLDecoder.decode(String.valueOf(c.header("w-" + key)), "UTF-8"));
            }
            return "success";
        });
        s.register("GET", "/api/user/clientLogInRecord", c -> {
            Object devices = c.user().props.get("loginDevices");
            return devices == null ? new ArrayList<>() : new ArrayList<>(((Map<?, ?>) devices).values());
        });

        s.register("GET", "/api/exclude/siteConfig/protocolConfig", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String key : new String[]{"userProtocol", "privacyProtocol", "disclaimer"}) {
                m.put(key, data(c.state).protocol.getOrDefault(key, ""));
            }
            return m;
        });

        // ---- discover and web tabs ----
        s.register("GET", "/api/discoverWebsite/discoverWebsiteV2", c -> {
            c.user();
            Data d = data(c.state);
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (d.discoverSites) {
                m.put("discoverWebsites", new ArrayList<>(d.discoverSites));
            }
            m.put("singleWebIsFullScreen", d.singleWebIsFullScreen);
            return m;
        });
        s.register("GET", "/api/discoverWebsite/customWebUrl", c -> {
            c.user();
            return data(c.state).customWebUrl;
        });
        // true when this call signs the user in for today, false when already signed in today
        s.register("GET", "/api/signIn/checkSignIn", c -> {
            State.User me = c.user();
            Calendar cal = Calendar.getInstance();
            int today = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);
            Integer last = data(c.state).signInDay.put(me.id, today);
            return last == null || last != today;
        });

        // ---- moments ----
        s.register("POST", "/api/moment/create", c -> {
            State.User me = c.user();
            Data d = data(c.state);
            Moment m = new Moment();
            m.id = d.nextId();
            m.userId = me.id;
            m.content = nz(c.str("content"));
            m.image = nz(c.str("image"));
            m.video = nz(c.str("video"));
            m.type = (int) c.num("type", 0);
            if (m.content.isEmpty() && m.image.isEmpty() && m.video.isEmpty()) {
                throw new ApiError(500, "内容不能为空");
            }
            d.moments.put(m.id, m);
            return info(c.state, m, me.id);
        });
        // newest first; momentId > 0 gives the page after that moment
        s.register("GET", "/api/moment/moments", c -> {
            State.User me = c.user();
            String from = c.param("momentId");
            long before = from == null || from.isEmpty() ? -1 : Long.parseLong(from);
            List<Moment> visible = new ArrayList<>();
            for (Moment m : data(c.state).moments.values()) {
                if (canSee(c.state, me.id, m) && (before <= 0 || m.id < before)) {
                    visible.add(m);
                }
            }
            visible.sort((a, b) -> Long.compare(b.id, a.id));
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = 0; i < visible.size() && i < PAGE; i++) {
                page.add(moment(c.state, visible.get(i), me.id));
            }
            return page;
        });
        s.register("GET", "/api/moment/moments/{momentId}", c -> {
            State.User me = c.user();
            return moment(c.state, requireMoment(c, me.id), me.id);
        });
        // toggles the user's like
        s.register("POST", "/api/moment/like/{momentId}", c -> {
            State.User me = c.user();
            Moment m = requireMoment(c, me.id);
            synchronized (m) {
                if (!m.likes.remove(me.id)) {
                    m.likes.add(me.id);
                }
            }
            return "success";
        });
        // commentId: the comment answered (0 answers the moment itself)
        s.register("POST", "/api/moment/comment", c -> {
            State.User me = c.user();
            Data d = data(c.state);
            long momentId = c.num("momentId", 0);
            Moment m = d.moments.get(momentId);
            if (m == null || !canSee(c.state, me.id, m)) {
                throw new ApiError(404, "动态不存在");
            }
            String content = nz(c.str("content")).trim();
            if (content.isEmpty()) {
                throw new ApiError(500, "评论不能为空");
            }
            Comment comment = new Comment();
            comment.id = d.nextId();
            comment.momentId = momentId;
            comment.userId = me.id;
            comment.content = content;
            comment.belongCommentId = c.num("belongCommentId", 0);
            long answered = c.num("commentId", 0);
            Comment target = answered > 0 ? d.comments.get(answered) : null;
            if (target != null && target.momentId == momentId) {
                comment.replyUserId = target.userId;
            }
            d.comments.put(comment.id, comment);
            synchronized (m) {
                m.commentIds.add(comment.id);
            }
            return "success";
        });
        s.register("DELETE", "/api/moment/comment/{momentCommentId}", c -> {
            State.User me = c.user();
            Data d = data(c.state);
            Comment comment = d.comments.get(c.pathLong("momentCommentId"));
            if (comment == null) {
                throw new ApiError(404, "评论不存在");
            }
            if (comment.userId != me.id) {
                throw new ApiError(403, "只能删除自己的评论");
            }
            d.comments.remove(comment.id);
            Moment m = d.moments.get(comment.momentId);
            if (m != null) {
                synchronized (m) {
                    m.commentIds.remove(comment.id);
                }
            }
            return "success";
        });
        s.register("DELETE", "/api/moment/{momentId}", c -> {
            State.User me = c.user();
            Moment m = requireMoment(c, me.id);
            if (m.userId != me.id) {
                throw new ApiError(403, "只能删除自己的动态");
            }
            Data d = data(c.state);
            d.moments.remove(m.id);
            for (Long id : m.commentIds) {
                d.comments.remove(id);
            }
            return "success";
        });
        s.register("PUT", "/api/user/background", c -> {
            State.User me = c.user();
            me.props.put("background", nz(c.str("background")));
            return ContactsEndpoints.profile(c, me, me);
        });
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Own moments and friends' moments are visible. */
    static boolean canSee(State s, long me, Moment m) {
        return m.userId == me || s.areFriends(me, m.userId);
    }

    private static Moment requireMoment(Call c, long me) {
        Moment m = data(c.state).moments.get(c.pathLong("momentId"));
        if (m == null || !canSee(c.state, me, m)) {
            throw new ApiError(404, "动态不存在");
        }
        return m;
    }

    /** Moment.MomentInfo as the app reads it; send = written by the reader. */
    static Map<String, Object> info(State s, Moment m, long reader) {
        State.User author = s.user(m.userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", m.id);
        info.put("userId", m.userId);
        info.put("name", displayName(s, reader, m.userId));
        info.put("avatar", author == null ? "" : author.avatar);
        info.put("content", m.content);
        info.put("image", m.image);
        info.put("video", m.video);
        info.put("type", m.type);
        info.put("createTime", m.createTime);
        info.put("send", m.userId == reader);
        return info;
    }

    /** Moment as the app reads it: moment, momentLikes, momentComments. */
    static Map<String, Object> moment(State s, Moment m, long reader) {
        Data d = data(s);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("moment", info(s, m, reader));
        List<Map<String, Object>> likes = new ArrayList<>();
        List<Map<String, Object>> comments = new ArrayList<>();
        synchronized (m) {
            for (Long uid : m.likes) {
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("userId", uid);
                like.put("name", displayName(s, reader, uid));
                likes.add(like);
            }
            for (Long id : m.commentIds) {
                Comment comment = d.comments.get(id);
                if (comment == null) {
                    continue;
                }
                Map<String, Object> cm = new LinkedHashMap<>();
                cm.put("id", comment.id);
                cm.put("momentId", comment.momentId);
                cm.put("userId", comment.userId);
                cm.put("name", displayName(s, reader, comment.userId));
                cm.put("replyUserId", comment.replyUserId);
                cm.put("replyName", comment.replyUserId > 0 ? displayName(s, reader, comment.replyUserId) : "");
                cm.put("content", comment.content);
                cm.put("createTime", comment.createTime);
                comments.add(cm);
            }
        }
        out.put("momentLikes", likes);
        out.put("momentComments", comments);
        return out;
    }

    /** The reader's alias for a friend, else the user's name. */
    static String displayName(State s, long reader, long userId) {
        State.Friend f = s.friend(reader, userId);
        if (f != null && f.alias != null && !f.alias.isEmpty()) {
            return f.alias;
        }
        State.User u = s.user(userId);
        return u == null ? "" : u.name;
    }
}
