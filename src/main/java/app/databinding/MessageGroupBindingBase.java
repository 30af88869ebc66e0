/*
 * Stores the check box, the avatar, the title, the time view and the card content of a group
 * message row, with its bound item, for a concrete subclass. The constructor stores each view once
 * in a final field. It reserves six observable field slots in ViewDataBinding, with ids 0 to 5,
 * for the subclass to register into.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import app.binding.MessageBindingAdapters;
import app.main.res.R;
import app.message.chat.GroupMessageItem;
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
 * Base of MessageGroupItemBinding: the views it binds by slot and its bound variable.
 */
public abstract class MessageGroupBindingBase extends ViewDataBinding {
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    /**
     * The content container is a CardView here, where other row bases use a LinearLayout or
     * FrameLayout.
     */
    @NonNull
    public final CardView contentView;
    @Bindable
    public GroupMessageItem item;

    /**
     * The arguments run root, avatar, title, time, content, check box, then binding component.
     * This differs from the field order, so callers must follow the signature.
     */
    protected MessageGroupBindingBase(View root, ImageView avatarView, TextView titleView, TextView timeView, CardView contentView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // Six observable local field slots are allocated, matching the other group message row
        // bases.
        super(bindingComponent, root, 6);
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.contentView = contentView;
    }
}
