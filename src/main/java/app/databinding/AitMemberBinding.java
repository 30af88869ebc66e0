/*
 * Binds a member-choosing screen's view model to a RecyclerView: the view model's item binding and
 * members list are handed to RecyclerBindingAdapter.setAdapter. Changes come in through
 * setVariable (a new view model) or onFieldChange (the observed members list). Each of these only
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the same lock and sets the adapter again. The toolbar and search input are passed to
 * the superclass but get no values here.
 */
package app.databinding;

import app.chat.client.R;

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

import app.group.action.AitMemberItem;
import com.lanbevan.group.vm.GroupAitMemberChooseViewModel;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class AitMemberBinding extends GroupAitMemberChooseBinding {

    /**
     * Maps the toolbar and search-input view ids to slots 2 and 3 of the array that mapBindings
     * fills, so the private constructor can pick them out by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.kit_group_ait_member_search_input, 3);
    }

    // status bit flags
    public long dirtyFlags = -1L;

    public AitMemberBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 4-slot array: slot 0 is the root LinearLayout, slot 1 the
        // RecyclerView, and slots 2 and 3 come from the id map.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private AitMemberBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (EditText) bindings[3], (Toolbar) bindings[2], (RecyclerView) bindings[1], bindingComponent);
        this.memberList.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind. setVariable sets 0x2 and onFieldChange sets 0x1, and
            // executeBindings tests all three through mask 0x7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted; any other id leaves dirtyFlags alone and returns false,
        // so the caller knows the variable was not handled.
        if (38 == variableId) {
            this.viewModel = (GroupAitMemberChooseViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the members list registered in executeBindings. Only a change reported with
        // field id 0 sets bit 0x1.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets its bit again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModelMembers
        ObservableArrayList viewModelMembers = null;
        // field viewModel
        GroupAitMemberChooseViewModel viewModel = this.viewModel;
        // field viewModel.itemBinding
        ObservableValue<AitMemberItem> viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, both values stay null and the adapter is set with null
                // inputs.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.members
                    viewModelMembers = viewModel.members;
                }
            // Moves the slot-0 listener onto the current list, or drops it when the list is null,
            // so later list changes reach onFieldChange.
            updateRegistration(0, viewModelMembers);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindingAdapter.setAdapter(this.memberList, viewModelItemBinding, viewModelMembers);
        }
    }
}
