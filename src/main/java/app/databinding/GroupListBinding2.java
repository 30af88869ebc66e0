/*
 * Binds a screen whose only job is attaching a child-click adapter to an expandable list. The
 * constructor builds the adapter once, with this binding as its handler, and executeBindings
 * attaches it on the full-invalidation pass. setVariable stores the GroupListViewModel, but no
 * view here reads from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import ui.listener.ChildClickAdapter;

import com.lanbevan.group.vm.GroupListViewModel;
import com.selmetix.kit.ui.widget.KitExpandableListView;

public final class GroupListBinding2 extends GroupListBinding implements ChildClickAdapter.ChildClickHandler {

  public long mDirtyFlags = -1L;

  @Nullable
  public final ChildClickAdapter mCallback114;

  public GroupListBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Two slots: 0 is the scroll container at the root and 1 the expandable list.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
  }

  private GroupListBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (KitExpandableListView) bindings[1]);
    this.listView.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // The adapter is created before invalidateAll, so the first pass already has a non-null
    // listener to attach.
    mCallback114 = new ChildClickAdapter(this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (126 == variableId) {
      this.viewModel = (GroupListViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(126);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are ever registered here, so there is no field change to react to.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2, set by invalidateAll, is tested; the 0x1 from setVariable triggers a pass that
    // changes no view.
    if ((dirtyFlags & 0x2L) != 0) {

      this.listView.setOnChildClickListener(mCallback114);
    }
  }
}
