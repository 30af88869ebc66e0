/*
 * Drives four web screens in Robolectric against a local chat server that also serves one small
 * HTML help page. setUp starts the server, registers that page and logs a user in. Each test
 * reaches its screen by a router path, a click listener or a click on the login screen. It then
 * takes the started intent from nextScreen and builds the activity from that intent. Assertions
 * read the WebView through Robolectric's shadow (last URL, extra headers, history) or read the
 * screens' view models and bindings. Results that arrive asynchronously are polled with
 * HomeFlow.waitFor first.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.KitWaiverBinding;
import app.databinding.LoginBinding;
import app.track.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.home.KitWaiverActivity;
import com.lanbevan.home.ui.activity.KitCustomWebViewActivity;
import com.lanbevan.home.ui.activity.KitWebViewActivity;
import com.lanbevan.home.ui.fragment.CustomWebFragment;
import com.lanbevan.home.ui.fragment.SignInClickListener;
import com.lanbevan.home.vm.KitCustomWebViewViewModel;
import com.lanbevan.home.vm.KitWebViewViewModel;
import com.lanbevan.wind.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.Call;
import server.ChatServer;
import server.HomeEndpoints;

/**
 * The web screens: the in-app browser (/home/web/view), the daily sign-in (/home/sign/in), the
 * custom web tab (/home/custom/web) and the agreement (/v19/wind/waiver) from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebScreensTest {
    /**
     * Started afresh in setUp and stopped in tearDown.
     */
    private ChatServer server;
    /**
     * Root URL of the running server; page URLs built from it must match what the WebView reports
     * loading.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        // The port is only known once the server has started, so base is built after start.
        base = "http://127.0.0.1:" + server.getPort();
        // Encoded once; the same bytes are served for every GET of the page.
        byte[] page = "<html><head><title>帮助中心</title></head><body>help</body></html>".getBytes(StandardCharsets.UTF_8);
        // Call.raw answers with the bytes under the text/html content type.
        server.register("GET", "/pages/help.html", c -> Call.raw("text/html", page));
        HomeFlow.logIn(server, HomeFlow.user(server, "web01", "小蓝"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * getNextStartedActivity returns null until an activity has been started and removes the
     * intent it returns. Polling turns the null into a wait, and each started screen can be taken
     * only once.
     */
    private static Intent nextScreen() throws Exception {
        return HomeFlow.waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void webScreenLoadsTheGivenPageTakesItsTitleAndGoesBack() throws Exception {
        String url = base + "/pages/help.html";
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent by hand.
        ARouter.getInstance().build("/home/web/view").withString("data", url).navigation();
        KitWebViewActivity web = Robolectric.buildActivity(KitWebViewActivity.class, nextScreen()).setup().get();
        // The WebView is reached through the screen's agentWeb, which is where the shadow reads
        // loaded URLs and history.
        WebView view = web.agentWeb.getWebCreator().getWebView();
        // The screen must load exactly the URL passed under the "data" extra.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // no title given: the page's own title names the screen
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "帮助中心");
        // The cast is needed because the viewModel field has a wider declared type.
        assertEquals("帮助中心", ((KitWebViewViewModel) web.viewModel).content.get());
        imcore.Im.shot(web, "home-web-view");

        // back goes through the page history first, then closes the screen
        shadowOf(view).pushEntryToHistory(url);
        shadowOf(view).pushEntryToHistory(base + "/pages/help.html#more");
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void signInScreenSignsInOncePerDay() throws Exception {
        // The listener is called with a null view, so this test relies on it starting the sign-in
        // screen without touching the clicked view.
        new SignInClickListener().onClick(null);
        Intent signIn = nextScreen();
        KitCustomWebViewActivity first = Robolectric.buildActivity(KitCustomWebViewActivity.class, signIn).setup().get();
        KitCustomWebViewViewModel vm = (KitCustomWebViewViewModel) first.viewModel;
        HomeFlow.waitFor("the sign-in answer", () -> "签到成功".equals(vm.content.get()));
        imcore.Im.shot(first, "home-sign-in");

        // A second screen built from the same intent signs in again on the same day. Its view
        // model must then show the already-signed-in answer instead of the success answer.
        KitCustomWebViewActivity again = Robolectric.buildActivity(KitCustomWebViewActivity.class, signIn).setup().get();
        KitCustomWebViewViewModel vm2 = (KitCustomWebViewViewModel) again.viewModel;
        HomeFlow.waitFor("already signed in", () -> "今日已签到".equals(vm2.content.get()));
    }

    @Test
    public void customWebTabLoadsTheServersPageWithTheSession() throws Exception {
        String url = base + "/pages/help.html";
        // Sets the URL the server hands out for the custom tab; the tab must load this URL.
        HomeEndpoints.setCustomWebUrl(server.state, url);
        // A plain FragmentActivity is enough to host the tab fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // For this path the router returns a fragment instance rather than starting an activity.
        CustomWebFragment tab = (CustomWebFragment) ARouter.getInstance().build("/home/custom/web").navigation();
        // commitNow attaches the fragment synchronously, so its lifecycle has started before the
        // wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // agentWeb stays null until the fragment creates it; returning null keeps the wait going.
        WebView view = HomeFlow.waitFor("the tab's page", () -> tab.agentWeb == null ? null : tab.agentWeb.getWebCreator().getWebView());
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(view).getLastAdditionalHttpHeaders();
        // The tab's request must carry the stored session token under wind-a and the platform name
        // under win-b.
        assertEquals(UserSession.getToken(), headers.get("wind-a"));
        assertEquals("Android", headers.get("win-b"));
        imcore.Im.shot(host, "home-custom-web");
    }

    @Test
    public void agreementFromTheLoginScreenShowsTheOperatorsText() throws Exception {
        // Sets the disclaimer text the server returns, which the waiver screen must display.
        HomeEndpoints.setProtocol(server.state, "disclaimer", "<p>本应用仅供学习交流</p>");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginBinding) login.binding).messageText.performClick();
        // The click on the login screen's message text must start KitWaiverActivity, checked here
        // by class name.
        Intent waiver = nextScreen();
        assertEquals(KitWaiverActivity.class.getName(), waiver.getComponent().getClassName());

        KitWaiverActivity screen = Robolectric.buildActivity(KitWaiverActivity.class, waiver).setup().get();
        KitWaiverBinding binding = (KitWaiverBinding) screen.binding;
        // The text is filled in asynchronously, so the test waits until it contains the
        // paragraph's words.
        HomeFlow.waitFor("the agreement text", () -> binding.waiverText.getText().toString().contains("本应用仅供学习交流"));
        imcore.Im.shot(screen, "home-agreement");
    }
}
