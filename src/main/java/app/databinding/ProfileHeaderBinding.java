/*
 * Holds the avatar, name, id and signature views of a profile header, with a RedPackItemViewModel
 * as its bindable variable; the constructor just stores these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.RedPackItemViewModel;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView signatureText;

  @Bindable
  public RedPackItemViewModel mViewModel;

  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      ImageView avatar, TextView nameText, TextView idText, TextView signatureText) {
    // Two observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 2);
    this.avatar = avatar;
    this.nameText = nameText;
    this.idText = idText;
    this.signatureText = signatureText;
  }
}
