/*
 * Keeps an icon and a title text of one layout, with a bindable client history item slot, as
 * fields over ViewDataBinding for a subclass to populate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.ClientHistoryItemViewModel;

public abstract class ImageTextItemBinding3 extends ViewDataBinding {

    @Bindable
    public ClientHistoryItemViewModel mItemData;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    public ImageTextItemBinding3(Object _bindingComponent, View _root,
                                 ImageView iconView,
                                 TextView titleText) {
        // Reserves one local observable slot in the base for later registrations.
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.titleText = titleText;
    }


}
