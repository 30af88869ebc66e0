package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.widget.SwitchCompat;

import app.databinding.GroupSettingsBinding;

import com.lanbevan.group.ui.GroupManagerActivity;
import com.lanbevan.group.vm.GroupManagerViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * Group management (/group/profile/manager): the owner mutes everyone, the server keeps it and the
 * stored group follows; a plain member cannot open the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerSettingsTest {
    private ChatServer server;
    private State.User bob;
    private State.Group group;

    @After
    public void tearDown() {
        server.stop();
    }

    /** My group 球队 with Bob in it, and its manager screen opened by me, the owner. */
    private GroupManagerActivity ownersManagerScreen() throws Exception {
        server = GroupFlow.start();
        State.User me = GroupFlow.logIn(server, "owner01", "Owner");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        group = GroupsEndpoints.makeGroup(server.state, me.id, "球队", bob.id, 3);
        // The group is written to the device store before the screen opens, so the activity finds
        // my owner role when it is created.
        GroupFlow.storeGroup(group.id, bob.id);
        return Robolectric.buildActivity(GroupManagerActivity.class,
                GroupFlow.with(GroupManagerActivity.class, "gid", group.id)).setup().get();
    }

    @Test
    public void ownerMutesEveryone() throws Exception {
        GroupManagerActivity activity = ownersManagerScreen();
        GroupSettingsBinding page = (GroupSettingsBinding) activity.binding;
        // A new group has no settings, so the mute-all switch starts off.
        assertFalse(page.switchAtAll.isChecked());
        // Each switch in this class is marked pressed before it is checked, mimicking a tap rather
        // than a bare programmatic toggle.
        page.switchAtAll.setPressed(true);
        page.switchAtAll.setChecked(true);

        // The server keeps the mute-all choice under the key forbidSpeak.
        GroupFlow.waitFor("the server setting", () -> Boolean.TRUE.equals(group.settings.get("forbidSpeak")));
        GroupFlow.waitFor("the stored setting", () -> GroupDaoImpl.getGroupEntity(group.id).isForbidSpeak());
        // The view model's flag must follow the switch too, not only the stores.
        assertTrue(((GroupManagerViewModel) activity.viewModel).atAllChecked.get());
        assertFalse("bob is told through sync", server.state.pending(bob.id, 100).isEmpty());
    }

    @Test
    public void ownerTurnsOnMemberRules() throws Exception {
        GroupManagerActivity activity = ownersManagerScreen();
        GroupSettingsBinding page = (GroupSettingsBinding) activity.binding;
        // The three switches are flipped in one pass. The test does not tie a switch to a key; it
        // only requires all three stored flags and all three server keys to end up true.
        for (SwitchCompat rule : new SwitchCompat[]{page.switchEnable, page.switchNotify, page.switchSave}) {
            rule.setPressed(true);
            rule.setChecked(true);
        }

        // All three stored flags must hold in the same poll, so a partial update keeps waiting.
        GroupFlow.waitFor("the stored rules", () -> GroupDaoImpl.getGroupEntity(group.id).isAllowShowQRCode()
                && GroupDaoImpl.getGroupEntity(group.id).isHideMemberNameWithNumber() && GroupDaoImpl.getGroupEntity(group.id).isRejectMemberQuit());
        assertEquals(Boolean.TRUE, group.settings.get("allowShowQRCode"));
        assertEquals(Boolean.TRUE, group.settings.get("hideMemberNameWithNumber"));
        assertEquals(Boolean.TRUE, group.settings.get("rejectQuitGroup"));
    }

    /** The switches whose reply is a plain string: each stays on, with no parse error. */
    @Test
    public void joinVerificationAndInvitesStayOn() throws Exception {
        GroupManagerActivity activity = ownersManagerScreen();
        GroupSettingsBinding page = (GroupSettingsBinding) activity.binding;
        for (SwitchCompat rule : new SwitchCompat[]{page.switchVerify, page.switchInvite}) {
            // Clearing the toast record makes the toast read next belong to this switch and not
            // the previous one.
            ShadowToast.reset();
            rule.setPressed(true);
            rule.setChecked(true);
            // waitFor here returns the supplier's value once it is non-null, which is the text of
            // the first toast after the tap.
            assertEquals("设置成功", GroupFlow.waitFor("the reply", ShadowToast::getTextOfLatestToast));
            // Waiting for pending bindings to flush means a reply that turned the switch back off
            // would show in the next check.
            GroupFlow.waitFor("bindings done", () -> !page.hasPendingBindings());
            assertTrue(rule.isChecked());
        }
        // Both keys must be true on the server once the loop ends.
        assertEquals(Boolean.TRUE, group.settings.get("verifyJoinRequest"));
        assertEquals(Boolean.TRUE, group.settings.get("allowInviteFromNormalMember"));
        imcore.Im.shot(activity, "groups-manager-switches");
    }

    @Test
    public void plainMemberIsSentBack() throws Exception {
        server = GroupFlow.start();
        State.User owner = server.state.createUser("owner01", "secret123", "Owner");
        State.User me = GroupFlow.logIn(server, "member1", "Member");
        State.Group group = GroupsEndpoints.makeGroup(server.state, owner.id, "球队", me.id, 3);
        GroupFlow.storeGroup(group.id, me.id);

        GroupManagerActivity activity = Robolectric.buildActivity(GroupManagerActivity.class,
                GroupFlow.with(GroupManagerActivity.class, "gid", group.id)).setup().get();

        // The screen finishes itself during setup when opened by a plain member.
        assertTrue(activity.isFinishing());
        // An empty settings map shows that nothing reached the server.
        assertEquals(0, group.settings.size());
    }
}
