/*
 * Abstract data-binding base for a check-box list row with avatar, name and time text. It keeps
 * the four views it is given and a @Bindable ChatItemPresenter slot that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class CheckItemBinding extends ViewDataBinding {
  // views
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
  public ChatItemPresenter viewModel;

  public CheckItemBinding(Object _bindingComponent, View _root,MessageMultiCheckBox checkBox,
      ImageView avatar, TextView nameText, TextView timeText) {
    // The 6 tells the base class how many observable slots to reserve; the four views are stored
    // in the order they are passed.
    super(_bindingComponent, _root, 6);
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
