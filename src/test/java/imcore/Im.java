package imcore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmetix.im.MainActivity;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.HttpConnection;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.Callable;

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
        WindClient.application = RuntimeEnvironment.getApplication();
        WindClient.getInstance().database = null;
        ChatServer server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
        return server;
    }

    /** A new WindClient (as after a restart) with its HTTP connection to the server. */
    static WindClient connect(ChatServer server) {
        WindClient.instance = null;
        WindClient.application = null;
        WindClient client = WindClient.getInstance();
        client.host = "127.0.0.1";
        client.port = server.getPort();
        client.connections.put(WindClient.ConnectionType.HTTP, new HttpConnection(client));
        return client;
    }

    /** Logs in with the app's login call and hands the login to the IM client. */
    static LoginResponse login(String account, String password) {
        LoginRequest request = LoginRequest.Builder.anApiLoginRequest()
                .withAccount(account).withPassword(password).withLoginType(1).withSource("mobile").build();
        LoginResponse response = WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(ApiService.class)
                .login(request).compose(HttpResultTransformer.<LoginResponse>handleResult()).blockingFirst();
        WindClient.getInstance().authConnections(response);
        return response;
    }

    /** Stops the sync loop of the current client and forgets the login (tests share one JVM). */
    static void stop() {
        if (WindClient.instance != null && WindClient.instance.getHttpConnection() != null) {
            WindClient.instance.getHttpConnection().disConnection();
        }
        MMKV.mmkvWithID("WIND_IM_LIB").clearAll();
    }

    /** Another user's request, straight to the server (as that user's phone would send it). */
    static String post(ChatServer server, String token, String path, String json) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + path)
                .header("w-token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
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
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
