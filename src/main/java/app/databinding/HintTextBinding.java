/*
 * Holds a single hint text view and a bindable ChatItemPresenter, leaving the binding logic to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

public abstract class HintTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView hintText;

    @Bindable
    public ChatItemPresenter viewModel;

    public HintTextBinding(Object _bindingComponent, View _root, TextView hintText) {
        // The 1 lets the base class track one observable.
        super(_bindingComponent, _root, 1);
        this.hintText = hintText;
    }
}
