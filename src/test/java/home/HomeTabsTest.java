package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import adapter.MainPagerAdapter;

import app.databinding.MainTabBinding;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.home.ui.fragment.DiscoverFragment;
import com.lanbevan.home.ui.fragment.MeFragment;
import com.lanbevan.home.vm.MeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.util.Base64;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.home.DiscoverItemViewModel;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

import server.ChatServer;
import server.HomeEndpoints;
import server.State;

/**
 * /home/kit/ after login: four tabs in order, the pager follows the selected tab, the "me" tab
 * shows the signed-in user, and a server announcement pops up.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private ChatServer server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        me = HomeFlow.logIn(server, HomeFlow.user(server, "home01", "小红"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeOpensWithFourTabsAndSwitches() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MainTabBinding tabs = (MainTabBinding) home.binding;

        Menu menu = tabs.bottomNavigation.getMenu();
        assertEquals(4, menu.size());
        String[] titles = {"消息", "通讯录", "发现", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        MainPagerAdapter pages = (MainPagerAdapter) tabs.viewPager.getAdapter();
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(2) instanceof DiscoverFragment);

        tabs.bottomNavigation.setSelectedItemId(10004);
        // the home pager switches pages 100 ms after the tab is chosen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(3, tabs.viewPager.getCurrentItem());
        MeFragment meTab = (MeFragment) pages.getItem(3);
        HomeFlow.waitFor("my name on the me tab", () -> {
            MeViewModel vm = (MeViewModel) meTab.viewModel;
            return vm != null && vm.user.get() != null && "小红".equals(vm.user.get().getName());
        });
        // the login record went to the server
        HomeFlow.waitFor("the login record", () -> me.props.containsKey("lastLoginRecord"));
    }

    @Test
    public void textAnnouncementPopsUp() throws Exception {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("type", 1);
        post.put("content", "今晚 22 点维护");
        post.put("uuid", "p-1");
        post.put("always", 0);
        post.put("top", 0);
        HomeEndpoints.setSitePost(server.state, post);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        HomeFlow.waitFor("the announcement dialog", () -> home.dialog != null && home.dialog.isShowing());
        TextView content = home.dialog.findViewById(app.main.res.R.id.kit_dialog_site_post_content);
        assertEquals("今晚 22 点维护", content.getText().toString());
    }

    /** The operator's encoding of a site address: each character XOR 20000, then Base64. */
    private static String operatorEncoded(String url) {
        char[] chars = url.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 20000);
        }
        return Base64.encodeToString(new String(chars).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void discoverSiteOpensItsDecodedAddress() throws Exception {
        HomeEndpoints.addDiscoverSite(server.state, "每日签到", "", operatorEncoded("https://sign.example/today"));
        // the discover tab on its own, in a plain host screen
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment discover = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();

        DiscoverItemViewModel site = HomeFlow.waitFor("the site in the list", () ->
                discover.viewModel == null || discover.viewModel.items.isEmpty() ? null : discover.viewModel.items.get(0));
        assertEquals("每日签到", site.website.get().getName());
        site.clickListener.onClick(null);

        assertEquals("每日签到", discover.viewModel.title.get());
        assertTrue(discover.viewModel.showWeb.get());
        WebView web = discover.agentWeb.getWebCreator().getWebView();
        assertEquals("https://sign.example/today", shadowOf(web).getLastLoadedUrl());
    }
}
