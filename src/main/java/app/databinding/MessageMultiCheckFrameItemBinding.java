/*
 * Abstract data binding for a message row with an icon, a status icon, a title, a multi-select
 * check box and a content FrameLayout, exposing a bindable GroupMessageItem named itemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import app.message.chat.GroupMessageItem;

public abstract class MessageMultiCheckFrameItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MessageMultiCheckBox checkBox;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout contentFrame;

    @Bindable
    public GroupMessageItem itemModel;

    /**
     * Parameters arrive as content frame, icon, status icon, title, then check box, unlike field
     * order, so callers must follow this signature.
     */
    public MessageMultiCheckFrameItemBinding(View _root, FrameLayout contentFrame, ImageView iconView, ImageView statusIcon, TextView titleView,  MessageMultiCheckBox checkBox, Object _bindingComponent) {
        // Passes 6 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 6);
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
    }
}
