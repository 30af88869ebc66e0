/*
 * Declares the views and the bindable view model for a group profile screen made of a toolbar and
 * a recycler list; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupProfileViewModel;

public abstract class GroupProfileBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;
  @NonNull public final Toolbar toolbar;

  @Bindable
  public GroupProfileViewModel viewModel;
  public GroupProfileBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      Toolbar toolbar) {
    // The base class reserves four observable slots for subclasses to register.
    super(_bindingComponent, _root, 4);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
