/*
 * Holds an icon and a label text of one layout, with a bindable mass message item slot, as fields
 * over ViewDataBinding for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class ImageLabelBinding extends ViewDataBinding {

    @Bindable
    public MassMessageItemViewModel mItemData;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    public ImageLabelBinding(Object _bindingComponent, View _root,
                                 ImageView iconView,
                                 TextView labelText) {
        // Reserves four local observable slots in the base, unlike the single slot of the similar
        // icon and text bindings.
        super(_bindingComponent, _root, 4);
        this.iconView = iconView;
        this.labelText = labelText;
    }


}
