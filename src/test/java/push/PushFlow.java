package push;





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
        return imcore.Im.startServer();
    }

    static State.User logIn(ChatServer server, String account, String name) {
        State.User user = server.state.createUser(account, "secret123", name);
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
        if (http.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + http.getResponseCode());
        }
        http.disconnect();
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        return imcore.Im.waitFor(what, 10_000, probe);
    }
}
