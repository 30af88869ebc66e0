/*
 * Keeps the views of a multi-select message row and the bindable GroupMessageItem that a subclass
 * binds to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final MessageMultiCheckBox checkBox;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public GroupMessageItem mItem;

  /**
   * Parameters are assigned by name, not position: callers pass the check box after the name view
   * and the binding component last, and six local observable slots are reserved.
   */
  public MessageMultiSelectBinding(View _root,
      ImageView avatarView, ImageView statusView, TextView nameView,
      MessageMultiCheckBox checkBox, Object _bindingComponent) {
    super(_bindingComponent, _root, 6);
    this.avatarView = avatarView;
    this.checkBox = checkBox;
    this.statusView = statusView;
    this.nameView = nameView;
  }
}
