/*
 * Binds a GroupMessageItem to one message row: it reads the item's observable holders, writes
 * their values into the row's views and installs the item's click listeners. Each holder the row
 * reads is registered in a numbered slot. A change in slot n reaches onFieldChange, which sets one
 * bit in dirtyFlags. setVariable sets bit 64 and invalidateAll sets bit 128, and every mask in
 * executeBindings includes both bits, so either one forces a full refresh. executeBindings takes
 * and clears the bit set, then re-reads and applies only the groups whose mask matches, so a
 * change to one holder touches only its own views.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.binding.VideoBindingAdapters;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageGroupItemBindingImpl2 extends MessageMultiCheckFrameItemBinding {

    /**
     * Root of the row, held in slot 0 of the mapped views; it receives the item's selectClick
     * listener.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Views that have an id but no binding expression; mapBindings finds
     * message_group_item_content by its id and stores it at slot 10 of the array.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.message_group_item_content, 10);
    }

    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;

    /**
     * Maps the inflated layout into an 11-slot array, which the private constructor then reads by
     * index.
     */
    public MessageGroupItemBindingImpl2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    private MessageGroupItemBindingImpl2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the view type the layout placed there; if a slot index and the
        // layout disagree, construction fails with a ClassCastException.
        super(root, (FrameLayout) bindings[3], (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[1], (MessageMultiCheckBox) bindings[9], bindingComponent);
        // Clearing a mapped view's tag removes the marker that mapBindings used to locate it.
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.timeLabel = (TextView) bindings[8];
        this.timeLabel.setTag(null);
        this.timeView = (TextView) bindings[5];
        this.timeView.setTag(null);
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.contentFrame.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind, so every group runs once before
        // any observable has changed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because bit 128 is in every mask
            // executeBindings tests; any pending field bits are covered by the full refresh.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the item and full-refresh bits, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the variable id this binding accepts for its GroupMessageItem; any other id
        // changes nothing and returns false.
        if (36 == variableId) {
            this.itemModel = (GroupMessageItem) variable;
            synchronized (this) {
                // Bit 64 is in every mask, so a new item causes every holder to be re-read and
                // re-registered, which drops the listeners on the old item's holders.
                dirtyFlags |= 64;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 extra, 1
        // time visibility, 2 progress, 3 checked, 4 message time, 5 select mode. A true result
        // lets the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                // Only fieldId 0, the whole-value change these holders report, marks bit 1; any
                // other id returns false and schedules nothing.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onTimeVisibleChanged(fieldId);
            }
            case 2: {
                return onProgressChanged(fieldId);
            }
            case 3: {
                return onCheckedChanged(fieldId);
            }
            case 4: {
                return onMessageTimeChanged(fieldId);
            }
            case 5: {
                return onSelectModeChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1, the time-visibility holder, sets bit 2, which only the 0xc2 group tests.
     */
    public final boolean onTimeVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the progress holder, sets bit 4, which only the 0xc4 group tests.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the checked holder, sets bit 8, which drives only the check box state.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the message-time holder, sets bit 16, which refreshes only titleView.
     */
    public final boolean onMessageTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the select-mode holder, sets bit 32, which refreshes only the check box visibility.
     */
    public final boolean onSelectModeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bit set under the lock, so a change that arrives during binding
        // sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupMessageItem item = this.itemModel;

        int timeVisibility;
        View.OnClickListener videoClickListener;
        View.OnClickListener selectClickListener;
        int progress;
        boolean isChecked;
        int checkBoxVisibility;
        long time;
        long messageTime;
        MessageExtra extra;
        View.OnLongClickListener longClickListener;
        View.OnClickListener clickListener;
        String avatar;
        // Example: if only the progress holder changed, flags are 4; 4 & 0xff is nonzero, and of
        // the groups below only 0xc4 matches, so only progressBar.setProgress runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 is bit 1 (extra changed) plus bits 64 and 128; extra supplies both time
            // and avatar, and a null item, holder or value gives 0 and null.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<MessageExtra> itemExtra = item != null ? item.extra : null;
                // Moves slot 0's listener onto the current holder; passing null when the item is
                // null drops the previous listener.
                updateRegistration(0, itemExtra);
                extra = itemExtra != null ? itemExtra.get() : null;
                if (extra != null) {
                    time = extra.getTime();
                    avatar = extra.getAvatar();
                } else {
                    time = 0L;
                    avatar = null;
                }
            } else {
                extra = null;
                time = 0L;
                avatar = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean timeVisible = item != null ? item.getTimeVisible() : null;
                updateRegistration(1, timeVisible);
                boolean isVisible = timeVisible != null ? timeVisible.get() : false;
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (isVisible) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden time still keeps its
                // space in the layout.
                timeVisibility = isVisible ? 0 : 4;
            } else {
                timeVisibility = 0;
            }
            // Listeners are plain fields rather than observables, so they are refreshed only on
            // bit 64 or 128; with a null item all four become null, which clears any listeners set
            // earlier.
            if ((dirtyFlags & 0xc0L) != 0 && item != null) {
                longClickListener = item.messageLongClick;
                clickListener = item.contentClick;
                videoClickListener = item.videoClick;
                selectClickListener = item.selectClick;
            } else {
                clickListener = null;
                videoClickListener = null;
                longClickListener = null;
                selectClickListener = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt itemProgress = item != null ? item.progress : null;
                updateRegistration(2, itemProgress);
                progress = itemProgress != null ? itemProgress.get() : 0;
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean checked = item != null ? item.checked : null;
                updateRegistration(3, checked);
                isChecked = checked != null ? checked.get() : false;
            } else {
                isChecked = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableLong itemMessageTime = item != null ? item.messageTime : null;
                updateRegistration(4, itemMessageTime);
                messageTime = itemMessageTime != null ? itemMessageTime.get() : 0L;
            } else {
                messageTime = 0L;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean selectMode = item != null ? item.getSelectMode() : null;
                updateRegistration(5, selectMode);
                boolean isSelecting = selectMode != null ? selectMode.get() : false;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (isSelecting) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
                // 8 is View.GONE, so outside select mode the check box takes no space.
                checkBoxVisibility = isSelecting ? 0 : 8;
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            // No bit is set, so these defaults are never applied: every apply block below tests
            // bits that are all zero here.
            checkBoxVisibility = 0;
            time = 0L;
            longClickListener = null;
            extra = null;
            avatar = null;
            videoClickListener = null;
            timeVisibility = 0;
            clickListener = null;
            selectClickListener = null;
            progress = 0;
            isChecked = false;
            messageTime = 0L;
        }
        // The status icon takes contentClick, the root takes selectClick, and the content frame
        // takes videoClick for taps and messageLongClick for long presses.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.statusIcon.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(selectClickListener);
            this.contentFrame.setOnLongClickListener(longClickListener);
            this.contentFrame.setOnClickListener(videoClickListener);
        }
        // All of these depend on extra: the error icon and sending state, the video thumbnail on
        // avatarView, the same time on both time views, and the circle avatar on iconView.
        if ((dirtyFlags & 0xc1L) != 0) {
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.statusIcon, extra);
            VideoBindingAdapters.loadVideoThumbnail(this.avatarView, extra);
            MessageBindingAdapters2.setBottomTime(this.timeView, time);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extra);
            MessageBindingAdapters2.setBottomTime(this.timeLabel, time);
            ImageBindings.loadCircleAvatar(this.iconView, avatar);
        }
        // Both time views share the one visibility computed from the time-visibility holder.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.timeView.setVisibility(timeVisibility);
            this.timeLabel.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.checkBox.setChecked(isChecked);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // titleView shows messageTime, which comes from its own holder and not from the
            // extra's time.
            MessageBindingAdapters2.setMessageTime(this.titleView, messageTime);
        }
    }

    /**
     * Filled with a video thumbnail taken from extra.
     */
    @NonNull
    public final ImageView avatarView;
    /**
     * Shows the same extra time as timeView and has the same visibility.
     */
    @NonNull
    public final TextView timeLabel;
    /**
     * Shows extra's sending state and the value of the progress holder.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeView;
}
