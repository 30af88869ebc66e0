/*
 * Wraps a single toolbar of one layout, with a bindable profile view model slot, over
 * ViewDataBinding for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.MineProfileViewModel;

public abstract class MineProfileToolbarBinding extends ViewDataBinding {

    @Bindable
    public MineProfileViewModel mViewModel;

    @NonNull
    public final Toolbar toolbar;

    public MineProfileToolbarBinding(Object _bindingComponent, View _root,
                                 Toolbar toolbar) {
        // Reserves one local observable slot in the base.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }


}
