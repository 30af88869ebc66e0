/*
 * A base binding with no view references: it holds only a bindable SearchFriendItem view model and
 * room for one observable registration.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.SearchFriendItem;

public abstract class  PlainDataBinding extends ViewDataBinding {

    @Bindable
    public SearchFriendItem mViewModel;

    public PlainDataBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
