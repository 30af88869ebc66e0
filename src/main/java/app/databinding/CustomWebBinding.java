/*
 * Abstract binding for a layout with back and share image views, a toolbar and a linear container,
 * plus a bindable CustomWebViewModel. Subclasses pass the inflated views to the constructor, which
 * keeps them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.home.vm.CustomWebViewModel;

public abstract class CustomWebBinding extends ViewDataBinding {
    
    @Bindable
    public CustomWebViewModel mViewModel;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout container;

    public CustomWebBinding(Object _bindingComponent, View _root, ImageView backButton, ImageView shareButton, Toolbar toolbar, LinearLayout container) {
        // The third argument reserves one local field slot for an observable that a subclass may
        // register.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.container = container;
    }

}
