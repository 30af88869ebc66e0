/*
 * Creates a logged-in member and an owner, and adds the member straight into the owner's group on
 * the server. It syncs the group profile into the local database and waits for the group row, then
 * stores the owner's name locally. As the owner it sends a message with a fixed id and reminds
 * that same id. Finally it wakes the client's sync loop and waits for the latest toast, checking
 * its title and content text views.
 */
package push;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.action.ContactRepository;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ChatServer;
import server.State;
import wind.im.app.R;

/**
 * A group owner "strong reminds" a group message (POST /api/group/message/strongAwake): the
 * member's sync loop gets the message and event 206, and the app shows its top toast with the
 * group name and the sender's line.
 */
@RunWith(RobolectricTestRunner.class)
public class StrongRemindTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = PushFlow.start();
    }

    @After
    public void tearDown() {
        WindClient.getInstance().getHttpConnection().disConnection();
        server.stop();
    }

    @Test
    public void remindedGroupMessageShowsTheTopToast() throws Exception {
        State.User me = PushFlow.logIn(server, "push21", "Me");
        State.User owner = server.state.createUser("push22", "secret123", "Ann");
        State.Group group = server.state.createGroup(owner.id, "读书会");
        // Puts the member straight into the group's member map with value 0, with no join request.
        group.members.put(me.id, new State.Member(me.id, 0));
        // A sync error fails the test through the observer. Completion is not awaited here; the
        // poll for the stored group below takes its place.
        ContactRepository.syncGroupProfile(group.id, new CompletableObserver() {
            public void onSubscribe(Disposable d) { }
            public void onComplete() { }
            public void onError(Throwable e) { throw new AssertionError(e); }
        });
        PushFlow.waitFor("the stored group", () -> GroupDaoImpl.getGroupEntity(group.id));
        // This row holds only id and name, and the name Ann is the one the toast's content line is
        // expected to show.
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(owner.id).withName("Ann").build(), 0);

        String token = server.state.login(owner);
        // The messageId is fixed to remind-1 so that the strongAwake call below can name the same
        // message.
        PushFlow.post(server, token, "/api/group/message/send", "{\"groupId\":" + group.id
                + ",\"messageId\":\"remind-1\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"八点开会\\\"}\"}");
        PushFlow.post(server, token, "/api/group/message/strongAwake", "{\"groupId\":" + group.id + ",\"messageId\":\"remind-1\"}");
        WindClient.getInstance().getHttpConnection().awakeLoop();

        // getLatestToast yields null until a toast has been shown, so waitFor keeps polling until
        // the remind toast appears.
        Toast toast = PushFlow.waitFor("the remind toast", ShadowToast::getLatestToast);
        View view = toast.getView();
        assertEquals("读书会", ((TextView) view.findViewById(R.id.toast_title)).getText().toString());
        // The line joins the sender's name and the message text with a colon: Ann and 八点开会 give
        // Ann:八点开会.
        assertEquals("Ann:八点开会", ((TextView) view.findViewById(R.id.toast_content)).getText().toString());
        PushFlow.shot(view, "push-strong-remind-toast");
    }
}
