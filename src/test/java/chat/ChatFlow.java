package chat;



import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.track.UserSession;



import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ChatServer;
import server.State;

/**
 * Shared steps of the chat tests: the server stand-in with logged-in users, and waiting for the
 * screens' server calls (io threads, answers on the main looper that the test drives).
 */
final class ChatFlow {
    private ChatFlow() {
    }

    static ChatServer start() throws Exception {
        return imcore.Im.startServer();
    }

    static State.User user(ChatServer server, String account, String name) {
        // All test users share one password; logging in needs only the user.
        return server.state.createUser(account, "secret123", name);
    }

    /** Logs this user in on the device. */
    static void logIn(ChatServer server, State.User user) {
        // This stores the server-issued token and the user id as a finished login would, so
        // screens then call the server as this user.
        UserSession.saveSession(server.state.login(user), user.id);
    }

    /** Puts a user into a group on the server (role 0 member). */
    static void join(State.Group group, long userId) throws Exception {
        // Member's constructor is not public, so it is reached by reflection. The arguments are
        // the user id and role 0.
        Constructor<State.Member> c = State.Member.class.getDeclaredConstructor(long.class, int.class);
        c.setAccessible(true);
        // The put happens under the group's monitor, so it is ordered with any other code that
        // locks the same group.
        synchronized (group) {
            group.members.put(userId, c.newInstance(userId, 0));
        }
    }

    /** The first message waiting in the user's sync queue whose field equals the value. */
    static Map<String, Object> queued(ChatServer server, long userId, String field, Object value) {
        // Up to 1000 pending entries are scanned. Both sides are compared as strings, so a Long id
        // 42 matches an Integer 42.
        for (State.Queued q : server.state.pending(userId, 1000)) {
            Object v = q.message.get(field);
            if (v != null && String.valueOf(v).equals(String.valueOf(value))) {
                return q.message;
            }
        }
        // Null means nothing matches yet. Callers poll this through waitFor.
        return null;
    }

    /** A POST with a JSON body as this user (through the server's HTTP API); the reply's code. */
    static int post(ChatServer server, State.User as, String path, String json) throws Exception {
        // Each call logs in again for a token of that user; the device session is left as it is.
        String token = server.state.login(as);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("w-token", token);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // Only the status is read, so a 4xx reply returns its code here instead of throwing.
        return c.getResponseCode();
    }

    /** A POST with a JSON body as this user; the reply's "data" as JSON. */
    static com.google.gson.JsonElement postData(ChatServer server, State.User as, String path, String json) throws Exception {
        String token = server.state.login(as);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("w-token", token);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            // getInputStream throws on an error status, so this helper only suits calls expected
            // to succeed.
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        // Every chat wait gives up after 10 seconds.
        return imcore.Im.waitFor(what, 10_000, probe);
    }

    /** The list's laid-out row bound by this binding class. */
    static <T extends ViewDataBinding> T drawn(RecyclerView list, Class<T> type) throws Exception {
        return waitFor(type.getSimpleName(), () -> {
            // The list is forced to a 1080x1920 layout on every poll, so rows are bound now;
            // without it the list can stay childless.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row not made by data binding yields null, which isInstance rejects.
                ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (type.isInstance(row)) {
                    return type.cast(row);
                }
            }
            return null;
        });
    }
}
