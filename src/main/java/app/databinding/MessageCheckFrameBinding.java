/*
 * Abstract data binding for a message row with a multi-select check box, icon, title and a content
 * FrameLayout, exposing a bindable ChatItemPresenter named itemModel.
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
import app.message.chat.ChatItemPresenter;

public abstract class MessageCheckFrameBinding extends ViewDataBinding {

    @NonNull
    public final MessageMultiCheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public ChatItemPresenter itemModel;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Parameters arrive as content frame, icon, title, then check box, unlike field order, so
     * callers must follow this signature.
     */
    public MessageCheckFrameBinding(View _root, FrameLayout contentFrame, ImageView iconView, TextView titleView, MessageMultiCheckBox checkBox, Object _bindingComponent) {
        // Passes 5 as the count of locally tracked observable fields.
        super(_bindingComponent, _root, 5);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentFrame = contentFrame;
    }
}
