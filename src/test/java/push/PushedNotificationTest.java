/*
 * Each test broadcasts a message intent with title, content and optional style extras, then waits
 * for a notification with that title. The text test expects the big-text extra to hold content for
 * a plain message, and expandableText when innerStyle is 1. The picture test writes an image file
 * into the server's file directory and points expandableImageUrl at it with innerStyle 2. It then
 * expects the big-picture template and a picture extra. Setup starts the server; teardown closes
 * the client connection before stopping it.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selmetix.imlib.WindClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import server.ChatServer;

/**
 * A notification pushed through Meizu push reaches the app's receiver and is built by the class
 * of its style: plain and expandable text in big-text style, a picture message in big-picture
 * style with the picture downloaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushedNotificationTest {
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
    public void textMessagesShowTheirWholeText() throws Exception {
        // This message has no innerStyle extra, yet its big-text extra must still carry the full
        // content.
        Notification plain = push(new Intent().putExtra("title", "Bob").putExtra("content", "周末一起去爬山吧，早上七点集合"));
        assertEquals("周末一起去爬山吧，早上七点集合", plain.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Here content is short and expandableText is longer, so the big-text extra must be taken
        // from expandableText and not from content.
        Notification expandable = push(new Intent().putExtra("title", "通知").putExtra("content", "活动")
                .putExtra("innerStyle", 1).putExtra("expandableText", "活动改到周日，地点不变"));
        assertEquals("活动改到周日，地点不变", expandable.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Both drawings happen only with the wind.screens property set.
        PushFlow.shot(plain, "push-vendor-text-notification");
        PushFlow.shot(expandable, "push-vendor-expandable-notification");
    }

    @Test
    public void pictureMessageShowsTheDownloadedPicture() throws Exception {
        // Saves the decoded bytes as push-pic.png in the server's file directory. That same name
        // is appended to getPlateUrl() below, so the client fetches the file from the running
        // server.
        Files.write(new File(server.state.fileDir, "push-pic.png").toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        Notification shown = push(new Intent().putExtra("title", "新相册").putExtra("content", "看看照片").putExtra("innerStyle", 2)
                .putExtra("expandableImageUrl", WindClient.getInstance().getPlateUrl() + "push-pic.png"));
        // EXTRA_TEMPLATE holds the style's class name, so comparing it with BigPictureStyle's name
        // confirms the style. A non-null EXTRA_PICTURE shows that a picture was attached.
        assertEquals(Notification.BigPictureStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
        PushFlow.shot(shown, "push-vendor-picture-notification");
    }

    /** The vendor delivers a notification message to the app's Meizu receiver; the one shown. */
    private Notification push(Intent message) throws Exception {
        // The broadcast uses the Meizu message action and is restricted by setPackage to this app,
        // so only the app's own receiver gets it.
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.sendBroadcast(message.setAction("com.meizu.flyme.push.intent.MESSAGE").setPackage(app.getPackageName()));
        // Notifications from earlier pushes in the same test stay in the manager, so the match is
        // on EXTRA_TITLE rather than on the latest notification. Each push in a test therefore
        // needs its own title. waitFor keeps retrying while this yields null.
        return PushFlow.waitFor("the pushed notification", () -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> message.getStringExtra("title").equals(n.extras.getString(Notification.EXTRA_TITLE)))
                .findFirst().orElse(null));
    }
}
