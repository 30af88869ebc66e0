/*
 * Abstract binding holder for a linear message row with root layout, check box, avatar and name
 * views, bound by a subclass to a replaceable ChatItemPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageLinearItemBinding extends ViewDataBinding {

    @Bindable
    public ChatItemPresenter model;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;

    /**
     * Unlike the card variant, this signature takes bindingComponent and root first, in the same
     * order as the super call.
     */
    public MessageLinearItemBinding(Object bindingComponent, View root, LinearLayout rootLayout, MessageMultiCheckBox checkBox, ImageView avatarView, TextView nameView) {
        // The 6 reserves six observable slots in ViewDataBinding for a subclass.
        super(bindingComponent, root, 6);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

}
