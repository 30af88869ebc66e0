/*
 * Binds one group chat image message row to a GroupMessageItem. The item's MessageExtra drives the
 * error icon, image, sending progress bar, bottom time and avatar, and its observable progress,
 * checked, message time, editable and select-mode fields each drive one view. Registration slots 0
 * to 5 own dirty bits 0x1 to 0x20, setVariable sets 0x40 and invalidateAll sets 0x80. Every update
 * mask includes 0xC0, so a new item or an invalidation refreshes the whole row. executeBindings
 * reads only the fields whose bits are set, using null, 0 or false for a missing item or field,
 * then applies each view update under the same mask.
 */
package app.databinding;

import com.lanbevan.wind.R;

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
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageGroupItemBinding3 extends MessageMultiSelectBinding {
    /**
     * Gives the content container and image container layout ids array indexes 8 and 9, after the
     * eight tagged views at 0 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction; the constructor's invalidateAll replaces the value with
     * 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout (array index 0); it receives the item's select click listener.
     */
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Message image at index 3; it shows the MessageExtra image and takes the image click and
     * long-click listeners.
     */
    @NonNull
    public final ImageView mboundView3;
    /**
     * Progress bar at index 4; its sending state follows MessageExtra and its value follows
     * item.progress.
     */
    @NonNull
    public final ProgressBar mboundView4;
    /**
     * Time text at index 6; it shows MessageExtra's time and is made INVISIBLE when the item is
     * not editable.
     */
    @NonNull
    public final TextView mboundView6;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_group_item_content, 8);
        sViewsWithIds.put(R.id.message_group_item_image_content, 9);
    }

    public MessageGroupItemBinding3(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // mapBindings returns 10 views: tagged views at indexes 0 to 7, and the ids from
        // sViewsWithIds at 8 and 9.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) MessageGroupItemBinding3.sViewsWithIds));
    }

    // The views are mapped once and shared between the superclass and this constructor.
    private MessageGroupItemBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // The superclass receives index 5 as avatarView, 2 as statusView, 1 as nameView and 7 as
        // checkBox. executeBindings loads the circle avatar into statusView and the message time
        // into nameView.
        super(view, (ImageView) mapBindings[5], (ImageView) mapBindings[2], (TextView) mapBindings[1], (MessageMultiCheckBox) mapBindings[7], dataBindingComponent);
        final ConstraintLayout contentView = (ConstraintLayout) mapBindings[8];
        final FrameLayout imageContentView = (FrameLayout) mapBindings[9];
        this.avatarView.setTag(null);
        (this.mboundView2 = (ConstraintLayout) mapBindings[0]).setTag(null);
        (this.mboundView3 = (ImageView) mapBindings[3]).setTag(null);
        (this.mboundView4 = (ProgressBar) mapBindings[4]).setTag(null);
        (this.mboundView6 = (TextView) mapBindings[6]).setTag(null);
        this.checkBox.setTag(null);
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind so every view is filled and every field registered.
        this.invalidateAll();
    }

    /**
     * Handler for slot 3 (item.checked); property id 0 marks 0x8.
     */
    public final boolean onCheckedChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 1, which executeBindings registers on item.getEditable(); marks 0x2, which
     * drives the time view's visibility.
     */
    public final boolean onSelectionModeChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 5, which executeBindings registers on item.getSelectMode(); marks 0x20,
     * which drives the check box's visibility.
     */
    public final boolean onVisibilityFlagChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 2 (item.progress); marks 0x4.
     */
    public final boolean onProgressChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handler for slot 4 (item.messageTime); marks 0x10.
     */
    public final boolean onTimeChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags in one locked step, so a change during the view updates is
        // kept for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GroupMessageItem item = this.mItem;
        View.OnClickListener imageClick;
        View.OnClickListener selectClick;
        boolean checked;
        long time;
        long messageTime;
        int checkBoxVisibility;
        int timeVisibility;
        int progress;
        String avatar;
        View.OnLongClickListener imageLongClick;
        View.OnClickListener avatarClick;
        MessageExtra messageExtra;
        // 0xFF covers all eight bits; with none set every value takes its default and no view
        // update below matches.
        if ((mDirtyFlags & 0xFFL) != 0L) {
            // MessageExtra is read once and both time and avatar come from it. A null item, field
            // or value gives time 0 and a null avatar, and the null MessageExtra itself is still
            // passed to the adapters below.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                final ObservableField<MessageExtra> messageField = (item != null) ? item.messageExtra : null;
                this.updateRegistration(0, messageField);
                if (messageField != null) {
                    messageExtra = messageField.get();
                }
                else {
                    messageExtra = null;
                }
                if (messageExtra != null) {
                    time = messageExtra.getTime();
                    avatar = messageExtra.getAvatar();
                }
                else {
                    time = 0L;
                    avatar = null;
                }
            }
            else {
                messageExtra = null;
                time = 0L;
                avatar = null;
            }
            // Example: editable true gives VISIBLE (0) for the time view and false gives INVISIBLE
            // (4), so the row keeps its space. When neither this slot, a new item nor an
            // invalidation is pending, the value stays 0 but the time view is not touched, since
            // its update uses the same 0xC2 mask.
            final long editableFlags = mDirtyFlags & 0xC2L;
            if (editableFlags != 0x0L) {
                final ObservableBoolean editable = (item != null) ? item.getEditable() : null;
                this.updateRegistration(1, editable);
                boolean isEditable;
                if (editable != null) {
                    isEditable = editable.get();
                } else {
                    isEditable = false;
                }
                if (editableFlags != 0x0L) {
                    if (isEditable) {
                        mDirtyFlags |= 0x800L;
                    } else {
                        mDirtyFlags |= 0x400L;
                    }
                }
                if (!isEditable) {
                    timeVisibility = 4;
                }
                else {
                    timeVisibility = 0;
                }
            }
            else {
                timeVisibility = 0;
            }
            // Listeners are plain fields, refreshed only on a new item (0x40) or an invalidation
            // (0x80); a null item clears them from the views.
            if ((mDirtyFlags & 0xC0L) != 0x0L && item != null) {
                imageLongClick = item.imageLongClick;
                avatarClick = item.avatarClick;
                imageClick = item.imageClick;
                selectClick = item.selectClick;
            }
            else {
                avatarClick = null;
                imageClick = null;
                imageLongClick = null;
                selectClick = null;
            }
            // Progress falls back to 0 when the item or its field is missing.
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                final ObservableInt progressField = (item != null) ? item.progress : null;
                this.updateRegistration(2, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                }
                else {
                    progress = 0;
                }
            }
            else {
                progress = 0;
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                final ObservableBoolean checkedField = (item != null) ? item.checked : null;
                this.updateRegistration(3, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                }
                else {
                    checked = false;
                }
            }
            else {
                checked = false;
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                final ObservableLong timeField = (item != null) ? item.messageTime : null;
                this.updateRegistration(4, timeField);
                if (timeField != null) {
                    messageTime = timeField.get();
                }
                else {
                    messageTime = 0L;
                }
            }
            else {
                messageTime = 0L;
            }
            // Example: select mode true gives VISIBLE (0) and false gives GONE (8), so the check
            // box takes no space outside selection mode.
            final long selectModeFlags = mDirtyFlags & 0xE0L;
            if (selectModeFlags != 0x0L) {
                final ObservableBoolean selectMode = (item != null) ? item.getSelectMode() : null;
                this.updateRegistration(5, selectMode);
                boolean inSelectMode;
                if (selectMode != null) {
                    inSelectMode = selectMode.get();
                }
                else {
                    inSelectMode = false;
                }
                if (selectModeFlags != 0x0L) {
                    if (inSelectMode) {
                        mDirtyFlags |= 0x200L;
                    } else {
                        mDirtyFlags |= 0x100L;
                    }
                }
                checkBoxVisibility = inSelectMode ? 0 : 8;
            }
            else {
                checkBoxVisibility = 0;
            }
        }
        else {
            // No bit is set, so only defaults are assigned; every update mask below lies within
            // 0xFF, so each is skipped.
            timeVisibility = 0;
            time = 0L;
            checkBoxVisibility = 0;
            imageLongClick = null;
            messageExtra = null;
            imageClick = null;
            progress = 0;
            avatarClick = null;
            selectClick = null;
            avatar = null;
            checked = false;
            messageTime = 0L;
        }
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            this.avatarView.setOnClickListener(avatarClick);
            this.mboundView2.setOnClickListener(selectClick);
            this.mboundView3.setOnClickListener(imageClick);
            this.mboundView3.setOnLongClickListener(imageLongClick);
        }
        // One MessageExtra change updates five views together, and each adapter receives the null
        // case as it is.
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            MessageStatusBindingAdapters.updateMessageErrorIcon((ImageView)this.avatarView, messageExtra);
            ImageBindings.loadMessageImage(this.mboundView3, messageExtra);
            MessageStatusBindingAdapters.updateMessageSending((ProgressBar)this.mboundView4, messageExtra);
            MessageBindingAdapters2.setBottomTime((TextView)this.mboundView6, time);
            ImageBindings.loadCircleAvatar((ImageView)this.statusView, avatar);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            ((ProgressBar)this.mboundView4).setProgress(progress);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            this.mboundView6.setVisibility(timeVisibility);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            // checkBox comes from the superclass. Its checked state and its visibility use
            // separate bits, so a select-mode change does not rewrite the checked state.
            super.checkBox.setChecked(checked);
        }
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            super.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            // The observable message time is shown in nameView, apart from the MessageExtra time
            // on the bottom time view.
            MessageBindingAdapters2.setMessageTime(super.nameView, messageTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onVisibilityFlagChanged(n2);
            }
            case 4: {
                return this.onTimeChanged(n2);
            }
            case 3: {
                return this.onCheckedChanged(n2);
            }
            case 2: {
                return this.onProgressChanged(n2);
            }
            case 1: {
                return this.onSelectionModeChanged(n2);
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

    @Override
    public final boolean setVariable(int n, @Nullable final Object o) {
        // Only variable id 36 is accepted. Storing the item sets 0x40, which every update mask
        // includes; the method then notifies observers and requests a rebind.
        if (36 == n) {
            this.mItem = (GroupMessageItem) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(36);
            super.requestRebind();
            n = 1;
        }
        else {
            n = 0;
        }
        return n != 0;
    }
}
