/*
 * Abstract binding base that holds five views (an edit text, the text input layout around it, a
 * divider, a button and a toolbar) and a bindable RegisterPhoneViewModel slot; subclasses supply
 * the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lanbevan.wind.vm.RegisterPhoneViewModel;

public abstract class RegisterPhoneBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public RegisterPhoneViewModel viewModel;

    public RegisterPhoneBinding(Object obj, View view, AppCompatEditText appCompatEditText, View view2, AppCompatButton appCompatButton, TextInputLayout textInputLayout, Toolbar toolbar) {
        // 3 is the local field count given to ViewDataBinding, which is the number of observable
        // slots a subclass can register.
        super(obj, view, 3);
        this.phoneEdit = appCompatEditText;
        this.divider = view2;
        this.nextButton = appCompatButton;
        this.inputLayout = textInputLayout;
        this.toolbar = toolbar;
    }
}
