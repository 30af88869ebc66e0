/*
 * Abstract binding holding a RedPackItemViewModel variable, with two observable-field slots
 * reserved for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.RedPackItemViewModel;

public abstract class ViewModelBinding2 extends ViewDataBinding {

    @Bindable
    public RedPackItemViewModel mViewModel;

    public ViewModelBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);

    }
}
