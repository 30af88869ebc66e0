package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.lanbevan.moment.vm.MomentMainViewModel;

/**
 * Base binding for the moment screen; holds the views that subclasses pass in, in the order the
 * constructor declares.
 */
public abstract class MomentMainBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Setting this variable is done through the subclass's setVariable so the change triggers a
     * rebind.
     */
    @Bindable
    public MomentMainViewModel viewModel;

    public MomentMainBinding(Object _bindingComponent, View _root, AppBarLayout appBar, Toolbar toolbar, RecyclerView recyclerView, AppCompatEditText searchInput, Button button, ImageView leftIcon, ImageView rightIcon, LinearLayout bottomLayout, SwipeRefreshLayout refreshLayout, ConstraintLayout rootLayout) {
        // 5 is the number of observable slots that subclasses may register through
        // updateRegistration.
        super(_bindingComponent, _root, 5);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }
}
