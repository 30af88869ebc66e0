/*
 * Abstract data-binding holder with a single title TextView and a bindable ChatItemPresenter in
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

public abstract class TitleItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public ChatItemPresenter mViewModel;

  public TitleItemBinding2(Object _bindingComponent, View _root,
      TextView titleText) {
    // Tells the base ViewDataBinding to track 2 observable fields for a subclass.
    super(_bindingComponent, _root, 2);
    this.titleText = titleText;
  }
}
