/*
 * Binds a RecyclerView to a MessageExtraViewModel's adapter value and observable item list by
 * passing both to RecyclerBindingAdapter.setAdapter. Dirty bit 0x1 marks a change to the
 * registered list, 0x2 a new view model from setVariable, and 0x4 invalidateAll. Any of the three
 * reruns the same single update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.message.chat.ExtraViewItem;
import com.lanbevan.message.vm.MessageExtraViewModel;

public final class MessageExtraBinding2 extends MessageExtraBinding {
    public long mDirtyFlags = -1L;

    public MessageExtraBinding2(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // mapBindings returns a one-element array holding the RecyclerView.
        super(dataBindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MessageExtraViewModel viewModel = this.mViewModel;
        final long n = mDirtyFlags & 0x7L;
        ObservableValue<ExtraViewItem> adapter = null;
        ObservableArrayList items = null;
        if (n != 0L) {
            if (viewModel != null) {
                adapter = viewModel.adapter;
                items = viewModel.items;
            }
            // Registers the list on slot 0 so list changes reach onFieldChange, or drops the old
            // registration when there is no view model. The adapter field is read but not
            // registered, so replacing it alone does not mark anything dirty.
            this.updateRegistration(0, items);
        }
        if (n != 0L) {
            // Receives null adapter and items when no view model is set.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, adapter, items);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the next pass re-reads the model and calls
            // setAdapter.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        boolean changed = false;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int n, @Nullable final Object o) {
        // Only variable id 125 is accepted. Storing the view model marks 0x2, notifies observers
        // and requests a rebind.
        if (125 == n) {
            this.mViewModel = (MessageExtraViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(125);
            super.requestRebind();
            n = 1;
        } else {
            n = 0;
        }
        return n != 0;
    }
}
