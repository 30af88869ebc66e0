/*
 * Prepares a moment list item layout for binding. A static table of view ids lets mapBindings find
 * nineteen views by id, and the constructor checks each one against its expected widget type. The
 * only state is mDirtyFlags: invalidateAll sets it and executeBindings clears it. setVariable
 * accepts one variable id, and no observable is watched.
 */
package app.databinding;

import app.kit.res.R;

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

public final class MomentItemBinding8 extends PlainBinding {

    /**
     * Maps each view id to its slot in the bindings array, so views without binding tags are still
     * found; slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; 0x2 is the full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.kit_moment_main_item_image_5, 11);
        sViewsWithIds.put(R.id.kit_moment_main_item_line2, 12);
        sViewsWithIds.put(R.id.kit_moment_main_item_line3, 13);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_6, 14);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_7, 15);
        sViewsWithIds.put(R.id.kit_moment_main_item_delete, 16);
        sViewsWithIds.put(R.id.kit_moment_main_item_center_line, 17);
        sViewsWithIds.put(R.id.kit_moment_main_item_like, 18);
        sViewsWithIds.put(R.id.kit_moment_main_item_like_icon, 19);
    }

    public MomentItemBinding8(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twenty slots: the root plus the nineteen ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MomentItemBinding8(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout holds a different widget under that
        // id, so a mismatch shows up when the binding is built.
        ImageView kitMomentMainItemAvatar = (ImageView) bindings[1];
        Guideline kitMomentMainItemCenterLine = (Guideline) bindings[17];
        TextView kitMomentMainItemContent = (TextView) bindings[4];
        TextView kitMomentMainItemDelete = (TextView) bindings[16];
        ImageView kitMomentMainItemImage1 = (ImageView) bindings[6];
        ImageView kitMomentMainItemImage2 = (ImageView) bindings[8];
        ImageView kitMomentMainItemImage3 = (ImageView) bindings[9];
        ImageView kitMomentMainItemImage4 = (ImageView) bindings[10];
        ImageView kitMomentMainItemImage5 = (ImageView) bindings[11];
        ImageView kitMomentMainItemImage6 = (ImageView) bindings[14];
        ImageView kitMomentMainItemImage7 = (ImageView) bindings[15];
        ConstraintLayout kitMomentMainItemImageParent = (ConstraintLayout) bindings[5];
        LinearLayout kitMomentMainItemLike = (LinearLayout) bindings[18];
        ShineButton kitMomentMainItemLikeIcon = (ShineButton) bindings[19];
        Guideline kitMomentMainItemLine1 = (Guideline) bindings[7];
        Guideline kitMomentMainItemLine2 = (Guideline) bindings[12];
        Guideline kitMomentMainItemLine3 = (Guideline) bindings[13];
        TextView kitMomentMainItemName = (TextView) bindings[2];
        TextView kitMomentMainItemTime = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_7_0");
        // The root layout already carries a fixed layout tag at this point; setRootTag then links
        // this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 71 is cast to MomentInfoItem, which throws for a value of another type, and
        // the call then reports success; any other id returns false.
        if (71 == variableId) {
            MomentInfoItem item = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state, so hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
