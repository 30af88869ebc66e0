/*
 * Stores the toolbar, the list and the bound view model of a fixed red packet screen. A concrete
 * subclass fills and binds them. Two observable field slots are reserved in ViewDataBinding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.generated.ids.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GroupRedPackFixedBinding: the views it binds by slot and its bound variable.
 */
public abstract class GroupRedPackBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public com.lanbevan.message.vm.GroupRedPackFixedViewModel viewModel;

    /**
     * Root comes first and the binding component last. Only the two view references are stored,
     * and the superclass receives the two observable slots.
     */
    protected GroupRedPackBinding(View root, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, root, 2);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
