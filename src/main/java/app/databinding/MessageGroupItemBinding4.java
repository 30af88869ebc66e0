/*
 * Binds one group-chat message row, backed by a GroupMessageItem, to a layout of 22 mapped views,
 * pushing the item's click handlers and observable values into them. setVariable stores the item,
 * and changes in its six registered observables arrive through onFieldChange. Both only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the values whose bits are set, re-registers each observable it reads, and
 * writes to the views whose masks match. Views inherited from MessageMultiSelectItemBinding
 * (avatarView, checkBox, statusView, container, nameView) are bound alongside the fields declared
 * here.
 */
package app.databinding;

import app.messenger.client.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageGroupItemBinding4 extends MessageMultiSelectItemBinding {

    // Views without binding expressions, keyed by id with their binding index
    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final ImageView avatarView5;
    @NonNull
    public final ImageView failIcon;
    @NonNull
    public final LinearLayout bubbleLayout;
    @NonNull
    public final TextView checkTimeText;
    @NonNull
    public final LinearLayout contentGroup;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView playIcon;
    /**
     * Receives two writes: the sending state derived from the message extra, and the numeric value
     * of the item's progress observable.
     */
    @NonNull
    public final ProgressBar progressBar;
    // Bits 0-5 mark the observed fields, bit 6 the item variable, bit 7 a full rebind
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout audioLayout;
    /**
     * Receives the file size from the message extra through setFileSize.
     */
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView unreadText;

    /**
     * Maps the inflated tree into a 22-slot array with indices 0 to 21; sViewIds places the two
     * expression-free views at slots 20 and 21, and the private constructor picks the rest out by
     * fixed index.
     */
    public MessageGroupItemBinding4(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 22, null, sViewIds));
    }

    private MessageGroupItemBinding4(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(rootView, (ImageView)bindings[17], (ImageView)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[1], (MessageMultiCheckBox)bindings[19], bindingComponent);
        // Starts with every bit set so nothing reads as clean before the first pass; invalidateAll
        // at the end then narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once its reference is held, including the inherited
        // views handled at the end.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.contentGroup = (LinearLayout)bindings[10];
        this.contentGroup.setTag(null);
        this.avatarView5 = (ImageView)bindings[11];
        this.avatarView5.setTag(null);
        this.nameText = (TextView)bindings[12];
        this.nameText.setTag(null);
        this.timeText = (TextView)bindings[13];
        this.timeText.setTag(null);
        this.statusIcon = (ImageView)bindings[14];
        this.statusIcon.setTag(null);
        this.durationText = (TextView)bindings[15];
        this.durationText.setTag(null);
        this.progressBar = (ProgressBar)bindings[16];
        this.progressBar.setTag(null);
        this.unreadText = (TextView)bindings[18];
        this.unreadText.setTag(null);
        this.contentText = (TextView)bindings[4];
        this.contentText.setTag(null);
        this.audioLayout = (RelativeLayout)bindings[5];
        this.audioLayout.setTag(null);
        this.playIcon = (ImageView)bindings[6];
        this.playIcon.setTag(null);
        this.failIcon = (ImageView)bindings[7];
        this.failIcon.setTag(null);
        this.bubbleLayout = (LinearLayout)bindings[8];
        this.bubbleLayout.setTag(null);
        this.checkTimeText = (TextView)bindings[9];
        this.checkTimeText.setTag(null);
        this.checkBox.setTag(null);
        this.statusView.setTag(null);
        this.container.setTag(null);
        this.nameView.setTag(null);
        // Links the root view back to this binding, so lookups made from the view can return it.
        this.setRootTag(rootView);
        // Runs last so the first executeBindings pass matches every mask, because 128 is part of
        // each mask tested there.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit left by the constructor, means a pass is
        // still owed.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 128 alone is enough: every mask tested in executeBindings (192, 193, 194, 196, 200,
            // 208, 224) contains it, so the next pass refreshes every view and re-registers all
            // six observables.
            this.mDirtyFlags = 128L;
        }

        // Requested outside the lock; the flags already record what the pass must do.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 the
        // messageExtra field, 1 the getEditable observable, 2 progress, 3 checked, 4 messageTime,
        // 5 getEditMode. Returning true tells the library a rebind is needed.
        switch(localFieldId) {
            case 0:
                // Only fieldId 0, the whole-value change, marks slot 0 dirty; any other id is
                // ignored and reported with false.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                return this.onChangeSelectedState(fieldId);
            case 2:
                return this.onChangeProgressState(fieldId);
            case 3:
                return this.onChangeCheckedState(fieldId);
            case 4:
                return this.onChangeStatusState(fieldId);
            case 5:
                return this.onChangeEditState(fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 1, the observable returned by getEditable; bit value 2 drives unreadText's
     * visibility.
     */
    public final boolean onChangeSelectedState(int fieldId) {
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
     * Handles slot 2, the item's progress observable; bit value 4 reruns progressBar.setProgress.
     */
    public final boolean onChangeProgressState(int fieldId) {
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
     * Handles slot 3, the item's checked observable; bit value 8 reruns checkBox.setChecked.
     */
    public final boolean onChangeCheckedState(int fieldId) {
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

    /**
     * Handles slot 4, the item's messageTime observable; bit value 16 rewrites nameView's time.
     */
    public final boolean onChangeStatusState(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Handles slot 5, the observable returned by getEditMode; bit value 32 reruns the checkbox
     * visibility.
     */
    public final boolean onChangeEditState(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 36 is the item's variable id; any other id leaves mItem untouched and returns false. A
        // non-null value of another type fails the cast with ClassCastException, while null is
        // accepted and clears the item.
        if (36 == variableId) {
            this.mItem = (GroupMessageItem) variable;
            synchronized(this) {
                // Bit value 64 is in every mask tested in executeBindings, so a new item refreshes
                // all views and moves all six registrations to the new item's observables.
                this.mDirtyFlags |= 64L;
            }

            // Notifies listeners on this binding that property 36 changed.
            this.notifyPropertyChanged(36);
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
            // Taking and zeroing the flags under the lock means a change that lands during this
            // pass sets fresh bits and triggers another pass, so it is not lost.
            supplement = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progressBarProgress = 0;
        View.OnClickListener replyFileClickAction = null;
        MessageExtra bindItem = null;
        int unreadTextVisibility = 0;
        long statusTime = 0L;
        GroupMessageItem itemObject = this.mItem;
        View.OnClickListener bubbleLayoutClickAction = null;
        View.OnLongClickListener longClickAction = null;
        View.OnClickListener errorIconClickAction = null;
        View.OnClickListener contentGroupClickAction = null;
        View.OnClickListener playIconClickAction = null;
        View.OnClickListener statusIconClickAction = null;
        String comMessageAvatarUrl = null;
        int dMultiSelectedVisibility = 0;
        ObservableBoolean editSta = null;
        ObservableInt progressBarProgressState = null;
        ObservableBoolean selectedState = null;
        long itemSendTime = 0L;
        ObservableLong statusState = null;
        boolean checkBoxSelectedState = false;
        ObservableBoolean sta = null;
        // 255 covers bits 0 to 7. When no bit is set, nothing is read, and no write-out mask below
        // matches either.
        if ((supplement & 255L) != 0L) {
            // Listeners come only from the item itself, so they are re-read on an item or full
            // rebind (64 or 128). With a null item they stay null, and the setters below clear any
            // earlier listeners.
            if ((supplement & 192L) != 0L && itemObject != null) {
                longClickAction = itemObject.onItemLongClick;
                errorIconClickAction = itemObject.onErrorIconClick;
                playIconClickAction = itemObject.onReplyVideoClick;
                contentGroupClickAction = itemObject.onFileClick;
                statusIconClickAction = itemObject.onReplyImageClick;
                bubbleLayoutClickAction = itemObject.onReplyAudioClick;
                replyFileClickAction = itemObject.onItemClick;
            }

            // Example: a messageExtra update sets the flags to 1. 1 & 193 is nonzero, while 1 &
            // 194, 196, 200, 208 and 224 are all zero, so only this block and its matching
            // write-out run.
            if ((supplement & 193L) != 0L) {
                ObservableField<MessageExtra> extraObserver;
                if (itemObject != null) {
                    extraObserver = itemObject.messageExtra;
                } else {
                    extraObserver = null;
                }

                // Re-registering on every read moves slot 0 onto the current item's field; a null
                // field leaves slot 0 with nothing observed.
                this.updateRegistration(0, extraObserver);
                if (extraObserver != null) {
                    bindItem = extraObserver.get();
                } else {
                    bindItem = null;
                }

                // With no extra, the time stays 0 and the avatar URL stays null, and the adapters
                // below receive null for the extra.
                if (bindItem != null) {
                    itemSendTime = bindItem.getTime();
                    comMessageAvatarUrl = bindItem.getAvatar();
                }
            }

            if ((supplement & 194L) != 0L) {
                if (itemObject != null) {
                    sta = itemObject.getEditable();
                } else {
                    sta = null;
                }

                this.updateRegistration(1, sta);
                boolean bottomTimeVisible;
                if (sta != null) {
                    bottomTimeVisible = sta.get();
                } else {
                    bottomTimeVisible = false;
                }

                if ((supplement & 194L) != 0L) {
                    if (bottomTimeVisible) {
                        supplement |= 2048L;
                    } else {
                        supplement |= 1024L;
                    }
                }

                // A false or missing editable value makes unreadText INVISIBLE, so it keeps its
                // space in the row instead of collapsing.
                if (!bottomTimeVisible) {
                    unreadTextVisibility = View.INVISIBLE;
                } else {
                    unreadTextVisibility = View.VISIBLE;
                }
            }

            if ((supplement & 196L) != 0L) {
                if (itemObject != null) {
                    progressBarProgressState = itemObject.progress;
                } else {
                    progressBarProgressState = null;
                }

                // With no item or no progress observable, the progress written below stays 0.
                this.updateRegistration(2, progressBarProgressState);
                if (progressBarProgressState != null) {
                    progressBarProgress = progressBarProgressState.get();
                }
            }

            if ((supplement & 200L) != 0L) {
                if (itemObject != null) {
                    editSta = itemObject.checked;
                } else {
                    editSta = null;
                }

                this.updateRegistration(3, editSta);
                if (editSta != null) {
                    checkBoxSelectedState = editSta.get();
                }
            }

            // Example: a change to messageTime alone gives flags of 16. Of the masks, only 208 (16
            // + 64 + 128) matches, so this one value is re-read and only nameView's time is
            // rewritten.
            if ((supplement & 208L) != 0L) {
                if (itemObject != null) {
                    statusState = itemObject.messageTime;
                } else {
                    statusState = null;
                }

                this.updateRegistration(4, statusState);
                if (statusState != null) {
                    statusTime = statusState.get();
                }
            }

            if ((supplement & 224L) != 0L) {
                if (itemObject != null) {
                    selectedState = itemObject.getEditMode();
                } else {
                    selectedState = null;
                }

                this.updateRegistration(5, selectedState);
                boolean selectedBoolean = false;
                if (selectedState != null) {
                    selectedBoolean = selectedState.get();
                }

                if ((supplement & 224L) != 0L) {
                    if (selectedBoolean) {
                        supplement |= 512L;
                    } else {
                        supplement |= 256L;
                    }
                }

                // Unlike unreadText, the checkbox is GONE outside edit mode, so its space is
                // removed from the row.
                if (!selectedBoolean) {
                    dMultiSelectedVisibility = View.GONE;
                } else {
                    dMultiSelectedVisibility = View.VISIBLE;
                }
            }
        }

        // rootLayout and container share the onItemClick listener. container alone gets the
        // long-click listener, and avatarView gets the error-icon handler.
        if ((supplement & 192L) != 0L) {
            this.avatarView.setOnClickListener(errorIconClickAction);
            this.rootLayout.setOnClickListener(replyFileClickAction);
            this.contentGroup.setOnClickListener(contentGroupClickAction);
            this.statusIcon.setOnClickListener(statusIconClickAction);
            this.playIcon.setOnClickListener(playIconClickAction);
            this.bubbleLayout.setOnClickListener(bubbleLayoutClickAction);
            this.container.setOnClickListener(replyFileClickAction);
            this.container.setOnLongClickListener(longClickAction);
        }

        // Every view fed from the message extra is rewritten together, and the avatar URL read
        // from that extra goes to statusView as a circular image.
        if ((supplement & 193L) != 0L) {
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.avatarView, bindItem);
            MessageBindingAdapters2.setFileContentVisible(this.contentGroup, bindItem);
            MessageBindingAdapters.setFileMessageIcon(this.avatarView5, bindItem);
            MessageBindingAdapters2.setFileName(this.nameText, bindItem);
            MessageBindingAdapters2.setFileSize(this.timeText, bindItem);
            MessageBindingAdapters2.setReplyImageContent(this.statusIcon, bindItem);
            MessageBindingAdapters2.setMessageText(this.durationText, bindItem);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, bindItem);
            // unreadText shows the extra's send time here; its visibility is set separately under
            // mask 194 from the editable state.
            MessageBindingAdapters2.setBottomTime(this.unreadText, itemSendTime);
            MessageBindingAdapters2.setReplyPreview(this.contentText, bindItem);
            MessageBindingAdapters2.setWithdrawVisibility(this.audioLayout, bindItem);
            MessageBindingAdapters2.setReplyVideoImage(this.playIcon, bindItem);
            MessageBindingAdapters2.setReplyVideoPlayIcon(this.failIcon, bindItem);
            MessageBindingAdapters2.setAudioIconVisibility(this.bubbleLayout, bindItem);
            MessageBindingAdapters2.setReplyAudioDuration(this.checkTimeText, bindItem);
            ImageBindings.loadCircleAvatar(this.statusView, comMessageAvatarUrl);
        }

        // Runs after updateMessageSending in the same pass, so when both masks match, the numeric
        // progress is the last value written to progressBar.
        if ((supplement & 196L) != 0L) {
            this.progressBar.setProgress(progressBarProgress);
        }

        if ((supplement & 194L) != 0L) {
            this.unreadText.setVisibility(unreadTextVisibility);
        }

        if ((supplement & 200L) != 0L) {
            this.checkBox.setChecked(checkBoxSelectedState);
        }

        if ((supplement & 224L) != 0L) {
            this.checkBox.setVisibility(dMultiSelectedVisibility);
        }

        if ((supplement & 208L) != 0L) {
            // nameView takes its time from the item's messageTime observable, not from the extra's
            // time used for unreadText.
            MessageBindingAdapters2.setMessageTime(this.nameView, statusTime);
        }
    }

    static {
        // Slots 20 and 21 are the last two of the 22 mapped by the constructor; these views get no
        // fields in this class.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.message_group_item_content, 20);
        sViewIds.put(R.id.message_group_item_audio_anim, 21);
    }
}
