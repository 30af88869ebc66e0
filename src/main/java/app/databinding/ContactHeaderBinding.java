/*
 * Holds the views of a header layout (an icon and two text lines) and a bindable ZipMessageItem,
 * leaving the binding logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class ContactHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public ZipMessageItem viewModel;

    public ContactHeaderBinding(View _root, ImageView iconImage, TextView titleText, TextView subtitleText, Object _bindingComponent) {
        // The root comes first here, though the base class takes the binding component first; the
        // 1 reserves one observable slot for change tracking.
        super(_bindingComponent, _root, 1);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
