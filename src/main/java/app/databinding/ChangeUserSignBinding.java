/*
 * Declares the binding for a screen with a toolbar and a bindable view model; the 1 passed to the
 * superclass reserves one observed-field slot for a subclass to register.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.ChangeUserSignViewModel;

public abstract class ChangeUserSignBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ChangeUserSignViewModel viewModel;

    public ChangeUserSignBinding(Object bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
    }
}
