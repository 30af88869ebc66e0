/*
 * Abstract binding exposing one LinearLayout container and a bindable member item as its view
 * model; the binding steps are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.group.action.AitMemberItem;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    public ContainerBinding(Object _bindingComponent, View _root, LinearLayout container) {
        // Reserves a single local observable slot for subclasses.
        super(_bindingComponent, _root, 1);
        this.container = container;
    }
    @Bindable
    public AitMemberItem viewModel;
}
