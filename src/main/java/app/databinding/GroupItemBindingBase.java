/*
 * Abstract base for a binding whose one bindable variable is a SearchItemViewModel; it reserves
 * one observable slot and holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.common.vm.SearchItemViewModel;

public abstract class GroupItemBindingBase extends ViewDataBinding {

    @Bindable
    public SearchItemViewModel viewModel;

    public GroupItemBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
