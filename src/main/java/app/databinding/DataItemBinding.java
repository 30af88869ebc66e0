/*
 * Abstract data binding for a layout that exposes a single bindable RedPackItemViewModel2 named
 * item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.RedPackItemViewModel2;

public abstract class DataItemBinding extends ViewDataBinding {


    @Bindable
    public RedPackItemViewModel2 item;

    public DataItemBinding(Object _bindingComponent, View _root) {
        // Passes 1 as the count of observable fields the binding tracks locally.
        super(_bindingComponent, _root, 1);
    }
}
