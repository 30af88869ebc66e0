/*
 * Holds references to the checkbox, icon, frame container and title of a selectable row, along
 * with the presenter it shows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class FrameCheckBinding extends ViewDataBinding {
  @NonNull
  public final MessageMultiCheckBox selectCheckBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ChatItemPresenter mViewModel;

  /**
   * The root comes first and the binding component last; the view arguments are matched by
   * position, not by name.
   */
  public FrameCheckBinding(View _root, FrameLayout frameLayout, ImageView icon,
      TextView titleText, MessageMultiCheckBox selectCheckBox, Object _bindingComponent) {
    // Five observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 5);
    this.selectCheckBox = selectCheckBox;
    this.icon = icon;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
  }
}
