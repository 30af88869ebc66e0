/*
 * Shows one time line for a GroupMessageItem and sends clicks on the whole row to the item's
 * select handler. In dirtyFlags, bit 1 marks a timeField change, 2 a new item and 4 a full rebind.
 * executeBindings reads the time whenever any bit is set but resets the click listener only for
 * bits 2 and 4.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;

import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;

public final class MessageTimeBinding extends SingleTextBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll leaves only bit 4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout container;

    public MessageTimeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // The bound views are looked up once and handed to the base constructor.
    private MessageTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[1]);

        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        this.textView.setTag(null);

        setRootTag(root);

        // Queues the first pass so the time and listener are applied once an item arrives or with
        // defaults.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        // 36 is the id of this layout's viewModel; setting it marks bit 2.
        if (36 == variableId) {
            this.viewModel = (GroupMessageItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimeField((ObservableLong) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTimeField(ObservableLong ViewModelTimeField, int fieldId) {
        // fieldId 0 means the whole ObservableLong changed; it marks bit 1, and returning true
        // queues a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupMessageItem viewModel = this.viewModel;
        ObservableLong viewModelTimeField = null;
        View.OnClickListener viewModelSelectClick = null;
        long viewModelTimeFieldGet = 0;

        if ((dirtyFlags & 7L) != 0) {

            // The listener is a plain field, so it is read only for bit 2 or 4. For example, a
            // time change alone gives 1 & 6 == 0, and the current listener stays in place because
            // the setter below uses the same mask.
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                // read viewModel.selectClick
                viewModelSelectClick = viewModel.selectClick;
            }

            if (viewModel != null) {
                // read viewModel.timeField
                viewModelTimeField = viewModel.timeField;
            }

            // Slot 0 must match case 0 in onFieldChange; a null item unregisters it.
            updateRegistration(0, viewModelTimeField);

            if (viewModelTimeField != null) {
                viewModelTimeFieldGet = viewModelTimeField.get();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            this.container.setOnClickListener(viewModelSelectClick);
        }
        if ((dirtyFlags & 7L) != 0) {
            // A null item or observable shows time 0 through the adapter.
            MessageBindingAdapters2.setMessageTime(this.textView, viewModelTimeFieldGet);
        }
    }

}
