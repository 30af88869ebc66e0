/*
 * Abstract data-binding base for a screen with a toolbar: it keeps the resolved Toolbar and the
 * bindable view model, and the super call reserves two observable-field slots for a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;

public abstract class ProfileAliasGroupBinding extends ViewDataBinding{

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public UserProfileSettingAliasGroupViewModel viewModel;

    public ProfileAliasGroupBinding(Object bindingComponent, View root, Toolbar toolbar){
        super(bindingComponent, root, 2);
        this.toolbar = toolbar;
    }
}
