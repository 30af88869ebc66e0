/*
 * Abstract data-binding holder for a card row with a MessageMultiCheckBox, an avatar, a name label
 * and the CardView itself. It exposes a bindable ChatItemPresenter in mViewModel for a subclass to
 * bind.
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

public abstract class CardCheckItemBinding2 extends ViewDataBinding {
  @NonNull
  public final MessageMultiCheckBox checkBox;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView cardView;

  @Bindable
  public ChatItemPresenter mViewModel;

  public CardCheckItemBinding2(View _root, ImageView avatarView, TextView nameText,
      CardView cardView, MessageMultiCheckBox checkBox, Object _bindingComponent) {
    // The bindingComponent comes last in this constructor's parameter list, not first, so callers
    // must order arguments to match; 6 is the observable-field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 6);
    this.checkBox = checkBox;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.cardView = cardView;
  }
}
