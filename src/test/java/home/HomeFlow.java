package home;



import app.track.UserSession;

import java.util.concurrent.Callable;

import server.ChatServer;
import server.State;

/**
 * Shared steps of the home tests: the server stand-in, a logged-in user, and waiting for the
 * screens' server calls (io threads, answers on the main looper the test drives).
 */
final class HomeFlow {
    private HomeFlow() {
    }

    static ChatServer start() throws Exception {
        return imcore.Im.startServer();
    }

    static State.User user(ChatServer server, String account, String name) {
        return server.state.createUser(account, "secret123", name);
    }

    /** Logs the user in on this device. */
    static State.User logIn(ChatServer server, State.User user) {
        // The server's login token is saved with the user id, so screens that read the session act
        // as this user.
        UserSession.saveSession(server.state.login(user), user.id);
        return user;
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        // Every home-test wait shares this one limit.
        return imcore.Im.waitFor(what, 10_000, probe);
    }
}
