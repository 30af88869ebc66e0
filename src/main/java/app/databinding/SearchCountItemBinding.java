/*
 * Binds a search result row: it shows an avatar, a name and a matching-message count from the view
 * model's observable messageCount field, and puts the view model's clickListener on the whole row.
 * A change in messageCount sets bit 1, setVariable sets bit 2 and invalidateAll sets bit 4. The
 * texts and avatar rebind on any bit, but the click listener rebinds only on bit 2 or 4.
 */
package app.databinding;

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

import com.lanbevan.common.vm.SearchItemViewModel;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;

import ui.binding.ImageBindings;

public final class SearchCountItemBinding extends ImageTextBinding {

	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final TextView countText;
	public long dirtyFlags;

	public SearchCountItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// Four slots are mapped: 0 is the row container, 1 the icon, 2 the label and 3 the count
		// text.
		this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
	}

	private SearchCountItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
		super(dataBindingComponent, view, (ImageView) mapBindings[1], (TextView) mapBindings[2]);
		this.dirtyFlags = -1L;
		super.iconImage.setTag(null);
		super.labelText.setTag(null);
		this.container = (ConstraintLayout) mapBindings[0];
		this.container.setTag(null);
		this.countText = (TextView) mapBindings[3];
		this.countText.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final SearchItemViewModel viewModel = this.viewModel;
		String avatar = null;
		String name;
		String formatMessageCountInfo;
		View.OnClickListener onClickListener;
		if ((dirtyFlags & 0x7L) != 0x0L) {
			ObservableField<UserMessageSearchCountBean> messageCount;
			if (viewModel != null) {
				messageCount = viewModel.messageCount;
			} else {
				messageCount = null;
			}
			int n = 0;
			// Registers messageCount as local field 0; a null field removes any earlier
			// registration.
			this.updateRegistration(0, messageCount);
			UserMessageSearchCountBean userMessageSearchCountBean;
			if (messageCount != null) {
				userMessageSearchCountBean = (UserMessageSearchCountBean) messageCount.get();
			} else {
				userMessageSearchCountBean = null;
			}
			if (userMessageSearchCountBean != null) {
				avatar = userMessageSearchCountBean.getAvatar();
				name = userMessageSearchCountBean.getName();
				// When there is no bean, n stays 0, so the count text still shows 0 with the
				// suffix instead of being cleared.
				n = userMessageSearchCountBean.getMessageCount();
			} else {
				avatar = null;
				name = null;
			}
			// The count comes first, followed by a fixed suffix; a count of 5 gives 5 and then the
			// suffix.
			formatMessageCountInfo = n + "条相关聊天记录";
			// Read only for bit 2 or 4; a change to messageCount alone leaves the current listener
			// in place.
			onClickListener = (dirtyFlags & 0x6L) != 0x0L && viewModel != null ? viewModel.clickListener : null;
		} else {
			onClickListener = null;
			formatMessageCountInfo = null;
			name = null;
		}
		if ((dirtyFlags & 0x7L) != 0x0L) {
			// The avatar URL and the name are null here when there is no bean.
			ImageBindings.loadCircleAvatar(super.iconImage, avatar);
			TextViewBindingAdapter.setText(super.labelText, name);
			TextViewBindingAdapter.setText(this.countText, formatMessageCountInfo);
		}
		if ((dirtyFlags & 0x6L) != 0x0L) {
			// A null listener removes any listener set earlier.
			this.container.setOnClickListener(onClickListener);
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
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		boolean changed = false;
		if (n != 0) {
			return false;
		}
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
		// Only variable id 86 is accepted; the new model is stored, bit 2 is set and requestRebind
		// makes the next pass read it.
		if (86 != n) {
			b = false;
		} else {
			this.viewModel = (SearchItemViewModel) o;
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			this.notifyPropertyChanged(86);
			super.requestRebind();
		}
		return b;
	}
}
