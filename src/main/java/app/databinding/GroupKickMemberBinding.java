/*
 * Binds a screen for removing members from a group. The view model's members list and item binding
 * feed the RecyclerView, its selectAll flag enables the kick button, and its kickClickListener
 * handles the button's clicks. selectAll is watched as local field 0 and members as field 1. Their
 * changes and a new view model each set a different dirty bit, so executeBindings updates only the
 * views whose mask overlaps the pending bits.
 */
package app.databinding;

import im.client.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupKickUserViewModel;
import app.group.action.KickUserItem;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class GroupKickMemberBinding extends AbstractGroupKickMemberBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id: the search input lands in slot 4 and
        // the toolbar in slot 3 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kit_group_kick_member_search_input, 4);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final TextView kickButton;
    // variables
    public long dirtyFlags = -1;
    public GroupKickMemberBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private GroupKickMemberBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, (EditText) bindings[4], (Toolbar) bindings[3], (RecyclerView) bindings[2], component);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.kickButton = (TextView) bindings[1];
        this.kickButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full invalidation; 0x1 is selectAll, 0x2 the members list and 0x4
                // a new view model. 0x8 sits inside all three masks used later (0xd, 0xe, 0xc).
                this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            this.viewModel = (GroupKickUserViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(43);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 means the whole ObservableBoolean changed; any other property id
                // returns false, so no rebind is requested for it.
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelMembers(fieldId);
        }
        return false;
    }

    /**
     * Handles notifications from the members list registered at slot 1; only field id 0 marks bit
     * 0x2, which makes the 0xe branch rebind the adapter.
     */
    public final boolean onChangeViewModelMembers(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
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
        ObservableValue<KickUserItem> viewModelItemBinding = null;
        ObservableBoolean viewModelSelectAll = null;
        ObservableArrayList viewModelMembers = null;
        boolean viewModelSelectAllGet = false;
        GroupKickUserViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelKickClickListener = null;

        // Mask 0xd combines bits 0x1, 0x4 and 0x8. For example, flags 0x1 from a selectAll toggle
        // pass here but fail 0xe and 0xc, so only the button's enabled state is refreshed and the
        // list is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectAll
                    viewModelSelectAll = viewModel.selectAll;
                }
                // Registering before reading keeps selectAll observed as field 0; with a null view
                // model the registration is cleared and the button ends disabled because
                // viewModelSelectAllGet stays false.
                this.updateRegistration(0, viewModelSelectAll);


                if (viewModelSelectAll != null) {
                    // read viewModel.selectAll.get()
                    viewModelSelectAllGet = viewModelSelectAll.get();
                }
        }
        // A members change (0x2) reaches here through 0xe, and itemBinding is reread in the same
        // step so the adapter gets both from the same view model.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.members
                    viewModelMembers = viewModel.members;
                }
                this.updateRegistration(1, viewModelMembers);
        }
        // The listener is a plain field, not an observable, so it is reread only for a new view
        // model or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.kickClickListener
                    viewModelKickClickListener = viewModel.kickClickListener;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindingAdapter.bind(this.recyclerView, viewModelItemBinding, viewModelMembers);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.kickButton.setEnabled(viewModelSelectAllGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.kickButton.setOnClickListener(viewModelKickClickListener);
        }
    }
}
