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
import binding.MessageTextBindingAdapters;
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
    @NonNull
    public final android.widget.FrameLayout sendStateView;
    @NonNull
    public final android.widget.ImageView multiCheckBox;
    @NonNull
    public final android.widget.ImageView contentLayout;
    @NonNull
    public final android.widget.TextView senderAvatarView;
    @NonNull
    public final com.lanbevan.message.ui.widget.MessageMultiCheckBox headerTimeView;
    @Bindable
    public GroupMessageItem item;

    protected GroupMessageItemBindingBase(View root, android.widget.FrameLayout sendStateView, android.widget.ImageView multiCheckBox, android.widget.ImageView contentLayout, android.widget.TextView senderAvatarView, com.lanbevan.message.ui.widget.MessageMultiCheckBox headerTimeView, Object bindingComponent) {
        super(bindingComponent, root, 6);
        this.sendStateView = sendStateView;
        this.multiCheckBox = multiCheckBox;
        this.contentLayout = contentLayout;
        this.senderAvatarView = senderAvatarView;
        this.headerTimeView = headerTimeView;
    }
}
