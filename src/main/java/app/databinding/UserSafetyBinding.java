/*
 * Declares a safety screen's toolbar and bindable view model for a concrete binding to fill; the
 * super call reserves one local observable id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyViewModel;

public abstract class UserSafetyBinding extends ViewDataBinding {

    @Bindable 
    public UserSafetyViewModel mViewModel;

    @NonNull
    public final Toolbar toolbar;
  
    public UserSafetyBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
      }
}
