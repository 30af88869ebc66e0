/*
 * Binds a BlankUserViewModel to a layout with a toolbar and a RecyclerView, passing the view
 * model's item adapter and observable user list to RecyclerBindingAdapter.bindItems. The
 * constructor locates the views and calls invalidateAll to schedule the first pass. After that,
 * setVariable and list-change callbacks set bits in dirtyFlags, and executeBindings reads and
 * clears them. Bit 0x1 marks a change inside the list, 0x2 a new view model and 0x4 a full
 * invalidation, and each of them leads to the same rebind of the recycler view.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.BlankUserViewModel;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.user.binding.BlankUserItem;

public  final class BlankUserBinding2 extends BlankUserBinding {


    /**
     * Views that have an id but no binding expression; mapBindings puts the toolbar in slot 2,
     * after the root (0) and the recycler view (1).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }


    public long dirtyFlags = -1;

    public BlankUserBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
       // Three slots: the root, the recycler view and the toolbar.
       this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BlankUserBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
       super(root, (Toolbar) bindings[2], (RecyclerView) bindings[1], bindingComponent
      );
       // mapBindings finds bound views by their tags, so the tags are cleared once the views have
       // been resolved.
       this.recyclerView.setTag(null);
       ((LinearLayout) bindings[0]).setTag(null);
       setRootTag(root);
       invalidateAll();
    }

    @Override
    public final void executeBindings() {
       long dirtyFlag;
       // Flags are read and zeroed together under the lock, so a change flagged while this pass
       // runs sets a fresh bit and triggers another pass instead of being lost.
       synchronized (this) {
          dirtyFlag = dirtyFlags;
          dirtyFlags = 0;
       }
       final BlankUserViewModel viewModel = super.mViewModel;
       ObservableArrayList viewModelBlankUsers = null;
       ObservableValue<BlankUserItem> viewModelItemAdapter = null;

       if ((dirtyFlag & 0x7L) != 0) {

       if (viewModel != null) {
          // read viewModel.itemAdapter
          viewModelItemAdapter = viewModel.itemAdapter;
          // read viewModel.blankUsers
          viewModelBlankUsers = viewModel.blankUsers;
       }
            // Keeps observable slot 0 on the current list and drops the listener on any earlier
            // list; with no view model this passes null and only unregisters.
            updateRegistration(0, viewModelBlankUsers);
       }
       if ((dirtyFlag & 0x7L) != 0) {
      // With no view model set, both adapter and list arrive here as null.
      RecyclerBindingAdapter.bindItems(this.recyclerView, viewModelItemAdapter, viewModelBlankUsers);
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
           dirtyFlags = 0x4L;
       }
       requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
          case 0 :
            result = onFieldChangeViewModelBlankUsers((ObservableList) object, fieldId);
            break;
            default:
              return false;
          }
          return result;
      }
    private boolean onFieldChangeViewModelBlankUsers(ObservableList ViewModelBlankUsers, int fieldId) {
          // The observed list reports every mutation with field id 0, so each one sets bit 0x1 and
          // returns true to ask for a rebind.
          if (fieldId == 0) {
            synchronized(this) {
              dirtyFlags |= 0x1L;
            }
            return true;
          }
      
         return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and any other id returns false; a value of another type
        // throws ClassCastException on the cast.
        if (2 == variableId) {
            super.mViewModel = (BlankUserViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
