/*
 * Concrete binding for a moment list item that locates the item's views and runs the dirty-flag
 * cycle but sets no view properties. The public constructor has mapBindings collect the views into
 * an array, and the private one type-checks each slot, tags the root and schedules a first pass.
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding;

import app.R;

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

public final class MomentItemBinding6 extends PlainBinding {
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns; slot 0 is the
     * root and is not listed.
     */
    @Nullable
    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    static {
        idToIndexMap.put(R.id.kit_moment_main_item_avatar, 1);
        idToIndexMap.put(R.id.kit_moment_main_item_name, 2);
        idToIndexMap.put(R.id.kit_moment_main_item_time, 3);
        idToIndexMap.put(R.id.kit_moment_main_item_content, 4);
        idToIndexMap.put(R.id.kit_moment_main_item_image_parent, 5);
        idToIndexMap.put(R.id.kit_moment_main_item_line1, 6);
        idToIndexMap.put(R.id.kit_moment_main_item_line2, 7);
        idToIndexMap.put(R.id.kit_moment_main_item_line3, 8);
        idToIndexMap.put(R.id.kit_moment_main_item_image_1, 9);
        idToIndexMap.put(R.id.kit_moment_main_item_image_2, 10);
        idToIndexMap.put(R.id.kit_moment_main_item_image_3, 11);
        idToIndexMap.put(R.id.kit_moment_main_item_image_4, 12);
        idToIndexMap.put(R.id.kit_moment_main_item_image_5, 13);
        idToIndexMap.put(R.id.kit_moment_main_item_delete, 14);
        idToIndexMap.put(R.id.kit_moment_main_item_center_line, 15);
        idToIndexMap.put(R.id.kit_moment_main_item_like, 16);
        idToIndexMap.put(R.id.kit_moment_main_item_like_icon, 17);
    }


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1;

    public MomentItemBinding6(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 18 is the array size, covering the root at index 0 and the seventeen mapped ids at 1 to
        // 17.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, idToIndexMap));
    }

    private MomentItemBinding6(View view, DataBindingComponent bindingComponent, Object[] page) {
        super(bindingComponent, view);
        // Each cast throws ClassCastException if the layout places a view of another type at that
        // id, so these lines check the layout against this class.
        ImageView kitMomentMainItemAvatar = (ImageView) page[1];
        Guideline kitMomentMainItemCenterLine = (Guideline) page[15];
        TextView kitMomentMainItemContent = (TextView) page[4];
        TextView kitMomentMainItemDelete = (TextView) page[14];
        ImageView kitMomentMainItemImage1 = (ImageView) page[9];
        ImageView kitMomentMainItemImage2 = (ImageView) page[10];
        ImageView kitMomentMainItemImage3 = (ImageView) page[11];
        ImageView kitMomentMainItemImage4 = (ImageView) page[12];
        ImageView kitMomentMainItemImage5 = (ImageView) page[13];
        ConstraintLayout kitMomentMainItemImageParent = (ConstraintLayout) page[5];
        LinearLayout kitMomentMainItemLike = (LinearLayout) page[16];
        ShineButton kitMomentMainItemLikeIcon = (ShineButton) page[17];
        Guideline kitMomentMainItemLine1 = (Guideline) page[6];
        Guideline kitMomentMainItemLine2 = (Guideline) page[7];
        Guideline kitMomentMainItemLine3 = (Guideline) page[8];
        TextView kitMomentMainItemName = (TextView) page[2];
        TextView kitMomentMainItemTime = (TextView) page[3];
        ConstraintLayout rootLayout = (ConstraintLayout) page[0];
        // The root keeps a layout tag here rather than having it cleared; setRootTag then links
        // the binding to the view, and invalidateAll schedules the first pass.
        rootLayout.setTag("layout/kit_moment_info_image_5_0");
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object page) {
        boolean variableSet = true;
        // Only variable id 71 is accepted; its value is cast to MomentInfoItem, so a value of
        // another type throws, while any other id returns false.
        if (71 == variableId) {
            MomentInfoItem momentInfo = (MomentInfoItem) page;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is all a pass does, so hasPendingBindings returns
            // false afterwards until the flags are set again.
            this.dirtyFlags = 0;
        }
    }
}
