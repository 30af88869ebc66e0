/*
 * Base binding for the client-history screen, holding its RecyclerView and Toolbar and the
 * bindable view model for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.UserClientHistoryViewModel;

public abstract class UserClientHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public UserClientHistoryViewModel mViewModel;

  public UserClientHistoryBinding(View _root, Toolbar toolbar, RecyclerView recyclerView,
      Object _bindingComponent) {
    // The final 1 is the number of local observable slots a subclass may register.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
