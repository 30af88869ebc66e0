/*
 * Concrete binding for a page whose frame root holds a recycler view; it finds the recycler
 * through mapBindings and runs the dirty-flag cycle, with no variables or observed fields to bind.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPageBinding extends PlainBinding {
    @Nullable
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        // The recycler's id maps to slot 1; slot 0 of the array is the frame root.
        idToIndexMap.put(R.id.recyclerview, 1);
    }

    public long dirtyFlags = -1;

    public RecyclerPageBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 2 sizes the array for the root and the single mapped view.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, idToIndexMap));
    }

    private RecyclerPageBinding(View view, DataBindingComponent bindingComponent, Object[] page) {
        super(bindingComponent, view);
        RecyclerView recyclerView = (RecyclerView) page[1];
        ((FrameLayout) page[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object page) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
