package push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import app.push3.PushType;

import com.selmetix.im.push.receiver.HuaweiHmsMessageService;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.manager.WindPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import server.ChatServer;
import server.State;

/**
 * Huawei, Meizu and vivo phones: the channel registers, its token reaches the app (Meizu through
 * the app's receiver) and is bound to the logged-in account; a new token that the vendor later
 * hands to the app's own service/receiver (Huawei onNewToken, vivo onReceiveRegId) replaces it.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorTokenTest {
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
    public void eachVendorBindsItsTokenOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login comes first, so every channel's token is bound to this account as soon as it
        // is saved.
        State.User me = PushFlow.logIn(server, "push31", "Me");

        // All vendors share one account. Each new token replaces the bound one, so checks compare
        // the exact token value.
        register(me, "HUAWEI", PushType.Huawei);
        // Starting the HMS service with a token extra stands for the vendor handing it a new
        // token.
        Robolectric.buildService(HuaweiHmsMessageService.class, new Intent().putExtra("token", "hms-new"))
                .create().startCommand(0, 1);
        assertEquals("hms-new", PushFlow.waitFor("the new HMS token", () -> bound(me, "hms-new")));

        // Meizu has no later-token step here; its token reaches the app through its receiver
        // during registration.
        register(me, "Meizu", PushType.Meizu);

        register(me, "vivo", PushType.Vivo);
        // An explicit broadcast of vivo's receive action delivers the new reg id to the app's
        // receiver.
        app.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(app.getPackageName())
                .putExtra("token", "vivo-new"));
        assertEquals("vivo-new", PushFlow.waitFor("the new vivo reg id", () -> bound(me, "vivo-new")));
    }

    /** On a phone of this maker the app's channel registers; its token ends up on the account. */
    private void register(State.User me, String maker, PushType type) throws Exception {
        // Clearing to the Error type keeps the wait below from accepting the previous vendor's
        // token.
        WindPushManager.saveToken("", PushType.Error);
        ShadowBuild.setManufacturer(maker);
        dg.PushManager.getInstance().init(RuntimeEnvironment.getApplication());
        // A matching type with an empty token still counts as not yet registered.
        String token = PushFlow.waitFor(maker + "'s token", () ->
                type == WindPushManager.getTokenType() && !WindPushManager.getToken().isEmpty() ? WindPushManager.getToken() : null);
        // Binding on the server follows the save on the phone, so this waits for it too.
        PushFlow.waitFor(maker + "'s token on the server", () -> bound(me, token));
        assertEquals(type.getTypeValue(), me.props.get("pushType"));
    }

    private static String bound(State.User me, String token) {
        // Null means "not bound yet" to the waits that call this.
        return token.equals(me.props.get("pushToken")) ? token : null;
    }
}
