/*
 * Abstract binding for a single-text row whose content comes from the GroupMessageItem held in
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class TextItemBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView textView;

  @Bindable public GroupMessageItem mViewModel;

  public TextItemBinding5(Object _bindingComponent, View _root,
      TextView textView) {
    // Two observable slots are reserved, although only one view is held.
    super(_bindingComponent, _root, 2);
    this.textView = textView;
  }

}
