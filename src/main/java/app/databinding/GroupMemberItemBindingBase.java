/*
 * Abstract base for a binding whose bindable variable is a KickUserItem, with two observable slots
 * reserved and no view references held.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.KickUserItem;

public abstract class GroupMemberItemBindingBase extends ViewDataBinding {

    @Bindable
    public KickUserItem mViewModel;

    public GroupMemberItemBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
    }
}
