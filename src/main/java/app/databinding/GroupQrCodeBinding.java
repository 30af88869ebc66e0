/*
 * Abstract binding that exposes a container LinearLayout and a Toolbar with a bindable
 * GroupQRCodeViewModel; subclasses pass in both views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.group.vm.GroupQRCodeViewModel;

public abstract class GroupQrCodeBinding extends ViewDataBinding {
    
    @Bindable
    public GroupQRCodeViewModel mViewModel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Toolbar toolbar;

    public GroupQrCodeBinding(View _root, LinearLayout container, Toolbar toolbar, Object _bindingComponent) {
        // Reserves three local field slots, so a subclass may register up to three observables at
        // indices 0 to 2.
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.toolbar = toolbar;
    }

}
