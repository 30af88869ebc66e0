/*
 * Declares the holders for a user QR code screen: a LinearLayout container, a toolbar and a
 * bindable UserQRCodeViewModel. The class is abstract, so the binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserQRCodeViewModel;

public abstract class UserQRCodeBinding extends ViewDataBinding {
  @Bindable
  public UserQRCodeViewModel mViewModel;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final Toolbar toolbar;

  public UserQRCodeBinding(View _root, LinearLayout qrContainer, Toolbar toolbar,
      Object _bindingComponent) {
    // The binding component is taken as the last argument but passed first to the superclass,
    // along with three registration slots.
    super(_bindingComponent, _root, 3);
    this.qrContainer = qrContainer;
    this.toolbar = toolbar;
  }
}
