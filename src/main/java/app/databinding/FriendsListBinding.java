/*
 * Abstract binding for a friends-list screen, holding a FriendsViewModel variable together with
 * the RecyclerView and side bar view that subclasses pass in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendsViewModel;
import com.selmetix.kit.ui.widget.WindSideBarView;

public abstract class FriendsListBinding extends ViewDataBinding {

    @Bindable
    public FriendsViewModel mViewModel;
    @NonNull
    public final RecyclerView rvFriends;
    @NonNull
    public final WindSideBarView sideBarView;

    public FriendsListBinding(Object _bindingComponent, View _root, RecyclerView rvFriends, WindSideBarView sideBarView) {
        // The 1 reserves a single observable-field slot for a subclass to register.
        super(_bindingComponent, _root, 1);
        this.rvFriends = rvFriends;
        this.sideBarView = sideBarView;
    }
}
