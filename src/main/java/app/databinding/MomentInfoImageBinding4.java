/*
 * Binding for a moment item layout that binds no data. It locates the layout's views, tags the
 * root and answers the usual ViewDataBinding calls, but a binding pass only resets the dirty mask.
 * setVariable accepts the item variable and discards it, and no observable is ever registered, so
 * onFieldChange never asks for a rebind.
 */
package app.databinding;

import app.core.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentInfoItem;

import com.lanbevan.moment.widget.liked.ShineButton;

public final class MomentInfoImageBinding4 extends MatissePreviewBase  {

    /**
     * Ten resource ids fill slots 1 to 10 of the eleven-slot array that mapBindings returns; slot
     * 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kit_moment_main_item_avatar, 1);
        sViewsWithIds.put(R.id.kit_moment_main_item_name, 2);
        sViewsWithIds.put(R.id.kit_moment_main_item_time, 3);
        sViewsWithIds.put(R.id.kit_moment_main_item_content, 4);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 5);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_1, 6);
        sViewsWithIds.put(R.id.kit_moment_main_item_delete, 7);
        sViewsWithIds.put(R.id.kit_moment_main_item_center_line, 8);
        sViewsWithIds.put(R.id.kit_moment_main_item_like, 9);
        sViewsWithIds.put(R.id.kit_moment_main_item_like_icon, 10);
    }

    public MomentInfoImageBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // Each slot is cast to its widget type; a view of a different type in that slot throws
        // ClassCastException here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        ImageView avatarView = (ImageView) bindings[1];
        Guideline centerLine = (Guideline) bindings[8];
        TextView contentView = (TextView) bindings[4];
        TextView deleteView = (TextView) bindings[7];
        ImageView imageView = (ImageView) bindings[6];
        ConstraintLayout imageParent = (ConstraintLayout) bindings[5];
        LinearLayout likeLayout = (LinearLayout) bindings[9];
        ShineButton likeIcon = (ShineButton) bindings[10];
        TextView nameView = (TextView) bindings[2];
        TextView timeView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_1_0");
        // setRootTag links this binding to the root view after the root has been given its fixed
        // string tag.
        setRootTag(root);
        // invalidateAll sets 0x2, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    /**
     * The mask is overwritten with the single bit 0x2 rather than ORed. Only whether it is nonzero
     * matters, since executeBindings tests no bits.
     */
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

    /**
     * Returns true for variable id 71 and false for every other id. A non-null value that is not a
     * MomentInfoItem throws ClassCastException on the cast, and nothing is kept or rebound.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            // the layout binds nothing from the item
            MomentInfoItem viewModel = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false, since this binding registers no observables whose changes could need a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask under the lock and writes nothing to any view.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
