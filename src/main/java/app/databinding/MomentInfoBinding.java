/*
 * Binds a moment-detail layout whose views take no data. The constructor maps the root and four
 * id-tagged views, then passes the list and toolbar to the base. No variable is stored, and
 * executeBindings only clears the dirty flags, so a rebind never touches the views.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MomentInfoBinding extends MomentInfoBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these fill
        // slots 1 to 4 of the five mapped.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.kit_moment_post_images, 2);
        sViewsWithIds.put(R.id.et_comment_bottom_input, 3);
        sViewsWithIds.put(R.id.btn_comment_bottom_send, 4);
    }

    public MomentInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private MomentInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes slot 2 as the list and slot 1 as the toolbar; slots 3 and 4 are mapped but not
        // stored.
        super(bindingComponent, root, (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports variable id 72 as accepted without storing it or requesting a rebind; any other
        // id returns false.
        if (72 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set after construction; hasPendingBindings stays true until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
