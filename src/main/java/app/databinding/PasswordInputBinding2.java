/*
 * Abstract binding holder for a password input view and a toolbar, with no bindable variable and
 * no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selmetix.kit.ui.widget.password.KitPasswordInputView;

public abstract class PasswordInputBinding2 extends ViewDataBinding {

    @NonNull
    public final KitPasswordInputView passwordInput;
    @NonNull
    public final Toolbar toolbar;

    public PasswordInputBinding2(Object bindingComponent, View root, KitPasswordInputView passwordInput, Toolbar toolbar) {
        // The 0 reserves no observable slots, so subclasses cannot register any observable fields.
        super(bindingComponent, root, 0);
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
    }

}
