/*
 * Binds a recalled-message notice row to a GroupMessageItem. It decodes the recalled message from
 * the notice's JSON content. From the current user, the two senders and the user's group role, it
 * decides whether the row is shown at full height or collapsed, then writes the notice text. A
 * change to the view model's message observable, or a new view model, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings rebuilds visibility and text on any change and resets the
 * click listeners only for a new view model or a full rebind. Visibility reads the group member
 * store and an MMKV setting during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import role.GroupRole;
import app.message.chat.GroupMessageItem;
import app.track.UserSession;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageRecallBinding extends ContactItemBinding2 {
    @NonNull
    public final LinearLayout clickArea;
    @NonNull
    public final TextView recallText;
    @NonNull
    public final TextView actionText;
    // Bit 0 tracks the message, bit 1 the view model, bit 2 a full rebind.
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MessageRecallBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Four slots, all found by binding tag, since no id map is passed.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    // Receives the mapped views once the super constructor can run first.
    private MessageRecallBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives only the component and root view; this class keeps its four
        // views itself.
        super(bindingComponent, rootView);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.clickArea = (LinearLayout)bindings[1];
        this.clickArea.setTag((Object)null);
        this.recallText = (TextView)bindings[2];
        this.recallText.setTag((Object)null);
        this.actionText = (TextView)bindings[3];
        this.actionText.setTag((Object)null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies in both masks that executeBindings tests, 7 and 6, so everything is
            // rebuilt.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            this.mViewModel = (GroupMessageItem)variable;
            synchronized(this) {
                // Bit 1 lies in both masks, so a new view model rebuilds the notice and
                // re-attaches the click listener.
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(36);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered: the view model's message.
        if (localFieldId != 0) {
            return false;
        }

        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes made during this pass set new bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupMessageItem viewModel = this.mViewModel;
        MessageExtra message = null;
        View.OnClickListener clickListener = null;
        // Mask 7 covers any pending bit, so the message is re-read and re-registered on every
        // change, while the listener is taken only when mask 6 matches. For example, a
        // message-only change gives flags 1: 1 & 7 passes and 1 & 6 fails, so text and visibility
        // are rebuilt and the listeners are left alone.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                clickListener = viewModel != null ? viewModel.textClick : null;
            }

            ObservableField<MessageExtra> messageRef = viewModel != null ? viewModel.message : null;
            this.updateRegistration(0, messageRef);
            message = messageRef != null ? (MessageExtra)messageRef.get() : null;
        }

        StringBuilder sb;
        if ((dirtyFlags & 7L) != 0L) {
            View rootLayout = this.rootLayout;
            // Starts hidden, so any branch that does not show the row leaves it gone.
            rootLayout.setVisibility(View.GONE);
            // recallMessage is the recalled message decoded from the notice's JSON content; its
            // sender is compared below with the notice's sender and with the current user.
            MessageExtra recallMessage = new Gson().fromJson(message.getContent(), MessageExtra.class);
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            GroupMemberEntity member;
            // The notice shows for the recaller, for the author of the recalled message,
            // and for owners or admins when the hide setting is 1.
            if (message.getFromId() == UserSession.getCurrentUserId()) {
                rootLayout.setVisibility(View.VISIBLE);
                // A visible row is 50dp converted to pixels; every hidden branch sets height 1 as
                // well as GONE.
                params.height = UserSession.dpToPx(rootLayout.getContext(), 50.0f);
            } else if (recallMessage.getFromId() == message.getFromId()) {
                // Reached only when the current user is not the notice's sender, so a third user
                // sees nothing when the sender recalled their own message.
                rootLayout.setVisibility(View.GONE);
                params.height = 1;
            } else if (recallMessage.getFromId() == UserSession.getCurrentUserId()) {
                rootLayout.setVisibility(View.VISIBLE);
                params.height = UserSession.dpToPx(rootLayout.getContext(), 50.0f);
            } else {
                // The current user's own membership in the room decides the remaining case; with
                // no member record the row stays hidden.
                member = GroupMemberDaoImpl.getGroupMember(message.getRoomId(), UserSession.getCurrentUserId());
                if (member != null) {
                    if (member.getGroupRole() != GroupRole.Owner.getRole() && member.getGroupRole() != GroupRole.Admin.getRole()) {
                        rootLayout.setVisibility(View.GONE);
                        params.height = 1;
                    } else if (MMKV.mmkvWithID("MMKV_HIDE_MESSAGE").decodeInt("hide") == 1) {
                        rootLayout.setVisibility(View.VISIBLE);
                        params.height = UserSession.dpToPx(rootLayout.getContext(), 50.0f);
                    } else {
                        rootLayout.setVisibility(View.GONE);
                        params.height = 1;
                    }
                } else {
                    rootLayout.setVisibility(View.GONE);
                    params.height = 1;
                }
            }

            // The changed params are set back so the new height is applied.
            rootLayout.setLayoutParams(params);
            TextView recallText = this.recallText;
            recallMessage = new Gson().fromJson(message.getContent(), MessageExtra.class);
            if (message.getFromId() == UserSession.getCurrentUserId()) {
                // For example, recalling another member's message gives "You recalled" followed by
                // that author's name, "'s" and "a message"; recalling one's own message gives "You
                // recalled a message".
                sb = new StringBuilder("你撤回了");
                if (recallMessage.getFromId() != UserSession.getCurrentUserId()) {
                    sb.append(recallMessage.getName());
                    sb.append("的");
                }

                sb.append("一条消息");
                recallText.setText(sb.toString());
            } else if (recallMessage.getFromId() == message.getFromId()) {
                // The text is still set even though this row was collapsed above for users other
                // than the sender.
                recallText.setText(message.getName() + "撤回了一条消息");
            } else {
                sb = new StringBuilder();
                // The role is looked up for the notice's sender, not for the current user as in
                // the visibility check.
                member = GroupMemberDaoImpl.getGroupMember(message.getRoomId(), message.getFromId());
                // A recaller not found as a group member is named by no role; any member who is
                // not the owner is labelled as an admin.
                if (member != null) {
                    if (member.getGroupRole() == GroupRole.Owner.getRole()) {
                        sb.append("群主");
                    } else {
                        sb.append("管理员");
                    }
                }
                sb.append("撤回了一条消息");
                recallText.setText(sb.toString());
            }
        }

        // The click area and the action text share the view model's textClick listener; a null
        // view model sets null on both.
        if ((dirtyFlags & 6L) != 0L) {
            LinearLayout clickAreaView = this.clickArea;
            TextView jopanelTextView = this.actionText;
            clickAreaView.setOnClickListener(clickListener);
            jopanelTextView.setOnClickListener(clickListener);
        }

    }
}
