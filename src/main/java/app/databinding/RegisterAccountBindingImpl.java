/*
 * Binds the account registration screen to a RegisterAccountViewModel in both directions. Six
 * observable fields of the view model sit at local slots 0 to 5, and their changes or setVariable
 * set bits in mDirtyFlags. executeBindings copies the matching values into the inputs, check box,
 * icon and texts. Edits in the phone and password inputs flow back through two
 * InverseBindingListeners that write viewModel.account and viewModel.password, and
 * TextChangeAdapter callbacks forward each edited text to the view model's textWatcher.
 */
package app.databinding;

import com.lanbevan.wind.R;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.vm.RegisterAccountViewModel;
import com.selmetix.kit.ui.widget.WindCheckBox;

import ui.binding.PasswordBindings;
import ui.listener.TextChangeAdapter;

public final class RegisterAccountBindingImpl extends RegisterAccountBinding implements TextChangeAdapter.TextChangeHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 9 to 16 in the mapped
        // array, after the root in slot 0 and the bound views in slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_bg, 9);
        sViewsWithIds.put(R.id.videoView, 10);
        sViewsWithIds.put(R.id.top_layout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tabs, 13);
        sViewsWithIds.put(R.id.register_text, 14);
        sViewsWithIds.put(R.id.account_input_view, 15);
        sViewsWithIds.put(R.id.password_input_view, 16);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener accountandroidTextAttrChanged = new InverseBindingListener() {
        // Reads phoneInput's current text as a String and stores it in viewModel.account, doing
        // nothing if the view model or the field is null. Setting the field marks bit 0x20, and
        // the next pass writes the same text back through TextViewBindingAdapter.setText, which
        // leaves the view alone when its text already matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterAccountViewModel viewModel = RegisterAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAccount = viewModel.account;
                if (viewModelAccount != null) {
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for passwordInput into viewModel.password, whose change then marks bit 0x1
     * and echoes through the 0xc1 block.
     */
    public final InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterAccountViewModel viewModel = RegisterAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserPassword = viewModel.password;
                if (viewModelUserPassword != null) {
                    viewModelUserPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.agreeChecked
        flag 2 (0x4L): viewModel.passwordVisible
        flag 3 (0x8L): viewModel.passwordIcon
        flag 4 (0x10L): viewModel.agreement
        flag 5 (0x20L): viewModel.account
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
    // views
    @NonNull
    public final TextView mboundView1;
    /**
     * Slot 2 view, which receives viewModel.closeListener; slot 1, mboundView1, shows the
     * agreement text.
     */
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final TextChangeAdapter mCallback2;
    /**
     * mCallback1 serves phoneInput and mCallback2 serves passwordInput; the number each adapter
     * carries comes back as callbackId in onTextChanged.
     */
    @Nullable
    public final TextChangeAdapter mCallback1;

    public RegisterAccountBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots: 0 to 8 are the root and the bound views, 9 to 16 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private RegisterAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (WindCheckBox) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (Toolbar) bindings[12]
            , (TextView) bindings[7]
            );
        // Clears the tags used to locate each bound view during mapping.
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Both adapters are created before invalidateAll, so they exist when the first pass hands
        // them to setTextWatcher.
        mCallback2 = new TextChangeAdapter(this, 2);
        mCallback1 = new TextChangeAdapter(this, 1);
        invalidateAll();
    }

    // Both inputs forward their changes to the view model's text watcher
    @Override
    public final void onTextChanged(int callbackId, Editable s) {
        // Each case skips the call when the view model or its watcher is null, and an unknown id
        // does nothing; only afterTextChanged is ever called on the watcher from here.
        switch(callbackId) {
            case 1: {
                RegisterAccountViewModel viewModel = RegisterAccountBindingImpl.this.viewModel;
                if (viewModel != null) {
                    TextWatcher viewModelTextWatcher = viewModel.textWatcher;
                    if (viewModelTextWatcher != null) {
                        viewModelTextWatcher.afterTextChanged(s);
                    }
                }
                break;
            }
            case 2: {
                RegisterAccountViewModel viewModel = RegisterAccountBindingImpl.this.viewModel;
                if (viewModel != null) {
                    TextWatcher viewModelTextWatcher = viewModel.textWatcher;
                    if (viewModelTextWatcher != null) {
                        viewModelTextWatcher.afterTextChanged(s);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits that another thread sets during
        // this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterAccountViewModel viewModel = RegisterAccountBindingImpl.this.viewModel;
        ObservableField<SpannableStringBuilder> viewModelAgreement = null;
        SpannableStringBuilder viewModelAgreementGet = null;
        ObservableBoolean viewModelAgreeChecked = null;
        boolean viewModelAgreeCheckedGet = false;
        View.OnClickListener viewModelPasswordToggleListener = null;
        View.OnClickListener viewModelRegisterClickListener = null;
        boolean viewModelPasswordVisibleGet = false;
        ObservableInt viewModelPasswordIcon = null;
        ObservableBoolean viewModelPasswordVisible = null;
        int viewModelPasswordIconGet = 0;
        String viewModelUserPasswordGet = null;
        ObservableField<String> viewModelUserPassword = null;
        View.OnClickListener viewModelCloseListener = null;
        ObservableField<String> viewModelAccount = null;
        String viewModelAccountGet = null;

        // Each mask below pairs one field bit with 0x40 (new view model) and 0x80 (invalidate).
        // For example, after setVariable only 0x40 is set, so every block reads its field. When
        // agreeChecked changes alone, only 0x2 is set, so only the 0xc2 blocks read and apply it.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelUserPassword = viewModel.password;
                    }
                    // Moves slot 0 onto the current password observable, or drops the registration
                    // when it is null, so later changes to that field reach onFieldChange.
                    updateRegistration(0, viewModelUserPassword);

                    if (viewModelUserPassword != null) {
                        // read viewModel.password.get()
                        viewModelUserPasswordGet = viewModelUserPassword.get();
                    }
            }
            // The three listeners are plain fields, not observables, so they are refreshed only
            // for a new view model or an invalidate.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.registerClickListener
                        viewModelRegisterClickListener = viewModel.registerClickListener;
                        // read viewModel.passwordToggleListener
                        viewModelPasswordToggleListener = viewModel.passwordToggleListener;
                        // read viewModel.closeListener
                        viewModelCloseListener = viewModel.closeListener;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agreeChecked
                        viewModelAgreeChecked = viewModel.agreeChecked;
                    }
                    // Slot numbers here must match the cases in onFieldChange: 1 agreeChecked, 2
                    // passwordVisible, 3 passwordIcon, 4 agreement, 5 account.
                    updateRegistration(1, viewModelAgreeChecked);

                    if (viewModelAgreeChecked != null) {
                        // read viewModel.agreeChecked.get()
                        viewModelAgreeCheckedGet = viewModelAgreeChecked.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordVisible
                        viewModelPasswordVisible = viewModel.passwordVisible;
                    }
                    updateRegistration(2, viewModelPasswordVisible);

                    if (viewModelPasswordVisible != null) {
                        // read viewModel.passwordVisible.get()
                        viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordIcon
                        viewModelPasswordIcon = viewModel.passwordIcon;
                    }
                    updateRegistration(3, viewModelPasswordIcon);

                    if (viewModelPasswordIcon != null) {
                        // read viewModel.passwordIcon.get()
                        viewModelPasswordIconGet = viewModelPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.agreement
                        viewModelAgreement = viewModel.agreement;
                    }
                    updateRegistration(4, viewModelAgreement);

                    if (viewModelAgreement != null) {
                        // read viewModel.agreement.get()
                        viewModelAgreementGet = viewModelAgreement.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(5, viewModelAccount);

                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null view model leaves all three listeners null, so this detaches them from the
            // four views.
            this.submitButton.setOnClickListener(viewModelRegisterClickListener);
            this.clearIcon.setOnClickListener(viewModelPasswordToggleListener);
            this.mboundView2.setOnClickListener(viewModelCloseListener);
            this.titleText.setOnClickListener(viewModelPasswordToggleListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // agreeChecked reads as false when the view model or field is absent, which unchecks
            // the box.
            this.agreeCheckBox.setChecked(viewModelAgreeCheckedGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelAccountGet);
        }
        // The watchers are attached only on the invalidate bit, which setVariable does not set.
        // The same adapters and listeners therefore stay in place when the view model is swapped,
        // and they read the current view model when an edit happens.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback1, accountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback2, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelUserPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            PasswordBindings.setPasswordVisible(this.passwordInput, viewModelPasswordVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // A missing view model or icon field passes 0 as the resource.
            this.clearIcon.setImageResource(viewModelPasswordIconGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelAgreementGet);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, and 0x80 alone is enough because
                // every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Handles slot 1, the agreeChecked observable: a value change marks 0x2 so the check box is
     * refreshed.
     */
    public final boolean onAgreementChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its flag bit. Only field id 0, the id an observable reports
        // when its value is set, counts, and true tells the base class to schedule a rebind.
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
                return onAgreementChanged(fieldId);
            case 2 :
                return onCheckedChanged(fieldId);
            case 3 :
                return onIconChanged(fieldId);
            case 4 :
                return onHintChanged(fieldId);
            case 5 :
                return onAccountChanged(fieldId);
        }
        return false;
    }

    /**
     * Slot 5, viewModel.account: marks 0x20, which refreshes phoneInput's text.
     */
    public final boolean onAccountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 128 is this layout's id for viewModel; any other id leaves the binding untouched and
        // returns false.
        if (128 == variableId) {
            this.viewModel = (RegisterAccountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(128);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 3, passwordIcon: marks 0x8 to reload clearIcon's image.
     */
    public final boolean onIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, passwordVisible: marks 0x4 so PasswordBindings reapplies visibility to
     * passwordInput.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, agreement: marks 0x10 to reset mboundView1's text.
     */
    public final boolean onHintChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
