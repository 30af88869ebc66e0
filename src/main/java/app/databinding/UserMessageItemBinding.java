/*
 * Binds a user message row to a ChatItemPresenter; the row holds an image, a circular avatar, a
 * multi-select checkbox and two time texts. Five observables of the presenter are registered in
 * slots 0 to 4 and set bits 0x1 to 0x10 when they change. Bit 0x20 marks a new presenter from
 * setVariable, and 0x40 marks a full invalidation. executeBindings takes and clears the bits under
 * the lock, recomputes only the values whose masks match, then applies them to the views in the
 * same grouping.
 */
package app.databinding;

import app.chat.client.R;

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
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;

public final class UserMessageItemBinding extends MessageCheckItemBinding3
{
    /**
     * Maps the content view id, which has no binding tag, to slot 6 of the seven-entry array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * These bits are read and zeroed together in executeBindings; every other writer ORs bits in
     * under the same lock, except invalidateAll, which replaces them.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView timeText;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.message_user_item_content, 6);
    }
    
    public UserMessageItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts)null, UserMessageItemBinding.sViewsWithIds));
    }
    
    private UserMessageItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Slots 1 to 3 and 5 go to the inherited fields, while slots 0 and 4 are kept here as
        // rootLayout and timeText.
        super(dataBindingComponent, view, (ImageView)bindings[3], (MessageMultiCheckBox)bindings[5], (ImageView)bindings[2], (TextView)bindings[1]);
        // Replaced by 0x40 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        // The content view has no field of its own but is still type-checked.
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[6];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.timeText = (TextView)bindings[4];
        this.timeText.setTag((Object)null);
        this.avatarView.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.nameView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Listener for slot 4, the checked flag; like the other callbacks it acts only on field id 0
     * and sets 0x10.
     */
    public final boolean onCheckedFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
            return true;
        }
    }
    
    /**
     * Listener for slot 2, the presenter's time value; it sets 0x4, which only the nameView text
     * depends on.
     */
    public final boolean onLongFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4;
            return true;
        }
    }
    
    /**
     * Listener for slot 3, the multi-select flag; it sets 0x8 for the checkbox visibility.
     */
    public final boolean onMultiSelectFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
            return true;
        }
    }
    
    /**
     * Listener for slot 1, the time-visible flag; it sets 0x2 for the timeText visibility.
     */
    public final boolean onVisibleFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
            return true;
        }
    }
    
    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags together means a change that lands mid-bind is not lost; it
        // adds new bits and triggers another pass.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatItemPresenter item = this.mItem;
        View.OnLongClickListener itemLongClickListener;
        View.OnClickListener profileClickListener;
        MessageExtra extra;
        int selectModeVisibility;
        boolean checked;
        View.OnClickListener imageClickListener;
        int timeVisibility;
        View.OnClickListener doubleTapListener;
        String avatar;
        long time;
        long itemTime;
        // 0x7F covers all seven bits in use; if none is set, no value is read and no view is
        // written.
        if ((0x7FL & mDirtyFlags) != 0x0L) {
            // The listeners are plain presenter members, so they are refreshed only on a new
            // presenter or a full invalidation; a null presenter clears them from the views.
            if ((mDirtyFlags & 0x60L) != 0x0L && item != null) {
                itemLongClickListener = item.itemLongClickListener;
                profileClickListener = item.profileClickListener;
                imageClickListener = item.imageClickListener;
                doubleTapListener = item.doubleTapListener;
            }
            else {
                itemLongClickListener = null;
                profileClickListener = null;
                doubleTapListener = null;
                imageClickListener = null;
            }
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                ObservableField<MessageExtra> messageField;
                if (item != null) {
                    messageField = item.message;
                } else {
                    messageField = null;
                }
                // Registering in slot 0 routes later changes of the message back to onFieldChange
                // with n equal to 0; a null field drops the slot's earlier listener.
                this.updateRegistration(0, messageField);
                if (messageField != null) {
                    extra = messageField.get();
                } else {
                    extra = null;
                }
                if (extra != null) {
                    avatar = extra.getAvatar();
                    time = extra.getTime();
                } else {
                    time = 0L;
                    avatar = null;
                }
            } else {
                extra = null;
                time = 0L;
                avatar = null;
            }
            final long timeVisibleFlags = mDirtyFlags & 0x62L;
            if (timeVisibleFlags != 0x0L) {
                ObservableBoolean timeVisibleField;
                if (item != null) {
                    timeVisibleField = item.getTimeVisible();
                } else {
                    timeVisibleField = null;
                }
                this.updateRegistration(1, timeVisibleField);
                boolean timeVisible;
                if (timeVisibleField != null) {
                    timeVisible = timeVisibleField.get();
                } else {
                    timeVisible = false;
                }
                if (timeVisibleFlags != 0x0L) {
                    mDirtyFlags |= timeVisible ? 1024L : 512L;
                }
                // timeText becomes View.INVISIBLE (4) when hidden, keeping its space, and VISIBLE
                // (0) otherwise; a missing presenter or field counts as hidden.
                if (!timeVisible) {
                    timeVisibility = 4;
                } else {
                    timeVisibility = 0;
                }
            } else {
                timeVisibility = 0;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                ObservableLong timeField;
                if (item != null) {
                    timeField = item.time;
                } else {
                    timeField = null;
                }
                this.updateRegistration(2, timeField);
                if (timeField != null) {
                    itemTime = timeField.get();
                } else {
                    itemTime = 0L;
                }
            } else {
                itemTime = 0L;
            }
            final long multiSelectFlags = mDirtyFlags & 0x68L;
            if (multiSelectFlags != 0x0L) {
                ObservableBoolean multiSelectField;
                if (item != null) {
                    multiSelectField = item.getMultiSelect();
                } else {
                    multiSelectField = null;
                }
                this.updateRegistration(3, multiSelectField);
                boolean multiSelect;
                if (multiSelectField != null) {
                    multiSelect = multiSelectField.get();
                } else {
                    multiSelect = false;
                }
                if (multiSelectFlags != 0x0L) {
                    mDirtyFlags |= multiSelect ? 256L : 128L;
                }
                // The checkbox is View.GONE (8) outside multi-select and VISIBLE (0) inside it; a
                // missing presenter counts as outside.
                if (!multiSelect) {
                    selectModeVisibility = 8;
                } else {
                    selectModeVisibility = 0;
                }
            } else {
                selectModeVisibility = 0;
            }
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                ObservableBoolean checkedField;
                if (item != null) {
                    checkedField = item.checked;
                } else {
                    checkedField = null;
                }
                this.updateRegistration(4, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
        } else {
            checked = false;
            selectModeVisibility = 0;
            imageClickListener = null;
            itemLongClickListener = null;
            profileClickListener = null;
            avatar = null;
            extra = null;
            timeVisibility = 0;
            doubleTapListener = null;
            time = 0L;
            itemTime = 0L;
        }
        // Each apply block repeats its compute mask. Example: toggling timeVisible leaves the
        // flags at 0x2, so only the 0x62 block runs; timeText changes visibility, but its text
        // from setBottomTime is not rewritten.
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            // A tap on the row root goes to the double-tap listener; the view that
            // loadMessageImage fills takes the image click and the long click, and the circular
            // avatar takes the profile click.
            this.rootLayout.setOnClickListener(doubleTapListener);
            this.avatarView.setOnClickListener(imageClickListener);
            this.avatarView.setOnLongClickListener(itemLongClickListener);
            this.iconView.setOnClickListener(profileClickListener);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            this.timeText.setVisibility(timeVisibility);
        }
        // One message extra drives the bottom time, the message image and the circular avatar, so
        // a message change refreshes all three together.
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            MessageBindingAdapters2.setBottomTime(this.timeText, time);
            ImageBindings.loadMessageImage(this.avatarView, extra);
            ImageBindings.loadCircleAvatar(this.iconView, avatar);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            this.checkBox.setChecked(checked);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            this.checkBox.setVisibility(selectModeVisibility);
        }
        // The presenter's own time value, separate from the message extra's time, is shown in
        // nameView.
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            MessageBindingAdapters2.setMessageTime(this.nameView, itemTime);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Overwrites any pending bits with 0x40, which every mask includes, then requests a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    /**
     * Dispatches by slot n; slot 0, the message, is handled inline and sets 0x1, and an unknown
     * slot returns false.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onCheckedFieldChanged(n2);
            }
            case 3: {
                return this.onMultiSelectFieldChanged(n2);
            }
            case 2: {
                return this.onLongFieldChanged(n2);
            }
            case 1: {
                return this.onVisibleFieldChanged(n2);
            }
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }
    
    /**
     * Accepts only variable id 100, storing the presenter and setting 0x20, which is part of every
     * compute mask; any other id returns false.
     */
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        if (100 == n) {
            this.mItem = (ChatItemPresenter)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(100);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
