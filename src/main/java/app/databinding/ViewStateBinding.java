/*
 * Adds only a bindable discover item slot to ViewDataBinding, with no view fields, and reserves
 * one local observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.DiscoverItemViewModel;

public abstract class ViewStateBinding extends ViewDataBinding {

    @Bindable
    public DiscoverItemViewModel mStateData;

    public ViewStateBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }


}
