/*
 * Declares a bindable GroupMemberItem model and a linear layout container for a group member row;
 * subclasses perform the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.GroupMemberItem;

public abstract class ModelLinearBinding extends ViewDataBinding {

  @NonNull public final LinearLayout container;

  @Bindable
  public GroupMemberItem model;
  public ModelLinearBinding(Object _bindingComponent, View _root, LinearLayout container) {
    // The base class reserves one observable slot.
    super(_bindingComponent, _root, 1);
    this.container = container;
  }
}
