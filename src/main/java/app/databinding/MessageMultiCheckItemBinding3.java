/*
 * Abstract binding for a row with a LinearLayout container, a multi-check box, an icon and a
 * title, bound to a ChatItemPresenter through mViewModel; the subclass maps the views and does the
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

import app.message.chat.ChatItemPresenter;

public abstract class MessageMultiCheckItemBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

  @Bindable public ChatItemPresenter mViewModel;

  public MessageMultiCheckItemBinding3(View _root,
      ImageView iconImage, LinearLayout container, TextView titleText,
      MessageMultiCheckBox checkBox, Object _bindingComponent) {
    // Six observable slots are reserved. The container is passed after the icon but stored first,
    // so callers must follow the parameter order.
    super(_bindingComponent, _root, 6);
    this.container = container;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

}
