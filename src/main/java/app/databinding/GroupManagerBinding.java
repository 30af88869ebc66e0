/*
 * Abstract binding for a group-management screen, holding its view model variable and toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.GroupManagerViewModel;

public abstract class GroupManagerBinding extends ViewDataBinding {

    @Bindable
    public GroupManagerViewModel viewModel;
    @NonNull
    public final Toolbar toolbar;

    public GroupManagerBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        // Nine observable-field slots are reserved; the variable here is named viewModel, not
        // mViewModel, so subclasses must assign that field.
        super(_bindingComponent, _root, 9);
        this.toolbar = toolbar;
    }
}
