/*
 * Binds one group chat row to a GroupMessageItem: setVariable stores the item, the item's
 * observables report changes through onFieldChange, and executeBindings puts values and listeners
 * on the views. Each change source owns one bit in dirtyFlags, which is set under the object lock
 * before a rebind is requested: 0x1 member, 0x2 message, 0x4 time visibility, 0x8 checked, 0x10
 * timestamp, 0x20 multi-select mode, 0x40 item replaced and 0x80 full invalidation.
 * executeBindings takes and clears those bits in one step. It then runs only the view updates
 * whose mask includes a set bit, so one observable change touches only its own views. The slot
 * numbers passed to updateRegistration must match the cases in onFieldChange.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class MessageGroupItemBinding extends MessageGroupBindingBase  {

    /**
     * Tells mapBindings to store the view with id message_group_item_content at index 10 of its
     * array; views not listed here are matched through their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.message_group_item_content, 10);
    }

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView readStatusView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80 alone.
     * Every mask in executeBindings includes 0x80, so the first pass binds every view.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an 11-entry array, indices 0 to 10, before any
     * constructor body runs. The private constructor casts each slot, so a layout with a different
     * view type at an index throws ClassCastException.
     */
    public MessageGroupItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding
    private MessageGroupItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindingObjects) {
        super(root, (ImageView) bindingObjects[2], (TextView) bindingObjects[3], (TextView) bindingObjects[1], (CardView) bindingObjects[5], (MessageMultiCheckBox) bindingObjects[9], bindingComponent);
        ConstraintLayout messageGroupItemContent = (ConstraintLayout) bindingObjects[10];

        this.contentLayout = (ConstraintLayout) bindingObjects[0];
        // Each mapped view has its tag cleared once it is held in a field, both here and for the
        // base binding's views below.
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindingObjects[4];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindingObjects[6];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindingObjects[7];
        this.contentText.setTag(null);
        this.readStatusView = (TextView) bindingObjects[8];
        this.readStatusView.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        // invalidateAll comes last, after every field is assigned, because the bind it schedules
        // touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            this.item = (GroupMessageItem) variable;
            synchronized(this) {
                dirtyFlags |= 64;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onMessageChanged(fieldId);
            }
            case 2 : {
                return onTimeVisibleChanged(fieldId);
            }
            case 3 : {
                return onCheckedChanged(fieldId);
            }
            case 4 : {
                return onTimestampChanged(fieldId);
            }
            case 5 : {
                return onMultiSelectModeChanged(fieldId);
            }
            default:
                return false;
        }
    }
    /**
     * Handles slot 1. Like the handlers below, it sets only its own bit, so only the views fed by
     * item.message are redrawn.
     */
    public final boolean onMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onTimeVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onTimestampChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reaches only the checkbox visibility update; the checked state uses the separate
     * 0x8 bit from onCheckedChanged.
     */
    public final boolean onMultiSelectModeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupMessageItem item = this.item;
        View.OnClickListener contentClickListener;
        MessageExtra messageExtra;
        View.OnClickListener avatarClickListener;
        GroupMemberExtra member;
        String avatar;
        boolean checked;
        View.OnLongClickListener avatarLongClickListener;
        View.OnClickListener itemClickListener;
        MessageExtra message;
        int timeVisibility;
        long time;
        long timestamp;
        int checkBoxVisibility;
        // When none of the low eight bits is set, the locals keep their defaults and every update
        // block below is skipped, because each of their masks lies within 0xff.
        if ((0xffL & dirtyFlags) != 0L) {
            // Listeners and the MessageExtra used for the name come straight from the item. They
            // are read only when the item was replaced or everything was invalidated; a null item
            // yields null listeners, which removes the previous ones from the views.
            if ((dirtyFlags & 0xc0L) != 0L && item != null) {
                contentClickListener = item.zipClick;
                messageExtra = item.getMessageExtra();
                avatarLongClickListener = item.avatarLongClickListener;
                avatarClickListener = item.avatarClickListener;
                itemClickListener = item.itemClickListener;
            } else {
                contentClickListener = null;
                messageExtra = null;
                avatarClickListener = null;
                itemClickListener = null;
                avatarLongClickListener = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<GroupMemberExtra> itemMember;
                if (item != null) {
                    itemMember = item.member;
                } else {
                    itemMember = null;
                }
                // Registering on each pass moves the listener from a previous item's member field
                // to this item's field, so later changes to it arrive as slot 0 in onFieldChange.
                updateRegistration(0, itemMember);
                if (itemMember != null) {
                    member = itemMember.get();
                } else {
                    member = null;
                }
            } else {
                member = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<MessageExtra> itemMessage;
                if (item != null) {
                    itemMessage = item.message;
                } else {
                    itemMessage = null;
                }
                updateRegistration(1, itemMessage);
                if (itemMessage != null) {
                    message = itemMessage.get();
                } else {
                    message = null;
                }
                // A null message still reaches the adapters below, with time 0 and a null avatar.
                if (message != null) {
                    time = message.getTime();
                    avatar = message.getAvatar();
                } else {
                    time = 0L;
                    avatar = null;
                }
            } else {
                message = null;
                time = 0L;
                avatar = null;
            }
            long timeVisibleFlags = dirtyFlags & 0xc4L;
            if (timeVisibleFlags != 0L) {
                ObservableBoolean timeVisible;
                if (item != null) {
                    timeVisible = item.getTimeVisible();
                } else {
                    timeVisible = null;
                }
                updateRegistration(2, timeVisible);
                boolean visible;
                if (timeVisible != null) {
                    visible = timeVisible.get();
                } else {
                    visible = false;
                }
                if (timeVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 2048L : 1024L;
                }
                // A false or missing flag gives INVISIBLE, which hides the time view but keeps its
                // space in the row.
                if (!visible) {
                    timeVisibility = View.INVISIBLE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                timeVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean itemChecked;
                if (item != null) {
                    itemChecked = item.checked;
                } else {
                    itemChecked = null;
                }
                updateRegistration(3, itemChecked);
                if (itemChecked != null) {
                    checked = itemChecked.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableLong itemTimestamp;
                if (item != null) {
                    itemTimestamp = item.timestamp;
                } else {
                    itemTimestamp = null;
                }
                updateRegistration(4, itemTimestamp);
                if (itemTimestamp != null) {
                    timestamp = itemTimestamp.get();
                } else {
                    timestamp = 0L;
                }
            } else {
                timestamp = 0L;
            }
            long multiSelectFlags = dirtyFlags & 0xe0L;
            if (multiSelectFlags != 0L) {
                ObservableBoolean multiSelectMode;
                if (item != null) {
                    multiSelectMode = item.getMultiSelectMode();
                } else {
                    multiSelectMode = null;
                }
                updateRegistration(5, multiSelectMode);
                boolean selecting;
                if (multiSelectMode != null) {
                    selecting = multiSelectMode.get();
                } else {
                    selecting = false;
                }
                if (multiSelectFlags != 0L) {
                    dirtyFlags |= selecting ? 512L : 256L;
                }
                // Outside multi-select mode the checkbox is GONE and takes no space; a null item
                // or observable counts as not selecting.
                if (!selecting) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            timeVisibility = 0;
            avatarLongClickListener = null;
            checked = false;
            contentClickListener = null;
            messageExtra = null;
            avatarClickListener = null;
            message = null;
            checkBoxVisibility = 0;
            itemClickListener = null;
            member = null;
            avatar = null;
            time = 0L;
            timestamp = 0L;
        }
        // Each block below runs under the same mask that was used when its values were read above.
        // Defaults filled in only because an observable wasn't dirty are therefore never applied
        // to a view.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.contentLayout.setOnClickListener(itemClickListener);
            this.avatarView.setOnClickListener(avatarClickListener);
            this.avatarView.setOnLongClickListener(avatarLongClickListener);
            NameBindings.setMessageName(this.titleView, messageExtra);
            this.contentView.setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            MessageBindingAdapters2.setGroupRoleBadge(this.nameText, member);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            MessageBindingAdapters2.setZipMessageTitle(this.timeText, message);
            MessageBindingAdapters2.setZipMessageContent(this.contentText, message);
            // The message time goes to readStatusView, whose visibility is driven separately by
            // the time-visible flag under mask 0xc4.
            MessageBindingAdapters2.setBottomTime(this.readStatusView, time);
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            this.readStatusView.setVisibility(timeVisibility);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            this.checkBox.setChecked(checked);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        // The item's timestamp observable (bit 0x10) feeds timeView, separately from the message's
        // own time shown in readStatusView.
        if ((dirtyFlags & 0xd0L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.timeView, timestamp);
        }
    }
}
