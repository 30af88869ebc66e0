/*
 * Abstract data-binding base for a screen with a status-bar view, a code input, confirm and cancel
 * buttons and a toolbar, plus the bindable RegisterInviteViewModel that a concrete subclass
 * renders.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.wind.vm.RegisterInviteViewModel;

public abstract class RegisterInviteBinding extends ViewDataBinding{

    @NonNull
    public final View statusBarView;
    @NonNull
    public final AppCompatEditText inviteCodeInput;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public RegisterInviteViewModel viewModel;

    public RegisterInviteBinding(Object bindingComponent, View root, View statusBarView, AppCompatEditText inviteCodeInput, AppCompatButton confirmButton, AppCompatButton cancelButton, Toolbar toolbar){
        // Two observable-field slots are reserved for the subclass's observed fields.
        super(bindingComponent, root, 2);
        this.statusBarView = statusBarView;
        this.inviteCodeInput = inviteCodeInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }
}
