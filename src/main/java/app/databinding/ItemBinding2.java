/*
 * Abstract binding for a forward-friend row that holds an icon view, a text view and the bindable
 * item; the 1 passed to the superclass reserves one observable registration slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ForwardFriendItem;

public abstract class ItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    @Bindable
    public ForwardFriendItem item;

    public ItemBinding2(Object _bindingComponent, View _root
        , ImageView iconView
        , TextView textView
    ) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.textView = textView;
    }
}
