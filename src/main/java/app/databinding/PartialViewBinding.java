/*
 * Declares the three views and the bindable ExtraViewItem view model that a subclass binds, and
 * the constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ExtraViewItem;

public abstract class PartialViewBinding extends ViewDataBinding {
  @Bindable
  public ExtraViewItem viewModel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public PartialViewBinding(View _root, ImageView avatarImage, LinearLayout rootLayout,
      TextView nameText, Object _bindingComponent) {
    // The 2 reserves two local slots for observables a subclass registers with updateRegistration.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
