/*
 * Holds the views of a selectable message card, which has a CardView with icon, thumbnail and
 * title plus a MessageMultiCheckBox. It also holds a bindable GroupMessageItem for a concrete
 * binding to fill and update.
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

public abstract class MessageCheckCardBinding2 extends ViewDataBinding {
    @Bindable
    public GroupMessageItem mItem;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameters come in a different order from the fields and take the binding component
     * last, so callers must pass views by position as listed here.
     */
    public MessageCheckCardBinding2(View _root,
                                        ImageView iconView,
                                        ImageView thumbView,
                                        TextView titleView,
                                        CardView cardView,
                                        MessageMultiCheckBox checkBox,
                                        Object _bindingComponent) {
        // 6 reserves six observable local field slots in ViewDataBinding.
        super(_bindingComponent, _root, 6);
        this.iconView = iconView;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.thumbView = thumbView;
        this.titleView = titleView;
    }
}
