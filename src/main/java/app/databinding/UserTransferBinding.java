/*
 * Holds one layout's toolbar, back icon, title, two edit fields and a hint text as final fields,
 * with a bindable view model slot. It sits over ViewDataBinding for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserTransferViewModel;

public abstract class UserTransferBinding extends ViewDataBinding {

    @Bindable
    public UserTransferViewModel mViewModel;

    @NonNull
    public final EditText confirmEdit;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    public UserTransferBinding(Object _bindingComponent, View _root,
                                 Toolbar toolbar,
                                 ImageView backIcon,
                                 TextView titleText,
                                 EditText inputEdit,
                                 EditText confirmEdit,
                                 TextView hintText) {
        // Reserves three local observable slots in the base. The arguments follow toolbar, icon,
        // title, edits, hint, which differs from the field declaration order.
        super(_bindingComponent, _root, 3);
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.confirmEdit = confirmEdit;
        this.hintText = hintText;
    }


}
