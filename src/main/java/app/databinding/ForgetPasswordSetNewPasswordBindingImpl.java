/*
 * Two-way binds the new-password and confirm-password edits to string observables on the view
 * model, and gives the submit button the view model's click listener. A dirty bit mask drives the
 * work: observable callbacks and setVariable OR in bits, and invalidateAll sets the initial-bind
 * bit. executeBindings takes and clears the mask under the lock, rereads only what the set bits
 * touch and updates those views. Typed text flows back through two inverse listeners.
 */
package app.databinding;

import app.client.resources.R;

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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.wind.vm.ForgetPasswordSetNewPasswordViewModel;

public final class ForgetPasswordSetNewPasswordBindingImpl extends ForgetPasswordSetNewPasswordBinding {

    /**
     * Runs when the new-password edit's text changes and copies it into viewModel.password, doing
     * nothing while either is null. That set fires slot 0, which sets bit 0 and rebinds; the
     * library's setText leaves an identical text alone, so the round trip ends there.
     */
    public final InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(newPasswordEdit);
            ForgetPasswordSetNewPasswordViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                ObservableField<String> viewModelPassword = currentViewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(text);
                }
            }
        }
    };
    /**
     * The same round trip for the confirm edit and viewModel.confirmPassword.
     */
    public final InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            ForgetPasswordSetNewPasswordViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                ObservableField<String> viewModelConfirmPassword = currentViewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(text);
                }
            }
        }
    };
    // bit 0: password, bit 1: confirm password, bit 2: view model, bit 3: initial bind
    public long dirtyFlags = -1;
    /**
     * Sends the toolbar, found by its id rather than by a binding tag, to index 4 of the array
     * that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 4);
    }

    public ForgetPasswordSetNewPasswordBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root layout at 0, both edits and the button at 1 to 3, and the toolbar
        // at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ForgetPasswordSetNewPasswordBindingImpl.viewIdMap));
    }

    private ForgetPasswordSetNewPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (AppCompatButton) bindings[3], (Toolbar) bindings[4]);
        // Drops the lookup tags now that the views are held. setRootTag then links this binding to
        // its root, and invalidateAll queues the first bind.
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set, but every mask tested in executeBindings contains bit 3. So the
            // first pass fills both texts and the click listener and installs the watchers.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 20 is accepted; any other id returns false and leaves both the view model and
        // the mask unchanged.
        boolean variableSet = true;
        // binding variable id of the view model
        if (20 == variableId) {
            this.viewModel = (ForgetPasswordSetNewPasswordViewModel) variable;
            synchronized (this) {
                // Bit 2 appears in the 0xd, 0xe and 0xc masks, so a new view model rereads all
                // three values.
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration: 0 is the password observable and 1 the
        // confirm one; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPassword(fieldId);
            case 1:
                return onChangeViewModelConfirmPassword(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPassword(int fieldId) {
        // Only field id 0 counts as a change; other ids return false and leave the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelConfirmPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the mask for zero under the lock means changes that arrive mid-pass set
            // fresh bits and schedule another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelConfirmPasswordGet = null;
        View.OnClickListener viewModelSubmitClickListener = null;
        ForgetPasswordSetNewPasswordViewModel viewModel = this.viewModel;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelConfirmPassword = null;
        ObservableField<String> viewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3. Worked case: a confirm-only change leaves the mask at 0x2,
            // and 0x2 & 0xd is 0, so the password is neither reread nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.password
                viewModelPassword = ((viewModel != null) ? viewModel.password : null);

                // Points slot 0 at the current observable and drops the previous one; a null view
                // model passes null and so stops listening.
                updateRegistration(0, viewModelPassword);

                // read viewModel.password.get()
                viewModelPasswordGet = ((viewModelPassword != null) ? viewModelPassword.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.confirmPassword
                viewModelConfirmPassword = ((viewModel != null) ? viewModel.confirmPassword : null);

                updateRegistration(1, viewModelConfirmPassword);

                // read viewModel.confirmPassword.get()
                viewModelConfirmPasswordGet = ((viewModelConfirmPassword != null) ? viewModelConfirmPassword.get() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // read viewModel.submitClickListener
                viewModelSubmitClickListener = ((viewModel != null) ? viewModel.submitClickListener : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelPasswordGet);
        }
        // The watchers are attached only on a pass carrying bit 3, not on each text or view model
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(viewModelSubmitClickListener);
        }
    }

}
