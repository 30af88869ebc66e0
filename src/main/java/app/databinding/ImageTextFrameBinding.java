/*
 * Abstract data binding for an item with an icon, a title and a content FrameLayout, exposing a
 * bindable MassMessageItemViewModel named itemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.MassMessageItemViewModel;

public abstract class ImageTextFrameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout contentFrame;

    @Bindable
    public MassMessageItemViewModel itemModel;

    public ImageTextFrameBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView,  FrameLayout contentFrame) {
        // Passes 4 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 4);
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
    }
}
