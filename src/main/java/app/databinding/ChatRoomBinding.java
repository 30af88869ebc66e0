/*
 * Abstract binding for a layout with a toolbar, a RecyclerView and an image, exposing those views
 * and holding the ChatRoomViewModel in mViewModel for the subclass's binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.ChatRoomViewModel;

public abstract class ChatRoomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

  @Bindable public ChatRoomViewModel mViewModel;

  public ChatRoomBinding(Object _bindingComponent, View _root,
      ImageView imageView, RecyclerView recyclerView, Toolbar toolbar) {
    // Three observable slots are reserved. Here the component comes first, unlike the sibling
    // bindings in this package that take it as the last argument.
    super(_bindingComponent, _root, 3);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
