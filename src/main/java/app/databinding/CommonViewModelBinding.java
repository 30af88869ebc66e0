/*
 * Abstract binding that holds a SearchItemViewModel variable and reserves one observable-field
 * slot for a subclass to register.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchItemViewModel;

public abstract class CommonViewModelBinding extends ViewDataBinding {

    @Bindable
    public SearchItemViewModel mViewModel;

    public CommonViewModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);

    }
}
