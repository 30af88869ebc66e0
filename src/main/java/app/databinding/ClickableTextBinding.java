/*
 * Binds a search item's click listener onto one text view. Setting the view model through
 * setVariable, or calling invalidateAll, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes the flags under the lock and pushes the listener onto actionView. No
 * observable is registered, so field changes never mark this binding dirty.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbevan.common.vm.SearchItemViewModel;

public final class ClickableTextBinding extends CommonVmBinding  {

    @NonNull
    public final android.widget.TextView actionView;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ClickableTextBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root);
        this.actionView = (android.widget.TextView) bindings[0];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (86 == variableId) {
            this.mViewModel = (SearchItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use, so a bit
            // raised while binding runs is kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClick = null;
        SearchItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickListener
                    viewModelOnClick = viewModel.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 covers both the view model bit and the invalidate-all bit; with a null view
            // model the listener passed here is null, which removes any earlier one.
            this.actionView.setOnClickListener(viewModelOnClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
