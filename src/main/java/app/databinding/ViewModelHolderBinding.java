/*
 * Holds a bindable FriendGroupItem for a layout with no named views and reserves two local
 * observable ids for the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.FriendGroupItem;

public abstract class ViewModelHolderBinding extends ViewDataBinding {

    @Bindable 
    public FriendGroupItem mViewModel;
  
    public ViewModelHolderBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
      }
}
