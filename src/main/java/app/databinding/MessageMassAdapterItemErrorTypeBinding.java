/*
 * Binds a mass-message item's observable last-update time into the inherited label text,
 * formatting it as a message time. Variable changes and observable changes set bits in dirtyFlags
 * and request a rebind. executeBindings consumes those bits, re-registers on the current
 * lastUpdate observable and writes the formatted time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.MassMessageItemViewModel;

public final class MessageMassAdapterItemErrorTypeBinding extends LabelTextBinding {

    /**
     * Bit meanings: 0x1 means lastUpdate changed, 0x2 means the view model was replaced, and 0x4
     * means everything was invalidated.
     */
    public long dirtyFlags = -1;

    public MessageMassAdapterItemErrorTypeBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root layout (0) and the label text (1).
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private MessageMassAdapterItemErrorTypeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag("layout/message_mass_adapter_item_error_type_0");
        this.labelText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 65 is the id of the viewModel variable; other ids return false.
        if (65 == variableId) {
            this.viewModel = (MassMessageItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        // Slot 0 is the only registration, which is lastUpdate.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taken and cleared under the lock, so updates made while binding are kept for the
            // next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableLong lastUpdate = null;
        MassMessageItemViewModel viewModel = this.viewModel;
        long time = 0;
        // Any of the three bits requires re-reading lastUpdate.
        if ((dirty & 0x7L) != 0) {
            if (viewModel != null) {
                lastUpdate = viewModel.lastUpdate;
            }
            // Re-points the slot-0 listener at the current lastUpdate, or removes it when there is
            // none.
            updateRegistration(0, lastUpdate);

            if (lastUpdate != null) {
                // time stays 0 when the view model or lastUpdate is missing.
                time = lastUpdate.get();
            }
        }
        if ((dirty & 0x7L) != 0) {
            MessageBindingAdapters2.setMessageTime(labelText, time);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass rebinds the label.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }
}
