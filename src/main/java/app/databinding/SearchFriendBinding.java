/*
 * Abstract data-binding base for a friend-search screen. It holds the search edit field, toolbar
 * and result list from an inflated layout, and a bindable search view model that concrete
 * subclasses bind.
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

public abstract class SearchFriendBinding extends ViewDataBinding {

    /**
     * Unlike the ViewDataBinding constructor, this takes the binding component last and passes it
     * first to super.
     */
    public SearchFriendBinding(View _root, AppCompatEditText searchEdit, Toolbar toolbar, RecyclerView recyclerView
            , Object _bindingComponent) {
        // Reserves two observable local-field slots for subclass registrations.
        super(_bindingComponent, _root, 2);
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatEditText searchEdit;
    @Bindable
    public SearchFriendViewModel viewModel;
}
