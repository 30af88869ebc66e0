/*
 * Holds the icon, content area, selection checkbox, avatar and name view of a message row that can
 * be multi-selected, plus the group message item it displays.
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

public abstract class MultiSelectMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MessageMultiCheckBox selectCheckBox;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @Bindable
  public GroupMessageItem mViewModel;

  /**
   * The parameters run root, icon, avatar, content layout, name, checkbox and binding component,
   * which is not the field order; the two ImageView arguments must not be swapped.
   */
  public MultiSelectMessageBinding(View _root, ImageView icon, ImageView avatar,
      LinearLayout contentLayout, TextView nameText, MessageMultiCheckBox selectCheckBox,
      Object _bindingComponent) {
    // Six observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 6);
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.selectCheckBox = selectCheckBox;
    this.avatar = avatar;
    this.nameText = nameText;
  }
}
