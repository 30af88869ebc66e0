/*
 * Binds a layout with no bound variables. The constructor locates the root and one text view, and
 * the pending flag that invalidateAll sets is simply cleared when bindings run, so no view is ever
 * filled from data.
 */
package app.databinding;

import app.client.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EnableServiceBinding extends PlainBinding {

    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long pendingFlags = -1;

    public EnableServiceBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Two slots: index 0 is the root, and index 1 is the text view found through viewIdMap;
        // neither view is kept in a field.
        final Object[] bindings = ViewDataBinding.mapBindings(
            bindingComponent, view, 2, null, viewIdMap);
        TextView enableServiceText = (TextView) bindings[1];
        RelativeLayout root = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to mark the root.
        root.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as handled while storing nothing.
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Maps the layout's view id to its slot in the array that mapBindings returns.
        viewIdMap.put(R.id.enable_service_text, 1);
    }
}
