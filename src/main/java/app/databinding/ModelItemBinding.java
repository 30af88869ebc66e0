/*
 * Abstract data binding for a layout that exposes a single bindable WithdrawalItemViewModel named
 * item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.WithdrawalItemViewModel;

public abstract class ModelItemBinding extends ViewDataBinding {


    @Bindable
    public WithdrawalItemViewModel item;

    public ModelItemBinding(Object _bindingComponent, View _root) {
        // Passes 1 as the count of observable fields the binding tracks locally.
        super(_bindingComponent, _root, 1);
    }
}
