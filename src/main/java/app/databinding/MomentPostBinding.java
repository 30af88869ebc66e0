/*
 * Abstract binding base that keeps references to a RecyclerView, an AppCompatEditText and a
 * Toolbar, plus a bindable MomentPostViewModel, for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.moment.vm.MomentPostViewModel;

public abstract class MomentPostBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public MomentPostViewModel viewModel;

    public MomentPostBinding(View view
        , AppCompatEditText searchInput
        , Toolbar toolbar
        , RecyclerView recyclerView
        , Object bindingComponent
    ) {
        // The last argument tells ViewDataBinding to reserve two observed-field slots for subclass
        // registrations.
        super(bindingComponent, view, 2);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

}
