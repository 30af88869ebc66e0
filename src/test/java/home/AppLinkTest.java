/*
 * Checks how the transit screen routes the app's own xqchat links. setUp starts a server, logs a
 * user in and creates the transit activity. Each test then calls route directly and compares the
 * route string it returns. Links with a foreign host or scheme return null, and once the session
 * is overwritten an own link returns the login route. The last test checks that the manifest sends
 * a matching view intent to the transit activity.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import app.track.UserSession;

import applink.AppLinkHelper;

import com.lanbevan.common.WindCommTransitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.pm.ResolveInfo;

import server.ChatServer;

/**
 * /common/route: each action of the app's own xqchat:// links opens its screen; foreign links
 * are ignored; without a session the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {
    private ChatServer server;
    private WindCommTransitActivity transit;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        HomeFlow.logIn(server, HomeFlow.user(server, "link01", "链接"));
        // The activity is only created, not started, since the tests call route themselves.
        transit = Robolectric.buildActivity(WindCommTransitActivity.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Wraps the link in a view intent and returns the route chosen, or null when none is chosen.
     */
    private String open(String link) {
        return transit.route(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void ownLinksOpenTheirScreens() {
        AppLinkHelper links = AppLinkHelper.getInstance();
        // Each action name maps to one route; the ids passed along do not change the route.
        assertEquals("/message/user/", open(links.createLink("user_chat", "7")));
        assertEquals("/message/group/", open(links.createLink("group_chat", "8")));
        assertEquals("/comm/setting", open(links.createLink("setting", "0")));
        assertEquals("/v9/user/profile", open(links.createLink("user_profile", "7")));
        assertEquals("/v34/group/join/request/desc", open(links.createLink("join_group", "8")));
    }

    @Test
    public void foreignLinksAreIgnoredAndNoSessionMeansLogin() {
        // This link has the right scheme but a host other than the app's own, so it is ignored.
        assertNull(open("xqchat://other.app/qr?action=user_chat&id=7"));
        assertNull(open("https://example.com/qr?action=user_chat&id=7"));
        // Overwrites the saved session, so the own link that opened a chat above now yields the
        // login route.
        UserSession.saveSession("", 0L);
        assertEquals("/wind/login", open(AppLinkHelper.getInstance().createLink("user_chat", "7")));
    }

    @Test
    public void notificationLinkOpensTheTransitScreen() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("xqchat://" + pkg + "/qr?action=user_chat&id=7")).setPackage(pkg);
        // The package manager resolves the intent through the manifest's filters, the same lookup
        // a tapped notification link goes through.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0);
        assertEquals(WindCommTransitActivity.class.getName(), target.activityInfo.name);
    }
}
