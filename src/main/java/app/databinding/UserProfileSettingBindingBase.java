/*
 * Base binding for a user profile setting layout that holds the back icon, title text, toolbar and
 * the bindable FriendVerifyViewModel; subclasses map the views and hand them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.FriendVerifyViewModel;

public abstract class UserProfileSettingBindingBase extends ViewDataBinding {

    @Bindable
    public FriendVerifyViewModel mViewModel;

    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    public UserProfileSettingBindingBase(Object _bindingComponent, View _root
        , ImageView backIcon
        , TextView titleText
        , Toolbar toolbar
        ) {
        // The 3 makes ViewDataBinding reserve three slots for observable registrations.
        super(_bindingComponent, _root, 3);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
