/*
 * Binds a forward-to-group screen's list: the view model's item binder and its observable groups
 * list feed a RecyclerView adapter. setVariable raises bit 0x2, invalidateAll sets 0x4, and a
 * reported change of the registered groups list raises 0x1. executeBindings reads the view model,
 * re-registers the list as local field 0, and calls RecyclerBindingAdapter.setAdapter whenever any
 * of the three bits is set.
 */
package app.databinding;

import app.resources.main.R;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.message.chat.ForwardGroupItem;
import com.lanbevan.message.vm.ForwardGroupMessageViewModel;
import binding.ItemBinder;
import recycler.RecyclerBindingAdapter;

public final class ForwardGroupMessageBinding extends ForwardMessageBinding2  {

    /**
     * Views found by id rather than by tag: the toolbar goes into slot 2 of the array that
     * mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ForwardGroupMessageBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root LinearLayout, 1 the list handed to the superclass as
        // messageList, 2 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ForwardGroupMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root, 
            (androidx.appcompat.widget.Toolbar) bindings[2]
        , 
            (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , bindingComponent);
        this.messageList.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (24 == variableId) {
            this.mViewModel = (ForwardGroupMessageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(24);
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
                return onChangeViewModelGroups((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange for local field 0; only a whole-object change (field id 0)
     * marks the list dirty and returns true, and any other id is ignored.
     */
    private boolean onChangeViewModelGroups(androidx.databinding.ObservableList ViewModelGroups, int fieldId) {
        // field id 0 stands for a change of the whole observable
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinder<ForwardGroupItem> viewModelItemBinding = null;
        ForwardGroupMessageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelGroups = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.groups
                    viewModelGroups = viewModel.groups;
                }
                // Registering the current list under local field 0 on each pass is what routes its
                // later changes back through onFieldChange, and keeps that tracking on whichever
                // list the current view model holds.
                updateRegistration(0, viewModelGroups);
        }
        // Example: a groups change raises only 0x1, and 0x1 & 0x7 is non-zero, so the adapter is
        // set again with the current binder and list; with a null view model both arguments passed
        // to setAdapter are null.
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindingAdapter.setAdapter(this.messageList, viewModelItemBinding, viewModelGroups);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.groups
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
