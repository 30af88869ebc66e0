/*
 * Inflates the view tree of one layout and maps its views into the binding array, but binds no
 * data. The static table registers twelve view ids at slots 1 to 12, with slot 0 as the
 * ConstraintLayout root. setVariable accepts a MomentInfoItem id, and executeBindings only clears
 * the dirty bits, so no view is ever written. This class registers no observables, so
 * onFieldChange always returns false.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.moment.item.MomentInfoItem;

public final class MomentInfoImageBinding extends MatissePreviewBase {

    /**
     * Places each listed id at a fixed slot of the array that mapBindings fills; slot 0 is left
     * for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.kit_moment_main_item_avatar, 1);
        sViewsWithIds.put(R.id.kit_moment_main_item_name, 2);
        sViewsWithIds.put(R.id.kit_moment_main_item_time, 3);

        sViewsWithIds.put(R.id.kit_moment_main_item_content, 4);

        //图片父布局
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 5);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_1, 6);
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 7);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_2, 8);

        sViewsWithIds.put(R.id.kit_moment_main_item_delete, 9);

        sViewsWithIds.put(R.id.kit_moment_main_item_center_line, 10);
        sViewsWithIds.put(R.id.kit_moment_main_item_like, 11);
        sViewsWithIds.put(R.id.kit_moment_main_item_like_icon, 12);
    }

    public MomentInfoImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: index 0 for the root plus the twelve ids from the static table.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Views are mapped once before the base constructor runs
    private MomentInfoImageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // -1 marks everything stale until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_2_0");
        // Before this, the root receives a layout tag string; setRootTag then attaches this
        // binding to the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Always false: no updateRegistration call exists here, so no field change ever asks for a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the only accepted id; the value is cast to MomentInfoItem into a local and the
        // method returns true. A value of another type throws ClassCastException, and any other id
        // returns false.
        if (71 == variableId) {
            MomentInfoItem model = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single bit 2, so hasPendingBindings stays true until executeBindings clears
            // it.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        // Only takes and clears the pending bits under the lock; no view is updated.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
