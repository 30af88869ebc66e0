/*
 * Holds the container, icon and title of one item row, with the item view model as the bindable
 * variable; the constructor only stores the given views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class IconTextItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @Bindable
  public MassMessageItemViewModel mViewModel;

  public IconTextItemBinding(Object _bindingComponent, View _root,
      LinearLayout container, ImageView icon, TextView titleText) {
    // Four observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 4);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
  }
}
