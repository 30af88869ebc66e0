/*
 * Holds the views of a contact row (an avatar image and two text views) plus a bindable
 * ZipMessageItem model, for a concrete binding to fill in and update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ZipMessageItem;

public abstract class ContactItemBinding extends ViewDataBinding {
    @Bindable
    public ZipMessageItem mModel;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView descView;

    public ContactItemBinding(Object _bindingComponent, View _root,
                                 ImageView avatarView,
                                 TextView nameView,
                                 TextView descView) {
        // The 1 tells ViewDataBinding how many observable local field slots to reserve for the
        // concrete binding.
        super(_bindingComponent, _root, 1);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.descView = descView;
    }
}
