/*
 * Declares the abstract binding for a discover screen, holding the toolbar, four icon views, a
 * list, an empty-state text and a content container, plus a bindable view model. A subclass passes
 * every view in through the constructor, which only stores them; the view model field is assigned
 * separately after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.home.vm.DiscoverViewModel;

public abstract class DiscoverBinding extends ViewDataBinding {

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView scanIcon;

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final RecyclerView discoverList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @Bindable
    public DiscoverViewModel viewModel;

    public DiscoverBinding(Object bindingComponent, View root, ImageView searchIcon,
            ImageView scanIcon,
            ImageView addIcon,
            ImageView moreIcon,
            RecyclerView discoverList,
            TextView emptyText,
            Toolbar toolbar,
            LinearLayout contentLayout) {
        // Reserves four slots, indexes 0 to 3, for observed fields a subclass can register.
        super(bindingComponent, root, 4);
        this.searchIcon = searchIcon;
        this.scanIcon = scanIcon;
        this.addIcon = addIcon;
        this.moreIcon = moreIcon;
        this.discoverList = discoverList;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }
}
