/*
 * Binds a ZipMessageDetailViewModel to a screen with a toolbar and a RecyclerView: the model's
 * items list and its item binder go to the list, with the binder wrapped by
 * HeaderBindingAdapter.createHeaderBinder. setVariable replaces the model and onFieldChange
 * reports list changes; both set a dirty bit and request a rebind. executeBindings uses one mask,
 * so any change rebinds the list with a freshly wrapped binder.
 */
package app.databinding;

import app.generated.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.ZipMessageDetailViewModel;
import com.lanbevan.message.vm.ZipItemBinder;
import recycler.HeaderBindingAdapter;
import recycler.RecyclerBindingAdapter;

public final class ZipMessageDetailBinding3 extends ZipMessageDetailBinding2 {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The toolbar has no binding expression, so mapBindings places it in slot 2 by id.
        sViewIds.put(R.id.toolbar, 2);
    }

    public ZipMessageDetailBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root layout at 0, the list at 1 and the toolbar at 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private ZipMessageDetailBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (Toolbar) bindings[2]
            , (RecyclerView) bindings[1]
            , bindingComponent
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, the full-rebind bit.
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
        // 119 is this layout's id for viewModel; other ids return false. 0x2 marks the model
        // replaced.
        if (119 == variableId) {
            this.mViewModel = (ZipMessageDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(119);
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
                // Slot 0 is the items list; only field id 0 sets 0x1.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        ZipMessageDetailViewModel viewModel = mViewModel;
        ObservableArrayList viewModelItems = null;
        ZipItemBinder viewModelItemBinder = null;

        // 0x7 covers items, model and full rebind, so the binder and the list are read together on
        // every pass that runs.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinder
                        viewModelItemBinder = viewModel.itemBinder;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Listening moves to the current model's items; with no model the old
                    // registration is dropped and null reaches the adapter.
                    updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // createHeaderBinder runs on each pass, also when the item binder is null because
            // there is no model.
            RecyclerBindingAdapter.bind(this.recyclerView, HeaderBindingAdapter.createHeaderBinder(viewModelItemBinder), viewModelItems);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
