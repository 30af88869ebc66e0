/*
 * Abstract data-binding base for a layout with a save button and a toolbar, plus a bindable
 * GroupChangeNameViewModel; the super call reserves one observable slot and subclasses do the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.GroupChangeNameViewModel;

public abstract class GroupChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public GroupChangeNameViewModel mViewModel;

  public GroupChangeNameBinding(Object _bindingComponent, View _root,
      TextView saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }
}
