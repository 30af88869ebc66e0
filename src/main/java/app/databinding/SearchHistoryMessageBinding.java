package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.common.vm.SearchHistoryMessageViewModel;

/**
 * Base binding for the history message search screen; the 3 passed to super gives subclasses three
 * observable field slots.
 */
public abstract class  SearchHistoryMessageBinding extends ViewDataBinding {

    @Bindable
    public SearchHistoryMessageViewModel mViewModel;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView resultList;

    /**
     * View arguments are the views the subclass constructor casts from the mapBindings array, one
     * field for each.
     */
    public SearchHistoryMessageBinding(Object bindingComponent, View root, EditText searchInput, ImageView clearImage, Toolbar toolbar, RecyclerView resultList) {
        super(bindingComponent, root, 3);
        this.searchInput = searchInput;
        this.clearImage = clearImage;
        this.toolbar = toolbar;
        this.resultList = resultList;
    }
}
