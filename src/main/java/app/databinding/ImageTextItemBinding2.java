/*
 * Abstract binding for a mass-message row showing an icon and a label, with a mass-message item as
 * its bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {
    @Bindable
    public MassMessageItemViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    public ImageTextItemBinding2(Object obj, View view, ImageView iconImage, TextView labelText) {
        // The count 4 is the number of observable fields for which ViewDataBinding reserves
        // listener slots.
        super(obj, view, 4);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
