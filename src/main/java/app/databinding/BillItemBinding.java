/*
 * Binds one bill row: it reads a BillInfo from the view model's observable tabItem field and
 * writes its comment, time text, a type-dependent icon and title, and a signed, coloured amount
 * into the inherited marquee, icon and title views and its own time and amount views. dirtyFlags
 * collects three causes of rebinding: bit 1 from a change in the registered tabItem field, bit 2
 * from setVariable and bit 4 from invalidateAll. executeBindings takes and clears those bits under
 * the object lock before it reads the view model, and any set bit rebinds every view.
 */
package app.databinding;

import app.main.resources.R;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.user.binding.BillTabItemViewModel;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.ui.widget.KitMarqueeTextView;

import app.wallet2.BillListResult.BillInfo;

import java.text.NumberFormat;

public final class BillItemBinding extends MarqueeItemBinding {

	@NonNull
	public final TextView timeInfoText;
	@NonNull
	public final TextView amountText;
	/**
	 * Pending-rebind bits, read and written only inside synchronized (this); 0 means no pass is
	 * pending.
	 */
	public long dirtyFlags;

	public BillItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// Six slots are mapped: slot 0 is the root ConstraintLayout, 1 to 3 are the inherited
		// icon, title and marquee views, and 4 and 5 are the time and amount views.
		this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
	}

	private BillItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
		super(dataBindingComponent, view, (KitMarqueeTextView) mapBindings[3], (ImageView) mapBindings[1], (TextView) mapBindings[2]);
		// -1 marks every bit as pending until invalidateAll, at the end of the constructor,
		// narrows it to 4 and requests the first bind.
		this.dirtyFlags = -1L;
		super.marqueeText.setTag(null);
		super.iconImage.setTag(null);
		super.titleText.setTag(null);
		((ConstraintLayout) mapBindings[0]).setTag(null);
		this.timeInfoText = (TextView) mapBindings[4];
		this.timeInfoText.setTag(null);
		this.amountText = (TextView) mapBindings[5];
		this.amountText.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copy then clear inside the lock, so a change that arrives during binding sets fresh
			// bits and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final BillTabItemViewModel viewModel = this.viewModel;
		String s = null;
		BillInfo billInfo;
		String formatTimeInfo;
		if ((dirtyFlags & 0x7L) != 0x0L) {
			ObservableField<BillInfo> tabItem;
			if (viewModel != null) {
				tabItem = viewModel.tabItem;
			} else {
				tabItem = null;
			}
			// Registering tabItem as local field 0 routes its later changes to onFieldChange;
			// passing null drops any earlier registration when the view model or its field is
			// absent.
			this.updateRegistration(0, tabItem);
			if (tabItem != null) {
				billInfo = tabItem.get();
			} else {
				billInfo = null;
			}
			if (billInfo != null) {
				formatTimeInfo = billInfo.getFormatTimeInfo();
				s = billInfo.getComment();
			} else {
				formatTimeInfo = null;
			}
		} else {
			billInfo = null;
			formatTimeInfo = null;
		}
		if ((dirtyFlags & 0x7L) != 0x0L && billInfo != null) {
			TextViewBindingAdapter.setText(super.marqueeText, s);
			// icon depends on the bill type
			final ImageView iconImage = super.iconImage;
			// billInfo is non-null here; a null view model, null tabItem or empty field skips
			// this block.
			if (billInfo.getBillType() == 1) {
				// Each type is checked on its own with no else, so a type outside 1 to 16 leaves
				// whatever icon an earlier bind put on this view; types 3 to 6, 13 and 14 share
				// the red-pack icon.
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_gift);
			}
			if (billInfo.getBillType() == 2) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_top_up);
			}
			if (billInfo.getBillType() == 3 || billInfo.getBillType() == 4 || billInfo.getBillType() == 5 || billInfo.getBillType() == 6) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_red_pack);
			}
			if (billInfo.getBillType() == 7 || billInfo.getBillType() == 8) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_transfer);
			}
			if (billInfo.getBillType() == 9) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_sign_in);
			}
			if (billInfo.getBillType() == 10) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_manage_change);
			}
			if (billInfo.getBillType() == 11 || billInfo.getBillType() == 12 || billInfo.getBillType() == 15 || billInfo.getBillType() == 16) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_withdrawal);
			}
			if (billInfo.getBillType() == 13 || billInfo.getBillType() == 14) {
				iconImage.setImageResource(R.mipmap.ic_user_bill_type_red_pack);
			}
			// title depends on the bill type
			final TextView titleText = super.titleText;
			// As with the icon, a type that matches no branch keeps the title from the previous
			// bind.
			if (billInfo.getBillType() == 1) {
				titleText.setText((CharSequence) "\u6ce8\u518c\u8d60\u9001");
			}
			if (billInfo.getBillType() == 2) {
				titleText.setText((CharSequence) "\u5145\u503c");
			}
			if (billInfo.getBillType() == 3) {
				// For types 3 and 7 the %s takes toName, or the boxed toId when toName is null or
				// empty; for example, toName null and toId 42 puts 42 after the fixed prefix.
				titleText.setText((CharSequence) String.format("\u7ea2\u5305 - \u53d1\u7ed9%s",
						TextUtils.isEmpty(billInfo.getToName()) ? Integer.valueOf(billInfo.getToId()) : billInfo.getToName()));
			}
			if (billInfo.getBillType() == 4) {
				// Types 4 and 8 follow the same rule with fromUserName and fromId.
				titleText.setText((CharSequence) String.format("\u7ea2\u5305 - \u6765\u81ea%s",
						TextUtils.isEmpty(billInfo.getFromUserName()) ? Integer.valueOf(billInfo.getFromId()) : billInfo.getFromUserName()));
			}
			final int billType = billInfo.getBillType();
			final String emptyName = "";
			if (billType == 5) {
				// Types 5 and 6 look the group up by groupId during binding; an unknown id fills
				// %s with an empty string, leaving only the prefix.
				final GroupExtra groupEntity = GroupDaoImpl.getGroupEntity(billInfo.getGroupId());
				titleText.setText((CharSequence) String.format("\u7ea2\u5305 - \u53d1\u7ed9\u7fa4%s",
						groupEntity == null ? "" : groupEntity.getName()));
			}
			if (billInfo.getBillType() == 6) {
				final GroupExtra groupEntity = GroupDaoImpl.getGroupEntity(billInfo.getGroupId());
				titleText.setText((CharSequence) String.format("\u7ea2\u5305 - \u6765\u81ea\u7fa4%s",
						groupEntity != null ? groupEntity.getName() : emptyName));
			}
			if (billInfo.getBillType() == 7) {
				titleText.setText((CharSequence) String.format("\u8f6c\u8d26 - \u53d1\u7ed9%s",
						TextUtils.isEmpty(billInfo.getToName()) ? Integer.valueOf(billInfo.getToId()) : billInfo.getToName()));
			}
			if (billInfo.getBillType() == 8) {
				titleText.setText((CharSequence) String.format("\u8f6c\u8d26 - \u6765\u81ea%s",
						TextUtils.isEmpty(billInfo.getFromUserName()) ? Integer.valueOf(billInfo.getFromId()) : billInfo.getFromUserName()));
			}
			if (billInfo.getBillType() == 9) {
				titleText.setText((CharSequence) "\u65e5\u5e38\u7b7e\u5230");
			}
			if (billInfo.getBillType() == 10) {
				titleText.setText((CharSequence) "\u540e\u53f0\u8c03\u6574");
			}
			if (billInfo.getBillType() == 11) {
				titleText.setText((CharSequence) "\u63d0\u73b0-\u7533\u8bf7\u4e2d");
			}
			if (billInfo.getBillType() == 12) {
				titleText.setText((CharSequence) "\u63d0\u73b0-\u9000\u56de");
			}
			if (billInfo.getBillType() == 13 || billInfo.getBillType() == 14) {
				titleText.setText((CharSequence) "\u7ea2\u5305\u9000\u56de");
			}
			if (billInfo.getBillType() == 15) {
				titleText.setText((CharSequence) "\u63d0\u73b0-\u6210\u529f");
			}
			if (billInfo.getBillType() == 16) {
				titleText.setText((CharSequence) "\u63d0\u73b0-\u62d2\u7edd");
			}
			TextViewBindingAdapter.setText(this.timeInfoText, formatTimeInfo);
			final TextView amountText = this.amountText;
			try {
				// Cleared first because the sign and the number are appended; without this, a
				// rebind would add to the previous amount.
				amountText.setText((CharSequence) "");
				// isIncome equal to 1 gives a plus sign and #EFAA00; every other value, 0
				// included, gives a minus sign and #303030.
				if (billInfo.getIsIncome() == 1) {
					amountText.append((CharSequence) "+");
					amountText.setTextColor(Color.parseColor("#EFAA00"));
				} else {
					amountText.append((CharSequence) "-");
					amountText.setTextColor(Color.parseColor("#303030"));
				}
				// money is shown divided by 100 with two decimals
				final NumberFormat instance = NumberFormat.getInstance();
				instance.setMinimumFractionDigits(2);
				instance.setMaximumFractionDigits(2);
				instance.setMaximumIntegerDigits(100);
				instance.setMinimumIntegerDigits(1);
				// getMoney() is read as hundredths: 12345 becomes 123.45, shown as +123.45 for
				// income. The formatter always shows exactly two decimals and at least one integer
				// digit, so 5 shows as 0.05, and the default locale may add grouping, such as
				// 1,234.56.
				amountText.append((CharSequence) instance.format(billInfo.getMoney() / 100.0));
			} catch (Exception ex) {
				// A failure is only printed; the amount keeps whatever was appended before it,
				// such as the sign on its own.
				ex.printStackTrace();
			}
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True while any bit, including the constructor's initial one, is waiting for
			// executeBindings.
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This replaces the bits rather than adding to them; bit 4 alone passes the 0x7 mask,
			// so a full rebind follows.
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		boolean changed = false;
		// Only local field 0, the tabItem registration, is tracked; other ids are reported as not
		// handled.
		if (n != 0) {
			return false;
		}
		// Property id 0 sets bit 1; any other property id of the field returns false and schedules
		// nothing.
		if (n2 == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final boolean setVariable(final int n, @Nullable final Object o) {
		boolean b = true;
		// Only variable id 94 is accepted; a non-null object of another type throws
		// ClassCastException at the cast, and null is stored as given.
		if (94 != n) {
			b = false;
		} else {
			this.viewModel = (BillTabItemViewModel) o;
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			// Listeners for property 94 are told first, then executeBindings is scheduled and
			// reads tabItem from the new model.
			this.notifyPropertyChanged(94);
			super.requestRebind();
		}
		return b;
	}
}
