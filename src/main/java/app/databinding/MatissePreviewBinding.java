/*
 * Binding for a media preview layout that has no data expressions. It maps the layout's id-bearing
 * views during inflation, but executeBindings has nothing to push. The dirty-flag methods are
 * therefore kept only so that the framework's rebind scheduling and pending check still work.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MatissePreviewBinding extends PlainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.bottom_toolbar, 2);
        sViewsWithIds.put(R.id.button_back, 3);
        sViewsWithIds.put(R.id.originalLayout, 4);
        sViewsWithIds.put(R.id.original, 5);
        sViewsWithIds.put(R.id.size, 6);
        sViewsWithIds.put(R.id.button_apply, 7);
        sViewsWithIds.put(R.id.top_toolbar, 8);
        sViewsWithIds.put(R.id.check_view, 9);
    }

    public MatissePreviewBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots hold the root plus the nine id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private MatissePreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the root is handled here; its layout tag is cleared.
        super(bindingComponent, view);
        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(view);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flags is all that marks the pass as done.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to make hasPendingBindings report true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can need a rebind.
        return false;
    }
}
