/*
 * Binds one message row to a ChatItemPresenter, driving an avatar, several text views, a progress
 * bar, an error icon, a card and a multi-select check box from six observable fields and three
 * plain click listeners. onFieldChange routes slots 1 to 5 to one helper each, and every path only
 * ORs a bit into mDirtyFlags. executeBindings takes those bits, reads again only the fields whose
 * masks match, and then pushes the values to the views. Bits 1 to 32 stand for extra, type,
 * timeVisible, time, multiSelect and selected, 64 for the presenter itself and 128 for a full
 * invalidation.
 */
package app.databinding;

import app.main.res.R;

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

import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding14 extends CardCheckItemBinding2 {
    /**
     * Views that have an id but no binding tag are listed here with their slot so that mapBindings
     * can place them; the content view goes into slot 10 of 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of bindings waiting to be executed
    public long mDirtyFlags;
    /**
     * The mboundView fields are tagged views that the base class does not hold; they fill slots 0
     * and 4 to 8.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ProgressBar mboundView6;
    @NonNull
    public final ImageView mboundView7;
    @NonNull
    public final TextView mboundView8;

    static {
        sViewsWithIds.put(R.id.message_user_item_content, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field id i equals the slot passed to updateRegistration: 0 is extra, 1 type, 2 the
        // time-visible flag, 3 time, 4 the multi-select flag and 5 selected. Property ids other
        // than 0 are ignored.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onProgressChanged(i2);
            case 2:
                return onCanEditChanged(i2);
            case 3:
                return onTimeChanged(i2);
            case 4:
                return onSelectableChanged(i2);
            case 5:
                return onCheckedChanged(i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (100 != i) {
            return false;
        }
        this.mViewModel = (ChatItemPresenter) obj;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
        return true;
    }

    public MessageUserItemBinding14(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 11 slots: ten views found by tag plus the content view found through sViewsWithIds.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private MessageUserItemBinding14(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slots 2, 1, 3 and 9 are passed to the base class constructor and become its avatar,
        // name, card and check box views.
        super(view, (ImageView) bindings[2], (TextView) bindings[1], (CardView) bindings[3], (MessageMultiCheckBox) bindings[9], dataBindingComponent);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(view);
        // The first bind sees only bit 128, which every mask includes, so all views are filled.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough because 255 and each narrower mask used below contain it.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Taking a snapshot and clearing it under the lock means changes made while the views are
        // updated queue another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatItemPresenter chatItemPresenter = this.mViewModel;
        View.OnClickListener zipClickListener;
        View.OnClickListener resendClickListener;
        View.OnClickListener itemClickListener;
        MessageExtra messageExtra;
        String avatar;
        int checkBoxVisibility;
        boolean checked;
        int timeVisibility;
        int progress;
        long extraTime;
        long time;
        // 255 spans every bit; when none is set, all locals fall back to null, zero or false.
        if ((j & 255) != 0) {
            // The three click listeners are plain fields, so only the presenter and
            // full-invalidation bits (192) refresh them. A null presenter clears all three.
            if ((j & 192) != 0 && chatItemPresenter != null) {
                zipClickListener = chatItemPresenter.zipClickListener;
                resendClickListener = chatItemPresenter.resendClickListener;
                itemClickListener = chatItemPresenter.itemClickListener;
            } else {
                zipClickListener = null;
                resendClickListener = null;
                itemClickListener = null;
            }
            // Mask 193 adds the extra bit. One MessageExtra supplies both the avatar URL and the
            // bottom time; without an extra, the time is 0 and the avatar is null.
            if ((j & 193) != 0) {
                ObservableField<MessageExtra> observableField;
                if (chatItemPresenter != null) {
                    observableField = chatItemPresenter.extra;
                } else {
                    observableField = null;
                }
                updateRegistration(0, observableField);
                messageExtra = observableField != null ? observableField.get() : null;
                if (messageExtra != null) {
                    avatar = messageExtra.getAvatar();
                    extraTime = messageExtra.getTime();
                } else {
                    extraTime = 0;
                    avatar = null;
                }
            } else {
                messageExtra = null;
                extraTime = 0;
                avatar = null;
            }
            // Mask 194: the presenter's type value becomes the progress bar value, or 0 when
            // absent.
            if ((j & 194) != 0) {
                ObservableInt observableInt;
                if (chatItemPresenter != null) {
                    observableInt = chatItemPresenter.type;
                } else {
                    observableInt = null;
                }
                updateRegistration(1, observableInt);
                progress = observableInt != null ? observableInt.get() : 0;
            } else {
                progress = 0;
            }
            // Mask 196: the time-visible flag maps true to 0 (VISIBLE) and false to 4 (INVISIBLE),
            // so a hidden time label keeps its space in the layout.
            long j6 = j & 196;
            if (j6 != 0) {
                ObservableBoolean observableBoolean;
                if (chatItemPresenter != null) {
                    observableBoolean = chatItemPresenter.getTimeVisible();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(2, observableBoolean);
                boolean z2 = observableBoolean != null ? observableBoolean.get() : false;
                if (j6 != 0) {
                    if (z2) {
                        j |= 2048;
                    } else {
                        j |= 1024;
                    }
                }
                timeVisibility = z2 ? 0 : 4;
            } else {
                timeVisibility = 0;
            }
            // Mask 200: the time value later shown in nameText, or 0 when the presenter or field
            // is missing.
            if ((j & 200) != 0) {
                ObservableLong observableLong;
                if (chatItemPresenter != null) {
                    observableLong = chatItemPresenter.time;
                } else {
                    observableLong = null;
                }
                updateRegistration(3, observableLong);
                time = observableLong != null ? observableLong.get() : 0L;
            } else {
                time = 0;
            }
            // Mask 208: when multi-select is off, the check box becomes 8 (GONE) and gives up its
            // space, unlike the time label.
            long j9 = j & 208;
            if (j9 != 0) {
                ObservableBoolean observableBoolean2;
                if (chatItemPresenter != null) {
                    observableBoolean2 = chatItemPresenter.getMultiSelect();
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(4, observableBoolean2);
                boolean z3 = observableBoolean2 != null ? observableBoolean2.get() : false;
                if (j9 != 0) {
                    if (z3) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
                checkBoxVisibility = z3 ? 0 : 8;
            } else {
                checkBoxVisibility = 0;
            }
            // Mask 224: the selected flag drives the check state, and is false when absent.
            if ((j & 224) != 0) {
                ObservableBoolean isSelected = chatItemPresenter != null ? chatItemPresenter.selected : null;
                updateRegistration(5, isSelected);
                checked = isSelected != null ? isSelected.get() : false;
            } else {
                checked = false;
            }
        } else {
            timeVisibility = 0;
            checked = false;
            checkBoxVisibility = 0;
            zipClickListener = null;
            resendClickListener = null;
            extraTime = 0;
            messageExtra = null;
            avatar = null;
            progress = 0;
            itemClickListener = null;
            time = 0;
        }
        // Each listener replaces the one set before, and null replaces it as well.
        if ((j & 192) != 0) {
            this.mboundView0.setOnClickListener(itemClickListener);
            this.mboundView7.setOnClickListener(resendClickListener);
            this.cardView.setOnClickListener(zipClickListener);
        }
        // One extra change refreshes six views at once, because title, content, sending progress,
        // error icon, bottom time and avatar all come from the same MessageExtra, null included.
        if ((193 & j) != 0) {
            MessageBindingAdapters2.setZipMessageTitle(this.mboundView4, messageExtra);
            MessageBindingAdapters2.setZipMessageContent(this.mboundView5, messageExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.mboundView6, messageExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.mboundView7, messageExtra);
            MessageBindingAdapters2.setBottomTime(this.mboundView8, extraTime);
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
        }
        if ((194 & j) != 0) {
            this.mboundView6.setProgress(progress);
        }
        // mboundView8 gets its text from the extra bit but its visibility from bit 4, so either
        // can change without touching the other.
        if ((j & 196) != 0) {
            this.mboundView8.setVisibility(timeVisibility);
        }
        // Example: toggling selected sets bit 32, so j is 32. 32 & 224 is nonzero, but 32 & 208
        // and 32 & 193 are zero, so only the check state changes while the check box visibility
        // and the row content stay as they are.
        if ((j & 224) != 0) {
            this.checkBox.setChecked(checked);
        }
        if ((j & 208) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((j & 200) != 0) {
            MessageBindingAdapters2.setMessageTime(this.nameText, time);
        }
    }

    /**
     * A change to slot 1, the type field, sets bit 2 when property id is 0.
     */
    public final boolean onProgressChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * A change to slot 2, the time-visible flag, sets bit 4.
     */
    public final boolean onCanEditChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * A change to slot 3, the time field, sets bit 8.
     */
    public final boolean onTimeChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * A change to slot 4, the multi-select flag, sets bit 16.
     */
    public final boolean onSelectableChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * A change to slot 5, the selected flag, sets bit 32.
     */
    public final boolean onCheckedChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }
}
