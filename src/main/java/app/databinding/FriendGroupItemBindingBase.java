package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.FriendGroupSelectItemViewModel;

/**
 * Base of the friend-group choice row binding: the row's item view model and three
 * observable field slots (count, selected, group).
 */
public abstract class FriendGroupItemBindingBase extends ViewDataBinding {

    @Bindable
    public FriendGroupSelectItemViewModel viewModel;

    public FriendGroupItemBindingBase(Object bindingComponent, View root) {
        // Three slots, one for each watched observable: count, selected and group.
        super(bindingComponent, root, 3);
    }
}
