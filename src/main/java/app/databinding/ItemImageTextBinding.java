/*
 * Abstract data-binding base for a list row showing an image and a text. It holds both inflated
 * views and a bindable friend-item view model that concrete subclasses bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.binding.FriendItem;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    public ItemImageTextBinding(Object _bindingComponent, View _root
            , ImageView imageView, TextView textView) {
        // Reserves one observable local-field slot for subclass registrations.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public FriendItem viewModel;
}
