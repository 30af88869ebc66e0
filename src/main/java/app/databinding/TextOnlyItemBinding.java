/*
 * Abstract binding for a row holding one TextView, bound to a ChatItemPresenter through
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

public abstract class TextOnlyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

  @Bindable public ChatItemPresenter mViewModel;

  public TextOnlyItemBinding(Object _bindingComponent, View _root,
      TextView textView) {
    // One observable slot is reserved for the subclass's registrations.
    super(_bindingComponent, _root, 1);
    this.textView = textView;
  }

}
