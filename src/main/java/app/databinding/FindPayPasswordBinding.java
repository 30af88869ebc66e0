/*
 * Abstract data-binding base for a pay-password screen. It holds the inflated password edit field
 * and toolbar, and a bindable view-model slot that concrete binding subclasses fill and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyFindPayPasswordViewModel;

public abstract class FindPayPasswordBinding extends ViewDataBinding {

    public FindPayPasswordBinding(Object _bindingComponent, View _root
            , AppCompatEditText passwordEdit, Toolbar toolbar) {
        // The 2 is the count of observable local-field slots that subclasses may register.
        super(_bindingComponent, _root, 2);
        this.passwordEdit = passwordEdit;
        this.toolbar = toolbar;
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatEditText passwordEdit;
    @Bindable
    public UserSafetyFindPayPasswordViewModel viewModel;
}
