/*
 * Declares the binding for a screen with a toolbar and a recycler view, plus a bindable view-model
 * field that subclasses read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendGroupSetViewModel;

public abstract class FriendGroupSetBinding extends ViewDataBinding {
    @Bindable
    public FriendGroupSetViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public FriendGroupSetBinding(View _root, Toolbar toolbar, RecyclerView recyclerView, Object _bindingComponent) {
        // The 1 is the local field count, so ViewDataBinding reserves one observable-listener slot
        // for subclasses to register.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
