/*
 * Binds one chat message row whose content sits in a CardView and shows send status. Presenter
 * listeners go onto the row, the error icon and the card. The extra drives avatar, name, sending
 * spinner, error icon, time text and circle avatar, while separate observables drive progress,
 * time visibility, time, multi-select and selection. Observable changes and setVariable each OR a
 * bit into dirtyFlags. executeBindings takes and clears those bits under the lock, re-reads only
 * the values whose bits are set, then writes only the matching views.
 */
package app.databinding;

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

import app.R;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBinding3 extends CardCheckBinding {

    /**
     * Assigns the untagged content view slot 10 of the eleven-slot array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_content, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final TextView timeView;
    /**
     * Bits: 0x1 extra, 0x2 progress, 0x4 time visibility, 0x8 time, 0x10 multi-select, 0x20
     * selected, 0x40 presenter variable, 0x80 full invalidation. 0x100 to 0x800 are only set on
     * the local copy in executeBindings.
     */
    public long dirtyFlags = -1;

    public MessageUserItemBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MessageUserItemBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (CardView) bindings[3],
                (MessageMultiCheckBox) bindings[9], bindingComponent);
        // the content view has an id but no bindings
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[10];
        // The fields here take slots 0 and 4 to 8, while slots 1, 2, 3 and 9 went to the parent;
        // each tag is cleared once its view has been found.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.checkView = (ImageView) bindings[7];
        this.checkView.setTag(null);
        this.timeView = (TextView) bindings[8];
        this.timeView.setTag(null);
        this.selectCheckBox.setTag(null);
        this.icon.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id used in updateRegistration. Each case accepts only fieldId 0,
        // sets one bit and returns true so the library schedules a bind pass; anything else
        // returns false and leaves the bits alone.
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
                return onChangeProgress(fieldId);
            case 2 :
                return onChangeTimeVisible(fieldId);
            case 3 :
                return onChangeTime(fieldId);
            case 4 :
                return onChangeCheckVisible(fieldId);
            case 5 :
                return onChangeChecked(fieldId);
        }
        return false;
    }
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are read and cleared under the lock, so a change that lands after this point
        // sets its bit again and is handled on the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItemPresenter viewModel = mViewModel;
        View.OnLongClickListener viewModelItemLongClickListener = null;
        MessageExtra extraObtain = null;
        int checkVisibility = 0;
        String extraObtainAvatar = null;
        boolean checkedGet = false;
        int timeVisibility = 0;
        int progressGet = 0;
        View.OnClickListener viewModelCardClickListener = null;
        View.OnClickListener viewModelResendClickListener = null;
        View.OnClickListener viewModelDoubleTapListener = null;
        long extraObtainTime = 0;
        long timeGet = 0;

        // 0xff is the union of all eight source bits. Every inner mask combines one source bit
        // with 0xc0, so a new presenter or invalidateAll reloads everything.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelCardClickListener = viewModel.cardClickListener;
                    viewModelItemLongClickListener = viewModel.itemLongClickListener;
                    viewModelResendClickListener = viewModel.resendClickListener;
                    viewModelDoubleTapListener = viewModel.doubleTapListener;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<MessageExtra> extra = null;
                if (viewModel != null) {
                    extra = viewModel.extra;
                }
                updateRegistration(0, extra);

                if (extra != null) {
                    extraObtain = extra.get();
                }

                if (extraObtain != null) {
                    extraObtainAvatar = extraObtain.getAvatar();
                    extraObtainTime = extraObtain.getTime();
                }
            }
            // Example: a progress update sets only 0x2. 0xc2 matches here and at the setProgress
            // block, so the bar gets the new value while the listeners, the extra-driven views and
            // the check box are untouched.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt progress = null;
                if (viewModel != null) {
                    progress = viewModel.progress;
                }
                // Binds local id 1 to this ObservableInt, matching the onChangeProgress case; a
                // null value unregisters it.
                updateRegistration(1, progress);

                if (progress != null) {
                    progressGet = progress.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean timeVisible = null;
                boolean timeVisibleGet = false;
                if (viewModel != null) {
                    timeVisible = viewModel.getTimeVisible();
                }
                updateRegistration(2, timeVisible);

                if (timeVisible != null) {
                    timeVisibleGet = timeVisible.get();
                }
            // Only the local copy changes here; the branch bits play no part in the view writes
            // below.
            if((dirtyFlags & 0xc4L) != 0) {
                if(timeVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // A hidden time view keeps its layout space (INVISIBLE), whereas a hidden check
                // box below collapses (GONE).
                timeVisibility = timeVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableLong time = null;
                if (viewModel != null) {
                    time = viewModel.time;
                }
                updateRegistration(3, time);

                if (time != null) {
                    timeGet = time.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean multiSelect = null;
                boolean multiSelectGet = false;
                if (viewModel != null) {
                    multiSelect = viewModel.getMultiSelect();
                }
                updateRegistration(4, multiSelect);

                if (multiSelect != null) {
                    multiSelectGet = multiSelect.get();
                }
            if((dirtyFlags & 0xd0L) != 0) {
                if(multiSelectGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                checkVisibility = multiSelectGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean checked = null;
                if (viewModel != null) {
                    checked = viewModel.selected;
                }
                updateRegistration(5, checked);

                if (checked != null) {
                    checkedGet = checked.get();
                }
            }
        }
        // A null presenter leaves all four listeners null, which clears any listeners an earlier
        // presenter set on these views.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.rootLayout.setOnClickListener(viewModelDoubleTapListener);
            this.checkView.setOnClickListener(viewModelResendClickListener);
            this.cardView.setOnLongClickListener(viewModelItemLongClickListener);
            this.cardView.setOnClickListener(viewModelCardClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            MessageBindingAdapters.loadCardMessageAvatar(this.avatarView, extraObtain);
            MessageBindingAdapters2.setCardName(this.titleView, extraObtain);
            // The spinner and the error icon both derive from the same extra, so they refresh
            // together whenever 0xc1 matches.
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extraObtain);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.checkView, extraObtain);
            MessageBindingAdapters2.setMessageTime(this.timeView, extraObtainTime);
            ImageBindings.loadCircleAvatar(this.icon, extraObtainAvatar);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.progressBar.setProgress(progressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.timeView.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.selectCheckBox.setChecked(checkedGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.selectCheckBox.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // titleText shows the presenter's time observable (bit 0x8), while timeView above
            // shows the extra's time (bit 0x1).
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
            // 0x80 matches every mask in executeBindings, so one call redraws the whole row on the
            // next pass.
            dirtyFlags = 0x80;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only id 100; a value that is not a ChatItemPresenter or null fails the cast.
            // The 0x40 bit makes the next pass redo the listeners and all six observable
            // registrations against the new presenter.
            if (100 == variableId) {
                this.mViewModel = (ChatItemPresenter) variable;
                synchronized(this) {
                        dirtyFlags |= 0x40L;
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
