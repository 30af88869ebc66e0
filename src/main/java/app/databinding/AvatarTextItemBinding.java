/*
 * Abstract data-binding holder for a row with an icon, a title and a subtitle, driven by the
 * ZipMessageItem placed in mViewModel; the subclass that maps the layout supplies the views and
 * the bind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class AvatarTextItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

  @Bindable public ZipMessageItem mViewModel;

  public AvatarTextItemBinding(View _root,
      ImageView iconImage, TextView titleText, TextView subtitleText, Object _bindingComponent) {
    // The 1 passed to the base constructor is the number of observable slots the binding may
    // register.
    super(_bindingComponent, _root, 1);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
