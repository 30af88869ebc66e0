/*
 * Abstract data binding for a member-choosing screen, holding a search EditText, a member
 * RecyclerView, a toolbar and a bindable GroupAitMemberChooseViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupAitMemberChooseViewModel;

public abstract class GroupAitMemberChooseBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView memberList;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public GroupAitMemberChooseViewModel viewModel;

    /**
     * Parameters arrive as search input, toolbar, then member list, an order that differs from the
     * field declarations, so callers must follow this signature.
     */
    public GroupAitMemberChooseBinding(View _root, EditText searchInput, Toolbar toolbar, RecyclerView memberList, Object _bindingComponent) {
        // Passes 1 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 1);
        this.searchInput = searchInput;
        this.memberList = memberList;
        this.toolbar = toolbar;
    }
}
