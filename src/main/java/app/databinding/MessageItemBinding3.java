/*
 * Binds one file-message row, a GroupMessageItem, onto its views: file icon, name and size,
 * sending progress, error icon, avatar, two time views, a select checkbox and click listeners. The
 * flow matches the group-member row binding. setVariable, invalidateAll and the onFieldChange
 * handlers only OR bits into mDirtyFlags under the lock and request a rebind. executeBindings then
 * takes and clears the bits, re-reads the observables whose masks match, re-registers them and
 * updates only the affected views. The slots differ from that binding: 0 is message, 1 the
 * time-visible flag, 2 progress, 3 checked, 4 messageTime and 5 select mode.
 */
package app.databinding;

import app.client.main.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageItemBinding3 extends CheckBoxListItemBinding {

    /**
     * The content view has no binding tag, so this table lets mapBindings locate it by id and
     * store it at index 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_group_item_content, 11);
    }
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusView;
    // one bit per observed field (0x01..0x20), 0x40 for the item variable, 0x80 for a full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout2;

    /**
     * mapBindings fills a 12-slot array, indices 0 to 11, which the private constructor casts into
     * view fields.
     */
    public MessageItemBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MessageItemBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indices 8, 2, 3, 1 and 10 go to the base class; each cast must match the inflated view
        // type.
        super(root, (ImageView) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1], (MessageMultiCheckBox) bindings[10], bindingComponent);
        // Index 11 is read into a local only; no field keeps it.
        ConstraintLayout itemContentLayout = (ConstraintLayout) bindings[11];
        // Each setTag(null) clears the marker that mapBindings used to locate that view.
        this.iconView.setTag(null);
        this.contentLayout2 = (ConstraintLayout) bindings[0];
        this.contentLayout2.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.statusView = (TextView) bindings[9];
        this.statusView.setTag(null);
        this.contentLayout.setTag(null);
        this.selectBox.setTag(null);
        this.arrowView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x80 and requests the first full binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every apply mask, so the next pass rewrites every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; other ids return false without touching mItemData or
        // the flags.
        if (36 == variableId) {
            this.mItemData = (GroupMessageItem) variable;
            synchronized (this) {
                // 0x40 is in every mask, so a new item causes all six observables to be re-read
                // and re-registered.
                mDirtyFlags |= 0x40L;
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
        // localFieldId is the slot passed to updateRegistration; a true result makes the library
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                // Only fieldId 0 marks slot 0, the message, as dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onTimeVisibleChanged(fieldId);
            }
            case 2 : {
                return onProgressChanged(fieldId);
            }
            case 3 : {
                return onCheckedChanged(fieldId);
            }
            case 4 : {
                return onMessageTimeChanged(fieldId);
            }
            case 5 : {
                return onSelectModeChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 3 handler; bit 0x8 reaches only the selectBox checked state.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 1 handler; bit 0x2 reaches only statusView's visibility, through mask 0xc2.
     */
    public final boolean onTimeVisibleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 5 handler; bit 0x20 reaches only selectBox visibility, through 0xe0.
     */
    public final boolean onSelectModeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 2 handler; bit 0x4 reaches only progressBar.setProgress, through 0xc4.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 4 handler; bit 0x10 reaches only labelText, through 0xd0.
     */
    public final boolean onMessageTimeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means changes made during binding set new bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GroupMessageItem itemData = this.mItemData;
        View.OnClickListener contentClick;
        View.OnClickListener selectClick;
        boolean checkedObservableGet;
        long extraGetTime;
        long messageTimeGet;
        int cbVisibility;
        int statusVisibility;
        int progressObservableGet;
        String extraGetAvatar;
        View.OnLongClickListener itemLongClick;
        View.OnClickListener errorClick;
        MessageExtra extra;
        // If no low bit is set, the else branch only gives defaults; every apply check uses a mask
        // inside 0xff and is skipped.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<MessageExtra> selfObservable;
                if (itemData != null) {
                    selfObservable = itemData.message;
                } else {
                    selfObservable = null;
                }
                // Registering a null observable removes the listener left in slot 0 by an earlier
                // item.
                updateRegistration(0, selfObservable);
                if (selfObservable != null) {
                    extra = selfObservable.get();
                } else {
                    extra = null;
                }
                // A null message yields time 0 and a null avatar, which are still passed to the
                // adapters below.
                if (extra != null) {
                    extraGetTime = extra.getTime();
                    extraGetAvatar = extra.getAvatar();
                } else {
                    extraGetTime = 0L;
                    extraGetAvatar = null;
                }
            } else {
                extra = null;
                extraGetTime = 0L;
                extraGetAvatar = null;
            }
            long timeVisibleDirty = dirtyFlags & 0xc2L;
            if (timeVisibleDirty != 0L) {
                ObservableBoolean timeVisibleObservable;
                if (itemData != null) {
                    timeVisibleObservable = itemData.getTimeVisible();
                } else {
                    timeVisibleObservable = null;
                }
                updateRegistration(1, timeVisibleObservable);
                boolean timeVisibleGet;
                if (timeVisibleObservable != null) {
                    timeVisibleGet = timeVisibleObservable.get();
                } else {
                    timeVisibleGet = false;
                }
                if (timeVisibleDirty != 0L) {
                    dirtyFlags |= timeVisibleGet ? 0x800L : 0x400L;
                }
                // INVISIBLE keeps statusView's space when the flag is false or the item is null.
                if (!timeVisibleGet) {
                    statusVisibility = View.INVISIBLE;
                } else {
                    statusVisibility = View.VISIBLE;
                }
            } else {
                statusVisibility = 0;
            }
            // With a null item the four listeners stay null, so the apply step clears the
            // listeners set for a previous item.
            if ((dirtyFlags & 0xc0L) != 0L && itemData != null) {
                itemLongClick = itemData.contentLongClick;
                errorClick = itemData.errorClick;
                contentClick = itemData.fileClick;
                selectClick = itemData.selectClick;
            } else {
                errorClick = null;
                contentClick = null;
                itemLongClick = null;
                selectClick = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableInt progressObservable;
                if (itemData != null) {
                    progressObservable = itemData.progress;
                } else {
                    progressObservable = null;
                }
                updateRegistration(2, progressObservable);
                // A null item or a null progress observable sets the bar to 0.
                if (progressObservable != null) {
                    progressObservableGet = progressObservable.get();
                } else {
                    progressObservableGet = 0;
                }
            } else {
                progressObservableGet = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean checkedObservable;
                if (itemData != null) {
                    checkedObservable = itemData.checked;
                } else {
                    checkedObservable = null;
                }
                updateRegistration(3, checkedObservable);
                if (checkedObservable != null) {
                    checkedObservableGet = checkedObservable.get();
                } else {
                    checkedObservableGet = false;
                }
            } else {
                checkedObservableGet = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableLong messageTimeObservable;
                if (itemData != null) {
                    messageTimeObservable = itemData.messageTime;
                } else {
                    messageTimeObservable = null;
                }
                updateRegistration(4, messageTimeObservable);
                if (messageTimeObservable != null) {
                    messageTimeGet = messageTimeObservable.get();
                } else {
                    messageTimeGet = 0L;
                }
            } else {
                messageTimeGet = 0L;
            }
            long selectModeDirty = dirtyFlags & 0xe0L;
            if (selectModeDirty != 0L) {
                ObservableBoolean selectModeObservable;
                if (itemData != null) {
                    selectModeObservable = itemData.getSelectMode();
                } else {
                    selectModeObservable = null;
                }
                updateRegistration(5, selectModeObservable);
                boolean selectModeGet;
                if (selectModeObservable != null) {
                    selectModeGet = selectModeObservable.get();
                } else {
                    selectModeGet = false;
                }
                if (selectModeDirty != 0L) {
                    dirtyFlags |= selectModeGet ? 0x200L : 0x100L;
                }
                // GONE when select mode is off or unknown, so the checkbox takes no space.
                cbVisibility = selectModeGet ? View.VISIBLE : View.GONE;
            } else {
                cbVisibility = 0;
            }
        } else {
            statusVisibility = 0;
            extraGetTime = 0L;
            cbVisibility = 0;
            itemLongClick = null;
            extra = null;
            contentClick = null;
            progressObservableGet = 0;
            errorClick = null;
            selectClick = null;
            extraGetAvatar = null;
            checkedObservableGet = false;
            messageTimeGet = 0L;
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // iconView gets errorClick; the same view's error state is set from the message in the
            // 0xc1 block below.
            this.iconView.setOnClickListener(errorClick);
            // A tap on the whole row goes to selectClick, while a tap on the message content goes
            // to fileClick.
            this.contentLayout2.setOnClickListener(selectClick);
            this.contentLayout.setOnClickListener(contentClick);
            this.contentLayout.setOnLongClickListener(itemLongClick);
        }
        // For example, a message change alone gives flags 0x01, which match only 0xc1, so these
        // seven views are rewritten while progress, checkbox and labelText keep their values.
        if ((dirtyFlags & 0xc1L) != 0L) {
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.iconView, extra);
            MessageBindingAdapters.setFileMessageIcon(this.avatarView, extra);
            MessageBindingAdapters2.setFileName(this.nameView, extra);
            MessageBindingAdapters2.setFileSize(this.timeView, extra);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extra);
            MessageBindingAdapters2.setBottomTime(this.statusView, extraGetTime);
            ImageBindings.loadCircleAvatar(this.arrowView, extraGetAvatar);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.progressBar.setProgress(progressObservableGet);
        }
        // statusView also receives the bottom time above; the two blocks set different things, so
        // their order does not matter.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.selectBox.setChecked(checkedObservableGet);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.selectBox.setVisibility(cbVisibility);
        }
        // labelText shows the separate messageTime observable, not the message's own getTime value
        // that statusView receives.
        if ((dirtyFlags & 0xd0L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.labelText, messageTimeGet);
        }
    }
}
