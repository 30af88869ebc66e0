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

/**
 * Base of a one-to-one chat message row binding: the content frame, the sender's avatar, the time
 * line and the multi-select check box, bound from a ChatItemPresenter (six observable slots).
 */
public abstract class MessageItemBindingBase2 extends ViewDataBinding {

    /**
     * Stays null until a ChatItemPresenter is set on the binding.
     */
    @Bindable
    public ChatItemPresenter presenter;

    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final MessageMultiCheckBox checkBox;

    /**
     * Takes root first and bindingComponent last. With six slots, the ids the subclass registers
     * must stay below six.
     */
    public MessageItemBindingBase2(View root, FrameLayout contentView, ImageView avatarView, TextView timeView,
            MessageMultiCheckBox checkBox, Object bindingComponent) {
        super(bindingComponent, root, 6);
        this.contentView = contentView;
        this.avatarView = avatarView;
        this.timeView = timeView;
        this.checkBox = checkBox;
    }
}
