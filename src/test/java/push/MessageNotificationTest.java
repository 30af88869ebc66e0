/*
 * Starts the chat server before each test, and afterwards closes the client's HTTP connection and
 * then stops the server. The test creates a logged-in user and a friend on the server, mirrors the
 * friend and the friendship into the local database, and turns strong push on. The friend then
 * sends a message through the HTTP API and the client's sync loop is woken. The test polls the
 * notification manager for the notification tagged "user" with the friend's id and checks its
 * title and the link of its content intent.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.db.manager.CommSettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ChatServer;
import server.State;

/**
 * With strong push on, a friend's new message that arrives by sync raises a local notification
 * titled with the friend's name; tapping it opens the one-to-one chat through the app link.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = PushFlow.start();
    }

    @After
    public void tearDown() {
        // Reverses the order of setUp: the client connection is closed first, then the server it
        // talks to is stopped.
        WindClient.getInstance().getHttpConnection().disConnection();
        server.stop();
    }

    @Test
    public void friendMessageRaisesANotificationThatOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.User me = PushFlow.logIn(server, "push11", "Me");
        State.User friend = server.state.createUser("push12", "secret123", "Bob");
        server.state.befriend(me.id, friend.id);
        // Puts the friend into the local user table with the same id, name and account that the
        // server holds.
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(friend.id).withName("Bob")
                .withAccount("push12").build(), 0);
        // Records a friend-relation row owned by the logged-in id, with relation value 2 and the
        // current clock as create time.
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(friend.id).withRelation(2).withLoginId(me.id).withCreateTime(System.currentTimeMillis()).build());
        // Strong push is switched on before the message is sent, so the setting is already in
        // place when the synced message is handled.
        CommSettingManager.setStrongPushEnable(true);

        // The send is authorized with the friend's own token. The body field is itself a JSON
        // string, which is why the quotes of the nested content object are escaped twice.
        PushFlow.post(server, server.state.login(friend), "/api/user/message/send", "{\"toUserId\":" + me.id + ",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"周末见\\\"}\"}");
        // The notification comes from this asynchronous sync path, which is why the next step
        // polls instead of reading at once.
        WindClient.getInstance().getHttpConnection().awakeLoop();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Retries until the shadow manager holds a notification with tag "user" and the friend's
        // id cast to int. PushFlow.waitFor gives up after 10 000 ms.
        Notification notification = PushFlow.waitFor("the notification",
                () -> shadowOf(manager).getNotification("user", (int) friend.id));
        assertEquals("Bob", shadowOf(notification).getContentTitle().toString());
        assertEquals("xqchat://" + app.getPackageName() + "/qr?action=user_chat&id=" + friend.id,
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        // Draws the notification only when the wind.screens system property is true; otherwise the
        // call does nothing.
        PushFlow.shot(notification, "push-message-notification");
    }
}
