/*
 * Abstract data-binding base for a row of an avatar image plus name and time text views, with a
 * bindable FriendRequestItem model; it only stores the views handed to its constructor and leaves
 * all binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.FriendRequestItem;

public abstract class ContactItemBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public FriendRequestItem mViewModel;

  public ContactItemBinding3(Object _bindingComponent, View _root,
      ImageView avatarImage, TextView nameText, TextView timeText) {
    // The 3 is the number of observable slots ViewDataBinding reserves for updateRegistration.
    super(_bindingComponent, _root, 3);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
