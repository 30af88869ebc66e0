/*
 * Keeps typed references to the checkbox, icon, card container and title of a selectable card row,
 * together with the presenter bound to it.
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

public abstract class CardCheckBinding extends ViewDataBinding {
  @NonNull
  public final MessageMultiCheckBox selectCheckBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ChatItemPresenter mViewModel;

  /**
   * The arguments start with the root view and end with the binding component, which differs from
   * most sibling bindings, so callers must pass each view in exactly this position.
   */
  public CardCheckBinding(View _root, ImageView icon, TextView titleText, CardView cardView,
      MessageMultiCheckBox selectCheckBox, Object _bindingComponent) {
    // Six observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 6);
    this.selectCheckBox = selectCheckBox;
    this.icon = icon;
    this.cardView = cardView;
    this.titleText = titleText;
  }
}
