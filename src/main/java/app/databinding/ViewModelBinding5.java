/*
 * Abstract base for a binding whose one bindable variable is a RedPackItemViewModel, with one
 * observable slot reserved and no view references held.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.RedPackItemViewModel;

public abstract class ViewModelBinding5 extends ViewDataBinding {

    @Bindable
    public RedPackItemViewModel viewModel;

    public ViewModelBinding5(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
