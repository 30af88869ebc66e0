/*
 * Stores the check box, the sender avatar and the three text views of a group member message row,
 * together with its bound group message item, for a concrete subclass to fill. The constructor
 * stores each view once in a final field. It reserves six observable field slots in
 * ViewDataBinding for the subclass's registrations, with ids 0 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import app.binding.MessageBindingAdapters2;
import app.client.main.R;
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
 * Base of GroupMemberItemBinding3: the views it binds by slot and its bound variable.
 */
public abstract class GroupMemberItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView senderAvatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @Bindable
    public GroupMessageItem item;

    /**
     * There are three TextView parameters in a row: name, content and time. Swapping them compiles
     * but binds text to the wrong view.
     */
    protected GroupMemberItemBindingBase2(Object bindingComponent, View root, MessageMultiCheckBox checkBox, ImageView senderAvatar, TextView nameText, TextView contentText, TextView timeText) {
        // Six observable local field slots are allocated for the subclass to register into.
        super(bindingComponent, root, 6);
        this.checkBox = checkBox;
        this.senderAvatar = senderAvatar;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
    }
}
