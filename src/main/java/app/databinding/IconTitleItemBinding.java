/*
 * Abstract data-binding base for an icon-and-title item: it keeps the resolved image and text
 * views and the bindable ForwardGroupItem that a concrete subclass renders.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ForwardGroupItem;

public abstract class IconTitleItemBinding extends ViewDataBinding{

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    @Bindable
    public ForwardGroupItem viewModel;

    public IconTitleItemBinding(Object bindingComponent, View root, ImageView iconImage, TextView titleText){
        // The third argument reserves one observable-field slot for that subclass.
        super(bindingComponent, root, 1);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
