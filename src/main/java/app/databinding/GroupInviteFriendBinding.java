/*
 * Declares the abstract binding for a group friend-invite screen, with a search input, a toolbar,
 * a friend list and a bindable view model kept in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupInviteFriendViewModel;

public abstract class GroupInviteFriendBinding extends ViewDataBinding {

    @Bindable public GroupInviteFriendViewModel mViewModel;
    @NonNull public final RecyclerView groupInviteFriendListLayout;
    @NonNull public final EditText searchInput;
    @NonNull public final Toolbar toolbar;

    /**
     * Parameters come in a different order from the sibling bindings, with the binding component
     * last, so callers must follow this signature exactly; three observed-field slots are
     * reserved.
     */
    public GroupInviteFriendBinding(View root, EditText searchInput, Toolbar toolbar, RecyclerView groupInviteFriendListLayout, Object bindingComponent) {
        super(bindingComponent, root, 3);
        this.groupInviteFriendListLayout = groupInviteFriendListLayout;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
