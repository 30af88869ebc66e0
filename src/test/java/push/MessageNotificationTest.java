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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        WindClient.getInstance().getHttpConnection().disConnection();
        server.stop();
    }

    @Test
    public void friendMessageRaisesANotificationThatOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.User me = PushFlow.logIn(server, "push11", "Me");
        State.User friend = server.state.createUser("push12", "secret123", "Bob");
        server.state.befriend(me.id, friend.id);
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(friend.id).withName("Bob")
                .withAccount("push12").build(), 0);
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(friend.id).withRelation(2).withLoginId(me.id).withCreateTime(System.currentTimeMillis()).build());
        CommSettingManager.setStrongPushEnable(true);

        send(server.state.login(friend), "{\"toUserId\":" + me.id + ",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"周末见\\\"}\"}");
        WindClient.getInstance().getHttpConnection().awakeLoop();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = PushFlow.waitFor("the notification",
                () -> shadowOf(manager).getNotification("user", (int) friend.id));
        assertEquals("Bob", shadowOf(notification).getContentTitle().toString());
        assertEquals("xqchat://" + app.getPackageName() + "/qr?action=user_chat&id=" + friend.id,
                shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    /** The friend's phone sends a message through the server (POST /api/user/message/send). */
    private void send(String friendToken, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/api/user/message/send").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("w-token", friendToken);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }
}
