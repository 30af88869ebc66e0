/*
 * Abstract binding holder for a layout with a next button and a toolbar; a subclass binds the
 * bindable ForgetPasswordInputAnswerViewModel, which can be replaced, while both views stay fixed
 * from construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.ForgetPasswordInputAnswerViewModel;

public abstract class ForgetPasswordAnswerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton nextButton;
    @Bindable
    public ForgetPasswordInputAnswerViewModel model;
    @NonNull
    public final Toolbar toolbar;

    public ForgetPasswordAnswerBinding(Object bindingComponent, View root, AppCompatButton nextButton, Toolbar toolbar) {
        // The 2 makes ViewDataBinding reserve two observable slots that a subclass can fill
        // through updateRegistration.
        super(bindingComponent, root, 2);
        this.nextButton = nextButton;
        this.toolbar = toolbar;
    }

}
