/*
 * Abstract base for a binding that holds a ForgetPasswordViewModel as its bindable variable, plus
 * the submit button and toolbar views, which subclasses locate and pass to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.ForgetPasswordViewModel;

public abstract class ForgetPasswordBinding2 extends ViewDataBinding {

    @Bindable
    public com.lanbevan.wind.vm.ForgetPasswordViewModel viewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ForgetPasswordBinding2(Object bindingComponent, View root
        , AppCompatButton submitButton
        , Toolbar toolbar
    ) {
        // The 2 reserves two observable slots for field-change tracking in the concrete binding.
        super(bindingComponent, root, 2);
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
}
