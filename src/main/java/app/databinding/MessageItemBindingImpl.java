/*
 * Binds a MassMessageItemViewModel to a message row, following the same dirty-bit scheme as the
 * other row bindings. Slots 0 to 3 observe the item's index, lastUpdate, checked state and extra,
 * and each one sets bits 1, 2, 4 and 8 respectively. setVariable sets bit 16 and invalidateAll
 * sets bit 32; every mask in executeBindings contains both, so either one refreshes every group.
 * executeBindings clears the bits and then writes only the views whose mask matches.
 */
package app.databinding;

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
import app.message.chat.MassMessageItemViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

/**
 * The superclass holds the icon, title and content frame; this class adds the row-specific views.
 */
public final class MessageItemBindingImpl extends ImageTextFrameBinding {

    /**
     * Status icon that receives both the error-icon state from extra and the item's clickListener.
     */
    @NonNull
    public final ImageView actionView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeText;

    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;

    /**
     * Maps the layout into a 9-slot array; no views are looked up by id alone, so the id table is
     * null.
     */
    public MessageItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private MessageItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order here must match the layout: 2 icon, 1 title, 3 content frame; a mismatch
        // fails with a ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1], (FrameLayout) bindings[3]);

        // The root layout is only untagged and is not kept in a field.
        final ConstraintLayout view = (ConstraintLayout) bindings[0];
        view.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.actionView = (ImageView) bindings[7];
        this.actionView.setTag(null);
        this.dateText = (TextView) bindings[8];
        this.dateText.setTag(null);

        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.contentFrame.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first bind before any holder has been
        // observed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so assigning it alone already covers any pending field
            // bits.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 65 is the only variable id this binding accepts; any other id returns false and marks
        // nothing.
        if (65 == variableId) {
            this.itemModel = (MassMessageItemViewModel) variable;
            synchronized (this) {
                // Bit 16 is in every mask, so a new item re-reads and re-registers all four
                // holders.
                dirtyFlags |= 16;
            }
            notifyPropertyChanged(65);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 0 index, 1 lastUpdate, 2 checked, 3
        // extra. Only fieldId 0 marks a bit, and true lets the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onTimeChanged(fieldId);
            }
            case 2: {
                return onCheckedChanged(fieldId);
            }
            case 3: {
                return onExtraChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1, lastUpdate, sets bit 2, which only the 0x32 group tests.
     */
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the checked holder, sets bit 4, which drives the visibility of both time views.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, extra, sets bit 8, which refreshes every view derived from extra.
     */
    public final boolean onExtraChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so updates that arrive while binding are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MassMessageItemViewModel item = this.itemModel;

        View.OnClickListener resendListener;
        View.OnClickListener clickListener;
        long lastUpdate;
        View.OnLongClickListener longClickListener;
        long time;
        MessageExtra extra;
        String avatar;
        int timeVisibility;
        int index;
        // Example: if only extra changed, flags are 8; 8 & 0x3f is nonzero and only 0x38 matches,
        // so the extra-derived views refresh and nothing else does.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // The index holder feeds the progress bar; a null item or holder gives 0.
                ObservableInt itemIndex = item != null ? item.index : null;
                updateRegistration(0, itemIndex);
                index = itemIndex != null ? itemIndex.get() : 0;
            } else {
                index = 0;
            }
            // Listeners are plain fields and refresh only on bit 16 or 32; a null item gives null
            // listeners, which clear the ones set earlier.
            if ((dirtyFlags & 0x30L) != 0 && item != null) {
                resendListener = item.resendAction;
                clickListener = item.clickListener;
                longClickListener = item.forwardAction;
            } else {
                resendListener = null;
                clickListener = null;
                longClickListener = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableLong itemLastUpdate = item != null ? item.lastUpdate : null;
                updateRegistration(1, itemLastUpdate);
                lastUpdate = itemLastUpdate != null ? itemLastUpdate.get() : 0L;
            } else {
                lastUpdate = 0L;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean checkedValue = item != null ? item.isChecked() : null;
                updateRegistration(2, checkedValue);
                boolean isChecked = checkedValue != null ? checkedValue.get() : false;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (isChecked) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // Visibility here comes from the checked holder: 0 (VISIBLE) when checked, 4
                // (INVISIBLE) otherwise, so the layout keeps the space.
                timeVisibility = isChecked ? 0 : 4;
            } else {
                timeVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // extra supplies avatar and time together; a null extra leaves time 0 and avatar
                // null.
                ObservableField<MessageExtra> itemExtra = item != null ? item.extra : null;
                updateRegistration(3, itemExtra);
                extra = itemExtra != null ? itemExtra.get() : null;
                if (extra != null) {
                    avatar = extra.getAvatar();
                    time = extra.getTime();
                } else {
                    time = 0L;
                    avatar = null;
                }
            } else {
                time = 0L;
                avatar = null;
                extra = null;
            }
        } else {
            // With no bit set these defaults are never applied, since every apply block tests bits
            // inside 0x3f.
            lastUpdate = 0L;
            timeVisibility = 0;
            resendListener = null;
            clickListener = null;
            longClickListener = null;
            index = 0;
            time = 0L;
            avatar = null;
            extra = null;
        }
        // Every view that depends on extra: the thumbnail, the bottom time, the sending state, the
        // error icon, the date on dateText from the same time, and the circle avatar.
        if ((dirtyFlags & 0x38L) != 0) {
            VideoBindingAdapters.loadVideoThumbnail(this.avatarView, extra);
            MessageBindingAdapters2.setBottomTime(this.timeText, time);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.actionView, extra);
            MessageBindingAdapters2.setMessageTime(this.dateText, time);
            ImageBindings.loadCircleAvatar(this.iconView, avatar);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.timeText.setVisibility(timeVisibility);
            this.dateText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar shows the index holder's value.
            this.progressBar.setProgress(index);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // actionView takes clickListener; the content frame takes resendAction for taps and
            // forwardAction for long presses.
            this.actionView.setOnClickListener(clickListener);
            this.contentFrame.setOnClickListener(resendListener);
            this.contentFrame.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // titleView shows lastUpdate, which is separate from the extra's time shown on
            // dateText.
            MessageBindingAdapters2.setMessageTime(this.titleView, lastUpdate);
        }
    }
}
