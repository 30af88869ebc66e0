/*
 * Binds a ChatItemPresenter to a message row built around a frame holding a video thumbnail, with
 * two time texts, a sending progress bar, an error icon, an avatar and a selection checkbox.
 * setVariable and the change handlers OR bits into dirtyFlags under the object's lock and request
 * a rebind. executeBindings then takes and clears the bits, re-reads only the named sources, and
 * re-registers each observable in slots 0 to 5. It writes results to the views. Bits 0x40 (new
 * item) and 0x80 (invalidateAll) appear in every mask, so either forces a full refresh.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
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

import app.message.chat.ChatItemPresenter;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.binding.VideoBindingAdapters;
import ui.binding.ImageBindings;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageUserSelfItemBinding extends MessageSelectFrameBinding {

    /**
     * Only one id without a binding expression exists here, so mapBindings puts it at slot 10 of
     * an 11-entry array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_user_item_content, 10);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Thumbnail view, filled by loadVideoThumbnail from the extra.
     */
    @NonNull
    public final ImageView mboundView4;
    /**
     * First time text; it shares the extra's time and the showTime visibility with mboundView8.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Progress bar written by both updateMessageSending and setProgress.
     */
    @NonNull
    public final ProgressBar mboundView6;
    /**
     * Error icon that also holds the resend click listener.
     */
    @NonNull
    public final ImageView mboundView7;
    @NonNull
    public final TextView mboundView8;

    /**
     * mapBindings returns 11 entries, indices 0 to 10, which the private constructor reads by
     * fixed position.
     */
    public MessageUserSelfItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MessageUserSelfItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3, 2, 1 and 9 go to the superclass, whose inherited frame, icon, title and
        // checkBox fields are cleared below with the rest.
        super(root, (FrameLayout) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (MessageMultiCheckBox) bindings[9], bindingComponent);
        ConstraintLayout content = (ConstraintLayout) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removing the tag discards the marker mapBindings used for the lookup; the view is
        // reached through its field from now on.
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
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
        this.icon.setTag(null);
        this.frame.setTag(null);
        this.title.setTag(null);
        // Registers this binding on root so it can be found again from the view.
        setRootTag(root);
        // Forces the first executeBindings to write every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x80 is in every mask executeBindings checks, so it
                // alone stands for all pending work.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags, whatever set them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Variable id 100 is the only one accepted. It becomes item and sets 0x40. Other ids
        // return false, and a value of another type fails at the cast.
        if (100 == variableId) {
            this.item = (ChatItemPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            // Tells observers of this binding that its item property changed.
            notifyPropertyChanged(100);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slots follow updateRegistration: 0 extra, 1 progress, 2 showTime, 3 time, 4 selectMode,
     * 5 checked. Only fieldId 0 marks dirty.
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
     * Bits set below: progress 0x2, showTime 0x4, time 0x8, selectMode 0x10, checked 0x20.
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
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so bits set during the view writes start
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        ChatItemPresenter item = this.item;
        MessageExtra itemExtra;
        int checkBoxVisibility;
        View.OnLongClickListener itemContentLongClick;
        boolean itemCheckedGet;
        View.OnClickListener itemContentClick;
        int itemProgressGet;
        View.OnClickListener itemResendClick;
        int timeVisibility;
        View.OnClickListener itemItemClick;
        String itemExtraAvatar;
        long itemExtraTime;
        long itemTimeGet;

        // With none of bits 0 to 7 set, the else branch gives every local its default and no view
        // is written.
        if ((dirtyFlags & 0xffL) != 0L) {
            // All four listeners, including the frame's click and long-click, are plain fields
            // read only on a new item or a full refresh. A null item clears them all on the views.
            if ((dirtyFlags & 0xc0L) != 0L && item != null) {
                itemContentClick = item.videoPlayListener;
                itemContentLongClick = item.contentLongClick;
                itemResendClick = item.resendClick;
                itemItemClick = item.itemClick;
            } else {
                itemContentClick = null;
                itemContentLongClick = null;
                itemItemClick = null;
                itemResendClick = null;
            }
            // Example: a set() on item.extra leaves 0x1, and 0x1 & 0xc1 = 0x1, so the extra is
            // read again while the listeners above stay untouched.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<MessageExtra> itemExtraField;
                if (item != null) {
                    itemExtraField = item.extra;
                } else {
                    itemExtraField = null;
                }
                // Slot 0 now watches the current extra field, or nothing when it is null, so its
                // next change comes back through onFieldChange case 0.
                updateRegistration(0, itemExtraField);
                if (itemExtraField != null) {
                    itemExtra = itemExtraField.get();
                } else {
                    itemExtra = null;
                }
                // With no extra, the time becomes 0 and the avatar null, and both are passed to
                // the adapters as they are.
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
            // 0xc2 pairs the progress bit 0x2 with the item and refresh bits.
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
            long showTimeFlags = dirtyFlags & 0xc4L;
            // Example: onChangeItemShowTime leaves 0x4, and 0x4 & 0xc4 = 0x4, so slot 2 is
            // re-registered and both time views get a new visibility.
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
                // INVISIBLE, chosen also when showTime is null, hides the times but keeps their
                // space in the layout.
                if (!itemShowTimeGet) {
                    timeVisibility = View.INVISIBLE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but is never used, because both time views are written
                // only under 0xc4.
                timeVisibility = 0;
            }
            // 0xc8 pairs the time bit 0x8 with the item and refresh bits.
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
            // 0xd0 pairs the selectMode bit 0x10 with the item and refresh bits.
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
                // Outside select mode the checkbox is GONE, so it takes no room in the layout.
                if (!itemSelectModeGet) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = 0;
            }
            // 0xe0 pairs the checked bit 0x20 with the item and refresh bits.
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
            itemProgressGet = 0;
            itemCheckedGet = false;
            checkBoxVisibility = 0;
            itemResendClick = null;
            itemContentClick = null;
            itemContentLongClick = null;
            itemExtraAvatar = null;
            itemExtra = null;
            timeVisibility = 0;
            itemItemClick = null;
            itemExtraTime = 0L;
            itemTimeGet = 0L;
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.mboundView0.setOnClickListener(itemItemClick);
            this.mboundView7.setOnClickListener(itemResendClick);
            this.frame.setOnClickListener(itemContentClick);
            this.frame.setOnLongClickListener(itemContentLongClick);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Thumbnail, both time texts, sending state, error icon and avatar all come from the
            // same MessageExtra snapshot.
            VideoBindingAdapters.loadVideoThumbnail(this.mboundView4, itemExtra);
            MessageBindingAdapters2.setMessageTime(this.mboundView5, itemExtraTime);
            MessageStatusBindingAdapters.updateMessageSending(this.mboundView6, itemExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.mboundView7, itemExtra);
            MessageBindingAdapters2.setMessageTime(this.mboundView8, itemExtraTime);
            ImageBindings.loadCircleAvatar(this.icon, itemExtraAvatar);
        }
        // One visibility value drives both time texts, so they always appear or hide together.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.mboundView5.setVisibility(timeVisibility);
            this.mboundView8.setVisibility(timeVisibility);
        }
        // The bar's value comes from item.progress, apart from the extra-driven
        // updateMessageSending call above.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.mboundView6.setProgress(itemProgressGet);
        }
        // Checked state and visibility have separate masks, so one can change without rewriting
        // the other.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.checkBox.setChecked(itemCheckedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // title shows item.time, which is not the extra's time used by mboundView5 and
            // mboundView8.
            MessageBindingAdapters2.setMessageTime(this.title, itemTimeGet);
        }
    }
}
