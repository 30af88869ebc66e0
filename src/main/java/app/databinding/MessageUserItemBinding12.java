/*
 * Binds a ChatItemPresenter to a message row that shows a title, an address, an image, a sending
 * progress bar, an error icon, two time texts, an avatar and a selection checkbox. setVariable and
 * the change handlers OR bits into dirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the sources they name, and
 * re-registers each observable in its slot so its next change returns through onFieldChange. It
 * then writes the new values to the views. Bits 0x40 (new item) and 0x80 (invalidateAll) sit in
 * every mask it tests, so either one refreshes every view.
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
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import ui.binding.ImageBindings;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageUserItemBinding12 extends MessageSelectBinding2 {

    /**
     * Views that carry an id but no binding expression; mapBindings places them at slots 10 and 11
     * of the array it returns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_user_item_content, 10);
        sViewsWithIds.put(R.id.message_user_item_map_content, 11);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final ImageView mboundView5;
    /**
     * Sending progress bar, written both by updateMessageSending from the extra and by setProgress
     * from item.progress.
     */
    @NonNull
    public final ProgressBar mboundView6;
    /**
     * Error icon, which also receives the resend click listener.
     */
    @NonNull
    public final ImageView mboundView7;
    /**
     * Time text taken from the extra, shown or hidden by showTime.
     */
    @NonNull
    public final TextView mboundView8;

    /**
     * mapBindings walks the view tree under root and returns a 12-entry array, indices 0 to 11,
     * which the private constructor unpacks by fixed index.
     */
    public MessageUserItemBinding12(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MessageUserItemBinding12(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2, 1 and 9 go to the superclass constructor; the inherited icon, title and
        // checkBox fields are cleared below along with the other views.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], (MessageMultiCheckBox) bindings[9], bindingComponent);
        ConstraintLayout content = (ConstraintLayout) bindings[10];
        CardView mapContent = (CardView) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each setTag(null) drops the layout tag that mapBindings matched on, which is no longer
        // needed once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Ties this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x80, and since 0x80 is in
                // every mask executeBindings tests, no pending update is lost.
                dirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether it came from invalidateAll, setVariable or an observable
            // change, counts as pending until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 100 is accepted. It is stored as item with bit 0x40. Any other id
        // returns false, so the caller can tell this binding has no such variable. A value of the
        // wrong type fails at the cast.
        if (100 == variableId) {
            this.item = (ChatItemPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            // Tells observers of this binding that the item property changed.
            notifyPropertyChanged(100);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 extra, 1 progress, 2 showTime, 3
     * time, 4 selectMode, 5 checked. Only fieldId 0, the whole-value change, marks a bit;
     * other ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onChangeItemProgress(fieldId);
            }
            case 2 : {
                return onChangeItemShowTime(fieldId);
            }
            case 3 : {
                return onChangeItemTime(fieldId);
            }
            case 4 : {
                return onChangeItemSelectMode(fieldId);
            }
            case 5 : {
                return onChangeItemChecked(fieldId);
            }
        }
        return false;
    }
    /**
     * The handlers below set one bit each: progress 0x2, showTime 0x4, time 0x8, selectMode
     * 0x10, checked 0x20.
     */
    public final boolean onChangeItemProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemShowTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemSelectMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeItemChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits and gets its own pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        ChatItemPresenter item = this.item;
        MessageExtra itemExtra;
        String itemExtraAvatar;
        int itemProgressGet;
        int timeVisibility;
        long itemTimeGet;
        int checkBoxVisibility;
        boolean itemCheckedGet;
        View.OnClickListener itemResendClick;
        View.OnClickListener itemItemClick;
        long itemExtraTime;

        // Mask 0xff covers bits 0 to 7. When none is set, every local takes its default in the
        // else branch and no view is written.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 means the extra changed (0x1), the item was replaced (0x40) or a full refresh
            // is due (0x80). Example: after setVariable the flags hold 0x40, and 0x40 & 0xc1 =
            // 0x40, so the extra is read again.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<MessageExtra> itemExtraField;
                if (item != null) {
                    itemExtraField = item.extra;
                } else {
                    itemExtraField = null;
                }
                // Moves slot 0's listener to the current field, or drops it when the field is
                // null, so a later set() on that field lands in onFieldChange case 0.
                updateRegistration(0, itemExtraField);
                if (itemExtraField != null) {
                    itemExtra = itemExtraField.get();
                } else {
                    itemExtra = null;
                }
                // A null item, field or value leaves the time at 0 and the avatar null; these are
                // passed to the adapters unchanged.
                if (itemExtra != null) {
                    itemExtraAvatar = itemExtra.getAvatar();
                    itemExtraTime = itemExtra.getTime();
                } else {
                    itemExtraTime = 0L;
                    itemExtraAvatar = null;
                }
            } else {
                itemExtra = null;
                itemExtraTime = 0L;
                itemExtraAvatar = null;
            }
            // 0xc2 adds the progress bit 0x2 to the item and refresh bits.
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableInt itemProgress;
                if (item != null) {
                    itemProgress = item.progress;
                } else {
                    itemProgress = null;
                }
                updateRegistration(1, itemProgress);
                if (itemProgress != null) {
                    itemProgressGet = itemProgress.get();
                } else {
                    itemProgressGet = 0;
                }
            } else {
                itemProgressGet = 0;
            }
            // The click listeners are plain fields, not observables, so only a new item or a full
            // refresh re-reads them. With a null item both become null, and the views lose their
            // listeners.
            if ((dirtyFlags & 0xc0L) != 0L && item != null) {
                itemResendClick = item.resendClick;
                itemItemClick = item.itemClick;
            } else {
                itemItemClick = null;
                itemResendClick = null;
            }
            long showTimeFlags = dirtyFlags & 0xc4L;
            // Example: onChangeItemShowTime leaves 0x4, and 0x4 & 0xc4 = 0x4, so showTime is
            // re-read and re-registered in slot 2.
            if (showTimeFlags != 0L) {
                ObservableBoolean itemShowTime;
                if (item != null) {
                    itemShowTime = item.showTime();
                } else {
                    itemShowTime = null;
                }
                updateRegistration(2, itemShowTime);
                boolean itemShowTimeGet;
                if (itemShowTime != null) {
                    itemShowTimeGet = itemShowTime.get();
                } else {
                    itemShowTimeGet = false;
                }
                if (showTimeFlags != 0L) {
                    dirtyFlags |= itemShowTimeGet ? 2048L : 1024L;
                }
                // False, including a null showTime, yields INVISIBLE, which hides the time but
                // keeps its space, unlike the GONE used for the checkbox.
                if (!itemShowTimeGet) {
                    timeVisibility = View.INVISIBLE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but is never applied, because the view is written only
                // when 0xc4 is set.
                timeVisibility = 0;
            }
            // 0xc8 covers the time observable's bit 0x8 plus the item and refresh bits.
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableLong itemTime;
                if (item != null) {
                    itemTime = item.time;
                } else {
                    itemTime = null;
                }
                updateRegistration(3, itemTime);
                if (itemTime != null) {
                    itemTimeGet = itemTime.get();
                } else {
                    itemTimeGet = 0L;
                }
            } else {
                itemTimeGet = 0L;
            }
            // 0xd0 covers the selectMode bit 0x10 plus the item and refresh bits.
            long selectModeFlags = dirtyFlags & 0xd0L;
            if (selectModeFlags != 0L) {
                ObservableBoolean itemSelectMode;
                if (item != null) {
                    itemSelectMode = item.selectMode();
                } else {
                    itemSelectMode = null;
                }
                updateRegistration(4, itemSelectMode);
                boolean itemSelectModeGet;
                if (itemSelectMode != null) {
                    itemSelectModeGet = itemSelectMode.get();
                } else {
                    itemSelectModeGet = false;
                }
                if (selectModeFlags != 0L) {
                    dirtyFlags |= itemSelectModeGet ? 512L : 256L;
                }
                // Outside select mode the checkbox is GONE and takes no space in the layout.
                if (!itemSelectModeGet) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = 0;
            }
            // 0xe0 covers the checked bit 0x20 plus the item and refresh bits.
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableBoolean itemChecked;
                if (item != null) {
                    itemChecked = item.checked;
                } else {
                    itemChecked = null;
                }
                updateRegistration(5, itemChecked);
                if (itemChecked != null) {
                    itemCheckedGet = itemChecked.get();
                } else {
                    itemCheckedGet = false;
                }
            } else {
                itemCheckedGet = false;
            }
        } else {
            itemCheckedGet = false;
            checkBoxVisibility = 0;
            itemResendClick = null;
            itemExtra = null;
            itemExtraAvatar = null;
            itemExtraTime = 0L;
            itemProgressGet = 0;
            itemItemClick = null;
            timeVisibility = 0;
            itemTimeGet = 0L;
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.mboundView0.setOnClickListener(itemItemClick);
            this.mboundView7.setOnClickListener(itemResendClick);
        }
        // Every adapter here receives the same MessageExtra snapshot. The error icon is drawn
        // here, while its click listener comes from the 0xc0 block above.
        if ((dirtyFlags & 0xc1L) != 0L) {
            MessageBindingAdapters2.setMapTitle(this.mboundView3, itemExtra);
            MessageBindingAdapters2.setMapAddress(this.mboundView4, itemExtra);
            ImageBindings.loadMessageImage(this.mboundView5, itemExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.mboundView6, itemExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.mboundView7, itemExtra);
            // The extra's time goes into mboundView8 here, while that view's visibility is set
            // from showTime in the 0xc4 block.
            MessageBindingAdapters2.setMessageTime(this.mboundView8, itemExtraTime);
            ImageBindings.loadCircleAvatar(this.icon, itemExtraAvatar);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The bar's value comes from item.progress, separately from updateMessageSending,
            // which received the same view from the extra.
            this.mboundView6.setProgress(itemProgressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.mboundView8.setVisibility(timeVisibility);
        }
        // Checked state and checkbox visibility use different masks, so a change to one does not
        // rewrite the other.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.checkBox.setChecked(itemCheckedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // title shows item.time, which is a separate observable from the extra's time shown in
            // mboundView8.
            MessageBindingAdapters2.setMessageTime(this.title, itemTimeGet);
        }
    }
}
