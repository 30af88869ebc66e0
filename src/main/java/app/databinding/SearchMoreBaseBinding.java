/*
 * Holds the search input, clear button, toolbar and result list of the screen, bound from a
 * SearchMoreViewModel. A subclass passes these views to the constructor, which keeps each in a
 * final field for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.common.vm.SearchMoreViewModel;

/**
 * Binding of the "more results" search screen (common_activity_search_more); SearchMoreBinding
 * fills it.
 */
public abstract class SearchMoreBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    /**
     * An ImageView kept apart from the search input, so the subclass can wire it on its own.
     */
    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public SearchMoreViewModel mViewModel;

    /**
     * The binding component comes first, then the root, then the four views in field order.
     */
    public SearchMoreBaseBinding(Object bindingComponent, View root, EditText searchInput, ImageView clearButton,
            Toolbar toolbar, RecyclerView recyclerView) {
        // Two observable slots: the keyword and the result list.
        super(bindingComponent, root, 2);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
