/*
 * Keeps the views of a multi-select message row, including its container layout, and the bindable
 * GroupMessageItem that a subclass binds to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageMultiSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final MessageMultiCheckBox checkBox;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameView;

  @Bindable
  public GroupMessageItem mItem;

  /**
   * The argument order (avatar, status, container, name, check box, binding component) differs
   * from the field order; assignment is by name, so only callers must follow it. Six local
   * observable slots are reserved.
   */
  public MessageMultiSelectItemBinding(View _root,
      ImageView avatarView, ImageView statusView, LinearLayout container,
      TextView nameView, MessageMultiCheckBox checkBox, Object _bindingComponent) {
    super(_bindingComponent, _root, 6);
    this.avatarView = avatarView;
    this.checkBox = checkBox;
    this.statusView = statusView;
    this.container = container;
    this.nameView = nameView;
  }
}
