/*
 * Declares the views of an account login form and a bindable LoginByAccountViewModel. The form has
 * account and password inputs, each with a clear button, plus a password visibility toggle, a
 * remember-me box, login and register buttons, a card, and forgot-password and agreement texts.
 * Subclasses locate each view and pass it to the constructor. The view fields are final, so the
 * references stay fixed for the binding's lifetime, while viewModel is the only field meant to
 * change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.LoginByAccountViewModel;

public abstract class LoginByAccountBinding extends ViewDataBinding {

        // views
        @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginButton;
        @NonNull
    public final androidx.appcompat.widget.AppCompatButton registerButton;
        @NonNull
    public final android.widget.ImageView clearAccountView;
        @NonNull
    public final android.widget.ImageView clearPasswordView;
        @NonNull
    public final com.selmetix.kit.ui.widget.WindCheckBox rememberCheckBox;
        @NonNull
    public final androidx.appcompat.widget.AppCompatEditText accountInput;
        @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordInput;
        @NonNull
    public final android.widget.ImageView eyeView;
        @NonNull
    public final androidx.cardview.widget.CardView cardView;
        @NonNull
    public final android.widget.TextView forgetPasswordView;
        @NonNull
    public final android.widget.TextView agreementView;
        @Bindable
      public LoginByAccountViewModel viewModel;

        public LoginByAccountBinding(Object _bindingComponent,  View _root
        ,androidx.appcompat.widget.AppCompatButton loginButton
        ,androidx.appcompat.widget.AppCompatButton registerButton
        ,android.widget.ImageView clearAccountView
        ,android.widget.ImageView clearPasswordView
        ,com.selmetix.kit.ui.widget.WindCheckBox rememberCheckBox
        ,androidx.appcompat.widget.AppCompatEditText accountInput
        ,androidx.appcompat.widget.AppCompatEditText passwordInput
        ,android.widget.ImageView eyeView
        ,androidx.cardview.widget.CardView cardView
        ,android.widget.TextView forgetPasswordView
        ,android.widget.TextView agreementView
        ) {
            // Reserves seven observable slots, local field ids 0 to 6, for subclasses to register
            // through updateRegistration.
            super(_bindingComponent, _root, 7);
                this.loginButton = loginButton;
                this.registerButton = registerButton;
                this.clearAccountView = clearAccountView;
                this.clearPasswordView = clearPasswordView;
                this.rememberCheckBox = rememberCheckBox;
                this.accountInput = accountInput;
                this.passwordInput = passwordInput;
                this.eyeView = eyeView;
                this.cardView = cardView;
                this.forgetPasswordView = forgetPasswordView;
                this.agreementView = agreementView;
          }
}
