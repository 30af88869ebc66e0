/*
 * Binds a red-packet item view model's observable summary string to a single text view. Setting
 * the variable or changing the summary sets a bit in dirtyFlags and requests a rebind.
 * executeBindings takes the bits, re-registers on the current summary observable and writes its
 * value as the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.message.chat.RedPackItemViewModel;

public final class TextItemBinding2 extends TextItemBase {

    /**
     * Bit meanings: 0x1 means the summary changed, 0x2 means the view model was replaced, and 0x4
     * means everything was invalidated.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView textView;

    public TextItemBinding2(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: the root layout (0) and the text view (1).
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private TextItemBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1 is the only view this binding writes to.
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 105 is the id of the viewModel variable; other ids return false.
        if (105 == variableId) {
            this.viewModel = (RedPackItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(105);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, which is the summary observable.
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
            // Taken and cleared under the lock, so a change made while binding sets bits for
            // another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String viewModelSummary = null;
        ObservableField<String> viewModelSummary1 = null;
        RedPackItemViewModel viewModel = this.viewModel;
        // 0x7 means the text depends on the summary, the view model and a full invalidate.
        if ((dirty & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.summary
                viewModelSummary1 = viewModel.summary;
            }
            // Moves the slot-0 listener to the current summary, or removes it when the view model
            // or its summary is null.
            updateRegistration(0, viewModelSummary1);
            // Without a summary the text is set from null rather than left as it was.
            if (viewModelSummary1 != null) {
                // read viewModel.summary.get()
                viewModelSummary = viewModelSummary1.get();
            }
        }
        if ((dirty & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelSummary);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass rewrites the text.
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
