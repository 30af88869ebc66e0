/*
 * Binds a group chat message row to a GroupMessageItem. The constructor locates the layout's views
 * once, and executeBindings later copies the item's observable values and click listeners onto
 * them. A single mDirtyFlags bit set records what must be redone: the low six bits mark the item's
 * observables registered in slots 0 to 5, 0x40 marks a new item from setVariable, and 0x80 marks a
 * full invalidation. The change callbacks and setVariable only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, then refreshes only the views whose
 * mask intersects them.
 */
package app.databinding;

import app.chat.client.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class GroupMessageItemBinding2 extends MessageMultiCheckRowBinding
{
    /**
     * Maps the two view ids that carry no binding tag to their slots, 20 and 21, in the 22-entry
     * array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, read and written under the lock on this: 0x1 to 0x20 follow observable
     * slots 0 to 5, 0x40 is the item variable and 0x80 a full rebind.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout3;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView groupNameText;
    @NonNull
    public final TextView readText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final RelativeLayout bubbleLayout;
    @NonNull
    public final ImageView sendStatusImage;
    @NonNull
    public final ImageView retryImage;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.message_group_item_content, 20);
        GroupMessageItemBinding2.sViewsWithIds.put(R.id.message_group_item_audio_anim, 21);
    }
    
    /**
     * mapBindings walks the inflated view tree and returns 22 views, indexed by their binding tags
     * or by the id map, which the private constructor then casts.
     */
    public GroupMessageItemBinding2(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, (ViewDataBinding.IncludedLayouts)null, GroupMessageItemBinding2.sViewsWithIds));
    }
    
    private GroupMessageItemBinding2(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Slots 2, 5, 3, 1 and 19 go to the inherited fields; a layout whose views differ in type
        // from these casts fails here with a ClassCastException.
        super(view, (ImageView)bindings[2], (LinearLayout)bindings[5], (TextView)bindings[3], (TextView)bindings[1], (MessageMultiCheckBox)bindings[19], dataBindingComponent);
        // This all-bits value is replaced by invalidateAll at the end of the constructor, so the
        // first executeBindings starts from 0x80, and every mask below matches it.
        this.mDirtyFlags = -1L;
        // Views without a field of their own are still type-checked.
        final ImageView imageView = (ImageView)bindings[21];
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[20];
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // does not linger on it; the same step repeats for every bound view below.
        this.rootLayout.setTag((Object)null);
        this.contentLayout3 = (LinearLayout)bindings[10];
        this.contentLayout3.setTag((Object)null);
        this.senderText = (TextView)bindings[11];
        this.senderText.setTag((Object)null);
        this.avatarLayout = (LinearLayout)bindings[12];
        this.avatarLayout.setTag((Object)null);
        this.statusIcon = (ImageView)bindings[13];
        this.statusIcon.setTag((Object)null);
        this.nicknameText = (TextView)bindings[14];
        this.nicknameText.setTag((Object)null);
        this.bodyText = (TextView)bindings[15];
        this.bodyText.setTag((Object)null);
        this.avatarImage = (ImageView)bindings[16];
        this.avatarImage.setTag((Object)null);
        this.groupNameText = (TextView)bindings[17];
        this.groupNameText.setTag((Object)null);
        this.readText = (TextView)bindings[18];
        this.readText.setTag((Object)null);
        this.messageText = (TextView)bindings[4];
        this.messageText.setTag((Object)null);
        this.extraText = (TextView)bindings[6];
        this.extraText.setTag((Object)null);
        this.bubbleLayout = (RelativeLayout)bindings[7];
        this.bubbleLayout.setTag((Object)null);
        this.sendStatusImage = (ImageView)bindings[8];
        this.sendStatusImage.setTag((Object)null);
        this.retryImage = (ImageView)bindings[9];
        this.retryImage.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.avatarView.setTag((Object)null);
        this.nameView.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.timeView.setTag((Object)null);
        // Ties this binding to the root view so it can be looked up again from that view.
        this.setRootTag(view);
        // Marks everything dirty and asks for the first bind; no data is shown until
        // executeBindings runs.
        this.invalidateAll();
    }
    
    /**
     * Listener for slot 3, the item's checked flag. Like the four callbacks below, it acts only on
     * field id 0 and returns false for any other id, so no rebind is requested.
     */
    public final boolean onCheckedFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
            return true;
        }
    }
    
    /**
     * Listener for slot 4, the item's time value; it sets 0x10, so only the timeView text is
     * redone.
     */
    public final boolean onCountFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
            return true;
        }
    }
    
    /**
     * Listener for slot 1, the message field; it sets 0x2, which drives the fourteen setters in
     * the message block of executeBindings.
     */
    public final boolean onMessageFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }
    
    /**
     * Listener for slot 5, the select-mode flag; it sets 0x20, so the checkbox visibility is
     * recomputed.
     */
    public final boolean onMuteFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
            return true;
        }
    }
    
    /**
     * Listener for slot 2, the editable flag; it sets 0x4, so the readText visibility is
     * recomputed.
     */
    public final boolean onVisibilityFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }
    
    @Override
    public final void executeBindings() {
        // Snapshotting and zeroing the flags in one locked step means a change that arrives while
        // views are being set adds fresh bits and triggers another pass instead of being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GroupMessageItem item = this.mItem;
        View.OnClickListener replyVideoClickListener;
        View.OnClickListener replyFileClickListener;
        View.OnClickListener imageClickListener;
        View.OnClickListener replyAudioClickListener;
        View.OnClickListener avatarClickListener;
        View.OnClickListener selectClickListener;
        int selectModeVisibility;
        View.OnLongClickListener messageLongClickListener;
        View.OnLongClickListener nameLongClickListener;
        long time;
        MessageExtra messageExtra;
        int visibility;
        long itemTime;
        GroupMemberExtra memberExtra;
        MessageExtra extra;
        boolean checked;
        String avatar;
        // If no bit in the low byte is set, nothing is computed, and since every later check tests
        // a subset of these bits, no view is touched. Example: after the checked field changes the
        // flags are 0x8, so only the 0xC8 blocks run and just checkBox.setChecked is called.
        if ((mDirtyFlags & 0xFFL) != 0x0L) {
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                ObservableField<GroupMemberExtra> memberInfoField;
                if (item != null) {
                    memberInfoField = item.memberInfo;
                } else {
                    memberInfoField = null;
                }
                // Registering under slot 0 makes later changes to this observable come back
                // through onFieldChange with n equal to 0; a null field drops the listener
                // previously held in that slot.
                this.updateRegistration(0, memberInfoField);
                if (memberInfoField != null) {
                    memberExtra = memberInfoField.get();
                } else {
                    memberExtra = null;
                }
            } else {
                memberExtra = null;
            }
            // The listeners and the extra are plain item members, not observables, so they are
            // reread only when a new item is set (0x40) or everything is invalidated (0x80). With
            // no item they are all null, which clears the views' handlers.
            if ((mDirtyFlags & 0xC0L) != 0x0L && item != null) {
                replyVideoClickListener = item.replyVideoClick;
                messageLongClickListener = item.messageLongClick;
                extra = item.getExtra();
                nameLongClickListener = item.userLongClick;
                replyFileClickListener = item.replyFileClick;
                imageClickListener = item.imageClick;
                replyAudioClickListener = item.replyAudioClick;
                avatarClickListener = item.avatarClick;
                selectClickListener = item.selectClick;
            }
            else {
                replyVideoClickListener = null;
                replyFileClickListener = null;
                imageClickListener = null;
                messageLongClickListener = null;
                nameLongClickListener = null;
                replyAudioClickListener = null;
                avatarClickListener = null;
                selectClickListener = null;
                extra = null;
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                ObservableField<MessageExtra> messageField;
                if (item != null) {
                    messageField = item.message;
                } else {
                    messageField = null;
                }
                this.updateRegistration(1, messageField);
                if (messageField != null) {
                    messageExtra = messageField.get();
                } else {
                    messageExtra = null;
                }
                // The avatar and the bottom time both come from the message extra; with no extra
                // the avatar is null and the time is 0.
                if (messageExtra != null) {
                    time = messageExtra.getTime();
                    avatar = messageExtra.getAvatar();
                } else {
                    avatar = null;
                    time = 0L;
                }
            } else {
                messageExtra = null;
                avatar = null;
                time = 0L;
            }
            final long editableFlags = mDirtyFlags & 0xC4L;
            if (editableFlags != 0x0L) {
                ObservableBoolean editableField;
                if (item != null) {
                    editableField = item.getEditable();
                } else {
                    editableField = null;
                }
                this.updateRegistration(2, editableField);
                boolean editable;
                if (editableField != null) {
                    editable = editableField.get();
                } else {
                    editable = false;
                }
                if (editableFlags != 0x0L) {
                    mDirtyFlags |= editable ? 2048L : 1024L;
                }
                // 4 is View.INVISIBLE, so a non-editable row hides readText but keeps its space; 0
                // is View.VISIBLE.
                if (!editable) {
                    visibility = 4;
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                ObservableBoolean checkedField;
                if (item != null) {
                    checkedField = item.checked;
                } else {
                    checkedField = null;
                }
                this.updateRegistration(3, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                ObservableLong timeField;
                if (item != null) {
                    timeField = item.time;
                } else {
                    timeField = null;
                }
                this.updateRegistration(4, timeField);
                if (timeField != null) {
                    itemTime = timeField.get();
                } else {
                    itemTime = 0L;
                }
            } else {
                itemTime = 0L;
            }
            final long selectModeFlags = mDirtyFlags & 0xE0L;
            if (selectModeFlags != 0x0L) {
                ObservableBoolean selectModeField;
                if (item != null) {
                    selectModeField = item.getSelectMode();
                } else {
                    selectModeField = null;
                }
                this.updateRegistration(5, selectModeField);
                boolean selectMode;
                if (selectModeField != null) {
                    selectMode = selectModeField.get();
                } else {
                    selectMode = false;
                }
                if (selectModeFlags != 0x0L) {
                    mDirtyFlags |= selectMode ? 512L : 256L;
                }
                // 8 is View.GONE, so outside select mode the checkbox takes no space at all.
                if (!selectMode) {
                    selectModeVisibility = 8;
                } else {
                    selectModeVisibility = 0;
                }
            } else {
                selectModeVisibility = 0;
            }
        } else {
            // These are defaults for the empty-flag case; none of them reaches a view, because no
            // apply block below runs.
            avatar = null;
            messageExtra = null;
            nameLongClickListener = null;
            extra = null;
            replyVideoClickListener = null;
            replyFileClickListener = null;
            imageClickListener = null;
            time = 0L;
            replyAudioClickListener = null;
            avatarClickListener = null;
            selectClickListener = null;
            messageLongClickListener = null;
            selectModeVisibility = 0;
            checked = false;
            visibility = 0;
            memberExtra = null;
            itemTime = 0L;
        }
        // In the apply phase, each block uses the same mask as its compute block, so a view is
        // written only when the values it depends on were recomputed in this pass.
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            // The root and the content layout get the same select listener, so both react to a tap
            // through one handler.
            this.rootLayout.setOnClickListener(selectClickListener);
            this.contentLayout3.setOnClickListener(replyAudioClickListener);
            this.avatarLayout.setOnClickListener(replyFileClickListener);
            this.avatarImage.setOnClickListener(imageClickListener);
            this.sendStatusImage.setOnClickListener(replyVideoClickListener);
            this.avatarView.setOnClickListener(avatarClickListener);
            this.avatarView.setOnLongClickListener(nameLongClickListener);
            NameBindings.setMessageName(this.nameView, extra);
            this.contentLayout.setOnClickListener(selectClickListener);
            this.contentLayout.setOnLongClickListener(messageLongClickListener);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            // Every message-dependent view is refreshed together from one MessageExtra; a null
            // extra is passed straight through to the adapters.
            MessageBindingAdapters2.setAudioIconVisibility(this.contentLayout3, messageExtra);
            MessageBindingAdapters2.setReplyAudioDuration(this.senderText, messageExtra);
            MessageBindingAdapters2.setFileContentVisible(this.avatarLayout, messageExtra);
            MessageBindingAdapters.setFileMessageIcon(this.statusIcon, messageExtra);
            MessageBindingAdapters2.setFileName(this.nicknameText, messageExtra);
            MessageBindingAdapters2.setFileSize(this.bodyText, messageExtra);
            MessageBindingAdapters2.setReplyImageContent(this.avatarImage, messageExtra);
            MessageBindingAdapters2.setMessageText(this.groupNameText, messageExtra);
            MessageBindingAdapters2.setBottomTime(this.readText, time);
            MessageBindingAdapters2.setReplyPreview(this.extraText, messageExtra);
            MessageBindingAdapters2.setWithdrawVisibility(this.bubbleLayout, messageExtra);
            MessageBindingAdapters2.setReplyVideoImage(this.sendStatusImage, messageExtra);
            MessageBindingAdapters2.setReplyVideoPlayIcon(this.retryImage, messageExtra);
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
        }
        // With no item this visibility is 4, because a missing editable field counts as false.
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            this.readText.setVisibility(visibility);
        }
        // The member info only feeds the badge on messageText, so its own change (0x1) redraws
        // nothing else.
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            MessageBindingAdapters2.setGroupRoleBadge(this.messageText, memberExtra);
        }
        // The checked state and the select-mode visibility use separate masks, so a change to one
        // does not rewrite the other.
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            this.checkBox.setChecked(checked);
        }
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            this.checkBox.setVisibility(selectModeVisibility);
        }
        // The observable time feeds timeView, while the time taken from the message extra feeds
        // readText above.
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            MessageBindingAdapters2.setMessageTime(this.timeView, itemTime);
        }
    }
    
    /**
     * Returns true while any bit is pending, including the gap between a change callback and the
     * rebind it requested.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Replaces the flags with 0x80 alone rather than OR-ing it in; since every mask contains 0x80,
     * the next pass recomputes and rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    /**
     * Routes a change report by registration slot n to the callback for that slot. Slot 0, the
     * member info, is handled inline and sets 0x1, and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onMuteFieldChanged(n2);
            }
            case 4: {
                return this.onCountFieldChanged(n2);
            }
            case 3: {
                return this.onCheckedFieldChanged(n2);
            }
            case 2: {
                return this.onVisibilityFieldChanged(n2);
            }
            case 1: {
                return this.onMessageFieldChanged(n2);
            }
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }
    
    /**
     * Accepts only variable id 36, storing the item, marking 0x40, which every compute mask
     * includes, and asking for a rebind. Any other id returns false, so the caller knows this
     * layout has no such variable.
     */
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        if (36 == n) {
            this.mItem = (GroupMessageItem)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(36);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
