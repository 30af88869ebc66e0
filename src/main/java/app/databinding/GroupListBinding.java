/*
 * Declares the base binding for a group list screen, holding its view model and the expandable
 * list view passed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.GroupListViewModel;
import com.selmetix.kit.ui.widget.KitExpandableListView;

public abstract class GroupListBinding extends ViewDataBinding {
    @Bindable
    public GroupListViewModel viewModel;
    @NonNull
    public final KitExpandableListView listView;
    public GroupListBinding(final Object o, final View view, final KitExpandableListView listView) {
        // Passes 0 because this level registers no observable fields.
        super(o, view, 0);
        this.listView = listView;
    }
}
