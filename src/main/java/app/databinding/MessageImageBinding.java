/*
 * Fills a card-style message row from a MassMessageItemViewModel: avatars, sender name, sending
 * progress and error icon, time texts, and click handlers on the card and status icon. setVariable
 * and the four observable callbacks only set bits in dirtyFlags under a lock. executeBindings
 * takes and clears those bits, rereads just the observables they name, re-registers listeners on
 * them and updates the matching views. Bits 1 to 8 stand for index, lastUpdate, checked and extra,
 * 16 for a new view model and 32 for a full rebind. Every mask includes 48, so either of the last
 * two refreshes the whole row.
 */
package app.databinding;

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

import ui.binding.ImageBindings;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.MassMessageCardClickListener;
import app.message.chat.MassMessageClickListener;
import app.message.chat.MassMessageItemViewModel;
import app.message.chat.MessageLongClickListener;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageImageBinding extends IconTextCardBinding {

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces that with 32.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView timeText;

    public MessageImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots and no id map: every bound view is found by its tag, with slot 0 being the
        // root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    // The bound views are looked up once and handed to the base constructor.
    private MessageImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (CardView) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root layout in slot 0 has its tag cleared but keeps no field; the other views are
        // cleared the same way so their tags are free after lookup.
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.statusImage = (ImageView) bindings[7];
        this.statusImage.setTag(null);
        this.timeText = (TextView) bindings[8];
        this.timeText.setTag(null);
        this.icon.setTag(null);
        this.text.setTag(null);
        this.card.setTag(null);

        // Links the root view back to this binding.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone covers every mask in executeBindings.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 65 is the id under which this layout takes its view model; any other id returns false.
        if (65 == variableId) {
            this.viewModel = (MassMessageItemViewModel) variable;
            synchronized (this) {
                // Bit 16 is in every mask, so a new view model rereads and re-registers all four
                // observables and resets the card and status listeners.
                dirtyFlags |= 16L;
            }
            notifyPropertyChanged(65);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings, so this mapping must
        // move with them.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIndex((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelLastUpdate((ObservableLong) object, fieldId);
            case 2:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelExtra((ObservableField<MessageExtra>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIndex(ObservableInt ViewModelIndex, int fieldId) {
        // Only a whole-value change, fieldId 0 as ObservableInt.set reports it, marks bit 1;
        // returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2: the next pass rereads lastUpdate into text.
     */
    public final boolean onChangeViewModelLastUpdate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLastUpdate(ObservableLong ViewModelLastUpdate, int fieldId) {
        return onChangeViewModelLastUpdate(fieldId);
    }

    /**
     * Bit 4: only timeText's visibility is refreshed.
     */
    public final boolean onChangeViewModelChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        return onChangeViewModelChecked(fieldId);
    }

    /**
     * Bit 8: the avatars, name, sending state, error icon and time are refreshed from the new
     * extra.
     */
    public final boolean onChangeViewModelExtra(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelExtra(ObservableField<MessageExtra> ViewModelExtra, int fieldId) {
        return onChangeViewModelExtra(fieldId);
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits for a
        // later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MassMessageItemViewModel viewModel = this.viewModel;
        // These starting values are what the views get when the view model or an observable is
        // null.
        int viewModelIndexGetValue = 0;
        long viewModelLastUpdateGet = 0;
        MassMessageClickListener viewModelClickListener = null;
        MessageLongClickListener viewModelForwardAction = null;
        MassMessageCardClickListener viewModelCopyAction = null;
        int viewModelCheckedVisibility = 0;
        MessageExtra viewModelExtra = null;
        String viewModelExtraGetAvatar = null;
        long viewModelExtraGetTime = 0;

        // 49 is 32 | 16 | 1.
        if ((dirtyFlags & 49) != 0) {
            ObservableInt viewModelIndex = null;
            if (viewModel != null) {
                // read viewModel.index
                viewModelIndex = viewModel.index;
            }

            // Moves the slot-0 listener to the current index observable, or drops it when that is
            // null, so onFieldChange case 0 keeps tracking the right object.
            updateRegistration(0, viewModelIndex);

            if (viewModelIndex != null) {
                viewModelIndexGetValue = viewModelIndex.get();
            }
        }

        if ((dirtyFlags & 50) != 0) {
            ObservableLong viewModelLastUpdate = null;
            if (viewModel != null) {
                // read viewModel.lastUpdate
                viewModelLastUpdate = viewModel.lastUpdate;
            }

            updateRegistration(1, viewModelLastUpdate);

            if (viewModelLastUpdate != null) {
                viewModelLastUpdateGet = viewModelLastUpdate.get();
            }
        }

        // clickListener, forwardAction and copyAction are plain fields, so they refresh only on
        // bit 16 or 32.
        if ((dirtyFlags & 48) != 0 && viewModel != null) {
            viewModelClickListener = viewModel.clickListener;
            viewModelForwardAction = viewModel.forwardAction;
            viewModelCopyAction = viewModel.copyAction;
        }

        // 52 is 32 | 16 | 4.
        long dirtyFlagsChecked = dirtyFlags & 52;
        if (dirtyFlagsChecked != 0) {
            ObservableBoolean viewModelChecked = null;
            if (viewModel != null) {
                // read viewModel.isChecked()
                viewModelChecked = viewModel.isChecked();
            }

            updateRegistration(2, viewModelChecked);

            boolean viewModelCheckedGet = false;
            if (viewModelChecked != null) {
                viewModelCheckedGet = viewModelChecked.get();
            }
            if (dirtyFlagsChecked != 0) {
                if (viewModelCheckedGet) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // An unchecked item, or a null view model, makes timeText INVISIBLE rather than GONE,
            // so it keeps its space.
            viewModelCheckedVisibility = viewModelCheckedGet ? View.VISIBLE : View.INVISIBLE;
        }

        // 56 is 32 | 16 | 8; the extra is read once and feeds the six adapters below.
        if ((dirtyFlags & 56) != 0) {
            ObservableField<MessageExtra> viewModelExtraField = null;
            if (viewModel != null) {
                // read viewModel.extra
                viewModelExtraField = viewModel.extra;
            }

            updateRegistration(3, viewModelExtraField);

            if (viewModelExtraField != null) {
                viewModelExtra = viewModelExtraField.get();
            }

            // A null extra leaves the avatar null and the time 0.
            if (viewModelExtra != null) {
                // read viewModel.extra.getAvatar()
                viewModelExtraGetAvatar = viewModelExtra.getAvatar();
                // read viewModel.extra.getTime()
                viewModelExtraGetTime = viewModelExtra.getTime();
            }
        }

        if ((dirtyFlags & 56) != 0) {
            // Each adapter receives the extra as it is, null included; the progress bar and status
            // icon take their sending and error state from it.
            MessageBindingAdapters.loadCardMessageAvatar(this.avatarImage, viewModelExtra);
            MessageBindingAdapters2.setCardName(this.nameText, viewModelExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, viewModelExtra);
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.statusImage, viewModelExtra);
            MessageBindingAdapters2.setMessageTime(this.timeText, viewModelExtraGetTime);
            ImageBindings.loadCircleAvatar(this.icon, viewModelExtraGetAvatar);
        }
        if ((dirtyFlags & 49) != 0) {
            // The progress is the index value. For example, an index change sets only bit 1: 49 &
            // 1 is nonzero but 56 & 1 is zero, so the bar moves while the extra-driven views stay
            // as they are.
            this.progressBar.setProgress(viewModelIndexGetValue);
        }
        if ((dirtyFlags & 48) != 0) {
            // A null view model sets null listeners, which removes earlier handlers from the card
            // and status icon.
            this.statusImage.setOnClickListener(viewModelClickListener);
            this.card.setOnClickListener(viewModelCopyAction);
            this.card.setOnLongClickListener(viewModelForwardAction);
        }
        if ((dirtyFlags & 52) != 0) {
            this.timeText.setVisibility(viewModelCheckedVisibility);
        }
        if ((dirtyFlags & 50) != 0) {
            // text shows lastUpdate through the same time adapter that timeText uses for the
            // extra's time.
            MessageBindingAdapters2.setMessageTime(this.text, viewModelLastUpdateGet);
        }
    }

}
