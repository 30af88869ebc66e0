/*
 * Holds the views of a group chat message row whose body sits in a CardView, together with the
 * GroupMessageItem the layout binds from. A concrete subclass inflates the layout, finds the
 * avatar, name, time, card and check box views, and passes them to the constructor, which keeps
 * them in final fields for the life of the binding. The data-binding runtime then reads the model
 * field and watches up to six observable slots reserved through the superclass.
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
 * Base of MessageGroupItemCardBinding: the views it binds by slot and its bound variable.
 */
public abstract class MessageGroupCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @Bindable
    public GroupMessageItem model;

    /**
     * The view root comes first and the binding component last, the reverse of the superclass
     * order, so a subclass must pass its arguments in exactly this order.
     */
    protected MessageGroupCardBindingBase(View root, ImageView avatarView, TextView nameView, TextView timeView, CardView cardView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // The 6 is the count of observable fields the runtime tracks for this layout. Its listener
        // array is sized by this count, so a subclass may register observables only at indices 0
        // through 5.
        super(bindingComponent, root, 6);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.cardView = cardView;
        this.checkBox = checkBox;
    }
}
