/*
 * Abstract data-binding holder for a selectable row with a MessageMultiCheckBox, an avatar and
 * name and time labels, exposing a bindable GroupMessageItem in mViewModel.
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

public abstract class MultiCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final MessageMultiCheckBox checkBox;

  @NonNull
  public final ImageView avatarView;

  @Bindable
  public GroupMessageItem mViewModel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public MultiCheckItemBinding(View _root, ImageView avatarView, TextView nameText,
      TextView timeText, MessageMultiCheckBox checkBox, Object _bindingComponent) {
    // bindingComponent arrives as the last constructor argument here; 6 is the observable-field
    // count handed to ViewDataBinding.
    super(_bindingComponent, _root, 6);
    this.checkBox = checkBox;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
