/*
 * Holds the views of a selectable message shown in a FrameLayout with an icon and two text views,
 * plus a MessageMultiCheckBox. It also holds a bindable GroupMessageItem for a concrete binding to
 * fill and update.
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

public abstract class MessageCheckFrameBinding2 extends ViewDataBinding {
    @Bindable
    public GroupMessageItem mItem;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Views arrive in constructor order, with the binding component last, which differs from the
     * order the fields are declared in.
     */
    public MessageCheckFrameBinding2(View _root,
                                        FrameLayout frameLayout,
                                        ImageView iconView,
                                        TextView firstTextView,
                                        TextView secondTextView,
                                        MessageMultiCheckBox checkBox,
                                        Object _bindingComponent) {
        // Six observable local field slots are reserved for the concrete binding.
        super(_bindingComponent, _root, 6);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.frameLayout = frameLayout;
    }
}
