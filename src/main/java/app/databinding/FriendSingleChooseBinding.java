/*
 * Abstract data-binding base for a layout with a RecyclerView, a search field and a toolbar, plus
 * a bindable FriendSingleChooseViewModel; subclasses do the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendSingleChooseViewModel;

public abstract class FriendSingleChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public FriendSingleChooseViewModel mViewModel;

  /**
   * Unlike the other bindings, root comes first and the binding component last, so callers must
   * pass them in this order; super still receives them in ViewDataBinding's order, with two
   * observable slots.
   */
  public FriendSingleChooseBinding(View _root, AppCompatEditText searchInput, Toolbar toolbar,
      RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }
}
