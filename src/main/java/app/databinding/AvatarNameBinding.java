/*
 * Abstract binding that holds an avatar view and a name text view for a layout bound to one
 * contact card item; concrete subclasses must supply the binding steps ViewDataBinding leaves
 * abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.message.chat.MobileContactCardItem;
import com.lanbevan.message.ui.widget.CharAvatarView;

public abstract class AvatarNameBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public MobileContactCardItem mUser;

    public AvatarNameBinding(Object _bindingComponent, View _root, CharAvatarView avatar, TextView name) {
        // The third argument reserves two local observable slots that a subclass can register
        // through updateRegistration.
        super(_bindingComponent, _root, 2);
        this.avatar = avatar;
        this.name = name;
    }
    @NonNull
    public final CharAvatarView avatar;
    @NonNull
    public final TextView name;
}
