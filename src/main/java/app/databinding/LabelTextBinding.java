/*
 * Holds one label text view and a bindable MassMessageItemViewModel, leaving the binding work to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class LabelTextBinding extends ViewDataBinding {


    @NonNull
    public final TextView labelText;

    @Bindable
    public MassMessageItemViewModel viewModel;

    public LabelTextBinding(Object _bindingComponent, View _root
        , TextView labelText
    ) {
        // The third argument reserves one observable slot for change tracking.
        super(_bindingComponent, _root, 1);
        this.labelText = labelText;
    }
}
