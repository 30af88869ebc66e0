/*
 * Abstract data-binding holder that keeps an avatar ImageView and title and subtitle TextViews,
 * and carries a bindable ZipMessageItem in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class AvatarTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public ZipMessageItem mViewModel;

  @NonNull
  public final ImageView avatarView;

  public AvatarTextBinding(Object _bindingComponent, View _root, ImageView avatarView,
      TextView titleText, TextView subtitleText) {
    // Passes 1 as the number of observable fields the base ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, 1);
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
