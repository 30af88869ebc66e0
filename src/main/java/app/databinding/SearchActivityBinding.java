/*
 * Abstract data-binding base for a layout with a search input, a clear button, a toolbar and a
 * RecyclerView, plus a bindable SearchViewModel; it reserves two observable slots and leaves
 * binding to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.common.vm.SearchViewModel;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the model the layout reads from; nothing in this class assigns it, so it starts null.
   */
  @Bindable
  public SearchViewModel mViewModel;

  public SearchActivityBinding(Object _bindingComponent, View _root,
      EditText searchInput, ImageView clearButton, Toolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 2);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }
}
