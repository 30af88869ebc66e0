/*
 * Binding for a moment info layout with an avatar, texts, three images and like controls, none of
 * which this code ever writes to. The constructor only casts the located views, tags the root with
 * a fixed layout string and requests a first bind. setVariable accepts one variable id but keeps
 * nothing, onFieldChange reports no change and executeBindings only clears the dirty bits, so the
 * views keep their inflated content.
 */
package app.databinding;

import app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.moment.item.MomentInfoItem;
import com.lanbevan.moment.widget.liked.ShineButton;

public final class MomentInfoImageBinding2 extends MatissePreviewBase {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.kit_moment_main_item_avatar, 1);
        sViewsWithIds.put(R.id.kit_moment_main_item_name, 2);
        sViewsWithIds.put(R.id.kit_moment_main_item_time, 3);
        sViewsWithIds.put(R.id.kit_moment_main_item_content, 4);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 5);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_1, 6);
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 7);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_2, 8);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_3, 9);
        sViewsWithIds.put(R.id.kit_moment_main_item_delete, 10);
        sViewsWithIds.put(R.id.kit_moment_main_item_center_line, 11);
        sViewsWithIds.put(R.id.kit_moment_main_item_like, 12);
        sViewsWithIds.put(R.id.kit_moment_main_item_like_icon, 13);
    }
    /**
     * Only invalidateAll sets a bit (0x2) after construction, and executeBindings resets the value
     * to zero.
     */
    public long mDirtyFlags = -1L;

    public MomentInfoImageBinding2(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Fourteen slots: the root plus the thirteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MomentInfoImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        // the bound views are only checked for their types, none of them is kept
        ImageView avatar = (ImageView) bindings[1];
        Guideline centerLine = (Guideline) bindings[11];
        TextView content = (TextView) bindings[4];
        TextView delete = (TextView) bindings[10];
        ImageView image1 = (ImageView) bindings[6];
        ImageView image2 = (ImageView) bindings[8];
        ImageView image3 = (ImageView) bindings[9];
        ConstraintLayout imageParent = (ConstraintLayout) bindings[5];
        LinearLayout like = (LinearLayout) bindings[12];
        ShineButton likeIcon = (ShineButton) bindings[13];
        Guideline line1 = (Guideline) bindings[7];
        TextView name = (TextView) bindings[2];
        TextView time = (TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_3_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no values to apply, a bind pass only clears the bits, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        // Variable id 71 is reported as set, but the value is only cast and not stored, so a value
        // of another type throws ClassCastException.
        if (71 == variableId) {
            MomentInfoItem model = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable, so every field change is reported as no change.
        return false;
    }
}
