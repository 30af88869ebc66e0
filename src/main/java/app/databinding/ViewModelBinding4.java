/*
 * Abstract binding base with no views of its own, carrying a bindable RegisterAvatarItemViewModel
 * and reserving one observable field slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wind.account.RegisterAvatarItemViewModel;

public abstract class ViewModelBinding4 extends ViewDataBinding {


    public ViewModelBinding4(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }


    @Bindable
    public RegisterAvatarItemViewModel viewModel;
}
