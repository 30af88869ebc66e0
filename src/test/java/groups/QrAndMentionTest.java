/*
 * Covers the group QR code and the @mention chooser against a local server. setUp builds a group
 * of me, Bob and Ann and stores it on the device. decode reads a shown bitmap back into its text,
 * so the test checks the encoded link itself and not only the image. The chat tests type "@",
 * capture the chooser launch, and either run the chooser or feed a result back into the chat,
 * before checking the input text, the stored mentions or the sent row. joins adds members through
 * the server's HTTP join endpoint, as another user's app would.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import app.group.action.AitMemberItem;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanbevan.group.ui.GroupAitMemberChooseActivity;
import com.lanbevan.group.ui.GroupQRCodeActivity;
import com.lanbevan.group.vm.GroupAitMemberChooseViewModel;
import com.lanbevan.group.vm.GroupQRCodeViewModel;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import app.databinding.GroupChatBindingBase;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupAitMemberChooseBinding;
import app.databinding.GroupMemberItemBindingImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mention.GroupMemberNameUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import group.GroupQRCodeRefreshCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * The group's QR code (/v21/group/qr/code) encodes a join link to the group and can be made
 * again; the @mention chooser (/v14/group/member/ait) offers the others and returns the pick.
 */
@RunWith(RobolectricTestRunner.class)
public class QrAndMentionTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.Group group;

    @Before
    public void setUp() throws Exception {
        server = GroupFlow.start();
        me = GroupFlow.logIn(server, "owner01", "Owner");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        State.User ann = server.state.createUser("ann0001", "secret123", "Ann");
        // makeGroup takes user id and role pairs; both Bob and Ann join with 3, below me.
        group = GroupsEndpoints.makeGroup(server.state, me.id, "球队", bob.id, 3, ann.id, 3);
        GroupFlow.storeGroup(group.id, ann.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Copies every pixel row by row, with the width as the stride, into one ARGB array. It then
     * binarizes the array and lets the ZXing reader try each format it supports. A 300×300 image
     * gives a 90,000-entry array. The call throws if no code is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void qrCodeShowsAndRefreshes() throws Exception {
        GroupQRCodeActivity activity = Robolectric.buildActivity(GroupQRCodeActivity.class,
                GroupFlow.with(GroupQRCodeActivity.class, "roomId", group.id)).setup().get();
        GroupQRCodeViewModel vm = (GroupQRCodeViewModel) activity.viewModel;
        // Polls until the view model holds a bitmap, then returns it.
        Bitmap shown = GroupFlow.waitFor("the QR code", vm.qrBitmap::get);
        String link = decode(shown);
        // The decoded link must name the join_group action and contain the group id; the link
        // itself becomes the failure message.
        assertTrue(link, link.contains("join_group") && link.contains(String.valueOf(group.id)));
        imcore.Im.shot(activity, "groups-qr");

        // What the reset dialog's OK button runs.
        new GroupQRCodeRefreshCallback(activity).onConfirm();
        // Returns null while the view model still holds the same object, so waitFor keeps polling.
        // A redraw into that same object would never pass.
        Bitmap renewed = GroupFlow.waitFor("the new QR code", () -> vm.qrBitmap.get() != shown ? vm.qrBitmap.get() : null);
        assertNotSame(shown, renewed);
        // The image is new, but it still decodes to the same join link.
        assertEquals(link, decode(renewed));
    }

    @Test
    public void mentionChooserReturnsMember() throws Exception {
        GroupAitMemberChooseActivity activity = Robolectric.buildActivity(GroupAitMemberChooseActivity.class,
                GroupFlow.with(GroupAitMemberChooseActivity.class, "gid", group.id)).setup().get();
        GroupAitMemberChooseViewModel vm = (GroupAitMemberChooseViewModel) activity.viewModel;
        assertEquals("everyone but me", 2, vm.members.size());
        AitMemberItem pick = null;
        // The loop keeps the last match. If Bob were missing, pick would stay null and the click
        // below would throw.
        for (Object item : vm.members) {
            if (((AitMemberItem) item).member.get().getUid() == bob.id) {
                pick = (AitMemberItem) item;
            }
        }
        pick.clickListener.onClick(null);

        assertTrue(activity.isFinishing());
        // The chooser closes with RESULT_OK and returns the picked member as a parcel under
        // group_member_key.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GroupMemberExtra chosen = shadowOf(activity).getResultIntent().getParcelableExtra("group_member_key");
        assertEquals(bob.id, chosen.getUid());
    }

    /** Joins from the user's own phone: my app hears of it through sync. */
    private void joins(State.User who, State.Group club) throws Exception {
        // Posts the JSON body with the target group id to the join endpoint, carrying a token that
        // the server issues for the joining user.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/api/group/verify/add")
                .header("w-token", server.state.login(who))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"groupId\":" + club.id + "}")).build();
        // The call runs synchronously and its response is closed unread, so a refused join shows
        // up only later, as a wait timeout.
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void atInGroupChatListsTheOthersByName() throws Exception {
        State.User cat = server.state.createUser("cat0001", "secret123", "Cat");
        State.User dan = server.state.createUser("dan0001", "secret123", "Dan");
        // The club starts with no members besides me; Cat and Dan enter only through joins.
        State.Group club = GroupsEndpoints.makeGroup(server.state, me.id, "登山");
        joins(cat, club);
        joins(dan, club);
        // Only Dan's stored row is waited for; Cat's is checked later through the chooser's names.
        GroupFlow.waitFor("the joins synced", () -> GroupMemberDaoImpl.getGroupMemberExtra(club.id, dan.id));

        Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", club.id);
        KitGroupMessageActivity chat = Robolectric.buildActivity(KitGroupMessageActivity.class, chatIntent).setup().get();
        // Runs the main-looper tasks due within the next 500 ms, so the chat screen's startup work
        // is done before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((GroupChatBindingBase) chat.binding).messageEdit.setText("@");
        // Typing "@" starts the chooser for a result. Robolectric records that launch, and the
        // test builds the chooser from the recorded intent.
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(GroupAitMemberChooseActivity.class.getName(), opened.getComponent().getClassName());

        GroupAitMemberChooseActivity chooser = Robolectric.buildActivity(GroupAitMemberChooseActivity.class, opened).setup().get();
        GroupAitMemberChooseViewModel vm = (GroupAitMemberChooseViewModel) chooser.viewModel;
        // Collects display names on every poll and returns null until both Cat and Dan appear.
        List<String> names = GroupFlow.waitFor("the others by name", () -> {
            List<String> shown = new ArrayList<>();
            for (Object item : vm.members) {
                shown.add(GroupMemberNameUtil.displayName(((AitMemberItem) item).member.get()));
            }
            return shown.contains("Cat") && shown.contains("Dan") ? shown : null;
        });
        assertEquals(2, names.size());
        imcore.Im.shot(chooser, "groups-mention-chooser");
    }

    /** Deleting a typed character right after a picked mention leaves the mention in place. */
    @Test
    public void deletingAfterAMentionKeepsIt() throws Exception {
        KitGroupMessageActivity chat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        android.widget.EditText edit = ((GroupChatBindingBase) chat.binding).messageEdit;
        edit.setText("@");
        // The chooser is not run here; the stored Bob record is handed back as if he had been
        // picked.
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(opened, Activity.RESULT_OK,
                new Intent().putExtra("group_member_key", GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id)));
        // The mention text is captured before anything is typed after it.
        String mention = edit.getText().toString();
        edit.append("你好");

        // Puts the caret after the first appended character. For a mention 5 characters long, the
        // caret sits at 6, just after 你, so the delete removes only that character.
        edit.setSelection(mention.length() + 1);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

        assertEquals(mention + "好", edit.getText().toString());
        // The mention manager still tracks the one mention after the delete.
        assertEquals(1, chat.mentionManager.getMentions().size());
    }

    /** A member picked with @ and sent with a text shows once, before the text, in the sent row. */
    @Test
    public void sentMentionShowsTheNameOnce() throws Exception {
        KitGroupMessageActivity chat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GroupChatBindingBase page = (GroupChatBindingBase) chat.binding;
        page.messageEdit.setText("@");
        Intent opened = shadowOf(chat).getNextStartedActivityForResult().intent;
        GroupAitMemberChooseActivity chooser = Robolectric.buildActivity(GroupAitMemberChooseActivity.class, opened).setup().get();
        RecyclerView members = ((GroupAitMemberChooseBinding) chooser.binding).memberList;
        GroupMemberItemBindingImpl bobRow = GroupFlow.waitFor("Bob in the chooser", () -> {
            // The list is measured and laid out at a fixed 1080×1920 on every poll, so the adapter
            // binds rows for the members that have arrived so far.
            members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            members.layout(0, 0, 1080, 1920);
            for (int i = 0; i < members.getChildCount(); i++) {
                // Each child's data binding is read to find the row whose name view shows Bob.
                Object row = DataBindingUtil.getBinding(members.getChildAt(i));
                if (row instanceof GroupMemberItemBindingImpl && "Bob".contentEquals(((GroupMemberItemBindingImpl) row).nameView.getText())) {
                    return (GroupMemberItemBindingImpl) row;
                }
            }
            return null;
        });
        bobRow.container.performClick();
        // The chooser's own result code and intent are passed back to the chat, just as the system
        // would deliver them.
        shadowOf(chat).receiveResult(opened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        page.messageEdit.append("明天见");
        // This click sends the typed text together with the picked mention.
        page.inputActionView.performClick();

        RecyclerView list = page.recyclerView;
        String shown = GroupFlow.waitFor("the sent row", () -> {
            // The message list is laid out on each poll so the sent row gets bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            ArrayList<View> texts = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the given string, and the
            // first match is read.
            list.findViewsWithText(texts, "明天见", View.FIND_VIEWS_WITH_TEXT);
            return texts.isEmpty() ? null : ((TextView) texts.get(0)).getText().toString();
        });
        // The name appears once, ahead of the text; a doubled name would break this equality.
        assertEquals("@Bob 明天见", shown);
    }
}
