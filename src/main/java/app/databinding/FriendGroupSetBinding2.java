/*
 * Binds a friend-group screen to FriendGroupSetViewModel, keeping its RecyclerView in step with
 * the view model's observable group list and setting the title text's click listener. setVariable
 * and onFieldChange only set bits in dirtyFlags under the object's lock. executeBindings later
 * takes and clears those bits and redoes just the writes whose masks they hit.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.user.binding.FriendGroupSetItem;
import com.lanbevan.user.vm.FriendGroupSetViewModel;
import recycler.RecyclerBindingAdapter;
import recycler.ObservableValue;

public final class FriendGroupSetBinding2 extends FriendGroupSetBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings places the view with this id at index 3, which the private constructor casts to
    // Toolbar.
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  /**
   * Bits: 0x1 means the groups list changed, 0x2 a new view model, 0x4 everything. The
   * constructor's invalidateAll replaces the initial -1 with 0x4, which both masks in
   * executeBindings include.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final TextView titleView;

  public FriendGroupSetBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private FriendGroupSetBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(view, (Toolbar) bindings[3], (RecyclerView) bindings[2], bindingComponent);
    this.recyclerView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 28 is accepted; other ids return false and change nothing.
    if (28 == variableId) {
      mViewModel = (FriendGroupSetViewModel) variable;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the groups list registered in executeBindings, and only a field id 0 notification
    // marks it dirty.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets a change that arrives during binding set bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableArrayList viewModelGroups = null;
    ObservableValue<FriendGroupSetItem> viewModelAdapterBinding = null;
    View.OnClickListener viewModelCreateGroupListener = null;
    FriendGroupSetViewModel viewModel = this.mViewModel;

    if ((0x7L & dirtyFlags) != 0) {
      if (viewModel != null) {
        // read viewModel.groups
        viewModelGroups = viewModel.groups;
        // read viewModel.adapterBinding
        viewModelAdapterBinding = viewModel.adapterBinding;
      }
      // Moves the slot 0 observation to the current list, or drops it when the view model or its
      // list is null.
      updateRegistration(0, viewModelGroups);
    }
    // Example: a list change alone sets 0x1, so 0x7 matches and the adapter is rebound, while 0x6
    // does not and the title listener is left alone.
    if ((0x6L & dirtyFlags) != 0) {
        if (viewModel != null) {
          // read viewModel.createGroupListener
          viewModelCreateGroupListener = viewModel.createGroupListener;
        }
    }
    if ((0x7L & dirtyFlags) != 0) {
      RecyclerBindingAdapter.bind(this.recyclerView, viewModelAdapterBinding, viewModelGroups);
    }
    if ((0x6L & dirtyFlags) != 0) {
      this.titleView.setOnClickListener(viewModelCreateGroupListener);
    }
  }
}
