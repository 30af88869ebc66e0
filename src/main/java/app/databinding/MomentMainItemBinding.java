/*
 * Inflates a moment list item whose views are all found by id: avatar, name, time, content, an
 * image grid with guidelines, a delete action and a like control. The constructor maps these views
 * into twenty-one slots and calls invalidateAll. executeBindings then only clears dirtyFlags and
 * writes to no view. setVariable reports variable id 71 as handled, and onFieldChange always
 * returns false, so no observable change schedules a rebind.
 */
package app.databinding;

import app.main.res.R;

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

import com.lanbevan.moment.widget.liked.ShineButton;

import app.moment.item.MomentInfoItem;

 public final class MomentMainItemBinding extends MatissePreviewBase{


    /**
     * Every view is id-only: avatar 1, name 2, time 3, content 4, image parent 5, guidelines 6 to
     * 8, eight images 9 to 16, delete 17, center guideline 18, like layout 19, like icon 20.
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
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 6);
        sViewsWithIds.put(R.id.kit_moment_main_item_line2, 7);
        sViewsWithIds.put(R.id.kit_moment_main_item_line3, 8);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_1, 9);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_2, 10);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_3, 11);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_4, 12);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_5, 13);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_6, 14);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_7, 15);
        sViewsWithIds.put(R.id.kit_moment_main_item_image_8, 16);
        sViewsWithIds.put(R.id.kit_moment_main_item_delete, 17);
        sViewsWithIds.put(R.id.kit_moment_main_item_center_line, 18);
        sViewsWithIds.put(R.id.kit_moment_main_item_like, 19);
        sViewsWithIds.put(R.id.kit_moment_main_item_like_icon, 20);
    }


    public long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public MomentMainItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 slots: the root at 0 plus indexes 1 to 20 from sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent,root,21, null ,sViewsWithIds));
    }

    private MomentMainItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         super(bindingComponent,root);
         // Each cast throws ClassCastException if the inflated layout has a different view type
         // under that id.
         ImageView avatarView = (ImageView) bindings[1];
         Guideline centerLine = (Guideline) bindings[18];
         TextView contentView = (TextView) bindings[4];
         TextView deleteView = (TextView) bindings[17];
         ImageView image1 = (ImageView) bindings[9];
         ImageView image2 = (ImageView) bindings[10];
         ImageView image3 = (ImageView) bindings[11];
         ImageView image4 = (ImageView) bindings[12];
         ImageView image5 = (ImageView) bindings[13];
         ImageView image6 = (ImageView) bindings[14];
         ImageView image7 = (ImageView) bindings[15];
         ImageView image8 = (ImageView) bindings[16];
         ConstraintLayout imageParent = (ConstraintLayout) bindings[5];
         LinearLayout likeLayout = (LinearLayout) bindings[19];
         ShineButton likeButton = (ShineButton) bindings[20];
         Guideline line1 = (Guideline) bindings[6];
         Guideline line2 = (Guideline) bindings[7];
         Guideline line3 = (Guideline) bindings[8];
         TextView nameView = (TextView) bindings[2];
         TextView timeView = (TextView) bindings[3];
         ((ConstraintLayout) bindings[0]).setTag("layout/kit_moment_info_image_8_0");
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings returns true until the first executeBindings clears
        // it.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
       // Clearing the flags is the whole pass; no view is written.
       synchronized (this) {
          dirtyFlags = 0;
       }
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
    public final void invalidateAll() {
       synchronized (this) {
           // Only bit 0x2 is used, since no variable or observed field sets any other bit.
           dirtyFlags = 0x2L;
       }
       requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
          // Always false, so a field callback never marks this binding dirty.
          return result;
      }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 returns true after the cast (null passes, another type throws ClassCastException);
        // no flag is set and no rebind is requested.
        if (71 == variableId) {
            MomentInfoItem item = (MomentInfoItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

 }
