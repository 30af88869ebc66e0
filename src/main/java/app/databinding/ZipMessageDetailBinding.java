/*
 * Binds a layout whose only tracked view is a FrameLayout container. The viewModel variable is
 * accepted but neither stored nor observed, so executeBindings only clears the dirty flags and
 * never touches a view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.vm.ZipMessageDetailActivityViewModel;

public final class ZipMessageDetailBinding extends FrameBinding  {

    public ZipMessageDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns a one-element array whose single entry becomes the container.
        super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks a pending pass for hasPendingBindings; executeBindings reads no
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 117 is the binding id of the "viewModel" variable; the value is not stored
        if (117 == variableId) {
            // The cast still throws ClassCastException for a value of another type, while null
            // passes.
            ZipMessageDetailActivityViewModel viewModel = (ZipMessageDetailActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // No observable is registered, so no field change can request a rebind.
                return false;
    }

    @Override
    public final void executeBindings() {
        // After this, hasPendingBindings reports false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
