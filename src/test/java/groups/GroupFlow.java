package groups;


import android.content.Intent;

import app.track.UserSession;


import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.ChatServer;
import server.State;

/**
 * Shared steps of the group tests: a server stand-in with logged-in users, and waiting for the
 * screens' server calls (io threads, answers on the main looper that the test drives).
 */
final class GroupFlow {
    /**
     * Static helpers only; never instantiated.
     */
    private GroupFlow() {
    }

    static ChatServer start() throws Exception {
        return imcore.Im.startServer();
    }

    /** A user on the server, logged in on this device. */
    static State.User logIn(ChatServer server, String account, String name) {
        State.User user = server.state.createUser(account, "secret123", name);
        // The token from the server's login is saved as the session, so the app's requests go as
        // this user.
        String token = server.state.login(user);
        UserSession.saveSession(token, user.id);
        return user;
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        // Every wait in the group tests shares this limit.
        return imcore.Im.waitFor(what, 10_000, probe);
    }

    /** Logs user in on this device instead of the user before. */
    static void switchTo(ChatServer server, State.User user) {
        // Replaces the saved session, so later requests go as the new user.
        UserSession.saveSession(server.state.login(user), user.id);
    }

    /** Opens the group profile as the current user, which stores the group and its members. */
    static void storeGroup(long groupId, long someMember) throws Exception {
        android.app.Activity profile = org.robolectric.Robolectric.buildActivity(com.lanbevan.group.ui.GroupProfileActivity.class,
                with(com.lanbevan.group.ui.GroupProfileActivity.class, "gid", groupId)).setup().get();
        waitFor("the stored group", () -> com.selmetix.imlib.db.dao.impl.GroupDaoImpl.getGroupEntity(groupId));
        waitFor("the stored members", () -> com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl.getGroupMemberExtra(groupId, someMember));
        // Closed only after both the group and the member are stored.
        profile.finish();
    }

    /** Intent that opens a screen with the group id extra its route reads. */
    static Intent with(Class<?> screen, String extra, long groupId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, groupId);
    }
}
