/*
 * Binds one chat message row whose content sits in a FrameLayout. It copies the presenter's click
 * listeners onto the row, the icon and the frame, and fills avatar, alias, time text, circle
 * avatar, time visibility and the multi-select check box from the presenter's observables. Each
 * observable is registered under its own local id. When one fires, onFieldChange sets that id's
 * dirty bit and the library schedules executeBindings, which takes and clears the bits under the
 * lock and touches only views whose mask overlaps them. setVariable and invalidateAll feed the
 * same bit set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.R;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemAltBinding extends FrameCheckBinding {

    /**
     * Gives the untagged content view slot 8 of the nine-slot array that mapBindings fills; slots
     * 0 to 7 are the other bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_content, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    /**
     * Dirty bits: 0x1 extra, 0x2 time visibility, 0x4 time, 0x8 multi-select, 0x10 selected, 0x20
     * presenter variable, 0x40 full invalidation. The start value of -1 is replaced when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public MessageUserItemAltBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MessageUserItemAltBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root,
                (FrameLayout) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (MessageMultiCheckBox) bindings[7], bindingComponent);
        // the content view has an id but no bindings
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[8];
        // The fields here take slots 0, 4, 5 and 6, while slots 1, 2, 3 and 7 went to the parent;
        // each view's tag is cleared once it has been found.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.selectCheckBox.setTag(null);
        this.icon.setTag(null);
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 extra, 1 time
        // visibility, 2 time, 3 multi-select, 4 selected. Returning true tells the library a
        // rebind is needed; a nonzero fieldId or an unknown local id returns false and marks
        // nothing.
        switch(localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeTimeVisible(fieldId);
            case 2 :
                return onChangeTime(fieldId);
            case 3 :
                return onChangeCheckVisible(fieldId);
            case 4 :
                return onChangeChecked(fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper accepts only fieldId 0 and ORs in its own single bit, so repeated
     * notifications before a bind pass collapse into one pass.
     */
    public final boolean onChangeTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItemPresenter viewModel = mViewModel;
        View.OnLongClickListener viewModelItemLongClickListener = null;
        View.OnClickListener viewModelRedPackClickListener = null;
        MessageExtra extraObtain = null;
        int checkVisibility = 0;
        boolean checkedGet = false;
        View.OnClickListener viewModelProfileClickListener = null;
        int timeVisibility = 0;
        View.OnClickListener viewModelDoubleTapListener = null;
        String extraObtainAvatar = null;
        long extraObtainTime = 0;
        long timeGet = 0;

        // 0x7f covers every bit from 0x1 to 0x40. Each block below reloads one value only if its
        // own bit or 0x60 (new presenter or full invalidation) is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelItemLongClickListener = viewModel.itemLongClickListener;
                    viewModelRedPackClickListener = viewModel.redPackClickListener;
                    viewModelProfileClickListener = viewModel.profileClickListener;
                    viewModelDoubleTapListener = viewModel.doubleTapListener;
                }
            }
            // Example: if only the extra changes, the bits are 0x1. 0x60 misses, so the listeners
            // are left alone; 0x61 matches, so the extra is re-read and the four views in the 0x61
            // block below are refreshed; every other block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<MessageExtra> extra = null;
                if (viewModel != null) {
                    extra = viewModel.extra;
                }
                // Registering on each pass moves the listener to whatever observable the current
                // presenter holds; with a null presenter the value is null, which drops the old
                // registration.
                updateRegistration(0, extra);

                if (extra != null) {
                    extraObtain = extra.get();
                }

                // With no extra, the avatar stays null and the time stays 0, and those defaults
                // are what get bound.
                if (extraObtain != null) {
                    extraObtainAvatar = extraObtain.getAvatar();
                    extraObtainTime = extraObtain.getTime();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean timeVisible = null;
                boolean timeVisibleGet = false;
                if (viewModel != null) {
                    timeVisible = viewModel.getTimeVisible();
                }
                updateRegistration(1, timeVisible);

                if (timeVisible != null) {
                    timeVisibleGet = timeVisible.get();
                }
            // Only the local copy of the bits changes here; the field was already cleared above.
            if((dirtyFlags & 0x62L) != 0) {
                if(timeVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // INVISIBLE keeps the time view's space in the layout, whereas the check box below
                // uses GONE and gives its space up.
                timeVisibility = timeVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableLong time = null;
                if (viewModel != null) {
                    time = viewModel.time;
                }
                updateRegistration(2, time);

                if (time != null) {
                    timeGet = time.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean multiSelect = null;
                boolean multiSelectGet = false;
                if (viewModel != null) {
                    multiSelect = viewModel.getMultiSelect();
                }
                updateRegistration(3, multiSelect);

                if (multiSelect != null) {
                    multiSelectGet = multiSelect.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(multiSelectGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                checkVisibility = multiSelectGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean checked = null;
                if (viewModel != null) {
                    checked = viewModel.selected;
                }
                updateRegistration(4, checked);

                if (checked != null) {
                    checkedGet = checked.get();
                }
            }
        }
        // A null presenter leaves all four listeners null, which removes any listeners an earlier
        // presenter set on these views.
        if ((dirtyFlags & 0x60L) != 0) {
            this.rootLayout.setOnClickListener(viewModelDoubleTapListener);
            this.icon.setOnClickListener(viewModelProfileClickListener);
            this.frameLayout.setOnClickListener(viewModelRedPackClickListener);
            this.frameLayout.setOnLongClickListener(viewModelItemLongClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            MessageBindingAdapters.setUserRedPackBackground(this.avatarView, extraObtain);
            MessageBindingAdapters2.setUserRedPackAlias(this.titleView, extraObtain);
            // The time view shows the extra's time (bit 0x1), while titleText further down shows
            // the presenter's own time observable (bit 0x4).
            MessageBindingAdapters2.setMessageTime(this.timeView, extraObtainTime);
            ImageBindings.loadCircleAvatar(this.icon, extraObtainAvatar);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.timeView.setVisibility(timeVisibility);
        }
        // The checked state and the visibility of the check box come from separate observables and
        // refresh independently.
        if ((dirtyFlags & 0x70L) != 0) {
            this.selectCheckBox.setChecked(checkedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.selectCheckBox.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            MessageBindingAdapters2.setMessageTime(this.titleText, timeGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this) {
            // 0x40 alone selects every block in executeBindings because every mask includes it.
            dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 100 is taken, and the value must be a ChatItemPresenter or null.
            // Marking 0x20 and requesting a rebind makes the next pass reload the listeners and
            // re-register all five observables from the new presenter.
            if (100 == variableId) {
                this.mViewModel = (ChatItemPresenter) variable;
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(100);
                super.requestRebind();
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }
}
