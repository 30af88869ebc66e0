/*
 * Holds the views of a message list row (photo, badge, card, content text and a multi-select check
 * box) plus a bindable GroupMessageItem for a subclass to bind.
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

public abstract class MessageListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final MessageMultiCheckBox selectBox;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView contentText;

    @Bindable
    public GroupMessageItem viewModel;

    public MessageListItemBinding(View _root, ImageView photoImage, ImageView badgeImage, TextView contentText, CardView cardView, MessageMultiCheckBox selectBox, Object _bindingComponent) {
        // Six observable slots are reserved. This constructor takes the root first and the binding
        // component last, the reverse of the base class, so callers must follow this order.
        super(_bindingComponent, _root, 6);
        this.photoImage = photoImage;
        this.selectBox = selectBox;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.contentText = contentText;
    }
}
