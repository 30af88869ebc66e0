/*
 * Base binding for a selectable message row: a MessageMultiCheckBox, an icon, a title and a
 * bindable ChatItemPresenter.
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

public abstract class MessageSelectBinding2 extends ViewDataBinding {
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @Bindable
    public ChatItemPresenter item;
    @NonNull
    public final TextView title;

    /**
     * Reserves six observable listener slots; the binding component arrives last and goes to the
     * front for ViewDataBinding, so arguments must follow this signature.
     */
    public MessageSelectBinding2(View view, ImageView imageView, TextView textView, MessageMultiCheckBox messageMultiCheckBox, Object obj) {
        super(obj, view, 6);
        this.checkBox = messageMultiCheckBox;
        this.icon = imageView;
        this.title = textView;
    }
}
