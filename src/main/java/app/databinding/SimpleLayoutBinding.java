/*
 * Binding for a layout with no bound views. It accepts a SearchItemViewModel under one variable id
 * but keeps nothing, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanbevan.common.vm.SearchItemViewModel;

public final class SimpleLayoutBinding extends PlainBinding {
    public long dirtyFlags;

    public SimpleLayoutBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // One slot, the root LinearLayout, whose tag is cleared before the root tag is set.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SimpleLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag ever set, so hasPendingBindings is true only between
                // construction or invalidation and the next executeBindings.
                this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Returning true for id 86 tells the caller the variable is recognised; any other id
        // returns false.
        if (86 == variableId) {
            // the value is only type-checked, the layout binds nothing from it
            SearchItemViewModel viewModel = (SearchItemViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field notification applies.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
