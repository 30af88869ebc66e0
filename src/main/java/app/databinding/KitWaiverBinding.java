/*
 * Keeps a bindable KitWaiverViewModel plus a waiver text view and a toolbar, and leaves all
 * binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.home.vm.KitWaiverViewModel;

public abstract class  KitWaiverBinding extends ViewDataBinding {

    @Bindable
    public KitWaiverViewModel mViewModel;
    @NonNull
    public final TextView waiverText;
    @NonNull
    public final Toolbar toolbar;

    public KitWaiverBinding(Object bindingComponent, View root, TextView waiverText, Toolbar toolbar) {
        // Reserves room for one observable registration.
        super(bindingComponent, root, 1);
        this.waiverText = waiverText;
        this.toolbar = toolbar;
    }
}
