/*
 * Base binding that exposes a LinearLayout container and a bindable GroupOwnerTransferItem; the
 * container comes from the caller, and one observable listener slot is reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.group.action.GroupOwnerTransferItem;

public abstract class ContainerItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    public GroupOwnerTransferItem item;

    public ContainerItemBinding(Object obj, View view, LinearLayout linearLayout) {
        super(obj, view, 1);
        this.container = linearLayout;
    }
}
