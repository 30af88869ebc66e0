/*
 * Abstract binding for a card row with a multi-check box, an icon and a title, bound to a
 * ChatItemPresenter through mViewModel; a concrete subclass maps the views and performs the bind.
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

import app.message.chat.ChatItemPresenter;

public abstract class CardCheckItemBinding3 extends ViewDataBinding {
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardView;

  @Bindable public ChatItemPresenter mViewModel;

  public CardCheckItemBinding3(View _root,
      ImageView iconImage, TextView titleText, CardView cardView, MessageMultiCheckBox checkBox,
      Object _bindingComponent) {
    // Five observable slots are reserved in the base class. The arguments arrive in a different
    // order from the field declarations, so callers must pass the views as the parameter list
    // orders them.
    super(_bindingComponent, _root, 5);
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.cardView = cardView;
  }

}
