/*
 * Abstract binding whose only state is a bindable search item view model; it reserves one
 * observable slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.lanbevan.common.vm.SearchItemViewModel;

public abstract class ViewModelBinding3 extends androidx.databinding.ViewDataBinding {
    @Bindable
    public SearchItemViewModel mViewModel;

    public ViewModelBinding3(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
