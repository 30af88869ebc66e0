package contacts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import app.chat.action.ContactRepository;

import com.lanbevan.user.ui.activity.MineProfileActivity;
import com.lanbevan.user.vm.MineProfileViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import server.ChatServer;
import server.State;

/**
 * My profile: a new nickname and age typed on the input screen are saved on the server and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void nicknameAndAgeAreSaved() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("carol01", "secret123", "Carol"));
        ContactRepository.syncMineProfile(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        ContactsFlow.waitFor("my stored profile", () -> UserDaoImpl.getMine());

        MineProfileActivity page = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        MineProfileViewModel vm = (MineProfileViewModel) page.viewModel;
        page.onActivityResult(MineProfileActivity.REQUEST_NAME, Activity.RESULT_OK, new Intent().putExtra("content", "Caroline"));
        ContactsFlow.waitFor("the new name on the server", () -> "Caroline".equals(me.name));
        ContactsFlow.waitFor("the new name on screen", () -> vm.userProfile.get() != null && "Caroline".equals(vm.userProfile.get().getName()));

        page.onActivityResult(MineProfileActivity.REQUEST_AGE, Activity.RESULT_OK, new Intent().putExtra("content", "28"));
        ContactsFlow.waitFor("the new age on the server", () -> Integer.valueOf(28).equals(me.props.get("age")));
        assertEquals("Caroline", me.name);
    }
}
