package contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.track.UserSession;

import com.lanbevan.app.R;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import com.lanbevan.user.vm.FriendsViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import server.ChatServer;
import server.State;

/**
 * Shared steps of the contacts tests: the server stand-in, logged-in users, and waiting for the
 * screens' server calls (io threads, answers on the main looper the test drives).
 */
final class ContactsFlow {
    private ContactsFlow() {
    }

    static ChatServer start() throws Exception {
        return imcore.Im.startServer();
    }

    /** A user that is logged in on this device. */
    static State.User logIn(ChatServer server, State.User user) {
        // The session saves the server's login token with the user's id, so the app's requests are
        // made as this user.
        UserSession.saveSession(server.state.login(user), user.id);
        return user;
    }

    /**
     * Probes in these tests give null or false until their condition holds. Every wait uses the
     * same 10_000 limit.
     */
    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        return imcore.Im.waitFor(what, 10_000, probe);
    }

    /** The six-digit input of the pay dialog the screen opened, once it shows. */
    static KitBasePasswordInputView payDialog() throws Exception {
        return waitFor("the pay password dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // This stays null until a dialog is showing, and also if the showing dialog has no pay
            // input, so the wait covers a late dialog.
            return dialog != null && dialog.isShowing() ? (KitBasePasswordInputView) dialog.findViewById(R.id.kit_user_pay_password_input) : null;
        });
    }

    /** Types the pay password into the pay dialog the screen opened (what the user's six taps do). */
    static void typePayPassword(String digits) throws Exception {
        KitBasePasswordInputView input = payDialog();
        for (char digit : digits.toCharArray()) {
            // Each char becomes its digit: '5' - '0' is 5.
            input.input(digit - '0');
        }
    }

    /** The next screen the app started (ARouter starts them from the application context). */
    static Intent nextScreen() throws Exception {
        // Activities started from the application context are recorded on the application's
        // shadow, not the activity's.
        return waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Stores my server profile locally (what the app's start does). */
    static void syncMine() throws Exception {
        // The observer ignores the result. The wait below is what shows the sync has finished.
        app.chat.action.ContactRepository.syncMineProfile(new io.reactivex.CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        waitFor("my stored profile", () -> UserDaoImpl.getMine());
    }

    /** Syncs the friend list from the server (as the friends tab does) until the friend is stored. */
    static void syncFriends(long friendId) throws Exception {
        // Creating the view model starts its friend sync. The instance is not kept.
        new FriendsViewModel(RuntimeEnvironment.getApplication());
        waitFor("the stored friend", () -> UserDaoImpl.getUser(friendId));
    }

    /** Another user's request, straight to the server (as that user's phone sends it). */
    static void post(ChatServer server, State.User user, String path, String json) throws Exception {
        // Each request carries a fresh token for that user, so the server takes it as his, not the
        // logged-in user's.
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:" + server.getPort() + path)
                .header("w-token", server.state.login(user))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        // Closing the response releases the connection. The body is never read.
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }

    /** The shown view under root that carries this text (a menu entry or button the user taps). */
    static android.view.View withText(android.view.View root, String text) {
        // Only shown views count, so hidden views with the same text are skipped. The search is
        // depth-first, the first match wins, and it returns null if nothing matches.
        if (root instanceof android.widget.TextView && root.isShown() && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
