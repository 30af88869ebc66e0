/*
 * Base binding for a layout whose one bindable value is a SearchMoreItemViewModel; the super call
 * reserves one observable listener slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchMoreItemViewModel;

public abstract class CommonItemBinding extends ViewDataBinding {
    @Bindable
    public SearchMoreItemViewModel viewModel;

    public CommonItemBinding(Object obj, View view) {
        super(obj, view, 1);
    }
}
