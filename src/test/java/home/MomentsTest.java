/*
 * Runs the moment feed, post and detail screens under Robolectric against a chat server started
 * for each test, with one logged-in user and one friend. Tests seed moments straight into the
 * server state through HomeEndpoints, build the activities, and check both the view models and the
 * server state after clicks. The post result is passed back to the feed by hand. A paging failure
 * is staged by swapping the moments endpoint for one that throws, then restoring it with
 * HomeEndpoints.install.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MomentMainBinding;
import app.databinding.MomentPostBinding2;
import app.moment.item.MomentInfoItem;
import app.moment.item.MomentMainItem;

import com.lanbevan.moment.MomentInfoActivity;
import com.lanbevan.moment.MomentMainActivity;
import com.lanbevan.moment.MomentPostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiError;
import server.ChatServer;
import server.HomeEndpoints;
import server.State;

/**
 * Moments (/moment/main/, /moment/post/): a posted moment reaches the server and tops my feed; a
 * friend's moment can be liked and commented on; a stranger's moments stay out of the feed; the
 * feed pages on after a page failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test starts from its own server.
     */
    private ChatServer server;
    /**
     * The user logged in on this device, whose feed the screens load.
     */
    private State.User me;
    /**
     * Made a friend of me in setUp, so this user's moments reach my feed.
     */
    private State.User friend;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        // logIn stores the login answer as the device session, so the screens call the server as
        // this user.
        me = HomeFlow.logIn(server, HomeFlow.user(server, "moment01", "阿明"));
        friend = HomeFlow.user(server, "moment02", "阿花");
        // Without this friendship, the friend's seeded moments would be filtered out like a
        // stranger's.
        server.state.befriend(me.id, friend.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postedMomentTopsTheFeed() throws Exception {
        // Seeded before the feed is built, so the first load already holds one moment and the
        // count below can move from 1 to 2.
        HomeEndpoints.addMoment(server.state, friend.id, "早上好");
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        HomeFlow.waitFor("the friend's moment", () -> feed.viewModel.moments.size() == 1);

        // the camera icon opens the post screen for a result
        ((MomentMainBinding) feed.binding).postImage.performClick();
        ShadowActivity.IntentForResult request = shadowOf(feed).getNextStartedActivityForResult();
        assertNotNull(request);
        // The post screen must be started for a result under REQUEST_POST, so its answer comes
        // back to this request.
        assertEquals(MomentMainActivity.REQUEST_POST, request.requestCode);

        // Built from the exact intent the feed started, so the post screen gets the same extras.
        MomentPostActivity post = Robolectric.buildActivity(MomentPostActivity.class, request.intent).setup().get();
        post.viewModel.content.set("今天去爬山了");
        imcore.Im.shot(post, "home-moment-post");
        ((MomentPostBinding2) post.binding).tvDescription.performClick();
        HomeFlow.waitFor("the post screen to close", post::isFinishing);
        // momentsOf lists my moments with the newest first, so index 0 is the text just posted.
        assertEquals("今天去爬山了", HomeEndpoints.momentsOf(server.state, me.id).get(0));

        Intent result = shadowOf(post).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // The feed receives the post screen's result by hand, against its original request.
        shadowOf(feed).receiveResult(request.intent, Activity.RESULT_OK, result);
        HomeFlow.waitFor("my moment on top", () -> feed.viewModel.moments.size() == 2);
        // My moment is newer than the friend's, so it sorts to index 0.
        MomentMainItem top = (MomentMainItem) feed.viewModel.moments.get(0);
        assertEquals("今天去爬山了", top.moment.get().getMoment().getContent());
        assertTrue(top.moment.get().getMoment().isSend());
        imcore.Im.shot(feed, "home-moment-feed-text");
    }

    /** The feed's first row, once the list has laid it out. */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) throws Exception {
        // Measures and lays the list out at 1080 by 1920 pixels inside the probe, since no window
        // lays it out. The probe returns null until row 0 is bound.
        return HomeFlow.waitFor("the row", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0);
        });
    }

    @Test
    public void likeAndCommentAFriendsMoment() throws Exception {
        // The id is kept to read this moment's like and comment counts from the server state.
        long id = HomeEndpoints.addMoment(server.state, friend.id, "新买的相机");
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        MomentMainItem item = HomeFlow.waitFor("the moment", () ->
                feed.viewModel.moments.isEmpty() ? null : (MomentMainItem) feed.viewModel.moments.get(0));

        // like through the row's like button
        RecyclerView list = ((MomentMainBinding) feed.binding).recyclerView;
        RecyclerView.ViewHolder row = firstRow(list);
        // The click listener sits on the icon's parent, so the parent is clicked rather than the
        // icon.
        View likeIcon = row.itemView.findViewById(app.main.res.R.id.kit_moment_main_item_like_icon);
        ((View) likeIcon.getParent()).performClick();
        // counts gives likes at index 0 and comments at index 1. The server count and the row's
        // own like list are each awaited, because the row updates only after the server answers.
        HomeFlow.waitFor("the like on the server", () -> HomeEndpoints.counts(server.state, id)[0] == 1);
        HomeFlow.waitFor("the like in the row", () -> item.moment.get().getMomentLikes().size() == 1);
        assertEquals("阿明", item.moment.get().getMomentLikes().get(0).getName());

        // comment through the input bar
        feed.viewModel.replyTo(item, 0L);
        // replyTo must show the input bar at once, with no server call in between.
        assertTrue(feed.viewModel.inputVisible.get());
        feed.viewModel.commentText.set("拍得真好");
        imcore.Im.shot(feed, "home-moment-comment-input");
        ((MomentMainBinding) feed.binding).sendButton.performClick();
        // The row's comment list fills after the send answers, so by then the server's comment
        // count is already 1.
        HomeFlow.waitFor("the comment in the row", () -> item.moment.get().getMomentComments().size() == 1);
        assertEquals("拍得真好", item.moment.get().getMomentComments().get(0).getContent());
        assertEquals(1, HomeEndpoints.counts(server.state, id)[1]);
        list.requestLayout();
        imcore.Im.shot(feed, "home-moment-feed-liked-commented");
    }

    @Test
    public void strangersMomentsStayOutOfTheFeed() throws Exception {
        // A user created without befriend; this user's moment must not be returned for my feed.
        State.User stranger = HomeFlow.user(server, "moment03", "路人");
        HomeEndpoints.addMoment(server.state, stranger.id, "看不见我");
        HomeEndpoints.addMoment(server.state, friend.id, "看得见我");
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();

        // Waits for any load, then checks that exactly one moment arrived, and that it is the
        // friend's.
        HomeFlow.waitFor("the feed", () -> !feed.viewModel.moments.isEmpty());
        assertEquals(1, feed.viewModel.moments.size());
        assertEquals("看得见我", ((MomentMainItem) feed.viewModel.moments.get(0)).moment.get().getMoment().getContent());
    }

    @Test
    public void detailShowsTheMomentAndItsComments() throws Exception {
        long id = HomeEndpoints.addMoment(server.state, friend.id, "周末去海边");
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        MomentMainItem item = HomeFlow.waitFor("the moment", () ->
                feed.viewModel.moments.isEmpty() ? null : (MomentMainItem) feed.viewModel.moments.get(0));
        // A comment is added through the feed first, so the detail screen has one to show.
        feed.viewModel.replyTo(item, 0L);
        feed.viewModel.commentText.set("带上我");
        ((MomentMainBinding) feed.binding).sendButton.performClick();
        HomeFlow.waitFor("the comment", () -> HomeEndpoints.counts(server.state, id)[1] == 1);

        // a tap on the feed row opens its detail
        RecyclerView list = ((MomentMainBinding) feed.binding).recyclerView;
        RecyclerView.ViewHolder row = firstRow(list);
        row.itemView.performClick();
        // The started intent is looked up on the application's shadow, where the row's start is
        // recorded, rather than on the feed's.
        Intent open = HomeFlow.waitFor("the detail screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MomentInfoActivity.class.getName(), open.getComponent().getClassName());
        MomentInfoActivity detail = Robolectric.buildActivity(MomentInfoActivity.class, open).setup().get();
        // The detail list holds the moment at index 0 and then its comments, so one comment gives
        // two entries.
        HomeFlow.waitFor("the moment and its comment", () -> detail.viewModel.comments.size() == 2);
        imcore.Im.shot(detail, "home-moment-detail");
        assertEquals("周末去海边", ((MomentInfoItem) detail.viewModel.comments.get(0)).moment.get().getMoment().getContent());
        assertEquals("带上我", ((MomentInfoItem) detail.viewModel.comments.get(1)).comment.get().getContent());
    }

    @Test
    public void pagingGoesOnAfterAFailedPage() throws Exception {
        // Eleven moments make a full first page of ten, with one left for the next page.
        for (int i = 1; i <= 11; i++) {
            HomeEndpoints.addMoment(server.state, friend.id, "第" + i + "条");
        }
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        HomeFlow.waitFor("the first page", () -> feed.viewModel.moments.size() == 10);
        RecyclerView list = ((MomentMainBinding) feed.binding).recyclerView;
        // Lays the list out once, so the scrolls below have rows to move.
        firstRow(list);
        // From here every moments request answers 500, so the next page cannot load.
        server.register("GET", "/api/moment/moments", c -> {
            throw new ApiError(500, "服务器繁忙");
        });

        // scrolling to the end asks for the next page; after it failed, the next scroll gets it
        list.scrollBy(0, 20000);
        assertTrue(feed.viewModel.loading.get());
        HomeFlow.waitFor("the failed page", () -> !feed.viewModel.loading.get());
        // install puts the normal endpoints back, including the moments listing.
        HomeEndpoints.install(server);
        // A small scroll up and then back to the end makes a new request for the next page. It
        // succeeds, bringing the feed to eleven moments.
        list.scrollBy(0, -300);
        list.scrollBy(0, 20000);
        HomeFlow.waitFor("the next page", () -> feed.viewModel.moments.size() == 11);
    }
}
