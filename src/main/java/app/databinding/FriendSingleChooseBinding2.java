/*
 * Binds a single-choice friend picker to a FriendSingleChooseViewModel. The model's
 * selectedFriends list and adapterBinding fill the RecyclerView, and the search field stays in
 * two-way sync with searchText. Model-to-view updates go through dirtyFlags bits, which
 * setVariable, onFieldChange and invalidateAll set and executeBindings applies. View-to-model
 * updates go through searchInputandroidTextAttrChanged, which the text watcher installed on a full
 * bind calls on each edit. Bit 0x1 is searchText changed, 0x2 selectedFriends changed, 0x4 new
 * model, and 0x8 full invalidation.
 */
package app.databinding;

import app.main.res.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.user.binding.FriendSingleChooseItem;

public final class FriendSingleChooseBinding2 extends FriendSingleChooseBinding {

    public FriendSingleChooseBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
        // Four views are mapped: 0 is the root LinearLayout, 1 the search field and 2 the list,
        // and 3 is the toolbar, found by its id through sViewsWithIds rather than by a binding
        // tag.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private FriendSingleChooseBinding2(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (AppCompatEditText) bindings[1], (Toolbar) bindings[3], (RecyclerView) bindings[2], component);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    /**
     * Reads the field's current text and writes it into viewModel.searchText; when the model or
     * its searchText is null, the edit is dropped.
     */
    public final androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            //         is viewModel.searchText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel
            com.lanbevan.user.vm.FriendSingleChooseViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchTextJavaLangObjectNull = (viewModel.searchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {


                    // This set notifies the registered slot 0, so onFieldChange marks 0x1 and the
                    // text is rebound. TextViewBindingAdapter.setText leaves the field alone when
                    // the content is already equal, which keeps the edit from echoing back in a
                    // loop.
                    viewModel.searchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted; any other id returns false without touching state.
        if (33 == variableId) {
            mViewModel = (com.lanbevan.user.vm.FriendSingleChooseViewModel) variable;
            synchronized(this) {
                // Bit 0x4 is in both mask 0xe and mask 0xd, so a new model rebinds the list and
                // the text; the watcher, gated on 0x8 alone, is not reinstalled.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is searchText and slot 1 is selectedFriends, as registered in executeBindings;
        // other ids report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelSelectedFriends(fieldId);
        }
        // viewModel.searchText changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeViewModelSelectedFriends(int fieldId) {
        // Bit 0x2 reaches only the list branch, so adding a friend to selectedFriends rebinds the
        // list without resetting the search text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableValue<FriendSingleChooseItem> viewModelAdapterBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        ObservableArrayList viewModelSelectedFriends = null;
        java.lang.String viewModelSearchTextGet = null;
        com.lanbevan.user.vm.FriendSingleChooseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xe: list change, new model or full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapterBinding
                            viewModelAdapterBinding = viewModel.adapterBinding;
                            // read viewModel.selectedFriends
                            viewModelSelectedFriends = viewModel.selectedFriends;
                        }
                        // Registering the list in slot 1 makes changes to its contents call
                        // onFieldChange; a null list drops the registration.
                        updateRegistration(1, viewModelSelectedFriends);
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.searchText;
                        }
                        // Slot 0 tracks the current searchText field so model-side text changes
                        // reach the view.
                        updateRegistration(0, viewModelSearchText);


                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.get()
                            viewModelSearchTextGet = viewModelSearchText.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When mViewModel is null, both the item binding and the list passed here are null.
            RecyclerBindingAdapter.bindItems(this.recyclerView, viewModelAdapterBinding, viewModelSelectedFriends);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        // Bit 0x8 comes only from invalidateAll, so the watcher is attached on the first bind and
        // after full invalidations, not on every text change. Only the inverse listener is given;
        // the before, on and after callbacks are null.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }
}
