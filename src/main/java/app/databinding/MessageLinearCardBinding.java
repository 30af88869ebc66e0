/*
 * Abstract binding holder for a linear message card with avatar, root layout, name and check box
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

public abstract class MessageLinearCardBinding extends ViewDataBinding {

    @Bindable
    public ChatItemPresenter model;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final MessageMultiCheckBox checkBox;

    /**
     * bindingComponent comes last in this signature but first to super, so argument order here
     * does not mirror ViewDataBinding.
     */
    public MessageLinearCardBinding(View root, ImageView avatarView, LinearLayout rootLayout, TextView nameView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // The 5 reserves five observable slots in ViewDataBinding for a subclass.
        super(bindingComponent, root, 5);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.checkBox = checkBox;
    }

}
