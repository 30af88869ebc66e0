/*
 * Binds a contact list screen: the view model's observable item list and adapter value go to the
 * RecyclerView, and its confirm listener goes on the empty-state text. setVariable, list changes
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits under the object lock and updates only what they name. Bit 1 is the list,
 * bit 2 the view model and bit 4 a full refresh.
 */
package app.databinding;

import SUG.messenger.app.R;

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

import app.message.chat.MobileContactCardItem;
import com.lanbevan.message.vm.MessageMobileContactCardViewModel;
import com.selmetix.kit.ui.widget.WindSideBarView;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class ContactListBinding extends MobileContactCardBinding2 {

    /**
     * Views that have ids but no binding expression, mapped to their mapBindings slots: toolbar to
     * 3 and side bar to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.side_view, 4);
    }

    @NonNull
    public final TextView emptyText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    public ContactListBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: root layout 0, RecyclerView 1, empty text 2, then the two views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ContactListBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view,
                (RecyclerView) mapBindings[1],
                (WindSideBarView) mapBindings[4],
                (Toolbar) mapBindings[3]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        emptyText = (TextView) mapBindings[2];
        emptyText.setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageMobileContactCardViewModel viewModel = this.viewModel;
        View.OnClickListener priorViewModelConfirmListener = null;
        // Any of the three bits means the list and adapter are re-read; a list change alone gives
        // 1, so items are rebound but the listener is left as it was.
        long priorDS = dirtyFlags & 7;
        ObservableValue<MobileContactCardItem> adapter = null;
        ObservableArrayList items = null;
        if (priorDS != 0) {
            if (viewModel != null) {
                items = viewModel.items;
                adapter = viewModel.adapter;
            }
            // Registers the list under local id 0 so its changes come back through onFieldChange;
            // a null view model registers null.
            updateRegistration(0, items);
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                priorViewModelConfirmListener = viewModel.confirmListener;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.emptyText.setOnClickListener(priorViewModelConfirmListener);
        }
        if (priorDS != 0) {
            // Adapter and list are passed together, and both are null when the view model is null.
            RecyclerBindingAdapter.bindItems(recyclerView, adapter, items);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only property id 0 marks bit 1; other ids and local ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 69; the cast throws ClassCastException for any other type, and
        // bit 2 forces the list, adapter and listener to be re-read.
        if (69 == variableId) {
            this.viewModel = (MessageMobileContactCardViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(69);
            super.requestRebind();
            return true;
        }
        return false;
    }

}
