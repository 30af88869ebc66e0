/*
 * Abstract binding that exposes a RecyclerView and a Toolbar with a bindable
 * ForwardGroupMessageViewModel, both supplied by subclasses through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.message.vm.ForwardGroupMessageViewModel;

public abstract class ForwardMessageBinding2 extends ViewDataBinding {
    
    @Bindable
    public ForwardGroupMessageViewModel mViewModel;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Unlike the superclass, the root comes first here and the binding component last, so callers
     * must pass views in this order.
     */
    public ForwardMessageBinding2(View _root, Toolbar toolbar, RecyclerView messageList, Object _bindingComponent) {
        // Reserves one local field slot for observables.
        super(_bindingComponent, _root, 1);
        this.messageList = messageList;
        this.toolbar = toolbar;
    }

}
