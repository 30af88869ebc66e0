/*
 * Keeps a sign text field and a save button in step with a ChangeUserSignViewModel in both
 * directions. setVariable stores the view model and marks a rebind, and a change to viewModel.sign
 * arrives through onFieldChange. executeBindings then reads the dirty bits once and pushes the
 * sign text and the save listener into the views. Typing flows the other way through
 * signInputTextAttrChanged, which writes the edit text back into viewModel.sign. mDirtyFlags is
 * shared by all these paths and is only touched under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import com.lanbevan.user.vm.ChangeUserSignViewModel;

public final class ChangeUserSignBinding2 extends ChangeUserSignBinding {

    /**
     * Maps the toolbar id to index 3 of the mapBindings array, so the toolbar is found even though
     * no expression binds it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 1 means the sign field changed, 2 means the view model was replaced, and 4 means
     * a full rebind. The field starts with every bit set until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final Button saveButton;

    /**
     * Inverse half of the two-way text binding. It reads the current edit text and stores it in
     * viewModel.sign, and does nothing if the view model or its field is null.
     */
    public final InverseBindingListener signInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String signInputText = TextViewBindingAdapter.getTextString(signInput);
            ChangeUserSignViewModel viewModel = ChangeUserSignBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSign = viewModel.sign;
                if (viewModelSign != null) {
                    viewModelSign.set(signInputText);
                }
            }
        }
    };

    @NonNull
    public final AppCompatEditText signInput;
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ChangeUserSignBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Requests four slots, indices 0 to 3: the root layout, the save button, the sign input
        // and the toolbar.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the base binding.
    private ChangeUserSignBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.saveButton = (Button) bindings[1];
        this.saveButton.setTag(null);
        this.signInput = (AppCompatEditText) bindings[2];
        this.signInput.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // executeBindings, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still selects every branch in executeBindings, because each mask there
            // (0x7, 0x6, 0x4) includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable, id 5, is accepted; any other id returns false, so the
        // caller knows it was not handled.
        if (5 == variableId) {
            this.viewModel = (ChangeUserSignViewModel) variable;
            synchronized (this) {
                // Bit 2 makes the next pass reread both the save listener and the sign field from
                // the new view model.
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the registration of viewModel.sign made in executeBindings. fieldId 0 is
            // what an observable field reports when its value is set, and only that raises bit 1.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that lands while
        // binding runs sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener viewModelSave = null;
        ObservableField<String> viewModelSign = null;
        String viewModelSignGet = null;
        ChangeUserSignViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // The save listener depends only on the view model, so a bare sign change (flags equal
            // to 1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.save
                    viewModelSave = viewModel.save;
                }
            }

            if (viewModel != null) {
                // read viewModel.sign
                viewModelSign = viewModel.sign;
            }
            // Registering slot 0 again on each pass moves the listener to the current sign field,
            // and drops it when the field or the view model is null.
            updateRegistration(0, viewModelSign);

            if (viewModelSign != null) {
                // read viewModel.sign.get()
                viewModelSignGet = viewModelSign.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.saveButton.setOnClickListener(viewModelSave);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or sign field yields null text here.
            TextViewBindingAdapter.setText(this.signInput, viewModelSignGet);
        }
        // The watcher object never changes, so it is attached only on a full rebind (bit 4).
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.signInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, signInputTextAttrChanged);
        }
    }
}
