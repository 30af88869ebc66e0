/*
 * Abstract data-binding base for a layout with a single TextView. It keeps that view and a
 * @Bindable GroupMessageItem slot that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class SingleTextBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView textView;

  // variables
  @Bindable
  public GroupMessageItem viewModel;

  public SingleTextBinding(Object _bindingComponent, View _root,TextView textView) {
    // One observable slot is reserved in the base class for this layout.
    super(_bindingComponent, _root, 1);
    this.textView = textView;
  }
}
