/*
 * Binds a group member list to GroupTranslateOwnerViewModel, keeping the memberList RecyclerView
 * in step with the view model's observable items and its adapter value. setVariable and
 * onFieldChange only set bits in dirtyFlags under the object's lock. executeBindings takes and
 * clears them and rebinds the list when any bit is set. The toolbar and search input are only
 * mapped and handed to the parent constructor.
 */
package app.databinding;

import app.main.res.R;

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

import app.group.action.GroupOwnerTransferItem;
import com.lanbevan.group.vm.GroupTranslateOwnerViewModel;
import recycler.RecyclerBindingAdapter;
import recycler.ObservableValue;

public final class GroupTranslateOwnerBinding2 extends GroupTranslateOwnerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids put the toolbar at index 2 and the search input at index 3 of the mapped array;
    // index 0 is the root LinearLayout and index 1 the RecyclerView.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.kit_group_translate_search_input, 3);
  }
  /**
   * Bits: 0x1 means the items list changed, 0x2 a new view model, 0x4 everything; the single mask
   * 0x7 in executeBindings covers all three.
   */
  public long dirtyFlags = -1L;

  public GroupTranslateOwnerBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private GroupTranslateOwnerBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(view, (EditText) bindings[3], (Toolbar) bindings[2], (RecyclerView) bindings[1], bindingComponent);
    this.memberList.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Only id 59 is accepted; other ids leave the binding unchanged and return false.
    if (59 == variableId) {
      viewModel = (GroupTranslateOwnerViewModel) variable;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(59);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the items list registered in executeBindings; any other slot is ignored.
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableArrayList viewModelItems = null;
    ObservableValue<GroupOwnerTransferItem> viewModelAdapter = null;
    GroupTranslateOwnerViewModel viewModel = this.viewModel;

    if ((0x7L & dirtyFlags) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.items;
        // read viewModel.adapter
        viewModelAdapter = viewModel.adapter;
      }
      // Moves the slot 0 observation to the current items list, or drops it when the view model or
      // its list is null.
      updateRegistration(0, viewModelItems);
    }
    if ((0x7L & dirtyFlags) != 0) {
      // With no view model both arguments are null, so the bind helper receives nulls rather than
      // the previous values.
      RecyclerBindingAdapter.bind(this.memberList, viewModelAdapter, viewModelItems);
    }
  }
}
