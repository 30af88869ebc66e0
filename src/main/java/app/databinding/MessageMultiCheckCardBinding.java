/*
 * Abstract binding for a card row with a multi-check box, an icon, an avatar and a title, bound to
 * a GroupMessageItem through mViewModel; a concrete subclass maps the views and performs the bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

import app.message.chat.GroupMessageItem;

public abstract class MessageMultiCheckCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardView;

  @Bindable public GroupMessageItem mViewModel;

  public MessageMultiCheckCardBinding(View _root,
      ImageView iconImage, ImageView avatarImage, TextView titleText, CardView cardView,
      MessageMultiCheckBox checkBox, Object _bindingComponent) {
    // Six observable slots are reserved. The arguments come in a different order from the field
    // assignments, so callers must follow the parameter list exactly.
    super(_bindingComponent, _root, 6);
    this.iconImage = iconImage;
    this.checkBox = checkBox;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.cardView = cardView;
  }

}
