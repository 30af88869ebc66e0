/*
 * Builds the binding for a moment entry layout. The constructor locates the layout's ten views
 * through viewIdMap, and the other methods only track a pending flag. setVariable does not keep
 * the view model it receives, so executeBindings just clears the flag and no view is filled from
 * data.
 */
package app.databinding;

import app.client.resources.R;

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

import com.lanbevan.moment.widget.liked.ShineButton;
import app.moment.item.MomentInfoItem;

public final class MomentInfoBinding2 extends PlainBinding {

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets it to 0x2.
     */
    public long pendingFlags = -1;

    public MomentInfoBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        final Object[] bindings = ViewDataBinding.mapBindings(
            bindingComponent, view, 10, null, viewIdMap);
        ImageView avatarImage = (ImageView) bindings[1];
        Guideline centerLine = (Guideline) bindings[7];
        TextView contentText = (TextView) bindings[4];
        TextView deleteText = (TextView) bindings[6];
        LinearLayout imageParent = (LinearLayout) bindings[5];
        LinearLayout likeLayout = (LinearLayout) bindings[8];
        ShineButton likeIcon = (ShineButton) bindings[9];
        TextView nameText = (TextView) bindings[2];
        TextView timeText = (TextView) bindings[3];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        // The root's tag is set to this layout string rather than cleared.
        root.setTag("layout/kit_moment_info_image_0_0");
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 71 returns true; the cast throws ClassCastException for an object of
        // another type, and any other id returns false.
        if (71 == variableId) {
            MomentInfoItem viewModel = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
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
        // Each entry maps a layout view id to its slot in the array from mapBindings; the slots
        // must stay in step with the casts in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.kit_moment_main_item_avatar, 1);
        viewIdMap.put(R.id.kit_moment_main_item_name, 2);
        viewIdMap.put(R.id.kit_moment_main_item_time, 3);
        viewIdMap.put(R.id.kit_moment_main_item_content, 4);
        viewIdMap.put(R.id.kit_moment_main_item_image_parent, 5);
        viewIdMap.put(R.id.kit_moment_main_item_delete, 6);
        viewIdMap.put(R.id.kit_moment_main_item_center_line, 7);
        viewIdMap.put(R.id.kit_moment_main_item_like, 8);
        viewIdMap.put(R.id.kit_moment_main_item_like_icon, 9);
    }
}
