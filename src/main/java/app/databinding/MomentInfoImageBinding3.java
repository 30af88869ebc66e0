/*
 * Concrete binding for a moment item layout: it finds its views by id, tags the root, and then
 * tracks only a pending flag. setVariable accepts id 71 with a MomentInfoItem, and executeBindings
 * writes nothing to the views; it only clears the flag that invalidateAll set. hasPendingBindings
 * therefore turns false after the first rebind.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentInfoItem;

public final class MomentInfoImageBinding3 extends MatissePreviewBase {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 holds the root
     * ConstraintLayout, which gives 21 slots in all.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.kit_moment_main_item_avatar, 1);
        viewIdMap.put(R.id.kit_moment_main_item_name, 2);
        viewIdMap.put(R.id.kit_moment_main_item_time, 3);
        viewIdMap.put(R.id.kit_moment_main_item_content, 4);
        viewIdMap.put(R.id.kit_moment_main_item_image_parent, 5);
        viewIdMap.put(R.id.kit_moment_main_item_line1, 6);
        viewIdMap.put(R.id.kit_moment_main_item_line2, 7);
        viewIdMap.put(R.id.kit_moment_main_item_image_1, 8);
        viewIdMap.put(R.id.kit_moment_main_item_image_2, 9);
        viewIdMap.put(R.id.kit_moment_main_item_image_3, 10);
        viewIdMap.put(R.id.kit_moment_main_item_image_4, 11);
        viewIdMap.put(R.id.kit_moment_main_item_image_5, 12);
        viewIdMap.put(R.id.kit_moment_main_item_image_6, 13);
        viewIdMap.put(R.id.kit_moment_main_item_image_7, 14);
        viewIdMap.put(R.id.kit_moment_main_item_image_8, 15);
        viewIdMap.put(R.id.kit_moment_main_item_image_9, 16);
        viewIdMap.put(R.id.kit_moment_main_item_delete, 17);
        viewIdMap.put(R.id.kit_moment_main_item_center_line, 18);
        viewIdMap.put(R.id.kit_moment_main_item_like, 19);
        viewIdMap.put(R.id.kit_moment_main_item_like_icon, 20);
    }

    /**
     * All bits are set at construction, and the constructor's invalidateAll then replaces this
     * value with 2.
     */
    public long dirtyFlags = -1;

    public MomentInfoImageBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills a 21-element array, placing views by the ids
        // in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private MomentInfoImageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_9_0");
        // Before this line, slot 0 is cast to ConstraintLayout and tagged with its layout key, so
        // a root of another type fails there; setRootTag then links this binding to the root view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can try other bindings; a non-null value for 71
        // that is not a MomentInfoItem throws ClassCastException.
        if (71 == variableId) {
            MomentInfoItem item = (MomentInfoItem) variable;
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
        synchronized(this) {
            // Clearing the flag under the lock makes hasPendingBindings report false afterward.
            this.dirtyFlags = 0;
        }
    }
}
