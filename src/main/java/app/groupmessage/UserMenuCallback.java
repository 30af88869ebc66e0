/*
 * Runs the action picked in a group member's bottom menu, opened from one of that member's
 * messages. onItemClick branches on the action's ordinal to ban or unban speaking, grant or remove
 * admin, mention, or remove the member from the group. The member is always identified by the
 * stored message's uid. Most actions go through the activity's GMessageViewModel, while removal
 * calls the contact repository directly.
 */
package app.groupmessage;

import app.message.chat.RemoveSuccessObserver;

import ch.ListPickerDialog;

import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.pop.UserBottomPop;
import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import app.chat.action.ContactRepository;
import app.api.request.KickMemberRequest;
import x8.MentionManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class UserMenuCallback implements UserBottomPop.UserActionAdapter.OnUserActionListener {

    public final KitGroupMessageActivity activity;
    public final MessageExtra message;

    public UserMenuCallback(KitGroupMessageActivity activity, MessageExtra message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onItemClick(UserBottomPop.UserAction action) {
        MessageExtra message = this.message;
        KitGroupMessageActivity activity = this.activity;
        // Cases follow the declaration order of UserAction, so reordering that enum changes which
        // branch runs.
        switch (action.ordinal()) {
            // Banning does not act here. It opens a three-item picker, and DurationCallback maps
            // the chosen row to a length.
            case 0: {
                // ban speaking: let the user pick a duration
                long uid = message.getUid();
                int duration = KitGroupMessageActivity.defaultValue;
                List list = Arrays.asList(new String[]{"1小时", "24小时", "永久"});
                ListPickerDialog picker = new ListPickerDialog();
                picker.title = null;
                picker.message = null;
                picker.items = list;
                picker.cancelText = null;
                picker.listener = new DurationCallback(activity, uid);
                picker.show(activity);
                break;
            }
            // Unbanning sends a duration of 0 with the flag set to false.
            case 1: {
                // lift the speaking ban
                int currentUserId = KitGroupMessageActivity.defaultValue;
                ((GMessageViewModel) activity.viewModel).forbidSpeak(message.getUid(), 0L, false);
                break;
            }
            // Admin rights are granted here and removed by the next case, with the same uid.
            case 2: {
                int currentUserId = KitGroupMessageActivity.defaultValue;
                ((GMessageViewModel) activity.viewModel).setAdmin(message.getUid(), true);
                break;
            }
            case 3: {
                int currentUserId = KitGroupMessageActivity.defaultValue;
                ((GMessageViewModel) activity.viewModel).setAdmin(message.getUid(), false);
                break;
            }
            // The mention needs the member's stored record for this room; if no record is found,
            // nothing is added.
            case 4: {
                // mention the member
                MentionManager mentionManager = activity.mentionManager;
                long gid = activity.roomId;
                long uid1 = message.getUid();
                mentionManager.getClass();
                GroupMemberExtra extra = GroupMemberDaoImpl.getGroupMemberExtra(gid, uid1);
                if (extra != null) {
                    mentionManager.addMention(extra, false);
                }
                break;
            }
            // Removal builds a request with the view model's group id and a one-element id list;
            // the result goes to RemoveSuccessObserver.
            case 5: {
                // remove the member from the group
                int currentUserId = KitGroupMessageActivity.defaultValue;
                GMessageViewModel viewModel = (GMessageViewModel) activity.viewModel;
                long uid = message.getUid();
                ContactRepository.kickGroupMembers2(KickMemberRequest.Builder.anApiKickMemberRequest()
                        .withGroupId(viewModel.groupId.get())
                        .withRemoteIds(Collections.singletonList(uid))
                        .build(), new RemoveSuccessObserver(viewModel));
                break;
            }
            // Other ordinals do nothing.
            default:
                break;
        }
    }
}
