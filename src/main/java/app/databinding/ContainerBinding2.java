/*
 * Abstract binding base that stores the one RelativeLayout a subclass hands in and declares no
 * observable field slots, since it passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {


    public ContainerBinding2(Object _bindingComponent, View _root, RelativeLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
    @NonNull
    public final RelativeLayout container;
}
