/*
 * Binds a join-request description screen with a two-way text box. executeBindings pushes
 * viewModel.desc into descEditText, and descEditTextandroidTextAttrChanged pushes each edit back
 * into desc. Dirty bits: 0x1 desc field changed, 0x2 mViewModel replaced, 0x4 full refresh. The
 * submit button takes submitClickListener on 0x2 or 0x4, the edit text follows any bit, and the
 * text watcher is attached only on 0x4.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.group.vm.GroupRequestJoinDescViewModel;

public final class GroupRequestJoinDescBinding2 extends GroupRequestJoinDescBinding {

    @Nullable
    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression that mapBindings still finds by id; the toolbar lands
        // at index 3 and is handed to the superclass.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // writes the edited text back into viewModel.desc
    public final InverseBindingListener descEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Example: typing "hi" sets desc to "hi", which fires onFieldChange case 0 and a rebind.
        // TextViewBindingAdapter.setText then finds the same text already shown and leaves the
        // view alone, so the round trip does not move the cursor. With no view model or a null
        // desc, the edit is kept only in the view.
        @Override
        public final void onChange() {
            java.lang.String tmpStringValue = TextViewBindingAdapter.getTextString(GroupRequestJoinDescBinding2.this.descEditText);
            // viewModel
            GroupRequestJoinDescViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDesc = viewModel.desc;
                if (viewModelDesc != null) {
                    viewModelDesc.set(tmpStringValue);
                }
            }
        }
    };
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText descEditText;

    /**
     * mapBindings fills four slots: the root layout, button and edit text at 0 to 2 from tags, and
     * the toolbar at 3 through sViewsWithIds.
     */
    public GroupRequestJoinDescBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are mapped before the superclass constructor runs
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GroupRequestJoinDescBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        this.descEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.descEditText.setTag(null);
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
        // Only id 57 is accepted; other ids return false and mark nothing dirty.
        if (57 == variableId) {
            this.mViewModel = (com.lanbevan.group.vm.GroupRequestJoinDescViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(57);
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
                // desc.set, including the one made by the inverse listener, reports fieldId 0 and
                // marks 0x1.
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
        android.view.View.OnClickListener viewModelSubmitClickListener = null;
        java.lang.String viewModelDescGet = null;
        ObservableField<String> ViewModelDesc = null;
        GroupRequestJoinDescViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.submitClickListener
                            viewModelSubmitClickListener = viewModel.submitClickListener;
                        }
                }

                if (viewModel != null) {
                    // read viewModel.desc
                    ViewModelDesc = viewModel.desc;
                }
                // Keeps local id 0 attached to the current desc field, or drops it when there is
                // no view model.
                updateRegistration(0, ViewModelDesc);

                if (ViewModelDesc != null) {
                    // read viewModel.desc.get()
                    viewModelDescGet = ViewModelDesc.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(viewModelSubmitClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null desc, or no view model, passes null and the box shows empty text.
            TextViewBindingAdapter.setText(this.descEditText, viewModelDescGet);
        }
        // Only the full-refresh bit attaches the watcher, so it is attached once at construction
        // and kept across view model swaps. It still writes to the current model, because onChange
        // reads mViewModel on each edit.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
