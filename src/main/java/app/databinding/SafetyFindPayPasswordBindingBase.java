/*
 * Holds the password field and toolbar of the screen, bound from a
 * UserSafetyFindPayPasswordViewModel, with two observable slots reserved for the runtime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyFindPayPasswordViewModel;

/**
 * Views of the "find pay password" screen: the password field and the toolbar.
 */
public abstract class SafetyFindPayPasswordBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText passwordEdit;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public UserSafetyFindPayPasswordViewModel viewModel;

    public SafetyFindPayPasswordBindingBase(Object bindingComponent, View root, AppCompatEditText passwordEdit, Toolbar toolbar) {
        // Two observable slots, indices 0 and 1. The runtime sizes its listener array from this
        // count.
        super(bindingComponent, root, 2);
        this.passwordEdit = passwordEdit;
        this.toolbar = toolbar;
    }
}
