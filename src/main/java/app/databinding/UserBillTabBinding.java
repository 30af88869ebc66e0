/*
 * Base binding for a bill tab made of a SwipeRefreshLayout and a RecyclerView, driven by a
 * bindable UserBillTabViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbevan.user.vm.UserBillTabViewModel;

public abstract class UserBillTabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    public UserBillTabViewModel viewModel;

    /**
     * The binding component is the first argument and goes straight to ViewDataBinding, which
     * reserves one observable listener slot.
     */
    public UserBillTabBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
