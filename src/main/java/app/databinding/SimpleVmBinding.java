/*
 * Abstract binding that holds a GroupProfileMemberItem variable, with one local field slot
 * reserved for an observable a subclass registers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.GroupProfileMemberItem;

public abstract class SimpleVmBinding extends ViewDataBinding {
    
    @Bindable
    public GroupProfileMemberItem mViewModel;

    public SimpleVmBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

}
