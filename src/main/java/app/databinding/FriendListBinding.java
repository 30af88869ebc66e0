/*
 * Binds a RecyclerView to a FriendsViewModel: the model's friendItems list and itemBinder go to
 * RecyclerBindingAdapter.bindItems, with the binder wrapped by HeaderBindingAdapter.create.
 * Replacing the view model, a change in the list, or invalidateAll each set a bit in dirtyFlags
 * and request a rebind. executeBindings clears the bits and rebinds the list if any bit was set.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendsViewModel;
import com.lanbevan.user.vm.FriendsItemBinder;
import com.selmetix.kit.ui.widget.WindSideBarView;

import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class FriendListBinding extends FriendsListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means friendItems changed, 2 the view model was replaced, and 4 asks for a full
     * refresh. The constructor's invalidateAll replaces the starting -1 with 4.
     */
    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.side_view, 2);
    }

    public FriendListBinding(@NonNull final View v, @Nullable final DataBindingComponent db) {
        this(v, db, ViewDataBinding.mapBindings(db, v, 3, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private FriendListBinding(final View v, final DataBindingComponent db, final Object[] bindings) {
        // Slot 1 is the RecyclerView and slot 2 the side bar. Slot 0 is the root FrameLayout,
        // whose mapping tag is cleared next.
        super(db, v, (RecyclerView) bindings[1], (WindSideBarView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.rvFriends.setTag(null);
        this.setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FriendsViewModel vm = this.mViewModel;
        FriendsItemBinder itemBinder = null;
        ObservableArrayList list = null;
        // All three bits feed the single list binding, so any change re-reads both the binder and
        // the list. With a null view model, both stay null.
        final long listFlags = dirtyFlags & 0x7L;
        if (listFlags != 0L) {
            if (vm != null) {
                itemBinder = vm.itemBinder;
                list = vm.friendItems;
            }
            // Slot 0 watches the ObservableArrayList, so edits to the list come back through
            // onFieldChange. Passing null unregisters the previous list.
            this.updateRegistration(0, list);
        }
        if (listFlags != 0L) {
            RecyclerBindingAdapter.bindItems(this.rvFriends, HeaderBindingAdapter.create(itemBinder), list);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // Only fieldId 0 marks bit 1; any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only variable id 34 is handled; other ids return false.
        if (34 == variableId) {
            this.mViewModel = (FriendsViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
