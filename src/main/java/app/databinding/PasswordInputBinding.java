/*
 * Abstract data-binding base that holds a KitPasswordInputView and a toolbar. It has no bindable
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selmetix.kit.ui.widget.password.KitPasswordInputView;

public abstract class PasswordInputBinding extends ViewDataBinding {
  // views
  @NonNull
  public final KitPasswordInputView passwordInput;

  @NonNull
  public final Toolbar toolbar;

  public PasswordInputBinding(Object _bindingComponent, View _root,
      KitPasswordInputView passwordInput, Toolbar toolbar) {
    // Zero observable slots are reserved, since nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
  }
}
