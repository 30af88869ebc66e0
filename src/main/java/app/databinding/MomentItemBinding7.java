/*
 * Holds the views of a moment item with six image slots but binds no data. executeBindings only
 * clears the pending bits, no observable is registered and setVariable stores nothing. The
 * constructor maps eighteen slots through the id map, casts each slot to its view type and tags
 * the root, then requests one pass, which only resets dirtyFlags.
 */
package app.databinding;

import app.main.resources.R;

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

public final class MomentItemBinding7 extends PlainBinding {

	/**
	 * Gives the seventeen named views slots 1 to 17; slot 0 is the root and has no entry.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap;

	static {
		(viewIdMap = new SparseIntArray()).put(R.id.kit_moment_main_item_avatar, 1);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_name, 2);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_time, 3);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_content, 4);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_parent, 5);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_line1, 6);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_line2, 7);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_1, 8);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_2, 9);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_3, 10);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_4, 11);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_5, 12);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_image_6, 13);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_delete, 14);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_center_line, 15);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_like, 16);
		MomentItemBinding7.viewIdMap.put(R.id.kit_moment_main_item_like_icon, 17);
	}

	public long dirtyFlags;

	public MomentItemBinding7(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// The base constructor receives only the component and the root view.
		super(dataBindingComponent, view);
		this.dirtyFlags = -1L;
		// Eighteen slots: 0 for the root plus the seventeen ids in viewIdMap. A cast below throws
		// ClassCastException if a layout view has a different type.
		final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, MomentItemBinding7.viewIdMap);
		final ImageView avatarImage = (ImageView) mapBindings[1];
		final Guideline centerLine = (Guideline) mapBindings[15];
		final TextView contentText = (TextView) mapBindings[4];
		final TextView deleteText = (TextView) mapBindings[14];
		final ImageView image1 = (ImageView) mapBindings[8];
		final ImageView image2 = (ImageView) mapBindings[9];
		final ImageView image3 = (ImageView) mapBindings[10];
		final ImageView image4 = (ImageView) mapBindings[11];
		final ImageView image5 = (ImageView) mapBindings[12];
		final ImageView image6 = (ImageView) mapBindings[13];
		final ConstraintLayout imageParent = (ConstraintLayout) mapBindings[5];
		final LinearLayout likeLayout = (LinearLayout) mapBindings[16];
		final ShineButton likeIcon = (ShineButton) mapBindings[17];
		final Guideline line1 = (Guideline) mapBindings[6];
		final Guideline line2 = (Guideline) mapBindings[7];
		final TextView nameText = (TextView) mapBindings[2];
		final TextView timeText = (TextView) mapBindings[3];
		((ConstraintLayout) mapBindings[0]).setTag((Object) "layout/kit_moment_info_image_6_0");
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		// With nothing to read, the pass only resets the bits, so hasPendingBindings turns false.
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 2 is the only bit ever set here; any nonzero value just marks a pending pass.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		// Always false, because this binding registers no observable fields.
		return false;
	}

	@Override
	public final boolean setVariable(final int n, @Nullable final Object o) {
		boolean b = true;
		// Returns true for variable id 71 and false for any other id; a non-null value of another
		// type throws ClassCastException at the cast, but the value is not kept and no rebind is
		// requested.
		if (71 != n) {
			b = false;
		} else {
			final MomentInfoItem item = (MomentInfoItem) o;
		}
		return b;
	}
}
