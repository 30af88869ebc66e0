/*
 * Holds the views of a selectable chat row (check box, icon, name and time) and a bindable
 * ChatItemPresenter, leaving binding to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class MessageSelectBinding extends ViewDataBinding {

    @NonNull
    public final MessageMultiCheckBox selectBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    @Bindable
    public ChatItemPresenter viewModel;

    public MessageSelectBinding(Object _bindingComponent, View _root, MessageMultiCheckBox selectBox, ImageView iconImage, TextView nameText, TextView timeText) {
        // Reserves five observable slots; the view parameters follow the field order, after the
        // binding component and root.
        super(_bindingComponent, _root, 5);
        this.selectBox = selectBox;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
