/*
 * Abstract binding base holding only a bindable FriendGroupSetItem view model, with two observable
 * listener slots reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public app.user.binding.FriendGroupSetItem mViewModel;
    public ViewModelBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 2);
    }
}
