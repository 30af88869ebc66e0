/*
 * Abstract data binding for a message row with a multi-select check box, an icon and a title,
 * exposing a bindable ChatItemPresenter named itemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import app.message.chat.ChatItemPresenter;

public abstract class MessageCheckBinding extends ViewDataBinding {

    @NonNull
    public final MessageMultiCheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;


    @Bindable
    public ChatItemPresenter itemModel;

    /**
     * Parameters arrive as icon, title, then check box, differing from field order, so callers
     * must follow this signature.
     */
    public MessageCheckBinding(View _root, ImageView iconView, TextView titleView, MessageMultiCheckBox checkBox, Object _bindingComponent) {
        // Passes 5 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 5);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
