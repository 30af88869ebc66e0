/*
 * Holds the views of a message row that shows an avatar, an image, a sender name and a time, bound
 * from a ZipMessageItem. The constructor takes the binding component first, as the superclass
 * does, then the root view and the four child views, and keeps each in a final field. One
 * observable slot is reserved for the runtime to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.binding.MessageBindingAdapters2;
import app.message.chat.ZipMessageItem;
import app.message.chat.ImageGalleryClickListener;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MessageItemBinding: the views it binds by slot and its bound variable.
 */
public abstract class MessageItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView messageImageView;
    @NonNull
    public final TextView mainTextNameView;
    @NonNull
    public final TextView mainTextTimeView;
    @Bindable
    public ZipMessageItem mItem;

    protected MessageItemBindingBase(Object bindingComponent, View root, ImageView avatarView, ImageView messageImageView, TextView mainTextNameView, TextView mainTextTimeView) {
        // One observable slot means the subclass can register a listener only at index 0. A second
        // observable would need this count raised.
        super(bindingComponent, root, 1);
        this.avatarView = avatarView;
        this.messageImageView = messageImageView;
        this.mainTextNameView = mainTextNameView;
        this.mainTextTimeView = mainTextTimeView;
    }
}
