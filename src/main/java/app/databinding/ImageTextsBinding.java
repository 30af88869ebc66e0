/*
 * Holds an icon and three texts of one layout, title, subtitle and action, as final fields. It
 * adds a bindable zip message item slot over ViewDataBinding for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class ImageTextsBinding extends ViewDataBinding {

    @Bindable
    public ZipMessageItem mDataItem;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ImageTextsBinding(Object _bindingComponent, View _root,
                                 ImageView icon,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView actionText) {
        // Reserves one local observable slot. The action text comes last in the arguments even
        // though it is declared second among the fields.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }


}
