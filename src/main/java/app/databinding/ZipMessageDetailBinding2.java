/*
 * Abstract binding for a layout with a toolbar and a RecyclerView, holding a
 * ZipMessageDetailViewModel in mViewModel for the subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.ZipMessageDetailViewModel;

public abstract class ZipMessageDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

  @Bindable public ZipMessageDetailViewModel mViewModel;

  public ZipMessageDetailBinding2(View _root,
      Toolbar toolbar, RecyclerView recyclerView, Object _bindingComponent) {
    // One observable slot is reserved. The toolbar argument comes before the list, opposite to the
    // field order.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
