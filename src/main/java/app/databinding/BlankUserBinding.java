/*
 * Abstract binding base that holds a layout's toolbar and recycler view and a bindable view-model
 * variable, for a concrete subclass to fill in and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.BlankUserViewModel;

public abstract class BlankUserBinding extends ViewDataBinding {
  // variables
  @Bindable public BlankUserViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;

  public BlankUserBinding(View _root, Toolbar toolbar, RecyclerView recyclerView, Object _bindingComponent
  ) {
    // The last argument reserves one observable-field slot in the base class for change tracking.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
