/*
 * Binds one mass-message row, backed by a MassMessageItemViewModel, to a seven-view layout built
 * on TwoLineItemBinding. setVariable and the four observables registered in executeBindings only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads the matching values, re-registers each observable and writes to the views whose masks
 * match. The progress bar, avatar and duration views are declared here, while iconView, titleView
 * and subtitleView come from the parent.
 */
package app.databinding;

import android.view.View;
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
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import app.message.chat.MessageLongClickListener;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageProgressItemBinding extends TwoLineItemBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ProgressBar progressBar;
    // Bits 0-3 mark the observed fields, bit 4 the item variable, bit 5 a full rebind
    public long mDirtyFlags;

    /**
     * Maps seven views with indices 0 to 6, with no included layouts and no expression-free views
     * to place.
     */
    public MessageProgressItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, null));
    }

    private MessageProgressItemBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The parent takes slots 2, 3 and 1. The root at slot 0 has its tag cleared but is kept in
        // no field.
        super(bindingComponent, rootView, (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        // All bits are set until invalidateAll at the end narrows them to 32.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.progressBar = (ProgressBar)bindings[4];
        this.progressBar.setTag(null);
        this.avatarView = (ImageView)bindings[5];
        this.avatarView.setTag(null);
        this.durationText = (TextView)bindings[6];
        this.durationText.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 32 is part of every mask tested in executeBindings (48, 49, 50, 52, 56), so it
            // forces a full refresh and re-registration of all four observables.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration in executeBindings: 0 index, 1 lastUpdate, 2 the
        // observable from isChecked, 3 extra. Only fieldId 0 counts as a change.
        switch(localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                return this.onChangeProgressState(fieldId);
            case 2:
                return this.onChangeEditState(fieldId);
            case 3:
                return this.onChangeUnreadState(fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 1 is lastUpdate, so bit value 2 refreshes subtitleView's time.
     */
    public final boolean onChangeProgressState(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 2 is the observable from isChecked; bit value 4 drives durationText's visibility.
     */
    public final boolean onChangeEditState(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Slot 3 is the extra field; bit value 8 reruns every adapter fed from the message extra.
     */
    public final boolean onChangeUnreadState(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 65 is this layout's item id; other ids return false and leave mItem alone. A non-null
        // value of another type fails the cast, while null clears the item and bit value 16
        // refreshes everything.
        if (65 == variableId) {
            this.mItem = (MassMessageItemViewModel) variable;
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(65);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long supplement;
        synchronized(this) {
            // Flags are snapshotted and zeroed under the lock, so a change arriving mid-pass
            // schedules a new pass.
            supplement = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long headIconLocation3 = 0L;
        String dateString = null;
        MessageLongClickListener iconTextLongClickListener = null;
        MassMessageClickListener headIconClickListener = null;
        long itemSendTime = 0L;
        ObservableField<MessageExtra> editState = null;
        MessageExtra bindItem = null;
        int timeTextVisible = 0;
        MassMessageItemViewModel itemObject = this.mItem;
        ObservableInt progressBarProgressState = null;
        int progressBarProgress = 0;
        ObservableLong progressState = null;
        ObservableBoolean progressStaState = null;
        if ((supplement & 63L) != 0L) {
            // Example: an index change gives flags of 1. 1 & 49 is nonzero, while 1 & 50, 48, 52
            // and 56 are zero, so only the progress bar's value is re-read and set.
            if ((supplement & 49L) != 0L) {
                if (itemObject != null) {
                    progressBarProgressState = itemObject.index;
                } else {
                    progressBarProgressState = null;
                }

                this.updateRegistration(0, progressBarProgressState);
                if (progressBarProgressState != null) {
                    progressBarProgress = progressBarProgressState.get();
                }
            }

            if ((supplement & 50L) != 0L) {
                if (itemObject != null) {
                    progressState = itemObject.lastUpdate;
                } else {
                    progressState = null;
                }

                this.updateRegistration(1, progressState);
                if (progressState != null) {
                    itemSendTime = progressState.get();
                }
            }

            // The listeners are plain fields, not observables, so only an item or full rebind (16
            // or 32) re-reads them. A null item leaves both null, which clears them below.
            if ((supplement & 48L) != 0L) {
                if (itemObject != null) {
                    headIconClickListener = itemObject.clickListener;
                    iconTextLongClickListener = itemObject.forwardAction;
                }
            }

            if ((supplement & 52L) != 0L) {
                if (itemObject != null) {
                    progressStaState = itemObject.isChecked();
                } else {
                    progressStaState = null;
                }

                this.updateRegistration(2, progressStaState);
                boolean textViewVisibility = false;
                if (progressStaState != null) {
                    textViewVisibility = progressStaState.get();
                }

                if ((supplement & 52L) != 0L) {
                    if (textViewVisibility) {
                        supplement |= 128L;
                    } else {
                        supplement |= 64L;
                    }
                }

                // When checked, durationText is shown; when unchecked or missing, it becomes
                // INVISIBLE and keeps its space.
                if (textViewVisibility) {
                    timeTextVisible = View.VISIBLE;
                } else {
                    timeTextVisible = View.INVISIBLE;
                }
            }

            if ((supplement & 56L) != 0L) {
                if (itemObject != null) {
                    editState = itemObject.extra;
                } else {
                    editState = null;
                }

                this.updateRegistration(3, editState);
                if (editState != null) {
                    bindItem = editState.get();
                }

                // With no extra, the avatar URL stays null and the time stays 0, and both still go
                // to their adapters below.
                if (bindItem != null) {
                    dateString = bindItem.getAvatar();
                    headIconLocation3 = bindItem.getTime();
                }
            }
        }

        // The numeric progress is written before updateMessageSending touches progressBar in the
        // next block.
        if ((supplement & 49L) != 0L) {
            this.progressBar.setProgress(progressBarProgress);
        }

        // durationText gets the extra's time here, while subtitleView gets lastUpdate at the end,
        // so the two times come from different sources.
        if ((supplement & 56L) != 0L) {
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, bindItem);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.avatarView, bindItem);
            MessageBindingAdapters2.setMessageTime(this.durationText, headIconLocation3);
            ImageBindings.loadCircleAvatar(this.iconView, dateString);
            MessageBindingAdapters2.setMessageText(this.titleView, bindItem);
        }

        // avatarView gets the click listener, and titleView gets the long-click handler.
        if ((supplement & 48L) != 0L) {
            this.avatarView.setOnClickListener(headIconClickListener);
            this.titleView.setOnLongClickListener(iconTextLongClickListener);
        }

        if ((supplement & 52L) != 0L) {
            this.durationText.setVisibility(timeTextVisible);
        }

        if ((supplement & 50L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.subtitleView, itemSendTime);
        }
    }
}
