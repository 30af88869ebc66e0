/*
 * Drives the moment screens under Robolectric against a chat server started for each test. setUp
 * creates and logs in one user, creates a second user, and makes the two friends; tearDown stops
 * the server. Each test seeds moments or answers a picker, lets the activities call the server,
 * and then checks the feed rows, the detail rows and the bytes the server serves back for uploaded
 * paths. pick answers the picker request the screen has just started, so it must follow the click
 * that starts it. served reads a path back from the base URL the client uses.
 */
package home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MomentMainBinding;
import app.databinding.MomentPostBinding2;
import app.main.res.R;
import app.moment.item.MomentMainItem;

import com.google.gson.Gson;
import com.lanbevan.moment.MomentInfoActivity;
import com.lanbevan.moment.MomentMainActivity;
import com.lanbevan.moment.MomentPostActivity;
import com.selmetix.imlib.WindClient;
import com.selmetix.kit.ui.ImagePagerActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import moment.media.VideoInfo;

import server.ApiError;
import server.ChatServer;
import server.HomeEndpoints;
import server.State;

/**
 * Moments with pictures: image rows of the feed and of the detail screen open the image viewer;
 * posting picked images or a video and changing the feed cover upload the bytes, which the server
 * serves back; a cover the server refuses closes the loading popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentMediaTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test works against its own server
     * instance.
     */
    private ChatServer server;
    /**
     * The user logged in on this device; the screens load this user's feed.
     */
    private State.User me;
    /**
     * Made a friend of me in setUp, so this user's moments are allowed into my feed.
     */
    private State.User friend;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        // logIn stores the server's login answer as this device's session, so the activities built
        // later call the server as this user.
        me = HomeFlow.logIn(server, HomeFlow.user(server, "media01", "阿明"));
        friend = HomeFlow.user(server, "media02", "阿花");
        // Friendship is what lets the friend's seeded moments show up in my feed; a user who is
        // not a friend stays out, as MomentsTest checks.
        server.state.befriend(me.id, friend.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds n distinct names from prefix, then 1 to n, then .jpg. For example, paths("four", 4)
     * gives four1.jpg, four2.jpg, four3.jpg and four4.jpg. Because the names are distinct, indexOf
     * can map a shown image back to its position.
     */
    private static List<String> paths(String prefix, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            out.add(prefix + i + ".jpg");
        }
        return out;
    }

    /**
     * Measures and lays the list out in a 1080 by 9000 pixel box each time the probe runs, since
     * no window does it. The probe returns null until the holder at that adapter position is
     * bound. The tall box fits several image rows, so row 1 is found without scrolling.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        return HomeFlow.waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 9000);
            return list.findViewHolderForAdapterPosition(position);
        });
    }

    /** The row's image views that show a moment image, keyed by the path they show. */
    private static List<ImageView> shownImages(View view, List<ImageView> out) {
        // The adapter tags each moment image view with its path under the momentId key. Only an
        // ImageView with a String tag is collected, so views without that tag are skipped.
        Object path = view.getTag(R.id.momentId);
        if (view instanceof ImageView && path instanceof String) {
            out.add((ImageView) view);
        }
        // Walks children depth-first, so the result follows view-tree order, which need not match
        // path order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownImages(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Clicks the image, then reads the next activity the screen started from its shadow. That
     * intent must target the image pager and carry the whole path list and the clicked index. A
     * position of -1 means the extra is missing.
     */
    private static void assertOpensViewer(Activity screen, ImageView image, List<String> all, int position) {
        image.performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(all, viewer.getStringArrayListExtra("imageList"));
        assertEquals(position, viewer.getIntExtra("position", -1));
    }

    @Test
    public void imageRowsOfFeedAndDetailOpenTheViewer() throws Exception {
        // Three moments from the friend are added with 1, 4 and 6 images. The row checks below
        // expect newest first: six images at row 0, four at row 1 and the single image at row 2.
        List<String> four = paths("four", 4);
        List<String> six = paths("six", 6);
        HomeEndpoints.addImageMoment(server.state, friend.id, "一张", paths("one", 1));
        long fourId = HomeEndpoints.addImageMoment(server.state, friend.id, "四张", four);
        long sixId = HomeEndpoints.addImageMoment(server.state, friend.id, "六张", six);
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        // The first load must have put all three moments into the view model before any row is
        // laid out.
        HomeFlow.waitFor("the three moments", () -> feed.viewModel.moments.size() == 3);

        RecyclerView list = ((MomentMainBinding) feed.binding).recyclerView;
        // The six-image moment gets its own six-image layout as its view type.
        RecyclerView.ViewHolder sixRow = row(list, 0);
        assertEquals(R.layout.kit_moment_main_item_image_6, sixRow.getItemViewType());
        List<ImageView> sixImages = shownImages(sixRow.itemView, new ArrayList<>());
        assertEquals(6, sixImages.size());
        // The fifth image view is clicked. Its expected position comes from its own tag through
        // indexOf, because tree order may differ from path order. For example, a tag of six5.jpg
        // expects position 4.
        assertOpensViewer(feed, sixImages.get(4), six, six.indexOf((String) sixImages.get(4).getTag(R.id.momentId)));
        RecyclerView.ViewHolder fourRow = row(list, 1);
        assertEquals(R.layout.kit_moment_main_item_image_4, fourRow.getItemViewType());
        List<ImageView> fourImages = shownImages(fourRow.itemView, new ArrayList<>());
        assertEquals(4, fourImages.size());
        assertOpensViewer(feed, fourImages.get(2), four, four.indexOf((String) fourImages.get(2).getTag(R.id.momentId)));
        list.requestLayout();
        imcore.Im.shot(feed, "home-moment-feed-images");
        ((MomentMainBinding) feed.binding).appBarLayout.setExpanded(false, false);
        // With the app bar collapsed and no animation, scrolling to position 2 brings the
        // one-image row into view.
        list.scrollToPosition(2);
        imcore.Im.shot(feed, "home-moment-feed-one-image");

        // Each multi-image moment is opened on the detail screen, which takes the moment id as the
        // momentId extra.
        for (long id : new long[]{fourId, sixId}) {
            List<String> all = id == fourId ? four : six;
            Intent open = new Intent(feed, MomentInfoActivity.class).putExtra("momentId", id);
            MomentInfoActivity detail = Robolectric.buildActivity(MomentInfoActivity.class, open).setup().get();
            // The detail list starts with the moment itself, so a non-empty comments list means
            // the moment has loaded.
            HomeFlow.waitFor("the moment", () -> !detail.viewModel.comments.isEmpty());
            RecyclerView.ViewHolder detailRow = row(detail.binding.recyclerView, 0);
            // The detail screen has its own four-image and six-image layout types, separate from
            // the feed's.
            assertEquals(id == fourId ? R.layout.kit_moment_info_image_4 : R.layout.kit_moment_info_image_6, detailRow.getItemViewType());
            assertEquals(all.size(), shownImages(detailRow.itemView, new ArrayList<>()).size());
            // Here the second image is found by its view id and checked to show the second path,
            // so exactly position 1 is expected.
            ImageView second = detailRow.itemView.findViewById(R.id.kit_moment_main_item_image_2);
            assertEquals(all.get(1), second.getTag(R.id.momentId));
            assertOpensViewer(detail, second, all, 1);
            detail.binding.recyclerView.requestLayout();
            imcore.Im.shot(detail, "home-moment-detail-images-" + all.size());
        }
    }

    /** A picked picture: the answer of the picker the screen started, its bytes behind a content uri. */
    private static void pick(Activity screen, int requestCode, String name, byte[] bytes) {
        // Takes the most recent started-for-result intent, so this must come right after the click
        // that opened the picker. The request code shows which of the screen's pickers is being
        // answered.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        Uri uri = Uri.parse("content://" + name);
        // The resolver hands these bytes to whoever opens the uri, so the upload carries exactly
        // them.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // Delivers RESULT_OK with the uri as data, against the same request intent, as a real
        // picker would.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Fetches the path from the base URL the client is set to, so the bytes compared are the ones
     * the server actually serves.
     */
    private static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(WindClient.getInstance().getPlateUrl() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void postedImagesAreUploadedAndShownInTheFeed() throws Exception {
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        ((MomentMainBinding) feed.binding).postImage.performClick();
        ShadowActivity.IntentForResult request = shadowOf(feed).getNextStartedActivityForResult();
        MomentPostActivity post = Robolectric.buildActivity(MomentPostActivity.class, request.intent).setup().get();

        // Distinct contents let each served path be matched to the picture it came from.
        byte[] first = "first picture".getBytes();
        byte[] second = "second picture".getBytes();
        // Slot 0 is clicked for both picks and opens the picker each time. After two picks the
        // list holds three entries, which the assert below checks.
        post.viewModel.postImages.get(0).imagePickListener.onClick(null);
        pick(post, MomentPostActivity.REQUEST_IMAGE, "gallery/1", first);
        post.viewModel.postImages.get(0).imagePickListener.onClick(null);
        pick(post, MomentPostActivity.REQUEST_IMAGE, "gallery/2", second);
        assertEquals(3, post.viewModel.postImages.size());
        post.viewModel.content.set("两张照片");
        ((MomentPostBinding2) post.binding).tvDescription.performClick();
        // The result intent is read only after the post screen is finishing, since it is set
        // before the screen closes.
        HomeFlow.waitFor("the post screen to close", post::isFinishing);

        // The post screen's result is handed to the feed by hand, against the feed's original
        // request, the way the system would return it.
        shadowOf(feed).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        // The probe returns null while the feed is empty. After that, the first item is the newest
        // moment, which is the one just posted.
        MomentMainItem top = HomeFlow.waitFor("my moment", () ->
                feed.viewModel.moments.isEmpty() ? null : (MomentMainItem) feed.viewModel.moments.get(0));
        assertEquals("两张照片", top.moment.get().getMoment().getContent());
        assertEquals(2, top.imageList.size());
        // The moment's image list holds server paths in pick order, and each path must serve
        // exactly the bytes that were picked.
        assertArrayEquals(first, served(top.imageList.get(0)));
        assertArrayEquals(second, served(top.imageList.get(1)));
        // Two images give the two-image row layout.
        assertEquals(R.layout.kit_moment_main_item_image_2, row(((MomentMainBinding) feed.binding).recyclerView, 0).getItemViewType());
        ((MomentMainBinding) feed.binding).recyclerView.requestLayout();
        imcore.Im.shot(feed, "home-moment-feed-two-images");
    }

    /** The picker's provider of the picked video: only its type is asked. */
    public static final class VideoProvider extends ContentProvider {
        /**
         * Returning true marks the provider as loaded and ready.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The post screen learns from this type that the picked uri is a video, which sends the
         * clip down the video path.
         */
        @Override public String getType(Uri uri) { return "video/mp4"; }
        /**
         * The pick uses none of these operations, so they return null or zero.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void postedVideoAndItsCoverAreUploadedAndShownInTheFeed() throws Exception {
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        ((MomentMainBinding) feed.binding).postImage.performClick();
        ShadowActivity.IntentForResult request = shadowOf(feed).getNextStartedActivityForResult();
        MomentPostActivity post = Robolectric.buildActivity(MomentPostActivity.class, request.intent).setup().get();

        byte[] clip = "a short clip".getBytes();
        // Registered under the videos authority, so the uri that pick builds for videos/clip gets
        // its type from here.
        ShadowContentResolver.registerProviderInternal("videos", new VideoProvider());
        post.viewModel.postImages.get(0).imagePickListener.onClick(null);
        pick(post, MomentPostActivity.REQUEST_IMAGE, "videos/clip", clip);
        // the clip's first frame, as the platform's retriever reads it
        ShadowMediaMetadataRetriever.addFrame(post.viewModel.postImages.get(1).imageFile.get().getPath(), 1000,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ((MomentPostBinding2) post.binding).tvDescription.performClick();
        HomeFlow.waitFor("the post screen to close", post::isFinishing);

        shadowOf(feed).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        MomentMainItem top = HomeFlow.waitFor("my moment", () ->
                feed.viewModel.moments.isEmpty() ? null : (MomentMainItem) feed.viewModel.moments.get(0));
        // The moment's video field is JSON. Gson reads it into VideoInfo, which carries both the
        // uploaded clip path and the cover path.
        VideoInfo video = new Gson().fromJson(top.moment.get().getMoment().getVideo(), VideoInfo.class);
        // The clip must come back byte for byte. The cover is made from the frame registered
        // above, so for the cover only a non-empty body is checked.
        assertArrayEquals(clip, served(video.getVideoPath()));
        assertTrue(served(video.getCoverPath()).length > 0);
        // A moment with a video gets the one-video row layout.
        assertEquals(R.layout.kit_moment_main_item_video_1, row(((MomentMainBinding) feed.binding).recyclerView, 0).getItemViewType());
        ((MomentMainBinding) feed.binding).recyclerView.requestLayout();
        imcore.Im.shot(feed, "home-moment-feed-video");
    }

    @Test
    public void changedCoverIsUploadedSavedAndShown() throws Exception {
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        ((MomentMainBinding) feed.binding).headerLayout.performClick();
        byte[] cover = "my cover".getBytes();
        // A click on the header opens the cover picker, which is answered with REQUEST_COVER.
        pick(feed, MomentMainActivity.REQUEST_COVER, "media/cover", cover);

        // The server keeps the saved cover path in the user's background property. The probe
        // returns null until the upload and the save are both done.
        String saved = HomeFlow.waitFor("the cover on the server", () -> (String) server.state.user(me.id).props.get("background"));
        assertArrayEquals(cover, served(saved));
        // The feed's user changes after the save answers, so the probe needs a non-null user and
        // the same path.
        HomeFlow.waitFor("the cover on the feed", () -> feed.viewModel.user.get() != null
                && saved.equals(feed.viewModel.user.get().getBackground()));
        imcore.Im.shot(feed, "home-moment-cover");
    }

    @Test
    public void refusedCoverClosesTheLoadingPopup() throws Exception {
        // Replaces the background handler with one that always answers 500, so saving the cover
        // fails.
        server.register("PUT", "/api/user/background", c -> {
            throw new ApiError(500, "服务器繁忙");
        });
        MomentMainActivity feed = Robolectric.buildActivity(MomentMainActivity.class).setup().get();
        ((MomentMainBinding) feed.binding).headerLayout.performClick();
        pick(feed, MomentMainActivity.REQUEST_COVER, "media/cover", "my cover".getBytes());
        // The loading popup is already up once the pick is answered, before the server call ends,
        // and the failure must clear it.
        assertNotNull(feed.progressDialog);
        HomeFlow.waitFor("the loading popup to close", () -> feed.progressDialog == null);
    }
}
