/*
 * Holds the single text view of a group message row and the item it displays.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class TextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public GroupMessageItem mViewModel;

  public TextItemBinding(Object _bindingComponent, View _root, TextView textView) {
    // Two observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 2);
    this.textView = textView;
  }
}
