/*
 * Abstract binding for a group message row that pairs a check box with an icon, an arrow, and
 * title and subtitle texts, bound to a group message item supplied through the bindable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public GroupMessageItem viewModel;

    /**
     * The binding component is the last parameter but is passed first to ViewDataBinding, together
     * with six locally observed fields.
     */
    public MessageSelectItemBinding(View view, ImageView iconImage, ImageView arrowImage, TextView titleText,
                                    TextView subtitleText, MessageMultiCheckBox checkBox, Object bindingComponent) {
        super(bindingComponent, view, 6);
        this.iconImage = iconImage;
        this.checkBox = checkBox;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
