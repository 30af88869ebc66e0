/*
 * Binds a group chat message row that shows a card, using a GroupMessageItem view model that
 * supplies click listeners, a card extra and six observables (message extra, editable flag,
 * progress, checked flag, time, select mode). setVariable and the onFieldChange handlers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-registers and reads just the observables whose bits are set, then updates only the views tied
 * to those bits. Bits 64 and 128 are part of every mask, so a new view model or a full rebind
 * refreshes every view.
 */
package app.databinding;

import SUG.chat.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import app.message.chat.GroupMessageItem;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import ui.binding.ImageBindings;

public final class MessageGroupItemBinding2 extends MessageListItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout mContentLayout;
    @NonNull
    public final ImageView mCardAvatarView;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final TextView mTimeText;
    // 1: message extra, 2: editable, 4: progress, 8: checked, 16: time,
    // 32: select mode, 64: view model variable, 128: full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.message_group_item_content, 10);
    }

    public MessageGroupItemBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an 11-slot array (indexes 0 to 10) from the view tree, and the private
        // constructor casts each slot to a fixed view type, so the layout must place a matching
        // view at each index or the cast throws.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private MessageGroupItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[1], (CardView) bindings[3], (MessageMultiCheckBox) bindings[9], bindingComponent);
        // All bits stay set only until invalidateAll below replaces them with the single
        // full-rebind bit 128.
        this.mDirtyFlags = -1L;
        // Clears the tag on each bound view that marked it for mapBindings.
        this.photoImage.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mCardAvatarView = (ImageView) bindings[4];
        this.mCardAvatarView.setTag(null);
        this.mTitleText = (TextView) bindings[5];
        this.mTitleText.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[6];
        this.mProgressBar.setTag(null);
        this.mTimeText = (TextView) bindings[8];
        this.mTimeText.setTag(null);
        this.selectBox.setTag(null);
        this.badgeImage.setTag(null);
        this.cardView.setTag(null);
        this.contentText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings with every view dirty.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a change that arrived while
            // executeBindings was running.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 128 alone is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false, and the view model and flags stay
        // untouched.
        if (36 != variableId) {
            return false;
        }
        // A non-null object that is not a GroupMessageItem makes this cast throw; null is
        // accepted, and executeBindings then binds nulls, zeros and false.
        this.viewModel = (GroupMessageItem) variable;
        synchronized (this) {
            // Bit 64 is in every mask, so a new view model re-registers all six observables and
            // refreshes all views.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 message
        // extra, 1 editable, 2 progress, 3 checked, 4 time, 5 select mode; slot n sets dirty bit 1
        // << n.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 marks the message extra dirty; any other id returns false, which
                // tells the caller nothing was marked.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onSendFlagChanged(fieldId);
            case 2:
                return onProgressChanged(fieldId);
            case 3:
                return onCheckedChanged(fieldId);
            case 4:
                return onTimeChanged(fieldId);
            case 5:
                return onVisibleFlagChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 2 makes the next executeBindings re-read the editable flag and reset the time text's
     * visibility.
     */
    public final boolean onSendFlagChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 makes the next pass re-read progress and push it to the progress bar only.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 makes the next pass re-read the checked flag and set the select box's checked state.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 makes the next pass re-read the time and rewrite the content text through
     * setMessageTime.
     */
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 makes the next pass re-read select mode and reset the select box's visibility.
     */
    public final boolean onVisibleFlagChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a change arriving later in this method sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupMessageItem groupMessageItem = this.viewModel;
        MessageExtra messageExtra = null;
        String avatar = null;
        long sendTime = 0;
        View.OnClickListener resendClickListener = null;
        View.OnClickListener itemClickListener = null;
        View.OnClickListener cardClickListener = null;
        MessageExtra cardExtra = null;
        int timeVisible = 0;
        int progress = 0;
        boolean selected = false;
        long time = 0;
        int checkBoxVisible = 0;
        // 255 covers all eight bits, so an all-zero snapshot skips every read, and the view blocks
        // below then find no bits and do nothing.
        if ((255 & dirtyFlags) != 0) {
            // 193 is 128 | 64 | 1. With a null messageExtra, sendTime stays 0 and avatar stays
            // null, and those defaults still reach the views below.
            if ((dirtyFlags & 193) != 0) {
                ObservableField<MessageExtra> observableField = groupMessageItem != null ? groupMessageItem.messageExtra : null;
                // Registering slot 0 routes later changes of this field to onFieldChange case 0,
                // and registering a new view model's field replaces the old one.
                updateRegistration(0, observableField);
                messageExtra = observableField != null ? observableField.get() : null;
                if (messageExtra != null) {
                    sendTime = messageExtra.getTime();
                    avatar = messageExtra.getAvatar();
                }
            }
            // 192 is 128 | 64: listeners and the card extra are plain fields, so a message extra
            // change alone does not refresh the card avatar, name or click handlers.
            if ((dirtyFlags & 192) != 0 && groupMessageItem != null) {
                cardClickListener = groupMessageItem.onCardClick;
                resendClickListener = groupMessageItem.onResendClick;
                cardExtra = groupMessageItem.getExtra();
                itemClickListener = groupMessageItem.onItemClick;
            }
            if ((dirtyFlags & 194) != 0) {
                ObservableBoolean observableBoolean = groupMessageItem != null ? groupMessageItem.getEditable() : null;
                updateRegistration(1, observableBoolean);
                boolean isSend = observableBoolean != null ? observableBoolean.get() : false;
                // timeVisible is View.VISIBLE (0) when the editable flag is true and
                // View.INVISIBLE (4) otherwise, so a false flag hides the time text but keeps its
                // space.
                dirtyFlags |= isSend ? 2048 : 1024;
                timeVisible = isSend ? 0 : 4;
            }
            if ((dirtyFlags & 196) != 0) {
                ObservableInt observableInt = groupMessageItem != null ? groupMessageItem.progress : null;
                updateRegistration(2, observableInt);
                progress = observableInt != null ? observableInt.get() : 0;
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableBoolean observableBoolean2 = groupMessageItem != null ? groupMessageItem.checked : null;
                updateRegistration(3, observableBoolean2);
                selected = observableBoolean2 != null ? observableBoolean2.get() : false;
            }
            if ((dirtyFlags & 208) != 0) {
                ObservableLong observableLong = groupMessageItem != null ? groupMessageItem.time : null;
                updateRegistration(4, observableLong);
                time = observableLong != null ? observableLong.get() : 0;
            }
            if ((dirtyFlags & 224) != 0) {
                ObservableBoolean observableBoolean3 = groupMessageItem != null ? groupMessageItem.getSelectMode() : null;
                updateRegistration(5, observableBoolean3);
                boolean visibleFlag = observableBoolean3 != null ? observableBoolean3.get() : false;
                dirtyFlags |= visibleFlag ? 512 : 256;
                // checkBoxVisible is View.VISIBLE (0) in select mode and View.GONE (8) otherwise,
                // so outside select mode the box takes no space.
                checkBoxVisible = visibleFlag ? 0 : 8;
            }
        }
        // Each block below uses the same mask as the read that feeds it, so a view is written only
        // when its value was just computed, never with a leftover default.
        if ((dirtyFlags & 192) != 0) {
            this.photoImage.setOnClickListener(resendClickListener);
            this.mContentLayout.setOnClickListener(itemClickListener);
            MessageBindingAdapters.loadCardMessageAvatar(this.mCardAvatarView, cardExtra);
            MessageBindingAdapters2.setCardName(this.mTitleText, cardExtra);
            this.cardView.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 193) != 0) {
            // The error icon and the sending indicator both receive the whole message extra, which
            // may be null.
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.photoImage, messageExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.mProgressBar, messageExtra);
            MessageBindingAdapters2.setBottomTime(this.mTimeText, sendTime);
            ImageBindings.loadCircleAvatar(this.badgeImage, avatar);
        }
        // Example: a progress change sets only bit 4, so among the view blocks only this one runs
        // and the other views keep their values.
        if ((dirtyFlags & 196) != 0) {
            this.mProgressBar.setProgress(progress);
        }
        if ((dirtyFlags & 194) != 0) {
            this.mTimeText.setVisibility(timeVisible);
        }
        if ((dirtyFlags & 200) != 0) {
            this.selectBox.setChecked(selected);
        }
        if ((dirtyFlags & 224) != 0) {
            this.selectBox.setVisibility(checkBoxVisible);
        }
        if ((dirtyFlags & 208) != 0) {
            MessageBindingAdapters2.setMessageTime(this.contentText, time);
        }
    }
}
