/*
 * Holds an icon and a title text of one layout, with a bindable search item slot, as fields over
 * ViewDataBinding for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.ui.MessageSearchItem;

public abstract class IconTextItemBinding2 extends ViewDataBinding {

    @Bindable
    public MessageSearchItem mItemData;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    public IconTextItemBinding2(Object _bindingComponent, View _root,
                                 ImageView icon,
                                 TextView titleText) {
        // Reserves one local observable slot; the icon parameter is stored as iconView.
        super(_bindingComponent, _root, 1);
        this.iconView = icon;
        this.titleText = titleText;
    }


}
