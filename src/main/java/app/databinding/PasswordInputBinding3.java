/*
 * Abstract binding for a password entry screen holding a password input view and a toolbar, with
 * no bindable view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selmetix.kit.ui.widget.password.KitPasswordInputView;

public abstract class PasswordInputBinding3 extends ViewDataBinding {
    @NonNull
    public final KitPasswordInputView passwordInput;
    @NonNull
    public final Toolbar toolbar;

    public PasswordInputBinding3(Object obj, View view, KitPasswordInputView kitPasswordInputView, Toolbar toolbar2) {
        // Zero locally observed fields are declared, since nothing here is observed.
        super(obj, view, 0);
        this.passwordInput = kitPasswordInputView;
        this.toolbar = toolbar2;
    }

}
