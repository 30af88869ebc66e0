/*
 * Keeps a chat row that shows a sent image in step with a ChatItemPresenter. setVariable stores
 * the presenter, and onFieldChange records changes to its observables as bits in mDirtyFlags, so
 * each change asks for a rebind. executeBindings later takes and clears those bits, re-reads only
 * the affected observables, re-subscribes to them, and pushes their values into the image,
 * progress bar, fail icon, time text, avatar, label and selection box. The view fields are filled
 * once in the constructor, and every read or write of mDirtyFlags is done under the binding's own
 * lock.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserImageItemBinding extends CheckBoxLabelBinding  {

    /**
     * Views found by resource id rather than by tag go into these slots of the 10-entry array from
     * mapBindings; the constructor casts only slots 0 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_content, 8);
        sViewsWithIds.put(R.id.message_user_item_send_image_parent, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView failView;
    @NonNull
    public final android.widget.TextView timeView;

    /**
     * The 10 passed to mapBindings sets the length of the returned array, so slots 0 to 9 are all
     * addressable by the private constructor.
     */
    public MessageUserImageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the bound views are looked up once and shared with the superclass
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MessageUserImageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2, 1 and 7 go to the superclass, which holds them as the shared iconView,
        // labelText and selectBox fields used in executeBindings.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], (MessageMultiCheckBox) bindings[7], bindingComponent);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other code.
        this.mboundView0.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.failView = (android.widget.ImageView) bindings[5];
        this.failView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[6];
        this.timeView.setTag(null);
        this.selectBox.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // This runs last, once every view field is assigned, because a rebind may touch any of
        // them; it replaces the all-ones initial flags with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask tested in executeBindings (0xc0,
                // 0xc1, 0xc2 and so on) includes it, so every view gets its value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 100 is taken; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (100 == variableId) {
            mItemData = (ChatItemPresenter) variable;
            synchronized(this) {
                // 0x40 marks the presenter as replaced, and like 0x80 it is part of every mask, so
                // a new presenter refreshes all views.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 extra, 1
        // progress, 2 time visibility, 3 time, 4 multi-select, 5 selected.
        switch (localFieldId) {
            case 0 :
                // field id 0 means the whole observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onSelectedChanged(fieldId);
            case 2 :
                return onVisibleChanged(fieldId);
            case 3 :
                return onTimeChanged(fieldId);
            case 4 :
                return onReadChanged(fieldId);
            case 5 :
                return onCountChanged(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 is registered with the presenter's progress observable, so bit 0x2 leads only to
     * setProgress.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the time-visibility observable; bit 0x4 drives timeView visibility.
     */
    public final boolean onVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the time observable; bit 0x8 drives the labelText time.
     */
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the multi-select observable; bit 0x10 drives selectBox visibility.
     */
    public final boolean onReadChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the selected observable; bit 0x20 drives selectBox checked state.
     */
    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatItemPresenter itemData = mItemData;
        MessageExtra extraGet = null;
        int multiSelectVisibility = 0;
        String extraGetAvatar = null;
        boolean itemDataSelectedGet = false;
        int timeVisibleVisibility = 0;
        int itemDataProgressGet = 0;
        View.OnClickListener itemDataResendClickListener = null;
        View.OnLongClickListener itemDataItemLongClickListener = null;
        View.OnClickListener itemDataImageClickListener = null;
        View.OnClickListener itemDataDoubleTapListener = null;
        long extraGetTime = 0L;
        long itemDataTimeGet = 0L;
        ObservableField<MessageExtra> liveExtra = null;
        ObservableInt itemDataProgress = null;
        ObservableBoolean itemDataTimeVisible = null;
        ObservableLong itemDataTime = null;
        ObservableBoolean itemDataMultiSelect = null;
        ObservableBoolean itemDataSelected = null;
        boolean itemDataTimeVisibleGet = false;
        boolean itemDataMultiSelectGet = false;

        // 0xff covers all eight change bits; with none set, no value is read and the apply phase
        // below also does nothing.
        if ((dirtyFlags & 0xffL) != 0) {
            // The listeners are plain fields, not observables, so they are re-read only when the
            // presenter is replaced or everything is refreshed.
            if ((dirtyFlags & 0xc0L) != 0 && itemData != null) {
                itemDataItemLongClickListener = itemData.itemLongClickListener;
                itemDataResendClickListener = itemData.resendClickListener;
                itemDataImageClickListener = itemData.imageClickListener;
                itemDataDoubleTapListener = itemData.doubleTapListener;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (itemData != null) {
                    liveExtra = itemData.extra;
                }
                // Re-subscribes slot 0 to the current observable; with a null presenter the null
                // argument drops the old subscription, so a previous presenter's changes no longer
                // reach this row.
                updateRegistration(0, liveExtra);
                if (liveExtra != null) {
                    extraGet = liveExtra.get();
                }
                // With no extra, the avatar stays null and the time 0, and those defaults are
                // still passed to the adapters below.
                if (extraGet != null) {
                    extraGetAvatar = extraGet.getAvatar();
                    extraGetTime = extraGet.getTime();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (itemData != null) {
                    itemDataProgress = itemData.progress;
                }
                updateRegistration(1, itemDataProgress);
                if (itemDataProgress != null) {
                    itemDataProgressGet = itemDataProgress.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (itemData != null) {
                    itemDataTimeVisible = itemData.getTimeVisible();
                }
                updateRegistration(2, itemDataTimeVisible);
                if (itemDataTimeVisible != null) {
                    itemDataTimeVisibleGet = itemDataTimeVisible.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= itemDataTimeVisibleGet ? 0x800L : 0x400L;
                }
                // INVISIBLE keeps the time's layout space, so the row does not shift when it
                // toggles.
                timeVisibleVisibility = itemDataTimeVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (itemData != null) {
                    itemDataTime = itemData.time;
                }
                updateRegistration(3, itemDataTime);
                if (itemDataTime != null) {
                    itemDataTimeGet = itemDataTime.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (itemData != null) {
                    itemDataMultiSelect = itemData.getMultiSelect();
                }
                updateRegistration(4, itemDataMultiSelect);
                if (itemDataMultiSelect != null) {
                    itemDataMultiSelectGet = itemDataMultiSelect.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= itemDataMultiSelectGet ? 0x200L : 0x100L;
                }
                // GONE, unlike the time view, removes the box from layout when multi-select is
                // off.
                multiSelectVisibility = itemDataMultiSelectGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (itemData != null) {
                    itemDataSelected = itemData.selected;
                }
                updateRegistration(5, itemDataSelected);
                if (itemDataSelected != null) {
                    itemDataSelectedGet = itemDataSelected.get();
                }
            }
        }

        // Apply phase: each block re-tests its mask; for example flags 0x2 alone match only 0xc2,
        // so just setProgress runs.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setOnClickListener(itemDataDoubleTapListener);
            this.imageView.setOnClickListener(itemDataImageClickListener);
            this.imageView.setOnLongClickListener(itemDataItemLongClickListener);
            this.failView.setOnClickListener(itemDataResendClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // extraGet may be null here when the presenter or its extra is null, and every adapter
            // in this block receives it as is.
            ImageBindings.loadMessageImage(this.imageView, extraGet);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extraGet);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.failView, extraGet);
            MessageBindingAdapters2.setBottomTime(this.timeView, extraGetTime);
            ImageBindings.loadCircleAvatar(this.iconView, extraGetAvatar);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.progressBar.setProgress(itemDataProgressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.timeView.setVisibility(timeVisibleVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Checked state (0x20) and visibility (0x10) are updated independently, so toggling
            // multi-select keeps the selection.
            this.selectBox.setChecked(itemDataSelectedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.selectBox.setVisibility(multiSelectVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            MessageBindingAdapters2.setMessageTime(this.labelText, itemDataTimeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
