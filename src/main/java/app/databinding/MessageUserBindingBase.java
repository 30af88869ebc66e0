/*
 * Holds the views of a one-to-one chat message row, namely the content container, check box,
 * avatar and time, bound from a ChatItemPresenter. A subclass passes the inflated views to the
 * constructor, and the runtime watches five observable slots reserved through the superclass while
 * reading the presenter field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.main.res.R;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MessageUserItemBinding: the views it binds by slot and its bound variable.
 */
public abstract class MessageUserBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final MessageMultiCheckBox checkBox;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeView;
    @Bindable
    public ChatItemPresenter presenter;

    /**
     * The parameter order is root, avatar, content, time, check box, then the binding component,
     * and it differs from the order of the assignments below. Swapping two views of the same type
     * at a call site would compile silently and bind the wrong view.
     */
    protected MessageUserBindingBase(View root, ImageView avatarView, LinearLayout contentView, TextView timeView, MessageMultiCheckBox checkBox, Object bindingComponent) {
        // Five observable slots, indices 0 to 4. The runtime sizes its listener array from this
        // count.
        super(bindingComponent, root, 5);
        this.contentView = contentView;
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.timeView = timeView;
    }
}
