/*
 * Abstract data-binding base for a row with an icon and three text lines (title, subtitle,
 * detail). It keeps the views and a @Bindable ZipMessageItem slot that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class IconTitleBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  // variables
  @Bindable
  public ZipMessageItem viewModel;

  public IconTitleBinding(Object _bindingComponent, View _root,ImageView icon,
      TextView titleText, TextView subtitleText, TextView detailText) {
    // One observable slot is reserved in the base class. The four views are stored exactly as
    // passed, with no further setup.
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
