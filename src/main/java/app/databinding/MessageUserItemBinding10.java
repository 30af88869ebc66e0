/*
 * Binds one row of a message list to a GroupMessageItem. It shows a file message's icon, name,
 * size and time from the item's MessageExtra, the sender's circular avatar, and a checkbox for
 * multi-select. setVariable, invalidateAll and onFieldChange set bits in dirtyFlags.
 * executeBindings takes and clears them, re-reads the changed observables of the item, registering
 * each by index so its changes return through onFieldChange, and updates only the matching views.
 * The click and long-click listeners are plain fields, refreshed only when the item is replaced or
 * everything is rebound.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ui.binding.ImageBindings;

public final class MessageUserItemBinding10 extends BaseMessageUserItemBinding {
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits 1 to 16 are the observables registered at indices 0 to 4: extra, getEditable(),
     * selected, time and getSelectMode(). Bit 32 is a new item and 64 a full rebind; every access
     * is guarded by synchronized (this).
     */
    public long dirtyFlags;
    @NonNull
    public final ImageView avatarView3;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView titleView;

    public MessageUserItemBinding10(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: tagged views at 0 to 8, and the content view found by id at slot 9, which
        // this class does not bind.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, MessageUserItemBinding10.viewIdIndex));
    }

    private MessageUserItemBinding10(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3, 8, 2 and 1 go to the superclass; slots 0 and 4 to 7 are kept as fields of this
        // class.
        super(bindingComponent, view, (LinearLayout) bindings[3], (MessageMultiCheckBox) bindings[8], (ImageView) bindings[2], (TextView) bindings[1]);
        // All bits are set during setup; invalidateAll below narrows this to the full-rebind bit
        // 64.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        avatarView3 = (ImageView) bindings[4];
        avatarView3.setTag(null);
        titleView = (TextView) bindings[5];
        titleView.setTag(null);
        contentView = (TextView) bindings[6];
        contentView.setTag(null);
        badgeView = (TextView) bindings[7];
        badgeView.setTag(null);
        // Clears the binding tags from the views, which mapBindings needed only to place them in
        // slots.
        contentLayout.setTag(null);
        checkBox.setTag(null);
        avatarView.setTag(null);
        nameView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    static {
        viewIdIndex.put(R.id.message_user_item_content, 9);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupMessageItem item = this.item;
        MessageExtra extra;
        String itemExtraAvatar;
        View.OnLongClickListener messageLongClick;
        View.OnClickListener fileClick;
        boolean selected;
        int checkBoxVisibility;
        View.OnClickListener avatarClick;
        int badgeVisibility;
        View.OnClickListener selectClick;
        long timeValue;
        long itemTimeValue;
        // 0x7f covers every dirty bit; when none is set, nothing is read and every view update
        // below is skipped by its own mask.
        if ((flags & 0x7fL) != 0) {
            // 0x61 is bit 1 (extra changed) plus the item and full-rebind bits. A null item, field
            // or extra leaves time 0 and avatar null, and those values are still passed to the
            // adapters below.
            if ((flags & 0x61L) != 0) {
                ObservableField<MessageExtra> extraField = item != null ? item.extra : null;
                updateRegistration(0, extraField);
                extra = extraField != null ? extraField.get() : null;
                if (extra != null) {
                    timeValue = extra.getTime();
                    itemExtraAvatar = extra.getAvatar();
                } else {
                    timeValue = 0;
                    itemExtraAvatar = null;
                }
            } else {
                extra = null;
                timeValue = 0;
                itemExtraAvatar = null;
            }
            if ((flags & 0x62L) != 0) {
                ObservableBoolean editable = item != null ? item.getEditable() : null;
                updateRegistration(1, editable);
                // read item.getEditable().get()
                boolean isEditable = editable != null ? editable.get() : false;
                if ((flags & 0x62L) != 0) {
                    if (isEditable) {
                        flags |= 1024L;
                    } else {
                        flags |= 512L;
                    }
                }
                // read item.getEditable().get() ? View.VISIBLE : View.INVISIBLE
                badgeVisibility = isEditable ? View.VISIBLE : View.INVISIBLE;
            } else {
                badgeVisibility = 0;
            }
            // Listeners are read only on bit 32 or 64; a null item sets all four to null, so the
            // row stops handling clicks.
            if ((flags & 0x60L) != 0 && item != null) {
                messageLongClick = item.messageLongClick;
                fileClick = item.fileClick;
                avatarClick = item.avatarClick;
                selectClick = item.selectClick;
            } else {
                selectClick = null;
                avatarClick = null;
                messageLongClick = null;
                fileClick = null;
            }
            if ((flags & 0x64L) != 0) {
                ObservableBoolean selectedField = item != null ? item.selected : null;
                updateRegistration(2, selectedField);
                // read item.selected.get()
                selected = selectedField != null ? selectedField.get() : false;
            } else {
                selected = false;
            }
            if ((flags & 0x68L) != 0) {
                ObservableLong time = item != null ? item.time : null;
                updateRegistration(3, time);
                // read item.time.get()
                itemTimeValue = time != null ? time.get() : 0L;
            } else {
                itemTimeValue = 0L;
            }
            if ((flags & 0x70L) != 0) {
                ObservableBoolean selectMode = item != null ? item.getSelectMode() : null;
                updateRegistration(4, selectMode);
                // read item.getSelectMode().get()
                boolean inSelectMode = selectMode != null ? selectMode.get() : false;
                if ((flags & 0x70L) != 0) {
                    if (inSelectMode) {
                        flags |= 256L;
                    } else {
                        flags |= 128L;
                    }
                }
                // read item.getSelectMode().get() ? View.VISIBLE : View.GONE
                checkBoxVisibility = inSelectMode ? View.VISIBLE : View.GONE;
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            checkBoxVisibility = 0;
            avatarClick = null;
            extra = null;
            itemExtraAvatar = null;
            selected = false;
            badgeVisibility = 0;
            selectClick = null;
            messageLongClick = null;
            fileClick = null;
            timeValue = 0L;
            itemTimeValue = 0L;
        }
        if ((flags & 0x60L) != 0) {
            rootLayout.setOnClickListener(selectClick);
            contentLayout.setOnClickListener(fileClick);
            contentLayout.setOnLongClickListener(messageLongClick);
            avatarView.setOnClickListener(avatarClick);
        }
        if ((flags & 0x61L) != 0) {
            // One change to extra refreshes five views together from the same MessageExtra
            // snapshot: the file icon, name and size, the time on badgeView, and the avatar.
            MessageBindingAdapters.setFileMessageIcon(avatarView3, extra);
            MessageBindingAdapters2.setFileName(titleView, extra);
            MessageBindingAdapters2.setFileSize(contentView, extra);
            MessageBindingAdapters2.setBottomTime(badgeView, timeValue);
            ImageBindings.loadCircleAvatar(avatarView, itemExtraAvatar);
        }
        if ((flags & 0x62L) != 0) {
            badgeView.setVisibility(badgeVisibility);
        }
        if ((flags & 0x64L) != 0) {
            checkBox.setChecked(selected);
        }
        if ((flags & 0x70L) != 0) {
            checkBox.setVisibility(checkBoxVisibility);
        }
        if ((flags & 0x68L) != 0) {
            // nameView shows item.time, separate from the extra's time on badgeView; each has its
            // own bit (8 and 1).
            MessageBindingAdapters2.setMessageTime(nameView, itemTimeValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this single bit makes the next pass
            // read every observable and listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // 36 is the only variable id accepted; any other returns false. Bit 32 re-reads everything
        // from the new item, and notifyPropertyChanged reports the change to observers of this
        // binding.
        if (36 == variableId) {
            this.item = (GroupMessageItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        boolean changed = false;
        switch (index) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeMultiSelect(fieldId);
            case 2:
                return onChangeSelected(fieldId);
            case 3:
                return onChangeTime(fieldId);
            case 4:
                return onChangeEditMode(fieldId);
        }
        return false;
    }

    /**
     * Reached for index 2, item.selected; bit 4 refreshes the checkbox's checked state.
     */
    public final boolean onChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 1, which executeBindings registers for item.getEditable(); bit 2 updates
     * badgeView's visibility.
     */
    public final boolean onChangeMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 4, which executeBindings registers for item.getSelectMode(); bit 16
     * updates the checkbox's visibility.
     */
    public final boolean onChangeEditMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for index 3, item.time; bit 8 rewrites the time text on nameView.
     */
    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }
}
