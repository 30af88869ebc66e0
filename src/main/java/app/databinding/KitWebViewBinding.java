/*
 * Declares the abstract binding for a web-view screen, keeping the toolbar, a linear layout named
 * webContainer and a bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.home.vm.KitWebViewViewModel;

public abstract class KitWebViewBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout webContainer;

    @Bindable
    public KitWebViewViewModel viewModel;

    /**
     * The container comes before the toolbar and the binding component comes last; one
     * observed-field slot is reserved.
     */
    public KitWebViewBinding(View root, LinearLayout webContainer, Toolbar toolbar, Object bindingComponent) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.webContainer = webContainer;
    }
}
