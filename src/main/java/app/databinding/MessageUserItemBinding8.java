/*
 * Binds one chat message row from a ChatItemPresenter. Six observable presenter fields are
 * registered under local ids 0 to 5: message extra, progress, time visibility, time, multi-select
 * and checked state. Their changes, a new presenter or invalidateAll set bits in mDirtyFlags.
 * executeBindings takes and clears the bits, reads only the values those bits name, and pushes
 * them into the views through static binding adapters, listeners and plain setters. Bits 0x1 to
 * 0x20 follow local ids 0 to 5, 0x40 is a new presenter and 0x80 a full refresh, so each mask such
 * as 0xC1 also fires on those two.
 */
package app.databinding;

import SUG.messenger.app.R;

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
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public
final class MessageUserItemBinding8
extends MessageCheckRowBinding {
    /**
     * Views with ids but no binding expression: the content layout at slot 20 and the audio
     * animation at slot 21.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts all-ones; the constructor's invalidateAll sets it to 0x80 before the first bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final ImageView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final ImageView mboundView13;
    @NonNull
    public final TextView mboundView14;
    @NonNull
    public final ProgressBar mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView replyPreviewText;
    @NonNull
    public final RelativeLayout mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final TextView mboundView6;

    static {
        MessageUserItemBinding8.sViewsWithIds.put(R.id.message_user_item_content, 20);
        MessageUserItemBinding8.sViewsWithIds.put(R.id.message_user_item_audio_anim, 21);
    }

    public MessageUserItemBinding8(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Twenty-two slots are mapped; slots 20 and 21 come from sViewsWithIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, MessageUserItemBinding8.sViewsWithIds));
    }

    private MessageUserItemBinding8(final View view, final DataBindingComponent bindingComponent, final Object[] mapBindings) {
        // Slots 17, 2, 3, 1 and 19 go to the inherited view fields in the order of the parent
        // constructor's parameters.
        super(view, (ImageView)mapBindings[17], (ImageView)mapBindings[2], (LinearLayout)mapBindings[3], (TextView)mapBindings[1], (MessageMultiCheckBox)mapBindings[19], bindingComponent);
        final ImageView imageView = (ImageView)mapBindings[21];
        final ConstraintLayout constraintLayout = (ConstraintLayout)mapBindings[20];
        // The mboundView suffixes do not follow slot numbers except for mboundView0: mboundView1
        // is slot 10, mboundView2 slot 5, mboundView16 slot 18, and so on as assigned below.
        super.iconImage.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)mapBindings[0]).setTag((Object)null);
        (this.mboundView1 = (LinearLayout)mapBindings[10]).setTag((Object)null);
        (this.mboundView10 = (ImageView)mapBindings[11]).setTag((Object)null);
        (this.mboundView11 = (TextView)mapBindings[12]).setTag((Object)null);
        (this.mboundView12 = (TextView)mapBindings[13]).setTag((Object)null);
        (this.mboundView13 = (ImageView)mapBindings[14]).setTag((Object)null);
        (this.mboundView14 = (TextView)mapBindings[15]).setTag((Object)null);
        (this.mboundView15 = (ProgressBar)mapBindings[16]).setTag((Object)null);
        (this.mboundView16 = (TextView)mapBindings[18]).setTag((Object)null);
        (this.replyPreviewText = (TextView)mapBindings[4]).setTag((Object)null);
        (this.mboundView2 = (RelativeLayout)mapBindings[5]).setTag((Object)null);
        (this.mboundView3 = (ImageView)mapBindings[6]).setTag((Object)null);
        (this.mboundView4 = (ImageView)mapBindings[7]).setTag((Object)null);
        (this.mboundView5 = (LinearLayout)mapBindings[8]).setTag((Object)null);
        (this.mboundView6 = (TextView)mapBindings[9]).setTag((Object)null);
        super.checkBox.setTag((Object)null);
        super.arrowImage.setTag((Object)null);
        super.rootLayout.setTag((Object)null);
        super.labelText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and reset under the lock, so a change arriving while binding sets fresh bits
        // that are kept for the next pass.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatItemPresenter viewModel = super.viewModel;
        View.OnClickListener replyVideoClickListener;
        View.OnLongClickListener itemLongClickListener;
        View.OnClickListener replyFileClickListener;
        View.OnClickListener imageClickListener;
        View.OnClickListener doubleTapListener;
        MessageExtra extra;
        int checkBoxVisibility;
        long messageTime;
        int progress;
        long timeValue;
        String avatar;
        boolean checked;
        View.OnClickListener cardClickListener;
        View.OnClickListener replyAudioPlayListener;
        View.OnClickListener resendClickListener;
        int timeVisibility;
        // When none of the low eight bits is set nothing is read and the else-branch defaults
        // apply; every later guard then fails as well.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            // Listeners depend only on the presenter itself, so they are re-read for 0x40 or 0x80
            // and stay null when the presenter is null.
            if ((mDirtyFlags & 0xC0L) != 0x0L && viewModel != null) {
                cardClickListener = viewModel.cardClickListener;
                replyVideoClickListener = viewModel.replyVideoClickListener;
                replyAudioPlayListener = viewModel.replyAudioPlayListener;
                itemLongClickListener = viewModel.itemLongClickListener;
                replyFileClickListener = viewModel.replyFileClickListener;
                resendClickListener = viewModel.resendClickListener;
                imageClickListener = viewModel.imageClickListener;
                doubleTapListener = viewModel.doubleTapListener;
            }
            else {
                cardClickListener = null;
                replyVideoClickListener = null;
                resendClickListener = null;
                imageClickListener = null;
                itemLongClickListener = null;
                replyFileClickListener = null;
                replyAudioPlayListener = null;
                doubleTapListener = null;
            }
            // Mask 0xC1 means the extra changed, a new presenter or a full refresh; avatar and
            // message time come from the same extra, and a missing field or value gives a null
            // avatar and time 0.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                ObservableField<MessageExtra> mInfo;
                if (viewModel != null) {
                    mInfo = viewModel.messageExtra;
                }
                else {
                    mInfo = null;
                }
                // Local id 0; registering null drops the listener on an earlier presenter's field.
                super.updateRegistration(0, mInfo);
                if (mInfo != null) {
                    extra = mInfo.get();
                }
                else {
                    extra = null;
                }
                if (extra != null) {
                    avatar = extra.getAvatar();
                    messageTime = extra.getTime();
                }
                else {
                    messageTime = 0L;
                    avatar = null;
                }
            }
            else {
                extra = null;
                messageTime = 0L;
                avatar = null;
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                ObservableInt mProgress;
                if (viewModel != null) {
                    mProgress = viewModel.progress;
                }
                else {
                    mProgress = null;
                }
                // Local id 1; its changes arrive in onUnreadChanged, which sets 0x2.
                super.updateRegistration(1, mProgress);
                if (mProgress != null) {
                    progress = mProgress.get();
                }
                else {
                    progress = 0;
                }
            }
            else {
                progress = 0;
            }
            final long timeVisibleDirty = mDirtyFlags & 0xC4L;
            if (timeVisibleDirty != 0x0L) {
                ObservableBoolean mTimeVisible;
                if (viewModel != null) {
                    mTimeVisible = viewModel.getTimeVisible();
                }
                else {
                    mTimeVisible = null;
                }
                // Local id 2; its changes arrive in onSelectedChanged, which sets 0x4.
                super.updateRegistration(2, mTimeVisible);
                boolean timeVisible;
                if (mTimeVisible != null) {
                    timeVisible = mTimeVisible.get();
                }
                else {
                    timeVisible = false;
                }
                // The chosen branch is recorded in the local flags, 0x800 for shown and 0x400 for
                // hidden.
                if (timeVisibleDirty != 0x0L) {
                    mDirtyFlags |= timeVisible ? 0x800L : 0x400L;
                }
                // Hidden time uses View.INVISIBLE (4), which keeps its space in the layout; shown
                // time uses View.VISIBLE (0).
                if (!timeVisible) {
                    timeVisibility = 4;
                }
                else {
                    timeVisibility = 0;
                }
            }
            else {
                timeVisibility = 0;
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                ObservableLong mTime;
                if (viewModel != null) {
                    mTime = viewModel.time;
                }
                else {
                    mTime = null;
                }
                // Local id 3; its changes arrive in onProgressChanged, which sets 0x8.
                super.updateRegistration(3, mTime);
                if (mTime != null) {
                    timeValue = mTime.get();
                }
                else {
                    timeValue = 0L;
                }
            }
            else {
                timeValue = 0L;
            }
            final long multiSelectDirty = mDirtyFlags & 0xD0L;
            if (multiSelectDirty != 0x0L) {
                ObservableBoolean mMultiSelect;
                if (viewModel != null) {
                    mMultiSelect = viewModel.getMultiSelect();
                }
                else {
                    mMultiSelect = null;
                }
                // Local id 4; its changes arrive in onHiddenChanged, which sets 0x10.
                super.updateRegistration(4, mMultiSelect);
                boolean multiSelect;
                if (mMultiSelect != null) {
                    multiSelect = mMultiSelect.get();
                }
                else {
                    multiSelect = false;
                }
                if (multiSelectDirty != 0x0L) {
                    mDirtyFlags |= multiSelect ? 0x200L : 0x100L;
                }
                // With multi-select off the check box is View.GONE (8) and takes no space: flags
                // 0x10 with a false value yield 8.
                if (!multiSelect) {
                    checkBoxVisibility = 8;
                }
                else {
                    checkBoxVisibility = 0;
                }
            }
            else {
                checkBoxVisibility = 0;
            }
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                ObservableBoolean mCheck;
                if (viewModel != null) {
                    mCheck = viewModel.checked;
                }
                else {
                    mCheck = null;
                }
                // Local id 5; its changes arrive in onCheckedChanged, which sets 0x20.
                super.updateRegistration(5, mCheck);
                if (mCheck != null) {
                    checked = mCheck.get();
                }
                else {
                    checked = false;
                }
            }
            else {
                checked = false;
            }
        }
        else {
            progress = 0;
            messageTime = 0L;
            replyAudioPlayListener = null;
            replyVideoClickListener = null;
            cardClickListener = null;
            imageClickListener = null;
            itemLongClickListener = null;
            replyFileClickListener = null;
            timeVisibility = 0;
            resendClickListener = null;
            doubleTapListener = null;
            extra = null;
            checkBoxVisibility = 0;
            checked = false;
            avatar = null;
            timeValue = 0L;
        }
        // Listeners are set only for a new presenter or a full refresh, so a progress change alone
        // (0x2) leaves them untouched.
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            super.iconImage.setOnClickListener(resendClickListener);
            this.mboundView0.setOnClickListener(doubleTapListener);
            this.mboundView1.setOnClickListener(replyFileClickListener);
            this.mboundView13.setOnClickListener(imageClickListener);
            this.mboundView3.setOnClickListener(replyVideoClickListener);
            this.mboundView5.setOnClickListener(replyAudioPlayListener);
            super.rootLayout.setOnClickListener(cardClickListener);
            super.rootLayout.setOnLongClickListener(itemLongClickListener);
        }
        // Every content view is redrawn from the same extra snapshot, null included; mboundView16
        // gets the extra's time here, while labelText below gets the separate observable time.
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            MessageStatusBindingAdapters.updateMessageErrorIcon(super.iconImage, extra);
            MessageBindingAdapters2.setFileContentVisible(this.mboundView1, extra);
            MessageBindingAdapters.setFileMessageIcon(this.mboundView10, extra);
            MessageBindingAdapters2.setFileName(this.mboundView11, extra);
            MessageBindingAdapters2.setFileSize(this.mboundView12, extra);
            MessageBindingAdapters2.setReplyImageContent(this.mboundView13, extra);
            MessageBindingAdapters2.setMessageText(this.mboundView14, extra);
            MessageStatusBindingAdapters.updateMessageSending(this.mboundView15, extra);
            MessageBindingAdapters2.setBottomTime(this.mboundView16, messageTime);
            MessageBindingAdapters2.setReplyPreview(this.replyPreviewText, extra);
            MessageBindingAdapters2.setWithdrawVisibility(this.mboundView2, extra);
            MessageBindingAdapters2.setReplyVideoImage(this.mboundView3, extra);
            MessageBindingAdapters2.setReplyVideoPlayIcon(this.mboundView4, extra);
            MessageBindingAdapters2.setAudioIconVisibility(this.mboundView5, extra);
            MessageBindingAdapters2.setReplyAudioDuration(this.mboundView6, extra);
            ImageBindings.loadCircleAvatar(super.arrowImage, avatar);
        }
        // A presenter progress set to 40 marks 0x2, and 0xC2 is the only mask that matches, so
        // just this setter runs and the bar shows 40.
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            this.mboundView15.setProgress(progress);
        }
        // mboundView16 takes its text from the extra but its visibility from the time-visible
        // flag, so the two update under different masks.
        if ((0xC4L & mDirtyFlags) != 0x0L) {
            this.mboundView16.setVisibility(timeVisibility);
        }
        // Checked state and check-box visibility have separate bits, so toggling multi-select does
        // not reset the check mark.
        if ((0xE0L & mDirtyFlags) != 0x0L) {
            super.checkBox.setChecked(checked);
        }
        if ((0xD0L & mDirtyFlags) != 0x0L) {
            super.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            MessageBindingAdapters2.setMessageTime(super.labelText, timeValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including one set after the last executeBindings
            // snapshot.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full refresh re-reads and
            // rebinds all values.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    /**
     * Handles local id 5, the checked flag.
     */
    public final boolean onCheckedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        switch (n) {
            default:
                b = false;
                break;
            case 5:
                b = this.onCheckedChanged(n2);
                break;
            case 4:
                b = this.onHiddenChanged(n2);
                break;
            case 3:
                b = this.onProgressChanged(n2);
                break;
            case 2:
                b = this.onSelectedChanged(n2);
                break;
            case 1:
                b = this.onUnreadChanged(n2);
                break;
            case 0:
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        b = true;
                    }
                }
                break;
        }
        return b;
    }

    /**
     * Handles local id 2, the time-visible flag.
     */
    public final boolean onSelectedChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Accepts only variable id 100; the argument goes into the inherited viewModel field, and
        // 0x40, present in every mask, makes all presenter-derived values re-read.
        if (100 == n) {
            super.viewModel = (ChatItemPresenter)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(100);
            super.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * Handles local id 4, the multi-select flag.
     */
    public final boolean onHiddenChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local id 1, the progress value.
     */
    public final boolean onUnreadChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local id 3, the observable time.
     */
    public final boolean onProgressChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
}
