/*
 * Stores the send-state icon, the check box, the content frame, the sender avatar and the header
 * time view of a group message row, along with its bound item, for a concrete subclass. The
 * constructor keeps each view once in a final field. It reserves six observable field slots in
 * ViewDataBinding, with ids 0 to 5, for the subclass's registrations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import app.binding.MessageBindingAdapters;
import app.binding.MessageStatusBindingAdapters;
import app.chat.client.R;
import app.message.chat.GroupMessageItem;
import app.binding.MessageBindingAdapters2;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of GroupMessageItemBinding: the views it binds by slot and its bound variable.
 */
public abstract class GroupMessageItemBindingBase extends ViewDataBinding {
    /**
     * Fully qualified type names are used for the view fields, so these types do not depend on the
     * import list.
     */
    @NonNull
    public final android.widget.ImageView sendStateView;
    @NonNull
    public final com.lanbevan.message.ui.widget.MessageMultiCheckBox multiCheckBox;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.ImageView senderAvatarView;
    @NonNull
    public final android.widget.TextView headerTimeView;
    @Bindable
    public GroupMessageItem item;

    /**
     * Root comes first and the binding component last. The view arguments follow their own order
     * (content, send state, avatar, time, check box), not the field order.
     */
    protected GroupMessageItemBindingBase(View root, android.widget.FrameLayout contentLayout, android.widget.ImageView sendStateView, android.widget.ImageView senderAvatarView, android.widget.TextView headerTimeView, com.lanbevan.message.ui.widget.MessageMultiCheckBox multiCheckBox, Object bindingComponent) {
        // Six local observable slots are reserved, so the subclass may register under ids 0 to 5
        // only.
        super(bindingComponent, root, 6);
        this.sendStateView = sendStateView;
        this.multiCheckBox = multiCheckBox;
        this.contentLayout = contentLayout;
        this.senderAvatarView = senderAvatarView;
        this.headerTimeView = headerTimeView;
    }
}
