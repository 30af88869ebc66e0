/*
 * Binds a change-password screen to its view model. The first text field shows and edits
 * viewModel.newPassword, the second shows and edits viewModel.confirmPassword, and the submit view
 * takes the model's submitClick listener. A long bit mask records what is stale: setVariable, the
 * field observers and invalidateAll set bits and request a rebind. executeBindings later clears
 * the mask and pushes only the affected values into the views. Text typed into either field flows
 * back through the two inverse-binding listeners into the matching ObservableField, which marks
 * that field dirty again.
 */
package app.databinding;

import app.core.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserSafetyChangePasswordViewModel;

public final class ActivityUserSafetyChangePasswordBinding extends UserSafetyChangePasswordBinding  {

    /**
     * The toolbar's resource id is mapped to slot 4 of the array that mapBindings fills. Slot 0 is
     * the root layout and slots 1 to 3 are the submit view and the two inputs, as the private
     * constructor casts them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    public final TextView submitView;

    /**
     * Walks the inflated view tree once, collecting five views into an array, and hands that array
     * to the private constructor, which casts each slot to its widget type.
     */
    public ActivityUserSafetyChangePasswordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityUserSafetyChangePasswordBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[3], (Toolbar) bindings[4]);
        // The views' tags are cleared once each view is captured in a field.
        this.oldPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitView = (android.widget.TextView) bindings[1];
        this.submitView.setTag(null);
        // setRootTag ties this binding to the root so it can be looked up from the view.
        // invalidateAll then sets the all flag 0x8, so the first executeBindings writes every
        // value and attaches both text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x8 rather than ORing into it. Every mask tested in executeBindings
     * (0xd, 0xe, 0xc, 0x8) includes that bit, so the next pass redoes all of the work.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change being recorded and
     * executeBindings clearing the mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 107; any other id leaves state untouched and returns false. A
     * non-null value of another type throws ClassCastException on the cast. Null is accepted and,
     * on the next pass, clears both texts, drops the click listener and unregisters the two field
     * observers.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 107 is the id of the view model variable
        if (107 == variableId) {
            this.passwordViewModel = (com.lanbevan.user.vm.UserSafetyChangePasswordViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Bit 0x4 marks the whole model as changed, so the next pass re-reads all three
            // members, because masks 0xd, 0xe and 0xc each contain 0x4. The change is announced to
            // observers of this binding before the rebind is requested.
            notifyPropertyChanged(107);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called for changes in the fields registered by updateRegistration in executeBindings: slot 0
     * is newPassword and slot 1 is confirmPassword. Returning true means a bit was set and a
     * rebind is wanted; any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPasswordViewModelNewPassword((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordViewModelConfirmPassword(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 so the next pass refreshes only the first input; any other fieldId leaves the
     * mask alone and returns false.
     */
    private boolean onPasswordViewModelNewPassword(ObservableField<String> PasswordViewModelNewPassword, int fieldId) {
        // field id 0 stands for all properties of the field
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like the newPassword handler but sets bit 0x2, which refreshes only the second input;
     * the changed field itself is not passed in.
     */
    public final boolean onPasswordViewModelConfirmPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after the user types into the first field, the inverse listener sets newPassword
     * and its observer sets 0x1. Here 0x1 & 0xd is nonzero, so the first input is refreshed. 0x1 &
     * 0xe, 0x1 & 0xc and 0x1 & 0x8 are all zero, so the second input, the click listener and the
     * watchers are left alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change recorded while views are being
        // updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passwordViewModelNewPassword1 = null;
        android.view.View.OnClickListener passwordViewModelSubmitClick = null;
        com.lanbevan.user.vm.UserSafetyChangePasswordViewModel passwordViewModel = this.passwordViewModel;
        ObservableField<java.lang.String> passwordViewModelNewPassword = null;
        ObservableField<java.lang.String> passwordViewModelConfirmPassword = null;
        java.lang.String passwordViewModelConfirmPassword1 = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (passwordViewModel != null) {
                    // read passwordViewModel.newPassword
                    passwordViewModelNewPassword = passwordViewModel.newPassword;
                }
                // Registering slot 0 on the current field, or clearing it when null, makes later
                // changes of newPassword arrive at onFieldChange. This runs even without a model,
                // so a previously observed field stops being watched.
                updateRegistration(0, passwordViewModelNewPassword);


                if (passwordViewModelNewPassword != null) {
                    // read passwordViewModel.newPassword.get()
                    passwordViewModelNewPassword1 = passwordViewModelNewPassword.get();
                }
        }
        // 0xe combines the confirmPassword bit 0x2 with the model bit 0x4 and the all bit 0x8.
        if ((dirtyFlags & 0xeL) != 0) {

                if (passwordViewModel != null) {
                    // read passwordViewModel.confirmPassword
                    passwordViewModelConfirmPassword = passwordViewModel.confirmPassword;
                }
                updateRegistration(1, passwordViewModelConfirmPassword);


                if (passwordViewModelConfirmPassword != null) {
                    // read passwordViewModel.confirmPassword.get()
                    passwordViewModelConfirmPassword1 = passwordViewModelConfirmPassword.get();
                }
        }
        // The click listener depends only on the model itself, so 0xc omits both field bits.
        if ((dirtyFlags & 0xcL) != 0) {

                if (passwordViewModel != null) {
                    // read passwordViewModel.submitClick
                    passwordViewModelSubmitClick = passwordViewModel.submitClick;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordInput, passwordViewModelNewPassword1);
        }
        // Text watchers are attached only when 0x8 is set, which only invalidateAll does, so field
        // or model changes never re-add them. The watchers notify the two inverse listeners when
        // the text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, passwordViewModelConfirmPassword1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.submitView.setOnClickListener(passwordViewModelSubmitClick);
        }
    }
    /**
     * Created during field initialization, which runs right after the superclass constructor and
     * before the constructor body, so it already exists when invalidateAll schedules the first
     * pass. It reads the first input's text and stores it in viewModel.newPassword; with no model
     * or a null field, the typed text is not saved.
     */
    public final androidx.databinding.InverseBindingListener oldPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of passwordViewModel.newPassword.get()
            //         is passwordViewModel.newPassword.set(text)
            java.lang.String passwordViewModelNewPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordInput);
            // passwordViewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> passwordViewModelNewPassword1 = null;
            // passwordViewModel
            com.lanbevan.user.vm.UserSafetyChangePasswordViewModel passwordViewModel = ActivityUserSafetyChangePasswordBinding.this.passwordViewModel;
            // passwordViewModel != null
            boolean passwordViewModelJavaLangObjectNull = false;

            passwordViewModelJavaLangObjectNull = (passwordViewModel) != (null);
            if (passwordViewModelJavaLangObjectNull) {

                // passwordViewModel.newPassword != null
                boolean passwordViewModelNewPasswordJavaLangObjectNull = false;

                passwordViewModelNewPassword1 = passwordViewModel.newPassword;

                passwordViewModelNewPasswordJavaLangObjectNull = (passwordViewModelNewPassword1) != (null);
                if (passwordViewModelNewPasswordJavaLangObjectNull) {

                    // When the stored value changes, the field's observer sets 0x1 and schedules a
                    // pass that writes the same string back into the first input.
                    passwordViewModelNewPassword1.set(((java.lang.String) (passwordViewModelNewPassword)));
                }
            }
        }
    };
    /**
     * Mirror of oldPasswordListener: copies the second input's text into
     * viewModel.confirmPassword, and does nothing when the model or that field is null.
     */
    public final androidx.databinding.InverseBindingListener newPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of passwordViewModel.confirmPassword.get()
            //         is passwordViewModel.confirmPassword.set(text)
            java.lang.String passwordViewModelConfirmPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
            // passwordViewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> passwordViewModelConfirmPassword1 = null;
            // passwordViewModel
            com.lanbevan.user.vm.UserSafetyChangePasswordViewModel passwordViewModel = ActivityUserSafetyChangePasswordBinding.this.passwordViewModel;
            // passwordViewModel != null
            boolean passwordViewModelJavaLangObjectNull = false;

            passwordViewModelJavaLangObjectNull = (passwordViewModel) != (null);
            if (passwordViewModelJavaLangObjectNull) {

                // passwordViewModel.confirmPassword != null
                boolean passwordViewModelConfirmPasswordJavaLangObjectNull = false;

                passwordViewModelConfirmPassword1 = passwordViewModel.confirmPassword;

                passwordViewModelConfirmPasswordJavaLangObjectNull = (passwordViewModelConfirmPassword1) != (null);
                if (passwordViewModelConfirmPasswordJavaLangObjectNull) {

                    passwordViewModelConfirmPassword1.set(((java.lang.String) (passwordViewModelConfirmPassword)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordViewModel.newPassword
        flag 1 (0x2L): passwordViewModel.confirmPassword
        flag 2 (0x4L): passwordViewModel
        flag 3 (0x8L): all (invalidateAll)
    flag mapping end*/
}
