/*
 * Abstract base that exposes the RecyclerView of a message extras layout and a bindable
 * MessageExtraViewModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.MessageExtraViewModel;

public abstract class MessageExtraBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public MessageExtraViewModel mViewModel;

  public MessageExtraBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // One local observable slot is reserved for subclasses.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }
}
