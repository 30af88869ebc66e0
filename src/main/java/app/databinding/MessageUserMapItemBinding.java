/*
 * Keeps a chat row showing a map message in step with a MassMessageItemViewModel. setVariable
 * stores the model and onFieldChange marks which of its four observables changed as bits in
 * mDirtyFlags, each change asking for a rebind. executeBindings takes and clears the bits under
 * the lock, re-reads and re-subscribes only the matching observables, then fills the title, text,
 * thumbnail, progress bar, retry icon, time views, avatar and label. Bit 0x10 means a new model
 * and 0x20 a full refresh; both are in every mask, so either one updates all views.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserMapItemBinding extends ImageLabelBinding  {

    /**
     * Slot 9 of the 10-entry array is filled by id lookup; the constructor reads only slots 0 to
     * 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_map_content, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ImageView retryButton;
    @NonNull
    public final android.widget.TextView timeView;

    public MessageUserMapItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the bound views are looked up once and shared with the superclass
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MessageUserMapItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 and 1 go to the superclass as iconView and labelText; the root in slot 0 is only
        // untagged, never kept.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[5];
        this.avatarView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.retryButton = (android.widget.ImageView) bindings[7];
        this.retryButton.setTag(null);
        this.timeView = (android.widget.TextView) bindings[8];
        this.timeView.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Called after all fields are set so the first rebind can touch every view; it replaces
        // the all-ones initial value with 0x20.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only id 65 is accepted; for any other id the method returns false and stores nothing.
        if (65 == variableId) {
            mItemData = (MassMessageItemViewModel) variable;
            synchronized(this) {
                // 0x10 is part of every mask below, so a new model re-reads every observable and
                // its click listener.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(65);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match updateRegistration calls: 0 index, 1 lastUpdate, 2 isChecked, 3 extra.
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
                return onTimeChanged(fieldId);
            case 2 :
                return onSendingChanged(fieldId);
            case 3 :
                return onExtraChanged(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 is the lastUpdate observable; bit 0x2 refreshes only the labelText time.
     */
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the isChecked observable; bit 0x4 refreshes only timeView visibility.
     */
    public final boolean onSendingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the extra observable; bit 0x8 refreshes every extra-based view in one pass.
     */
    public final boolean onExtraChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so changes made during binding set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MassMessageItemViewModel itemData = mItemData;
        MassMessageClickListener itemDataClickListener = null;
        long itemDataLastUpdateGet = 0L;
        long itemDataExtraGetTime = 0L;
        MessageExtra itemDataExtraGet = null;
        int itemDataIsCheckedVisibility = 0;
        int itemDataIndexGet = 0;
        String itemDataExtraGetAvatar = null;
        ObservableInt itemDataIndex = null;
        ObservableLong itemDataLastUpdate = null;
        ObservableBoolean itemDataIsChecked = null;
        ObservableField<MessageExtra> itemDataExtra = null;
        boolean itemDataIsCheckedGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (itemData != null) {
                    itemDataIndex = itemData.index;
                }
                // Subscribes slot 0 to the current index observable, or drops the old subscription
                // when the model is null.
                updateRegistration(0, itemDataIndex);
                if (itemDataIndex != null) {
                    itemDataIndexGet = itemDataIndex.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (itemData != null) {
                    itemDataLastUpdate = itemData.lastUpdate;
                }
                updateRegistration(1, itemDataLastUpdate);
                if (itemDataLastUpdate != null) {
                    itemDataLastUpdateGet = itemDataLastUpdate.get();
                }
            }
            // The click listener is not observable, so only a new model or full refresh (0x30)
            // re-reads it.
            if ((dirtyFlags & 0x30L) != 0 && itemData != null) {
                itemDataClickListener = itemData.clickListener;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (itemData != null) {
                    itemDataIsChecked = itemData.isChecked();
                }
                updateRegistration(2, itemDataIsChecked);
                if (itemDataIsChecked != null) {
                    itemDataIsCheckedGet = itemDataIsChecked.get();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= itemDataIsCheckedGet ? 0x80L : 0x40L;
                }
                // INVISIBLE keeps the time view's space in the layout when unchecked.
                itemDataIsCheckedVisibility = itemDataIsCheckedGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (itemData != null) {
                    itemDataExtra = itemData.extra;
                }
                updateRegistration(3, itemDataExtra);
                if (itemDataExtra != null) {
                    itemDataExtraGet = itemDataExtra.get();
                }
                // A null extra leaves the avatar null and the time 0; the adapters below still
                // receive the null extra.
                if (itemDataExtraGet != null) {
                    itemDataExtraGetAvatar = itemDataExtraGet.getAvatar();
                    itemDataExtraGetTime = itemDataExtraGet.getTime();
                }
            }
        }

        // Example: flags 0x8 alone match only this block, so one extra change redraws title, text,
        // thumbnail, status and avatar but leaves the progress, listener and label untouched.
        if ((dirtyFlags & 0x38L) != 0) {
            MessageBindingAdapters2.setMapTitle(this.nameView, itemDataExtraGet);
            MessageBindingAdapters2.setMessageText(this.contentView, itemDataExtraGet);
            ImageBindings.loadMessageThumbnail(this.avatarView, itemDataExtraGet);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, itemDataExtraGet);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.retryButton, itemDataExtraGet);
            MessageBindingAdapters2.setMessageTime(this.timeView, itemDataExtraGetTime);
            ImageBindings.loadCircleAvatar(this.iconView, itemDataExtraGetAvatar);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar shows the index observable's value, updated on bit 0x1
            // independently of the sending state set above.
            this.progressBar.setProgress(itemDataIndexGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.retryButton.setOnClickListener(itemDataClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // timeView gets its text from the extra's time but its visibility from isChecked, so
            // two different bits control it.
            this.timeView.setVisibility(itemDataIsCheckedVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // labelText shows lastUpdate, separate from timeView, which shows the extra's time.
            MessageBindingAdapters2.setMessageTime(this.labelText, itemDataLastUpdateGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
