/*
 * Keeps the recycler view of a friend-group list screen and the bindable view model behind it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendGroupViewModel;

public abstract class FriendGroupListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FriendGroupViewModel mViewModel;

  public FriendGroupListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // One observer slot is reserved for an observable watched during binding.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }
}
