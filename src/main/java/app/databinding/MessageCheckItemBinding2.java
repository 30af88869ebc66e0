/*
 * Abstract binding for a selectable chat row: a linear root holding a multi-select check box, an
 * icon and a label, bound to a chat item presenter. The concrete subclass passes the views in and
 * fills the bindable field.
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

public abstract class MessageCheckItemBinding2 extends ViewDataBinding {
    @Bindable
    public ChatItemPresenter viewModel;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Five locally observed fields are declared, and the parameters are assigned by position onto
     * the four final views.
     */
    public MessageCheckItemBinding2(Object obj, View view, LinearLayout linearLayout, MessageMultiCheckBox multiCheckBox, ImageView imageView, TextView checkLabel) {
        super(obj, view, 5);
        this.rootLayout = linearLayout;
        this.checkBox = multiCheckBox;
        this.iconImage = imageView;
        this.labelText = checkLabel;
    }
}
