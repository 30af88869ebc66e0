/*
 * Declares the view fields and the bindable item for an image grid cell layout. A generated
 * subclass supplies the views and performs the binding. The views are fixed at construction, and
 * the item can be replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class ImageGridItemBinding extends ViewDataBinding {
    /**
     * The item bound into this cell, set through the binding's variable setter. It may be null
     * until a value is assigned.
     */
    @Bindable
    public ZipMessageItem item;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout container;

    public ImageGridItemBinding(Object _bindingComponent, View _root,
        ImageView kitMatisseImageItemImage,
        TextView kitMatisseImageItemTitle,
        TextView kitMatisseImageItemSub,
        FrameLayout kitMatisseImageItemContainer) {
        // The final argument is ViewDataBinding's local field count, so this binding keeps one
        // observable registration slot.
        super(_bindingComponent, _root, 1);
        this.imageView = kitMatisseImageItemImage;
        this.titleView = kitMatisseImageItemTitle;
        this.subtitleView = kitMatisseImageItemSub;
        this.container = kitMatisseImageItemContainer;
    }
}
