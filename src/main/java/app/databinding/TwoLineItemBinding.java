/*
 * Abstract holder for an icon, title and subtitle row plus the bindable MassMessageItemViewModel
 * that a subclass binds to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class TwoLineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public MassMessageItemViewModel mItem;

  /**
   * Views arrive as icon, title, subtitle regardless of the field order; four local observable
   * slots are reserved.
   */
  public TwoLineItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 4);
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
