/*
 * Binds a group-rename form to a GroupChangeNameViewModel. nameInput mirrors the model's name in
 * both directions, and saveButton takes the model's click listener. Setters and observable
 * callbacks only set dirtyFlags bits and request a rebind, and executeBindings applies them. Edits
 * flow back through nameInputandroidTextAttrChanged once the watcher is installed on a full bind.
 * Bit 0x1 is name changed, 0x2 new model, and 0x4 full invalidation.
 */
package app.databinding;

import app.main.res.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GroupChangeNameBinding2 extends GroupChangeNameBinding {

    public GroupChangeNameBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
        // Four views are mapped: 0 is the root LinearLayout, 1 the save button and 2 the name
        // field, and 3 is the toolbar, found by id through sViewsWithIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private GroupChangeNameBinding2(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (Toolbar) bindings[3]);
        this.saveButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // nameInput is declared here rather than passed to the base constructor, so it is assigned
        // after super returns and before the first invalidateAll.
        nameInput = (AppCompatEditText) bindings[2];
        nameInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    /**
     * Copies the field's text into viewModel.name; when the model or its name field is null, the
     * edit is discarded.
     */
    public final androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.lanbevan.group.vm.GroupChangeNameViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameJavaLangObjectNull = (viewModel.name) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // Setting name notifies slot 0, which marks 0x1 and rebinds the text. setText
                    // skips equal content, so the edit is not written back in a loop.
                    viewModel.name.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x4.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == variableId) {
            mViewModel = (com.lanbevan.group.vm.GroupChangeNameViewModel) variable;
            synchronized(this) {
                // Bit 0x2 is in both mask 0x6 and mask 0x7, so a new model rebinds the click
                // listener and the name text.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the name field, is registered; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // viewModel.name changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x7, so a name change resets the text but leaves the
                    // save button's listener as it is.
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelNameGet = null;
        com.lanbevan.group.vm.GroupChangeNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Mask 0x6 is new model or full invalidation; the listener is not observable, so
                // field changes never refresh it.
                if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
                }
                // The inner test repeats the outer mask, so the name is read on every pass that
                // has any bit set.
                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        // Slot 0 follows the current name field, or is dropped when the model or
                        // the field is null.
                        updateRegistration(0, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model yields a null listener, which clears the button's previous click
            // handler.
            this.saveButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no name, the text set here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
        // The watcher is attached only on full invalidation (0x4), so later passes don't add it
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
        }
    }
}
