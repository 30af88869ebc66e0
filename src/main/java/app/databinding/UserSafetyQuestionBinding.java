/*
 * Abstract binding base holding a spinner, a toolbar and a bindable UserSafetyQuestionViewModel,
 * all for a subclass to fill and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserSafetyQuestionViewModel;

public abstract class UserSafetyQuestionBinding extends ViewDataBinding {


    @Bindable
    public UserSafetyQuestionViewModel viewModel;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final Toolbar toolbar;

    public UserSafetyQuestionBinding(Object bindingComponent, View view,
                                     AppCompatSpinner spinner, Toolbar toolbar) {
        // Declares one local observable field id to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.spinner = spinner;
        this.toolbar = toolbar;
    }

}
