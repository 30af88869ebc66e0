/*
 * Base binding for a single TextView row bound to a WithdrawalItemViewModel item; the super call
 * reserves two observable listener slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.WithdrawalItemViewModel;

public abstract class TextItemBinding3 extends ViewDataBinding {
    @Bindable
    public WithdrawalItemViewModel item;
    @NonNull
    public final TextView text;

    public TextItemBinding3(Object obj, View view, TextView textView) {
        super(obj, view, 2);
        this.text = textView;
    }
}
