/*
 * Covers the owner's edits of a group built by GroupsEndpoints.makeGroup with the owner and Bob.
 * Before each test, the group is stored on the device by opening its profile. Renaming and
 * announcing each submit from their own screen, wait for it to finish, and compare the server
 * group with the stored copy. The announcement test then switches the session to Bob and waits for
 * his sync to deliver the text. The avatar test writes a small PNG to the cache, returns it as the
 * result of the profile's content picker, and waits until server and device agree on a non-empty
 * avatar path.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.databinding.AnnouncementBinding;
import app.databinding.GroupChangeNameBinding2;
import app.databinding.GroupProfileBinding2;

import com.lanbevan.group.ui.GroupAnnouncementActivity;
import com.lanbevan.group.ui.GroupChangeNameActivity;
import com.lanbevan.group.ui.GroupProfileActivity;
import com.lanbevan.group.vm.GroupAnnouncementViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * The owner edits the group's profile: name (/group/profile/update/name), announcement
 * (/group/profile/announcement, read by a member after sync) and avatar (picked on the profile).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProfileEditTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.Group group;

    @Before
    public void setUp() throws Exception {
        server = GroupFlow.start();
        me = GroupFlow.logIn(server, "owner01", "Owner");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        group = GroupsEndpoints.makeGroup(server.state, me.id, "球队", bob.id, 3);
        // Opening the profile stores the group and Bob's member row, so the edit screens find the
        // group locally.
        GroupFlow.storeGroup(group.id, bob.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownerRenamesGroup() throws Exception {
        GroupChangeNameActivity activity = Robolectric.buildActivity(GroupChangeNameActivity.class,
                GroupFlow.with(GroupChangeNameActivity.class, "gid", group.id)).setup().get();
        GroupChangeNameBinding2 page = (GroupChangeNameBinding2) activity.binding;
        page.nameInput.setText("周末球队");
        imcore.Im.shot(activity, "groups-rename");
        page.saveButton.performClick();

        GroupFlow.waitFor("the screen closed", activity::isFinishing);
        assertEquals("周末球队", group.name);
        assertEquals("周末球队", GroupDaoImpl.getGroupEntity(group.id).getName());
        // Pending entries for Bob show that the rename was queued for his sync.
        assertFalse("bob is told through sync", server.state.pending(bob.id, 100).isEmpty());
    }

    @Test
    public void announcementReachesMembers() throws Exception {
        // Bob's phone knows the group from before.
        GroupFlow.switchTo(server, bob);
        // Stores the group as Bob, so his device copy exists before the change; the owner's
        // session is then restored.
        GroupFlow.storeGroup(group.id, me.id);
        GroupFlow.switchTo(server, me);

        GroupAnnouncementActivity activity = Robolectric.buildActivity(GroupAnnouncementActivity.class,
                GroupFlow.with(GroupAnnouncementActivity.class, "gid", group.id)).setup().get();
        AnnouncementBinding page = (AnnouncementBinding) activity.binding;
        page.announcementEdit.setText("周六下午三点训练");
        imcore.Im.shot(activity, "groups-announcement-edit");
        page.actionText.performClick();
        GroupFlow.waitFor("the published announcement", activity::isFinishing);
        assertEquals("周六下午三点训练", group.announcement);

        // Bob's stored copy is the old one until his sync brings the change.
        GroupFlow.waitFor("my own sync done", () -> server.state.pending(me.id, 100).isEmpty());
        // Both sessions share one device database, so the announcement is blanked locally. Without
        // this, the owner's stored copy would already satisfy Bob's wait below.
        GroupDaoImpl.updateGroupAnnouncement(group.id, "", false);
        GroupFlow.switchTo(server, bob);
        GroupFlow.waitFor("bob's synced copy", () -> "周六下午三点训练".equals(GroupDaoImpl.getGroupEntity(group.id).getAnnouncement()));
        // Also waits for Bob's queue to empty, so the read screen opens after his sync has
        // settled.
        GroupFlow.waitFor("bob's sync acknowledged", () -> server.state.pending(bob.id, 100).isEmpty());

        GroupAnnouncementActivity read = Robolectric.buildActivity(GroupAnnouncementActivity.class,
                GroupFlow.with(GroupAnnouncementActivity.class, "gid", group.id)).setup().get();
        assertEquals("周六下午三点训练", ((AnnouncementBinding) read.binding).announcementEdit.getText().toString());
        // Bob is a member, not the owner, so the screen opens read-only.
        assertFalse("a member only reads it", ((GroupAnnouncementViewModel) read.viewModel).editable.get());
        imcore.Im.shot(read, "groups-announcement-read");
    }

    @Test
    public void ownerPicksNewAvatar() throws Exception {
        // A 32 by 32 PNG written to the app cache serves as the picked image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GroupProfileActivity profile = Robolectric.buildActivity(GroupProfileActivity.class,
                GroupFlow.with(GroupProfileActivity.class, "gid", group.id)).setup().get();
        // The role is checked through polling, so the header is tapped only after the view model
        // reports a manager.
        GroupFlow.waitFor("my role", () -> ((com.lanbevan.group.vm.GroupProfileViewModel) profile.viewModel).isManager());
        ((GroupProfileBinding2) profile.binding).headerLayout.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Hands the file URI back as the picker's result, as a gallery would.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // The emptiness check matters: two empty paths would also pass the equals check before any
        // upload.
        GroupFlow.waitFor("the stored avatar", () -> !group.avatar.isEmpty()
                && group.avatar.equals(GroupDaoImpl.getGroupEntity(group.id).getAvatar()));
        // The avatar value names a file under the server's fileDir, which the upload must have
        // written.
        assertTrue("the image is on the file server", new File(server.state.fileDir, group.avatar).isFile());
        imcore.Im.shot(profile, "groups-profile-owner");
    }
}
