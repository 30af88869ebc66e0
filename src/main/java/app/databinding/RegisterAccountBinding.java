/*
 * Abstract binding for an account registration screen. It holds nine views: a submit button, a
 * container, an agreement checkbox, phone and password inputs, clear and eye icons, a toolbar and
 * a title. It also holds the bindable view model. The constructor only stores the views it is
 * given. The 6 passed to the superclass reserves six observable registration slots for a
 * subclass's updateRegistration calls.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.RegisterAccountViewModel;
import com.selmetix.kit.ui.widget.WindCheckBox;

public abstract class RegisterAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WindCheckBox agreeCheckBox;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView eyeIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Assigning this field directly schedules no rebind; nothing in this class watches it.
     */
    @Bindable
    public RegisterAccountViewModel viewModel;

    public RegisterAccountBinding(Object _bindingComponent, View _root
        , AppCompatButton submitButton
        , ConstraintLayout container
        , WindCheckBox agreeCheckBox
        , AppCompatEditText phoneInput
        , AppCompatEditText passwordInput
        , ImageView clearIcon
        , ImageView eyeIcon
        , Toolbar toolbar
        , TextView titleText
    ) {
        super(_bindingComponent, _root, 6);
        this.submitButton = submitButton;
        this.container = container;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.clearIcon = clearIcon;
        this.eyeIcon = eyeIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
