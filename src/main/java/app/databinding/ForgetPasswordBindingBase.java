package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.ForgetPasswordViewModel;

/**
 * Base binding of the forgotten-password account screen (activity_forget_password_input_account):
 * the next button and the toolbar; two observable slots (canNext, account).
 */
public abstract class ForgetPasswordBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ForgetPasswordViewModel viewModel;

    public ForgetPasswordBindingBase(Object bindingComponent, View root, AppCompatButton nextButton, Toolbar toolbar) {
        // The slot count of 2 matches the two watched observables, canNext and account. Watching
        // another one requires raising it.
        super(bindingComponent, root, 2);
        this.nextButton = nextButton;
        this.toolbar = toolbar;
    }
}
