/*
 * Abstract binding holder for a frame-based message row: a check box, avatar, name, time and frame
 * view are fixed at construction, and a subclass binds a replaceable GroupMessageItem to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageItemCheckBoxFrameBinding extends ViewDataBinding {

    @Bindable
    public GroupMessageItem model;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final TextView timeView;

    /**
     * Parameter order is root, the views, then bindingComponent last. The super call reorders them
     * to put bindingComponent first, so a caller must follow this signature, not the base one.
     */
    public MessageItemCheckBoxFrameBinding(View root, FrameLayout frameView, ImageView avatarView, TextView nameView, TextView timeView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // The 6 reserves six observable slots in ViewDataBinding for a subclass.
        super(bindingComponent, root, 6);
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.frameView = frameView;
        this.timeView = timeView;
    }

}
