/*
 * Declares the view holders for a phone code registration screen: a container, a submit button, a
 * toolbar and a code input view, plus a bindable RegisterPhoneCodeViewModel. The class is
 * abstract, so the binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.RegisterPhoneCodeViewModel;
import com.selmetix.kit.ui.widget.WindCodeInputView;

public abstract class RegisterPhoneCodeBinding extends ViewDataBinding {
  @Bindable
  public RegisterPhoneCodeViewModel mViewModel;

  @NonNull
  public final View inputContainer;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WindCodeInputView codeInputView;

  public RegisterPhoneCodeBinding(Object _bindingComponent, View _root,
      View inputContainer, AppCompatButton submitButton, Toolbar toolbar,
      WindCodeInputView codeInputView) {
    // The value 1 reserves one observable registration slot.
    super(_bindingComponent, _root, 1);
    this.inputContainer = inputContainer;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.codeInputView = codeInputView;
  }
}
