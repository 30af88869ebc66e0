/*
 * Abstract binding for a row of avatar, name, time and amount views with a bindable
 * RedPackItemViewModel2; the constructor stores the views that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.RedPackItemViewModel2;

public abstract class ItemInfoBinding extends ViewDataBinding {
    
    @Bindable
    public RedPackItemViewModel2 mViewModel;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView amountText;

    /**
     * The three TextView arguments share a type, so passing them in a different order compiles but
     * binds the wrong views.
     */
    public ItemInfoBinding(Object _bindingComponent, View _root, ImageView avatarImage, TextView nameText, TextView timeText, TextView amountText) {
        super(_bindingComponent, _root, 1);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.amountText = amountText;
    }

}
