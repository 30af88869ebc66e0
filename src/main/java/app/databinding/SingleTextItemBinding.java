/*
 * Declares the single text view and the bindable group-message item for a one-line item layout. A
 * generated subclass supplies the view and performs the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class SingleTextItemBinding extends ViewDataBinding {
    @Bindable
    public GroupMessageItem item;

    @NonNull
    public final TextView textView;

    public SingleTextItemBinding(Object _bindingComponent, View _root,
        TextView singleAction) {
        // This binding reserves one observable registration slot, the local field count passed to
        // ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.textView = singleAction;
    }
}
