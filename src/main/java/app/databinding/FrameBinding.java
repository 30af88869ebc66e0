/*
 * Abstract data binding that only holds a FrameLayout container view and no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public FrameBinding(Object _bindingComponent, View _root, FrameLayout container) {
        // Zero locally tracked observable fields, since nothing here is bindable.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
