/*
 * Abstract binding holding a toolbar and a request list for a screen whose bindable view model is
 * a group member request view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.group.vm.GroupMemberRequestViewModel;

public abstract class GroupMemberRequestBinding extends androidx.databinding.ViewDataBinding {

     @NonNull
    public final RecyclerView requestList;
     @NonNull
    public final Toolbar toolbar;
    public GroupMemberRequestBinding(View root, Toolbar toolbar, RecyclerView requestList, Object bindingComponent) {
        // Unlike the other constructors here, this one takes the binding component as its last
        // argument; it reserves one observable slot.
        super(bindingComponent, root, 1);
         this.toolbar=toolbar;
        this.requestList = requestList;
    }


    @Bindable
    public GroupMemberRequestViewModel viewModel;
}
