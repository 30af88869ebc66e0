/*
 * Abstract binding base holding a toolbar and a bindable UserAliasChangeViewModel; the 2 passed up
 * is the number of local observable field ids a subclass may register.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserAliasChangeViewModel;

public abstract class UserAliasChangeBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public UserAliasChangeViewModel viewModel;

    public UserAliasChangeBinding(Object bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 2);
        this.toolbar = toolbar;
    }

}
