package imcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.selmetix.im.MainActivity;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.HttpConnection;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.util.ReflectionHelpers;

import org.robolectric.RuntimeEnvironment;

import api.ApiService;
import app.api.request.LoginRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import response.LoginResponse;
import server.ChatServer;

/**
 * The IM client against the server stand-in: a fresh client pointed at the server, login through
 * the app's ApiService, and waiting while the main looper runs.
 */
public final class Im {

    private Im() {
    }

    /**
     * A server stand-in on this machine with the app pointed at it (as the splash does). Robolectric
     * keeps static state between tests: an earlier test's database must not be reused.
     */
    public static ChatServer startServer() throws Exception {
        // The application is set before getInstance runs, and the database is dropped so that an
        // earlier test's one is not reused.
        WindClient.application = RuntimeEnvironment.getApplication();
        WindClient.getInstance().database = null;
        // Port 0 and then getPort(): no test assumes a fixed port.
        ChatServer server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
        return server;
    }

    /** A new WindClient (as after a restart) with its HTTP connection to the server. */
    static WindClient connect(ChatServer server) {
        // Both statics are cleared so that getInstance below builds a new client instead of
        // returning the last test's one.
        WindClient.instance = null;
        WindClient.application = null;
        WindClient client = WindClient.getInstance();
        client.host = "127.0.0.1";
        client.port = server.getPort();
        // login() and stop() reach the client through getHttpConnection, so this entry must be in
        // place before they run.
        client.connections.put(WindClient.ConnectionType.HTTP, new HttpConnection(client));
        return client;
    }

    /** Logs in with the app's login call and hands the login to the IM client. */
    static LoginResponse login(String account, String password) {
        LoginRequest request = LoginRequest.Builder.anApiLoginRequest()
                .withAccount(account).withPassword(password).withLoginType(1).withSource("mobile").build();
        // blockingFirst waits on this thread for the reply. A refused login throws here, after
        // handleResult, and never reaches authConnections.
        LoginResponse response = WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(ApiService.class)
                .login(request).compose(HttpResultTransformer.<LoginResponse>handleResult()).blockingFirst();
        WindClient.getInstance().authConnections(response);
        return response;
    }

    /** Stops the sync loop of the current client and forgets the login (tests share one JVM). */
    static void stop() {
        // stop() runs in @After even when connect or login failed, so the instance or its
        // connection may be null.
        if (WindClient.instance != null && WindClient.instance.getHttpConnection() != null) {
            WindClient.instance.getHttpConnection().disConnection();
        }
        // Clearing this store drops the stored login, so the next test's new client does not
        // resume it.
        MMKV.mmkvWithID("WIND_IM_LIB").clearAll();
    }

    /** Another user's request, straight to the server (as that user's phone would send it). */
    static String post(ChatServer server, String token, String path, String json) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + path)
                .header("w-token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        // The response is closed once body().string() has read the whole body.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        return waitFor(what, 15_000, probe);
    }

    /** Idles the main looper until probe gives a value (not null, not false), for at most millis. */
    public static <T> T waitFor(String what, long millis, Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idling first runs work posted to the main looper before each probe, so results
            // handed to the main thread can be seen.
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            // A Boolean false means "not yet", so boolean probes work. Any other non-null value
            // ends the wait and is returned.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The short sleep gives background threads time to make progress between probes.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** With -Dwind.screens (and -Drobolectric.graphicsMode=NATIVE), saves what the screen shows. */
    public static void shot(Activity screen, String name) throws Exception {
        // Boolean.getBoolean reads a system property, which is off by default, so normal runs
        // write no files.
        if (Boolean.getBoolean("wind.screens")) {
            save(screen, name);
        }
    }

    /**
     * Draws the screen with every window over it (dialogs, pop-ups) into target/screens/NAME.png,
     * for a person to look at.
     */
    public static File save(Activity screen, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // The decor view must already be laid out. A width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A white background, because areas no window draws over would otherwise stay transparent.
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // WindowManagerGlobal keeps the root view of every attached window in mViews. This list
        // can include windows of other activities.
        List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            // Only shown windows of this activity count: its decor view, or a window whose context
            // unwraps to it.
            if (window.isShown() && (window == root || owner(window.getContext()) == screen)) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                // Each window is drawn at its place on screen. restore() undoes the shift before
                // the next window is drawn.
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use. The path is relative to the working directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    private static Context owner(Context context) {
        // Activity is itself a ContextWrapper, so the unwrapping stops there. A dialog's themed
        // context leads back to its activity this way.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
