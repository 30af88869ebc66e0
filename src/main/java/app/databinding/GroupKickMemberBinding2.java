/*
 * Binds a group-member list screen by handing the view model's adapter holder and observable item
 * list to RecyclerBindingAdapter.bindItems for the inherited recycler view. The item list is
 * registered as local field 0, so list changes reach onFieldChange, set bit 1 and schedule a
 * rebind; setVariable sets bit 2 and invalidateAll sets bit 4.
 */
package app.databinding;

import app.main.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.group.action.GroupMemberItem;

import com.lanbevan.group.vm.GroupMemberListViewModel;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class GroupKickMemberBinding2 extends GroupMemberListBinding {

	/**
	 * Maps the toolbar and search input ids to slots 2 and 3 for mapBindings; slots 0 and 1, the
	 * root and the recycler view, have no entry here.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap;

	static {
		(viewIdMap = new SparseIntArray()).put(R.id.toolbar, 2);
		GroupKickMemberBinding2.viewIdMap.put(R.id.kit_group_kick_member_search_input, 3);
	}

	public long dirtyFlags;

	public GroupKickMemberBinding2(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, GroupKickMemberBinding2.viewIdMap));
	}

	private GroupKickMemberBinding2(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
		// The slot order must match these casts: 3 is the search input, 2 the toolbar and 1 the
		// recycler view.
		super(view, (EditText) mapBindings[3], (Toolbar) mapBindings[2], (RecyclerView) mapBindings[1], dataBindingComponent);
		this.dirtyFlags = -1L;
		super.recyclerView.setTag(null);
		((LinearLayout) mapBindings[0]).setTag(null);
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
		final GroupMemberListViewModel viewModel = super.viewModel;
		ObservableArrayList<GroupMemberItem> items = null;
		ObservableValue<GroupMemberItem> observableValue = null;
		if ((dirtyFlags & 0x7L) != 0x0L) {
			if (viewModel != null) {
				observableValue = viewModel.adapter;
				items = viewModel.items;
			} else {
				// A null view model leaves both the adapter holder and the items null, and those
				// nulls go to the registration and to bindItems.
				observableValue = null;
			}
			// Only the list is registered here, so after this only list changes or a new view
			// model bring this method back.
			this.updateRegistration(0, items);
		} else {
			items = null;
		}
		if ((dirtyFlags & 0x7L) != 0x0L) {
			RecyclerBindingAdapter.bindItems(super.recyclerView, observableValue, items);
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
			// Bit 4 on its own still passes the 0x7 check, so the list is bound again.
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
		// Any change with field id 0 marks the list dirty.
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
		// Only variable id 49 is accepted; other ids return false and leave the view model
		// unchanged.
		if (49 != n) {
			b = false;
		} else {
			super.viewModel = (GroupMemberListViewModel) o;
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			this.notifyPropertyChanged(49);
			super.requestRebind();
		}
		return b;
	}
}
