/*
 * Abstract binding holder for a single title text view, bound by a subclass to a replaceable
 * ZipMessageItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    @Bindable
    public ZipMessageItem model;
    @NonNull
    public final TextView titleView;

    public TitleTextBinding2(Object bindingComponent, View root, TextView titleView) {
        // The 1 reserves one observable slot in ViewDataBinding for a subclass.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
    }

}
