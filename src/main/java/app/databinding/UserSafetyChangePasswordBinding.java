/*
 * Holds the change-password screen's old and new password inputs and toolbar, plus a bindable view
 * model, for a concrete binding class to extend.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyChangePasswordViewModel;

public abstract class UserSafetyChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText oldPasswordInput;
    @NonNull
    public final AppCompatEditText newPasswordInput;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public UserSafetyChangePasswordViewModel passwordViewModel;

    public UserSafetyChangePasswordBinding(Object _bindingComponent, View _root, AppCompatEditText oldPasswordInput, AppCompatEditText newPasswordInput, Toolbar toolbar) {
        // The 2 gives two registration slots, 0 and 1, for updateRegistration to fill with
        // observables.
        super(_bindingComponent, _root, 2);
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.toolbar = toolbar;
    }

}
