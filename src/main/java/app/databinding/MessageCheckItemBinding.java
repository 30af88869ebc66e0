/*
 * Abstract data-binding base for a check-box message row inside a LinearLayout, with avatar, name
 * and time text. It keeps the five views and a @Bindable GroupMessageItem slot that starts null.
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

public abstract class MessageCheckItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MessageMultiCheckBox checkBox;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  // variables
  @Bindable
  public GroupMessageItem viewModel;

  /**
   * The root comes first and the binding component last, and avatar precedes container, unlike the
   * field order. Because nameText and timeText share a type, passing them in the wrong order would
   * compile silently. The 6 is how many observable slots the base class reserves.
   */
  public MessageCheckItemBinding(View _root, ImageView avatar,
      LinearLayout container, TextView nameText, TextView timeText, MessageMultiCheckBox checkBox,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 6);
    this.container = container;
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
