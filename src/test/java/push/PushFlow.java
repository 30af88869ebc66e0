package push;

import android.app.Activity;
import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.track.UserSession;
import server.ChatServer;
import server.State;

/** Shared steps of the push tests: the server stand-in, a logged-in user, waiting for io work. */
final class PushFlow {
    private PushFlow() {
    }

    static ChatServer start() throws Exception {
        // The same server setup as the imcore tests, including dropping the earlier database.
        return imcore.Im.startServer();
    }

    static State.User logIn(ChatServer server, String account, String name) {
        State.User user = server.state.createUser(account, "secret123", name);
        // The session is stored directly, so no login request reaches the server.
        UserSession.saveSession(server.state.login(user), user.id);
        return user;
    }

    /** A POST with a JSON body as the user with this token, through the server's HTTP API. */
    static void post(ChatServer server, String token, String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("w-token", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test with the path and the code.
        if (http.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + http.getResponseCode());
        }
        http.disconnect();
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        // Ten seconds here, shorter than Im's default of 15.
        return imcore.Im.waitFor(what, 10_000, probe);
    }

    /**
     * With -Dwind.screens, draws a notification as the shade shows it expanded (from its own
     * builder) on a bare screen, for a person to look at.
     */
    static void shot(Notification notification, String name) throws Exception {
        if (Boolean.getBoolean("wind.screens")) {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            // recoverBuilder rebuilds a builder from the posted notification, so its views can be
            // made again.
            Notification.Builder builder = Notification.Builder.recoverBuilder(screen, notification);
            // Uses the expanded view when the notification has one (it is null otherwise), else
            // the normal view.
            RemoteViews views = builder.createBigContentView() != null ? builder.createBigContentView() : builder.createContentView();
            // apply inflates the RemoteViews against a throwaway parent.
            show(screen, views.apply(screen, new FrameLayout(screen)), name);
        }
    }

    /** The same for a view that shows over any screen (a toast's view). */
    static void shot(View view, String name) throws Exception {
        if (Boolean.getBoolean("wind.screens")) {
            show(Robolectric.buildActivity(Activity.class).setup().get(), view, name);
        }
    }

    private static void show(Activity screen, View view, String name) throws Exception {
        // A view still attached to a parent would make setContentView throw, so it is detached
        // first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Full width, and only as tall as the content.
        screen.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imcore.Im.shot(screen, name);
    }
}
