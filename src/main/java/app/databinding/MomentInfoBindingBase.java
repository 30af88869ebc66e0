package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.moment.vm.MomentInfoViewModel;

/**
 * Binding of one moment's detail screen (kit_moment_activity_info): its toolbar and the list of
 * the moment and its comments.
 */
public abstract class MomentInfoBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until a MomentInfoViewModel is set on the binding.
     */
    @Bindable
    public MomentInfoViewModel viewModel;

    /**
     * Zero slots, so the subclass cannot register any observable of its own.
     */
    public MomentInfoBindingBase(Object bindingComponent, View root, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
