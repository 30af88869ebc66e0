/*
 * Holds the typed view references and the bindable view model slot for a forwarding screen built
 * from a toolbar, a text input and a recycler list. Subclasses carry out the actual binding
 * against these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.ForwardFriendMessageViewModel;

public abstract class ForwardMessageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText input;
    @Bindable
    public ForwardFriendMessageViewModel viewModel;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the root first and the binding component last, unlike the other layout bases here, so
     * callers must pass arguments in this order.
     */
    public ForwardMessageBinding(View _root, EditText input, Toolbar toolbar,
                                 RecyclerView recyclerView, Object _bindingComponent) {
        // The third argument gives the base class one observable slot that a subclass may
        // register.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.input = input;
        this.toolbar = toolbar;
    }
}
