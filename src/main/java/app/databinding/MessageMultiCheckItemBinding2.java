/*
 * Abstract data binding for a message row with an icon, a status icon, a title, a subtitle and a
 * multi-select check box, exposing a bindable GroupMessageItem named itemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import app.message.chat.GroupMessageItem;

public abstract class MessageMultiCheckItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MessageMultiCheckBox checkBox;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    public GroupMessageItem itemModel;

    /**
     * Parameters arrive as icon, status icon, title, subtitle, then check box, so callers must
     * follow this signature.
     */
    public MessageMultiCheckItemBinding2(View _root, ImageView iconView, ImageView statusIcon, TextView titleView, TextView subtitleView, MessageMultiCheckBox checkBox, Object _bindingComponent) {
        // Passes 6 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 6);
        this.iconView = iconView;
        this.checkBox = checkBox;
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
