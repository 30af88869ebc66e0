/*
 * Abstract binding holding an InviteFriendItem variable, with three observable-field slots
 * reserved for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.InviteFriendItem;

public abstract class ItemViewModelBinding extends ViewDataBinding {

    @Bindable
    public InviteFriendItem mViewModel;

    public ItemViewModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 3);

    }
}
