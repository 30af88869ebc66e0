/*
 * Holds the views of a group chat message row whose content is hosted in a plain FrameLayout
 * rather than a card, plus the GroupMessageItem it binds from. A subclass finds the frame, avatar,
 * name, time and check box views and hands them to the constructor, which stores each in a final
 * field. The runtime then drives updates from the model and from six observable slots requested
 * from the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import app.messenger.main.R;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MessageGroupItemFrameBinding: the views it binds by slot and its bound variable.
 */
public abstract class MessageGroupFrameBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @Bindable
    public GroupMessageItem model;

    /**
     * The frame view is the second argument and the binding component the last, so callers must
     * keep this exact order, which differs from the field order of the card variant.
     */
    protected MessageGroupFrameBindingBase(View root, FrameLayout frameView, ImageView avatarView, TextView nameView, TextView timeView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // Six observable slots, at indices 0 to 5. The runtime sizes its per-field listener array
        // from this number, so an index beyond it cannot be tracked.
        super(bindingComponent, root, 6);
        this.frameView = frameView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.checkBox = checkBox;
    }
}
