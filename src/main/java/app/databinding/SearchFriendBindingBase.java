/*
 * Holds the search field, toolbar and result list of the screen, bound from a
 * SearchFriendViewModel. The runtime watches two observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.SearchFriendViewModel;

/**
 * Views of the friend search screen: the keyword field and the result list.
 */
public abstract class SearchFriendBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SearchFriendViewModel viewModel;

    /**
     * The root comes first and the binding component last, the reverse of the superclass order, so
     * subclasses must pass arguments in exactly this order.
     */
    public SearchFriendBindingBase(View root, AppCompatEditText searchEdit, Toolbar toolbar, RecyclerView recyclerView, Object bindingComponent) {
        // Two observable slots, at indices 0 and 1.
        super(bindingComponent, root, 2);
        this.searchEdit = searchEdit;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
