/*
 * Holds the views of a phone login form and the view model bound to them; subclasses pass in the
 * mapped views and perform the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.LoginByPhoneViewModel;
import com.selmetix.kit.ui.widget.WindCheckBox;

public abstract class LoginByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final WindCheckBox agreeCheckBox;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView forgotView;

  @Bindable
  public LoginByPhoneViewModel viewModel;

  public LoginByPhoneBinding(Object _bindingComponent, View _root,
      AppCompatButton loginButton, WindCheckBox agreeCheckBox, AppCompatEditText phoneEdit,
      AppCompatEditText passwordEdit, TextView hintView, TextView forgotView) {
    // The last argument makes ViewDataBinding reserve four local observable slots for
    // updateRegistration.
    super(_bindingComponent, _root, 4);
    this.loginButton = loginButton;
    this.agreeCheckBox = agreeCheckBox;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.hintView = hintView;
    this.forgotView = forgotView;
  }
}
