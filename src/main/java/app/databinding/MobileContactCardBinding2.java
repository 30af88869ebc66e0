/*
 * Abstract binding for a mobile contact card screen holding a recycler list, a side bar view and a
 * toolbar, plus the bindable view model a concrete subclass binds to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.MessageMobileContactCardViewModel;
import com.selmetix.kit.ui.widget.WindSideBarView;

public abstract class MobileContactCardBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WindSideBarView sideBar;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public MessageMobileContactCardViewModel viewModel;

    public MobileContactCardBinding2(Object bindingComponent, View view, RecyclerView recyclerView,
                                     WindSideBarView sideBar, Toolbar toolbar) {
        // Only stores the inflated views; one locally observed field is declared to
        // ViewDataBinding.
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }
}
