/*
 * Binds a ForwardFriendMessageViewModel to a forwarding screen with a toolbar, a search input and
 * a RecyclerView, giving the view model's item binder and friends list to
 * RecyclerBindingAdapter.bindItems. The constructor resolves the views through mapBindings and
 * calls invalidateAll for the first pass. setVariable and changes to the observed friends list set
 * bits in dirtyFlags, which executeBindings reads and clears. Bits 0x1 (list changed), 0x2 (new
 * view model) and 0x4 (full invalidation) each lead to the same rebind of the list.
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
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.ForwardFriendMessageViewModel;

import app.message.chat.ForwardFriendItem;
import binding.ItemBinder;
import recycler.RecyclerBindingAdapter;

public final class ForwardFriendMessageBinding extends ForwardMessageBinding {


    /**
     * Views with an id only: the toolbar goes to slot 2 and the search input to slot 3, while slot
     * 0 is the root and slot 1 the recycler view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.kit_message_forward_user_search_input, 3);
    }


    public long dirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public ForwardFriendMessageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
         // Four slots, one past the highest index 3 used in sViewsWithIds.
         this(root, bindingComponent, mapBindings(bindingComponent,root,4, null ,sViewsWithIds));
    }
    private ForwardFriendMessageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         super(root
         , (EditText) bindings[3]
         , (Toolbar) bindings[2]
         , (RecyclerView) bindings[1]
         , bindingComponent
         );
       // The tags were only needed for mapBindings to find these views, so they are cleared.
       this.recyclerView.setTag(null);
       ((LinearLayout) bindings[0]).setTag(null);
       setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
       long dirtyFlag;
       // Reading and zeroing the flags under one lock means a change flagged during this pass sets
       // a new bit for the next pass.
       synchronized (this) {
          dirtyFlag = dirtyFlags;
          dirtyFlags = 0;
       }
       final ForwardFriendMessageViewModel viewModel = super.viewModel;
       ObservableArrayList viewModelFriends = null;
       ItemBinder<ForwardFriendItem> viewModelItemBinding = null;

       if ((dirtyFlag & 0x7L) != 0) {
          if (viewModel != null) {
             viewModelItemBinding = viewModel.itemBinding;
             viewModelFriends = viewModel.friends;
          }
          // Slot 0 follows the current friends list; passing null unregisters the previous list,
          // so its later changes no longer mark this binding dirty.
          updateRegistration(0, viewModelFriends);
       }
       if ((dirtyFlag & 0x7L) != 0) {
      // With no view model both arguments are null.
      RecyclerBindingAdapter.bindItems(this.recyclerView, viewModelItemBinding, viewModelFriends);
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
            result = onFieldChangeViewModel_Friends((ObservableList) object, fieldId);
            break;
            default:
              return false;
          }
          return result;
      }
    private boolean onFieldChangeViewModel_Friends(ObservableList ViewModelFriends, int fieldId) {
          // Every mutation of the friends list arrives with field id 0 and sets bit 0x1; other ids
          // are ignored and return false.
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
        // Only variable id 22 is handled and any other id returns false; a value of another type
        // throws ClassCastException.
        if (22 == variableId) {
            super.viewModel = (ForwardFriendMessageViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            // Schedules executeBindings, which picks up the 0x2 bit set above.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
