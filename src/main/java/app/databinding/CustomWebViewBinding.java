/*
 * Base binding for a screen with a toolbar, a LinearLayout container and a bindable
 * KitCustomWebViewViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.home.vm.KitCustomWebViewViewModel;

public abstract class CustomWebViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public KitCustomWebViewViewModel viewModel;

    /**
     * The binding component is the last argument here but goes first to ViewDataBinding, along
     * with one observable listener slot, so callers must follow this order.
     */
    public CustomWebViewBinding(View view, LinearLayout linearLayout, Toolbar toolbar, Object obj) {
        super(obj, view, 1);
        this.toolbar = toolbar;
        this.container = linearLayout;
    }
}
