/*
 * Abstract data binding that holds a SearchItemViewModel variable; its super call declares zero
 * observed local fields for the bound layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchItemViewModel;

public abstract class CommonVmBinding extends ViewDataBinding {
    
    @Bindable
    public SearchItemViewModel mViewModel;

    public CommonVmBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
