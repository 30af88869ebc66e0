/*
 * Abstract base for a binding that carries a GroupMemberBannedListViewModel and keeps the toolbar
 * and recycler view handed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupMemberBannedListViewModel;

public abstract class GroupMemberBannedListBinding extends ViewDataBinding {

    @Bindable
    public GroupMemberBannedListViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in a different order from the superclass call, with root first and the
     * binding component last, so subclasses must pass them this way. One observable slot is
     * reserved.
     */
    public GroupMemberBannedListBinding(View root
        , Toolbar toolbar
        , RecyclerView recyclerView
        , Object bindingComponent
    ) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
