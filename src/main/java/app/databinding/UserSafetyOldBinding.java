/*
 * Abstract base for a binding that exposes a Toolbar and a bindable UserSafetyOldViewModel for
 * subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyOldViewModel;

public abstract class UserSafetyOldBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar mToolbar;
    @Bindable
    public UserSafetyOldViewModel mViewModel;

    public UserSafetyOldBinding(Object _bindingComponent, View _root
            , Toolbar toolbar
    ) {
        // Two observable slots are reserved for subclasses' updateRegistration calls.
        super(_bindingComponent, _root, 2);
        this.mToolbar = toolbar;
    }
}
