/*
 * Abstract binding for a user profile screen that stores a save button, an avatar image, a name
 * text and a toolbar, plus the bindable view model. The 3 passed to the superclass reserves three
 * observable registration slots for a subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.UserProfileViewModel;

public abstract class UserProfileBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public UserProfileViewModel viewModel;

    public UserProfileBinding(Object _bindingComponent, View _root
        , AppCompatButton saveButton
        , ImageView avatarView
        , TextView nameText
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, 3);
        this.saveButton = saveButton;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.toolbar = toolbar;
    }
}
