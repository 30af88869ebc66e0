/*
 * Holds the toolbar, title text and withdraw button of the screen, bound from a
 * UserWalletViewModel, with one observable slot reserved through the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserWalletViewModel;

/**
 * Views of the wallet screen (layout user_activity_wallet): the balance and the withdraw button.
 */
public abstract class UserWalletBindingBase extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * A TextView used as the withdraw control, so a subclass sets its click behaviour on this
     * field.
     */
    @NonNull
    public final TextView withdrawButton;

    @Bindable
    public UserWalletViewModel viewModel;

    public UserWalletBindingBase(Object bindingComponent, View root, Toolbar toolbar, TextView titleText, TextView withdrawButton) {
        // One observable slot, so only index 0 can be tracked.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.withdrawButton = withdrawButton;
    }
}
