/*
 * Abstract binding for a chat row with an icon, a multi-select check box, a trailing arrow image
 * and a label inside a linear root, bound to a chat item presenter that a subclass applies.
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

public abstract class MessageCheckRowBinding extends ViewDataBinding {

    @Bindable
    public ChatItemPresenter viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;

    /**
     * Takes the root view first and the binding component last, reversing the order handed to
     * ViewDataBinding, which is told of six locally observed fields.
     */
    public MessageCheckRowBinding(View view, ImageView iconImage, ImageView arrowImage, LinearLayout rootLayout,
                                  TextView labelText, MessageMultiCheckBox checkBox, Object bindingComponent) {
        super(bindingComponent, view, 6);
        this.iconImage = iconImage;
        this.checkBox = checkBox;
        this.arrowImage = arrowImage;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
