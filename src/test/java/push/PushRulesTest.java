/*
 * Three checks that need no server. Re-initialising the singleton push manager under different
 * manufacturer strings swaps its channel field. A channel that registers a token with no session
 * saves the token and its type in WindPushManager. A register command with result code 70000001,
 * handed to the receiver, leaves both the receiver's registerId and the saved token as they were.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.selmetix.im.push.receiver.XiaomiPushMessageReceiver;
import com.selmetix.imlib.db.manager.WindPushManager;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

import app.push3.PushType;
import app.track.UserSession;
import push.vendor.HuaweiPushChannel;
import push.vendor.MeizuPushChannel;
import push.vendor.VivoPushChannel;
import push.vendor.XiaomiPushChannel;

/** The rules the push jobs rest on: channel per maker, token kept while logged out, failed registration. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {
    @Test
    public void channelFollowsTheDeviceMaker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saves an empty session (empty token, id 0), so that init runs with nobody logged in.
        UserSession.saveSession("", 0L);
        dg.PushManager manager = dg.PushManager.getInstance();
        ShadowBuild.setManufacturer("Xiaomi");
        // The same singleton is initialised again after every manufacturer change, and each
        // assertion reads the channel field that init just replaced.
        manager.init(app);
        assertTrue(manager.channel instanceof XiaomiPushChannel);
        // The string HONOR leads to HuaweiPushChannel, so the choice is not a plain match of the
        // maker string against class names.
        ShadowBuild.setManufacturer("HONOR");
        manager.init(app);
        assertTrue(manager.channel instanceof HuaweiPushChannel);
        ShadowBuild.setManufacturer("Meizu");
        manager.init(app);
        assertTrue(manager.channel instanceof MeizuPushChannel);
        ShadowBuild.setManufacturer("vivo");
        manager.init(app);
        assertTrue(manager.channel instanceof VivoPushChannel);
        // Right after the vivo init, the saved token type is already PushType.Vivo.
        assertEquals(PushType.Vivo, WindPushManager.getTokenType());
        ShadowBuild.setManufacturer("samsung");
        manager.init(app);
        // A maker with no matching channel leaves the field null, even though it held the vivo
        // channel just before.
        assertNull(manager.channel);
    }

    @Test
    public void tokenIsKeptLocallyWhileLoggedOut() {
        UserSession.saveSession("", 0L);
        // Registering with no session still stores the token and its type, where a later login can
        // read them.
        new MeizuPushChannel(RuntimeEnvironment.getApplication()).registerToken("mz-token");
        assertEquals("mz-token", WindPushManager.getToken());
        assertEquals(PushType.Meizu, WindPushManager.getTokenType());
    }

    @Test
    public void failedXiaomiRegistrationForwardsNoToken() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the channel directly, which skips init and its manufacturer check.
        dg.PushManager.getInstance().channel = new XiaomiPushChannel(app);
        // A known token is saved first, so that the last assertion can show the failed
        // registration did not overwrite it.
        WindPushManager.saveToken("before", PushType.XiaoMI);
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setCommandArguments(Collections.singletonList("mi-reg-id"));
        // The arguments carry a registration id, yet this result code has to keep the receiver
        // from taking it.
        result.setResultCode(70000001L);
        XiaomiPushMessageReceiver receiver = new XiaomiPushMessageReceiver();
        // The command travels as the key_command extra of a RECEIVE_MESSAGE intent, and onReceive
        // is called directly instead of through a broadcast.
        receiver.onReceive(app, new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_command", result));
        assertNull(receiver.registerId);
        assertEquals("before", WindPushManager.getToken());
    }
}
