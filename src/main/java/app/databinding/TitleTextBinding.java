/*
 * Holds one title text view and a bindable GroupMessageItem, leaving the binding logic to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class TitleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    public GroupMessageItem viewModel;

    public TitleTextBinding(Object _bindingComponent, View _root, TextView titleText) {
        // One observable slot is reserved in the base class.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
    }
}
