/*
 * Binding for a moment-info image layout whose views are all reached by id lookup, with no
 * expressions that take values from the data. The only variable, the item, is accepted but never
 * stored or read. So executeBindings does nothing except clear the dirty bits, and the views keep
 * whatever the layout or other code gives them.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.moment.item.MomentInfoItem;

public final class MomentInfoImageBindingImpl extends MatissePreviewBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 are filled by id lookup so that mapBindings can locate them. No field here
        // keeps them.
        sViewsWithIds.put(R.id.kit_moment_main_item_avatar, 1);
        sViewsWithIds.put(R.id.kit_moment_main_item_name, 2);
        sViewsWithIds.put(R.id.kit_moment_main_item_time, 3);
        sViewsWithIds.put(R.id.kit_moment_main_item_content, 4);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 5);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_1, 6);
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 7);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_2, 8);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_3, 9);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_4, 10);
        sViewsWithIds.put(R.id.kit_moment_main_item_delete, 11);
        sViewsWithIds.put(R.id.kit_moment_main_item_center_line, 12);
        sViewsWithIds.put(R.id.kit_moment_main_item_like, 13);
        sViewsWithIds.put(R.id.kit_moment_main_item_like_icon, 14);
    }

    public MomentInfoImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private MomentInfoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_4_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. It marks work pending until
                // executeBindings clears it.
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
        // 71 is the binding id of the item variable; the layout binds nothing from it
        if (71 == variableId) {
            // The cast fails with a ClassCastException for a non-null value of the wrong type. A
            // valid item is dropped, and the method still returns true without requesting a
            // rebind.
            MomentInfoItem item = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, after which hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
