/*
 * Binds a toolbar and RecyclerView layout to a UserWithdrawalMoneyViewModel, giving the list the
 * model's items and an adapter built from its WithdrawalItemBinder. dirtyFlags tracks changes: bit
 * 1 when the observed items list fires, bit 2 when setVariable stores a new model, and bit 4 on
 * invalidateAll. Those calls only mark bits and ask for a rebind. executeBindings then takes and
 * clears the bits under the lock and, if any is set, re-registers the items list and passes it to
 * RecyclerBindingAdapter.setItems.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;
import com.lanbevan.user.vm.WithdrawalItemBinder;

import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class WithdrawalMoneyBinding extends UserWithdrawalMoneyBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 4, so the
     * first pass binds the list.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        viewIds = sparseIntArray;
        // Only the toolbar is found by id, into slot 2. The root LinearLayout (slot 0) and
        // RecyclerView (slot 1) come from binding tags, which the constructor clears.
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public WithdrawalMoneyBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, bindings(dataBindingComponent, view));
    }

    private WithdrawalMoneyBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(view, (Toolbar) bindings[2], (RecyclerView) bindings[1], dataBindingComponent);
        this.recyclerView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, viewIds);
    }

    public void executeBindings() {
        long j10;
        ObservableList observableList;
        WithdrawalItemBinder typeDelegate;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a change marked during binding for the next
            // pass.
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel = this.mViewModel;
        long j11 = j10 & 7;
        if (j11 != 0) {
            if (userWithdrawalMoneyViewModel != null) {
                ObservableArrayList observableArrayList = userWithdrawalMoneyViewModel.items;
                WithdrawalItemBinder withdrawalItemBinder = userWithdrawalMoneyViewModel.itemBinder;
                observableList = observableArrayList;
                typeDelegate = withdrawalItemBinder;
            } else {
                observableList = null;
                typeDelegate = null;
            }
            // Moves listener slot 0 to the current items list, or unregisters it when no model is
            // set, so edits to that list call onFieldChange with local id 0.
            updateRegistration(0, (ObservableList<?>) observableList);
        } else {
            observableList = null;
            typeDelegate = null;
        }
        if (j11 != 0) {
            // The binder is wrapped by HeaderBindingAdapter.of on each pass, even when it is null
            // because no model is set. Example: invalidateAll gives flags 4, and 4 & 7 is
            // non-zero, so setItems runs with the current list.
            RecyclerBindingAdapter.setItems(this.recyclerView, HeaderBindingAdapter.of(typeDelegate), observableList);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i10, Object obj, int i11) {
        // Only slot 0, the items list, with field id 0 marks bit 1; other changes return false.
        if (i10 != 0) {
            return false;
        }
        if (i11 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int i10, @Nullable Object obj) {
        // Only id 113 is accepted. The value is cast to UserWithdrawalMoneyViewModel, so another
        // type throws ClassCastException, and bit 2 makes the next pass re-send the list.
        if (113 != i10) {
            return false;
        }
        this.mViewModel = (UserWithdrawalMoneyViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
        return true;
    }
}
