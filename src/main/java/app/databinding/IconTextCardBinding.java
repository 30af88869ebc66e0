/*
 * Abstract data-binding base for a card row with an icon and a text. It keeps the three views it
 * is given and a @Bindable MassMessageItemViewModel slot that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class IconTextCardBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final CardView card;

  // variables
  @Bindable
  public MassMessageItemViewModel viewModel;

  public IconTextCardBinding(Object _bindingComponent, View _root,ImageView icon,
      TextView text, CardView card) {
    // The 4 is how many observable slots the base class reserves. The icon, text and card are
    // stored as passed.
    super(_bindingComponent, _root, 4);
    this.icon = icon;
    this.text = text;
    this.card = card;
  }
}
