/*
 * Binds a view model's item list and adapter onto the message RecyclerView. Setting the view model
 * or changing the observed list ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags, re-reads both values, re-registers listener slot 0 on the
 * current list and hands both to RecyclerBindingAdapter.bind. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.chat.EmotionItem;
import com.lanbevan.message.vm.MessageCustomViewModel;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class MessageCustomBinding2 extends MessageCustomBinding {

    public MessageCustomBinding2(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // mapBindings fills a one-element array with the tagged view, which is passed up as the
        // message list.
        super(component, rootView, (RecyclerView) ViewDataBinding.mapBindings(component, rootView, 1, null, null)[0]);
        this.messageList.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; with 0x1 (list changed) and 0x2 (view model set) it
                // makes up the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of the "viewModel" variable
        if (11 == variableId) {
            // A value of another type fails the cast with ClassCastException; null is accepted and
            // leaves both bound values null on the next pass.
            this.viewModel = (MessageCustomViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered on viewModel.items; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(int fieldId) {
        // Returning true makes ViewDataBinding schedule executeBindings for the list change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageCustomViewModel viewModel = this.viewModel;
        ObservableValue<EmotionItem> viewModelAdapter = null;
        ObservableArrayList viewModelItems = null;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;

        if (viewModelDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // With a null view model this registers null, which drops the listener on any
                // previous list.
                updateRegistration(0, viewModelItems);
        }
        if (viewModelDirtyFlags != 0) {
            // Both arguments are null when the view model is null.
            RecyclerBindingAdapter.bind(this.messageList, viewModelAdapter, viewModelItems);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
