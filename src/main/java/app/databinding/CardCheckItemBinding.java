/*
 * Abstract data-binding base for a card-style list row that holds a check box, avatar and name
 * text. It only stores the views it is handed, and its @Bindable ChatItemPresenter slot starts
 * null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class CardCheckItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView card;

  @NonNull
  public final MessageMultiCheckBox checkBox;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  // variables
  @Bindable
  public ChatItemPresenter viewModel;

  /**
   * Parameters run root first and binding component last, in a different order from the fields, so
   * callers must follow this signature exactly. The 5 passed to the base class is how many
   * observable slots it reserves for this layout.
   */
  public CardCheckItemBinding(View _root, ImageView avatar,
      TextView nameText, CardView card, MessageMultiCheckBox checkBox, Object _bindingComponent) {
    super(_bindingComponent, _root, 5);
    this.card = card;
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.nameText = nameText;
  }
}
