/*
 * Abstract binding for the set-new-password screen: it holds the two password fields, the submit
 * button and the toolbar, and exposes the view model that a concrete subclass binds to them.
 * Subclasses hand over the inflated views through the constructor, and because the fields are
 * final they stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.ForgetPasswordSetNewPasswordViewModel;

public abstract class ForgetPasswordSetNewPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText newPasswordEdit;
    @NonNull
    public final AppCompatEditText confirmPasswordEdit;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ForgetPasswordSetNewPasswordViewModel viewModel;

    public ForgetPasswordSetNewPasswordBinding(Object bindingComponent, View view, AppCompatEditText newPasswordEdit,
                                               AppCompatEditText confirmPasswordEdit, AppCompatButton submitButton, Toolbar toolbar) {
        // Two locally observed fields are declared to ViewDataBinding here.
        super(bindingComponent, view, 2);
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
}
