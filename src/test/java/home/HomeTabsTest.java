/*
 * Drives the home screen after login against a local chat server, with a user logged in before
 * each test and the server stopped after it. The tests prepare the server's state or the local
 * database first, then build the screen or a single tab in a plain host activity. They poll until
 * the expected view state appears, covering the tab layout and unread badge, the announcement and
 * update dialogs, the mass send flow through the group chooser, and a discover site opening its
 * decoded address. Main-looper idling advances delayed UI work, and screenshots are taken along
 * the way.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import android.content.Intent;

import app.databinding.MeBinding;
import app.user.binding.FriendGroupSelectItemViewModel;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.user.ui.activity.UserFriendGroupSelectActivity;
import com.lanbevan.user.vm.UserFriendGroupSelectViewModel;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import android.util.Base64;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabsTest {
    private ChatServer server;
    /**
     * The signed-in user, created in setUp with the display name the me tab must show.
     */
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
        // a chat with three unread messages, as the sync leaves it
        Thread writer = new Thread(() -> RoomDaoImpl.insertRoom(RoomEntity.RoomEntityBuilder.aRoomEntity()
                .withRoomId(9401).withIsGroup(false).withLoginId(me.id).withUnreadNum(3).build()));
        // Started and joined before the activity is built, so the room with three unread messages
        // is already stored when home opens.
        writer.start();
        writer.join();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Item 10001 is the messages tab; its badge must show the unread count 3 and be visible.
        HomeFlow.waitFor("the unread badge", () -> "3".equals(home.badgeViews.get(10001).getText().toString())
                && home.badgeViews.get(10001).getVisibility() == android.view.View.VISIBLE);
        MainTabBinding tabs = (MainTabBinding) home.binding;

        Menu menu = tabs.bottomNavigation.getMenu();
        assertEquals(4, menu.size());
        // Titles in menu order: messages, contacts, discover, me.
        String[] titles = {"消息", "通讯录", "发现", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        MainPagerAdapter pages = (MainPagerAdapter) tabs.viewPager.getAdapter();
        assertEquals(4, pages.getCount());
        // Page 2 is the discover page, matching the third tab.
        assertTrue(pages.getItem(2) instanceof DiscoverFragment);
        imcore.Im.shot(home, "home-tab-messages");
        String[] shots = {"home-tab-contacts", "home-tab-discover"};
        for (int i = 0; i < shots.length; i++) {
            // Ids run from 10001 to 10004 in tab order, so i values 0 and 1 pick contacts and
            // discover, matching the shot names.
            tabs.bottomNavigation.setSelectedItemId(10002 + i);
            // Moves the clock past the pager's switch delay before each capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            imcore.Im.shot(home, shots[i]);
        }

        tabs.bottomNavigation.setSelectedItemId(10004);
        // the home pager switches pages 100 ms after the tab is chosen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // The fourth tab shows pager page 3.
        assertEquals(3, tabs.viewPager.getCurrentItem());
        MeFragment meTab = (MeFragment) pages.getItem(3);
        HomeFlow.waitFor("my name on the me tab", () -> {
            // The view model may not exist yet, so a null is polled past rather than failing.
            MeViewModel vm = (MeViewModel) meTab.viewModel;
            return vm != null && vm.user.get() != null && "小红".equals(vm.user.get().getName());
        });
        // the login record went to the server
        HomeFlow.waitFor("the login record", () -> me.props.containsKey("lastLoginRecord"));
        imcore.Im.shot(home, "home-tab-me");
    }

    @Test
    public void textAnnouncementPopsUp() throws Exception {
        // A text announcement of type 1 with uuid p-1; the LinkedHashMap keeps the keys in the
        // order they were put.
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("type", 1);
        post.put("content", "今晚 22 点维护");
        post.put("uuid", "p-1");
        post.put("always", 0);
        post.put("top", 0);
        HomeEndpoints.setSitePost(server.state, post);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The announcement is shown through the activity's own dialog field.
        HomeFlow.waitFor("the announcement dialog", () -> home.dialog != null && home.dialog.isShowing());
        TextView content = home.dialog.findViewById(app.main.res.R.id.kit_dialog_site_post_content);
        assertEquals("今晚 22 点维护", content.getText().toString());
        imcore.Im.shot(home, "home-announcement");
    }

    /** The update offer among the dialogs shown so far, or null. */
    private static TextView updateOffer() {
        // Dialogs already dismissed are still listed, hence the isShowing check; only a title that
        // starts with the new-version prefix counts.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(app.main.res.R.id.wind_dialog_comm_title);
            if (d.isShowing() && title != null && title.getText().toString().startsWith("发现新版本")) {
                return title;
            }
        }
        return null;
    }

    @Test
    public void updateIsOfferedOnlyWhenTheServerHasANewerVersion() throws Exception {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("type", 1);
        post.put("content", "欢迎使用");
        post.put("uuid", "p-2");
        post.put("always", 1);
        HomeEndpoints.setSitePost(server.state, post);
        // no version set: the check ends without an offer and the announcement follows
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFlow.waitFor("the announcement", () -> first.dialog != null && first.dialog.isShowing());
        assertNull(updateOffer());
        // The first home screen is closed before the second is built with a version set.
        first.finish();

        Map<String, Object> version = new LinkedHashMap<>();
        // Version code 2 with name 1.1; the offer title must carry the name.
        version.put("versionCode", 2);
        version.put("versionName", "1.1");
        version.put("downloadUrl", "https://example.com/app.apk");
        version.put("content", "修复了已知问题");
        version.put("forceUpdate", 0);
        HomeEndpoints.setVersion(server.state, version);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls the helper until a showing dialog carries the offer title.
        TextView offer = HomeFlow.waitFor("the update offer", HomeTabsTest::updateOffer);
        // The title is the new-version prefix followed by the versionName 1.1.
        assertEquals("发现新版本 1.1", offer.getText().toString());
        imcore.Im.shot(home, "home-update-offer");
    }

    @Test
    public void meTabMassSendChoosesFriendGroupsThenOpensTheMassSend() throws Exception {
        // a friend in my default group, as the friend sync stores it
        Thread writer = new Thread(() -> {
            // User 9301 goes into friend tag 0, the default group, under the signed-in user's
            // login id.
            UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(9301).withName("小绿").withAccount("acc9301").build(), 0);
            UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withUid(9301).withFriendTagId(0).withRelation(2).withLoginId(me.id).build());
        });
        writer.start();
        writer.join();
        // A plain host activity runs the me tab without the home screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment meTab = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meTab).commitNow();

        // Lets the tab finish its pending main-thread work before the click.
        shadowOf(Looper.getMainLooper()).idle();
        ((MeBinding) meTab.binding).homeMeUserImAccount.performClick();
        // The click starts the group chooser for a result; the request is kept both to build the
        // chooser and to hand its answer back.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(UserFriendGroupSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        UserFriendGroupSelectActivity chooser = Robolectric.buildActivity(UserFriendGroupSelectActivity.class, request.intent).setup().get();
        UserFriendGroupSelectViewModel chooserVm = (UserFriendGroupSelectViewModel) chooser.viewModel;
        // Null until the first group is loaded and reports one selected member, the friend written
        // above.
        FriendGroupSelectItemViewModel myFriends = HomeFlow.waitFor("my friends' group", () ->
                chooserVm.items.isEmpty() || chooserVm.items.get(0).selectedCount.get() != 1 ? null : chooserVm.items.get(0));
        myFriends.toggleListener.onClick(null);
        imcore.Im.shot(chooser, "home-mass-send-groups");
        // Confirming sets the chooser's result code and data, which are read back next.
        chooserVm.confirmClick.onClick(null);

        // Hands the chooser's result back to the host, as returning from the chooser would.
        shadowOf(host).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The mass send screen is read from the application's queue of started activities, not the
        // host's.
        Intent mass = HomeFlow.waitFor("the mass send", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(KitMassSendMessageActivity.class.getName(), mass.getComponent().getClassName());
        // The chosen groups travel as tag ids, and the default group is tag 0.
        assertEquals(Collections.singletonList(0), mass.getIntegerArrayListExtra("data"));
        imcore.Im.shot(Robolectric.buildActivity(KitMassSendMessageActivity.class, mass).setup().get(), "home-mass-send");
    }

    /** The operator's encoding of a site address: each character XOR 20000, then Base64. */
    private static String operatorEncoded(String url) {
        char[] chars = url.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 20000);
        }
        // The XORed text becomes UTF-8 bytes; NO_WRAP keeps the Base64 on one line.
        return Base64.encodeToString(new String(chars).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void discoverSiteOpensItsDecodedAddress() throws Exception {
        // The site's address is stored only in encoded form, so loading the right page shows that
        // the app decodes it.
        HomeEndpoints.addDiscoverSite(server.state, "每日签到", "", operatorEncoded("https://sign.example/today"));
        // the discover tab on its own, in a plain host screen
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment discover = new DiscoverFragment();
        // commitNow attaches the fragment at once, so its views exist before the waits below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();

        // Null until the view model exists and has loaded at least one site.
        DiscoverItemViewModel site = HomeFlow.waitFor("the site in the list", () ->
                discover.viewModel == null || discover.viewModel.items.isEmpty() ? null : discover.viewModel.items.get(0));
        imcore.Im.shot(host, "home-discover-sites");
        assertEquals("每日签到", site.website.get().getName());
        // Waits until the list has laid out a row for position 0 that can be clicked.
        RecyclerView.ViewHolder row = HomeFlow.waitFor("the site's row", () -> discover.binding.discoverList.findViewHolderForAdapterPosition(0));
        row.itemView.performClick();

        // The click sets the title to the site's name and switches the tab to its web view.
        assertEquals("每日签到", discover.viewModel.title.get());
        assertTrue(discover.viewModel.showWeb.get());
        WebView web = discover.agentWeb.getWebCreator().getWebView();
        // The web view loads the decoded address.
        assertEquals("https://sign.example/today", shadowOf(web).getLastLoadedUrl());
        // a site on another host gets no session token, user id or device id
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertNull(headers.get("wind-a"));
        assertNull(headers.get("win-c"));
        assertNull(headers.get("win-d"));
        // The platform header is still sent to the other host.
        assertEquals("Android", headers.get("win-b"));
        imcore.Im.shot(host, "home-discover-site-web");
    }
}
