/*
 * Holds direct references to an avatar image and two text views of one item layout, plus the
 * bindable item they display; the class is abstract and only stores what its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class AvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public ZipMessageItem mViewModel;

  public AvatarItemBinding(Object _bindingComponent, View _root,
      ImageView avatar, TextView titleText, TextView subtitleText) {
    // The third argument reserves one observer slot for an observable that is read while binding.
    super(_bindingComponent, _root, 1);
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
