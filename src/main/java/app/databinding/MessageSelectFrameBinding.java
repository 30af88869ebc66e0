/*
 * Base binding for a selectable message row that adds a FrameLayout to the check box, icon and
 * title, all driven by a bindable ChatItemPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageSelectFrameBinding extends ViewDataBinding {
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @Bindable
    public ChatItemPresenter item;
    @NonNull
    public final TextView title;

    /**
     * Views arrive in a different order from the fields they fill, and the binding component comes
     * last; six observable listener slots are reserved for subclasses.
     */
    public MessageSelectFrameBinding(View view, FrameLayout frameLayout, ImageView imageView, TextView textView, MessageMultiCheckBox messageMultiCheckBox, Object obj) {
        super(obj, view, 6);
        this.checkBox = messageMultiCheckBox;
        this.icon = imageView;
        this.frame = frameLayout;
        this.title = textView;
    }
}
