/*
 * Abstract binding for a group member list screen, exposing its recycler view, search field and
 * toolbar plus a bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupMemberListViewModel;

public abstract class GroupMemberListBinding extends ViewDataBinding {

    @Bindable
    public GroupMemberListViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the root view first and the binding component last, the reverse of the order passed on
     * to ViewDataBinding, so callers must keep this argument order.
     */
    public GroupMemberListBinding(View view, EditText searchEdit,
                                  Toolbar toolbar, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.toolbar = toolbar;
    }
}
