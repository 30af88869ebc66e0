/*
 * Abstract binding base for a row with an avatar image and a name text, tied to a bindable
 * FriendSingleChooseItem; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.FriendSingleChooseItem;

public abstract class UserItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @Bindable
    public FriendSingleChooseItem viewModel;

    public UserItemBinding(Object obj, View view, ImageView imageView, TextView textView) {
        // 1 is the number of observable slots a subclass can register.
        super(obj, view, 1);
        this.avatarImage = imageView;
        this.nameText = textView;
    }
}
