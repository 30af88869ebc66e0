/*
 * Abstract binding holder for a card-based message row: a check box, avatar, name, time and card
 * view are fixed at construction, and a subclass binds a replaceable GroupMessageItem to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageItemCheckBoxCardBinding extends ViewDataBinding {

    @Bindable
    public GroupMessageItem model;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView timeView;

    /**
     * Parameter order differs from the usual one: root comes first and bindingComponent last,
     * while the super call takes bindingComponent first. A caller mixing them up gets a
     * compile-time type error only where the types differ.
     */
    public MessageItemCheckBoxCardBinding(View root, ImageView avatarView, TextView nameView, TextView timeView, CardView cardView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // The 6 reserves six observable slots in ViewDataBinding for a subclass.
        super(bindingComponent, root, 6);
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.cardView = cardView;
        this.timeView = timeView;
    }

}
