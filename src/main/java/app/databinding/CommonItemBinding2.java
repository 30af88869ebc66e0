/*
 * Abstract data-binding base exposing a bindable SearchMoreItemViewModel; its constructor passes
 * component and root to ViewDataBinding with one observable-field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchMoreItemViewModel;

public abstract class CommonItemBinding2 extends ViewDataBinding {

    @Bindable
    public SearchMoreItemViewModel viewModel;

    public CommonItemBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);

    }
}
