/*
 * Base binding for a toolbar and RecyclerView screen driven by a bindable
 * FriendGroupFriendsViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendGroupFriendsViewModel;

public abstract class FriendGroupFriendsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public FriendGroupFriendsViewModel viewModel;

    /**
     * Reserves two observable listener slots; the binding component is the last argument here
     * although ViewDataBinding takes it first.
     */
    public FriendGroupFriendsBinding(View view, Toolbar toolbar, RecyclerView recyclerView, Object obj) {
        super(obj, view, 2);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
