/*
 * Binds a phone-entry screen to a RegisterPhoneViewModel in both directions. The phone
 * ObservableField fills the edit text, and edits flow back into it through an inverse listener.
 * Two more observables drive the helper text and the next button's enabled state, and the button's
 * click listener comes from the view model. Dirty bits are 0x1 phone, 0x2 helper text, 0x4
 * enabled, 0x8 new view model and 0x10 full invalidate. Each edit is also forwarded through
 * textCallback and onTextChanged to the view model's afterTextChangedListener.
 */
package app.databinding;

import app.main.res.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.lanbevan.wind.vm.RegisterPhoneViewModel;

import ui.listener.TextChangeAdapter;

public final class RegisterPhoneBinding2 extends RegisterPhoneBinding implements TextChangeAdapter.TextChangeHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.holder, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    // Writes the edited text back into viewModel.phone
    public final InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // If the view model or its phone field is null, the edited text is not stored
            // anywhere; the edit text still shows it.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            RegisterPhoneViewModel viewModel = RegisterPhoneBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    @Nullable
    public final TextChangeAdapter textCallback;

    public RegisterPhoneBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root layout, input layout, edit text and button come from tags, then
        // the toolbar, holder and title come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RegisterPhoneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[2], (View) bindings[5], (AppCompatButton) bindings[3], (TextInputLayout) bindings[1], (Toolbar) bindings[4]);
        this.phoneEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        textCallback = new TextChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so a full invalidate redraws
                // every view and is the only case that installs the text watcher.
                mDirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A match sets bit 0x8, which refreshes everything read from the view model except the
        // text watcher.
        if (128 == variableId) {
            this.viewModel = (RegisterPhoneViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(128);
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
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Local ids 1 and 2 are the helper text and enabled observables registered in
                // executeBindings. Each helper marks its own bit only for fieldId 0.
                return onChangeViewModelHelperText(fieldId);
            case 2 :
                return onChangeViewModelEnabled(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHelperText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes arriving during this pass
            // mark bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterPhoneViewModel viewModel = RegisterPhoneBinding2.this.viewModel;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelHelperTextGet = null;
        android.view.View.OnClickListener viewModelNextClick = null;
        boolean viewModelEnabledGet = false;
        ObservableField<java.lang.String> viewModelPhone = null;
        ObservableField<java.lang.String> viewModelHelperText = null;
        ObservableBoolean viewModelEnabled = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Each block reads and registers its observable only when its own bit, the view-model
            // bit or the full bit is set. For example, a helper-text change gives 0x2, which
            // passes only the 0x1a mask, so phone and enabled are neither read again nor
            // registered again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Registering again moves the listener onto the current view model's field.
                    // Passing null when there is no view model removes the old registration.
                    updateRegistration(0, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helperText
                        viewModelHelperText = viewModel.helperText;
                    }
                    updateRegistration(1, viewModelHelperText);

                    if (viewModelHelperText != null) {
                        // read viewModel.helperText.get()
                        viewModelHelperTextGet = viewModelHelperText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(2, viewModelEnabled);

                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextClick
                        viewModelNextClick = viewModel.nextClick;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is installed only on a full invalidate, so a new view model keeps the
            // existing watcher. Both callbacks read this.viewModel when they fire, so they act on
            // whichever view model is current. The library calls the inverse listener from
            // onTextChanged, before the after-text callback, so phone already holds the new text
            // when afterTextChangedListener runs.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)textCallback, inverseTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model or no enabled field the value stays false, so the button is
            // disabled.
            this.nextButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.nextButton.setOnClickListener(viewModelNextClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A helper-text change updates only this line, because 0x2 also matches no other mask
            // except 0x1a.
            this.inputLayout.setHelperText(viewModelHelperTextGet);
        }
    }

    /**
     * Handler behind textCallback. It passes the edited text to the view model's
     * afterTextChangedListener and does nothing if either is null.
     */
    @Override
    public final void onTextChanged(int sourceId, Editable s) {
        RegisterPhoneViewModel viewModel = RegisterPhoneBinding2.this.viewModel;
        if (viewModel != null) {
            TextWatcher viewModelAfterTextChangedListener = viewModel.afterTextChangedListener;
            if (viewModelAfterTextChangedListener != null) {
                viewModelAfterTextChangedListener.afterTextChanged(s);
            }
        }
    }
}
