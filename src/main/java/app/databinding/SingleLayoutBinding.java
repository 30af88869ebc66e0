/*
 * Binds a layout made of a single tagged LinearLayout with no variables. The constructor maps one
 * view, clears its tag and schedules one rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleLayoutBinding extends PlainBinding {

    // udpate flag
    public long mDirtyFlags = -1;

    public SingleLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, views(bindingComponent, root));
    }

    private SingleLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] views(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map: index 0 is the root LinearLayout, found by its binding tag.
        return ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stays set until executeBindings runs, so hasPendingBindings reports true in
            // between.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set even though nothing is stored, so callers setting
        // any variable get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
