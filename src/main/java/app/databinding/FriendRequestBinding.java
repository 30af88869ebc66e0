/*
 * Abstract data-binding base exposing a bindable FriendRequestViewModel and final references to an
 * ImageView, a TextView and a Toolbar, which the constructor stores as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.FriendRequestViewModel;

public abstract class FriendRequestBinding extends ViewDataBinding {

    @Bindable
    public FriendRequestViewModel viewModel;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final Toolbar toolbar;

    public FriendRequestBinding(Object _bindingComponent, View _root, ImageView avatarImage, TextView nameText, Toolbar toolbar) {
        // The third argument sets how many observable fields ViewDataBinding can track for this
        // binding: six here.
        super(_bindingComponent, _root, 6);

        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.toolbar = toolbar;
    }
}
