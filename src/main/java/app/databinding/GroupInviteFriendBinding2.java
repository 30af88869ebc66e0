/*
 * Binds the group invite-friend screen to a GroupInviteFriendViewModel: a friend list with its
 * item binding, an invite button enabled by selectAll, and a selected-count label. Three
 * observables use slots 0 to 2 (selectAll, friends, selectedCount). onFieldChange maps these to
 * bits 1, 2 and 4; the view model variable uses bit 8, and a full rebind uses bit 16.
 * executeBindings takes and clears these bits under the lock, rereads only the parts whose masks
 * they hit, and then applies them to the views.
 */
package app.databinding;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.group.action.InviteFriendItem;
import com.lanbevan.group.vm.GroupInviteFriendViewModel;

public final class GroupInviteFriendBinding2 extends GroupInviteFriendBinding {

    /**
     * The toolbar and the search input have no bindings and are placed at indices 4 and 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView inviteButton;
    @NonNull
    public final TextView selectedCountText;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.kit_group_invite_friend_search_input, 5);
    }

    public GroupInviteFriendBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Requests six slots: 0 is the root layout, 1 the invite button, 2 the count text and 3
        // the list.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the base binding.
    private GroupInviteFriendBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class receives the search input, the toolbar and the list; the invite button
        // and the count text are kept in this class.
        super(root, (EditText) bindings[5], (Toolbar) bindings[4], (RecyclerView) bindings[3], bindingComponent);
        super.groupInviteFriendListLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.inviteButton = (TextView) bindings[1];
        this.inviteButton.setTag(null);
        this.selectedCountText = (TextView) bindings[2];
        this.selectedCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask (0x1f, 0x19, 0x1a, 0x18, 0x1c), so every view is rebound.
            mDirtyFlags = 16L;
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
        // Only id 40 is accepted, and it is stored in mViewModel; other ids return false.
        if (40 == variableId) {
            this.mViewModel = (GroupInviteFriendViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is selectAll. Bit 1 reruns the invite button's enabled state.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeViewModelFriends(fieldId);
            }
            case 2: {
                return onChangeViewModelSelectedCount(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1 is the friend list. Bit 2 reruns the adapter branch, whose mask is 0x1a.
     */
    public final boolean onChangeViewModelFriends(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the selected count. Bit 4 reruns the label branch, whose mask is 0x1c.
     */
    public final boolean onChangeViewModelSelectedCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ObservableValue<InviteFriendItem> viewModelItemBinding = null;
        int viewModelSelectedCountGet = 0;
        ObservableBoolean viewModelSelectAll = null;
        View.OnClickListener viewModelInviteClickListener = null;
        ObservableInt viewModelSelectedCount = null;
        String viewModelSelectedCountGetJavaLangStringHardCoded500 = null;
        GroupInviteFriendViewModel viewModel = mViewModel;
        ObservableArrayList viewModelFriends = null;
        boolean viewModelSelectAllGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the selectAll bit (1) plus the view model bit (8) and the full bit (16).
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectAll
                    viewModelSelectAll = viewModel.selectAll;
                }
                updateRegistration(0, viewModelSelectAll);

                if (viewModelSelectAll != null) {
                    // read viewModel.selectAll.get()
                    viewModelSelectAllGet = viewModelSelectAll.get();
                }
            }
            // The item binding and the friend list are read together for setAdapter, but only the
            // list is registered. A new item binding value is therefore picked up only on bit 2, 8
            // or 16.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.friends
                    viewModelFriends = viewModel.friends;
                }
                updateRegistration(1, viewModelFriends);
            }
            // The listener is not observable, so only a new view model or a full rebind (0x18)
            // reapplies it.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inviteClickListener
                    viewModelInviteClickListener = viewModel.inviteClickListener;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.selectedCount;
                }
                updateRegistration(2, viewModelSelectedCount);

                // If the count field is null, the count stays 0 and the label reads "0/500"; a
                // count of 3 gives "3/500".
                if (viewModelSelectedCount != null) {
                    // read viewModel.selectedCount.get()
                    viewModelSelectedCountGet = viewModelSelectedCount.get();
                }

                // read (viewModel.selectedCount.get()) + ("/500")
                viewModelSelectedCountGetJavaLangStringHardCoded500 = viewModelSelectedCountGet + "/500";
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            RecyclerBindingAdapter.setAdapter(this.groupInviteFriendListLayout, viewModelItemBinding, viewModelFriends);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The button is enabled exactly when selectAll is true; a null field leaves it
            // disabled.
            this.inviteButton.setEnabled(viewModelSelectAllGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.inviteButton.setOnClickListener(viewModelInviteClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The label text is the string built above, for example "3/500".
            TextViewBindingAdapter.setText(this.selectedCountText, viewModelSelectedCountGetJavaLangStringHardCoded500);
        }
    }
}
