/*
 * Abstract binding base holding a toolbar, a recycler view and a bindable UserRedPackViewModel,
 * with no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class UserRedPackBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public com.lanbevan.message.vm.UserRedPackViewModel mViewModel;
    public UserRedPackBinding(View _root, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView recyclerView
        , Object _bindingComponent) {
        // The root comes first and the binding component last, and two observable listener slots
        // are reserved.
        super(_bindingComponent, _root, 2);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
