/*
 * Binds a layout of a toolbar and a RecyclerView to a UserClientHistoryViewModel, passing the
 * model's items list and item binding to the list. dirtyFlags tracks changes: bit 1 when the
 * observed items list fires, bit 2 when setVariable stores a new model, and bit 4 on
 * invalidateAll. Those calls only mark bits and ask for a rebind. executeBindings later takes and
 * clears the bits under the lock and, if any is set, re-registers the list and calls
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

import app.user.binding.ClientHistoryItemViewModel;

import com.lanbevan.user.vm.UserClientHistoryViewModel;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class ClientHistoryBinding extends UserClientHistoryBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 4, so the
     * first pass still binds everything.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        viewIds = sparseIntArray;
        // Only the toolbar is found by id, into slot 2. Slots 0 (root LinearLayout) and 1
        // (RecyclerView) come from the views' binding tags, which the constructor clears with
        // setTag(null).
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public ClientHistoryBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, bindings(dataBindingComponent, view));
    }

    private ClientHistoryBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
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
        ObservableValue<ClientHistoryItemViewModel> observableValue;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so a change marked during
            // binding sets fresh bits for a later pass rather than being lost.
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserClientHistoryViewModel userClientHistoryViewModel = this.mViewModel;
        long j11 = j10 & 7;
        if (j11 != 0) {
            if (userClientHistoryViewModel != null) {
                ObservableArrayList observableArrayList = userClientHistoryViewModel.items;
                observableValue = userClientHistoryViewModel.itemBinding;
                observableList = observableArrayList;
            } else {
                observableList = null;
                observableValue = null;
            }
            // Points listener slot 0 at the current items list, or drops it when there is no
            // model, so list changes reach onFieldChange with local id 0.
            updateRegistration(0, (ObservableList<?>) observableList);
        } else {
            observableList = null;
            observableValue = null;
        }
        if (j11 != 0) {
            // Example: a new model sets bit 2, and 2 & 7 is non-zero, so the list and item binding
            // are sent again; a null model sends null for both.
            RecyclerBindingAdapter.setItems(this.recyclerView, observableValue, observableList);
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
        // Only slot 0, the items list, with field id 0 marks bit 1; anything else returns false
        // and requests no rebind.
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
        // Id 97 is the only variable accepted; the value is cast to UserClientHistoryViewModel, so
        // any other type throws ClassCastException.
        if (97 != i10) {
            return false;
        }
        this.mViewModel = (UserClientHistoryViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
        return true;
    }
}
