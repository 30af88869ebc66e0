/*
 * Declares a binding base that holds a bindable FriendGroupFriendItem view model and one
 * registration slot, with no view references of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.FriendGroupFriendItem;

public abstract class SimpleViewModelBinding extends ViewDataBinding {
  @Bindable
  public FriendGroupFriendItem mViewModel;

  public SimpleViewModelBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
