/*
 * Abstract data binding for a layout that exposes a single bindable SearchMoreItemViewModel and
 * declares no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchMoreItemViewModel;

public abstract class CommonViewModelBinding2 extends ViewDataBinding {


    @Bindable
    public SearchMoreItemViewModel viewModel;

    public CommonViewModelBinding2(Object _bindingComponent, View _root) {
        // Passes 1 as the count of observable fields the binding tracks locally.
        super(_bindingComponent, _root, 1);
    }
}
