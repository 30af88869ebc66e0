/*
 * Exposes one list row's icon, arrow, content container, label and multi-select box as final
 * fields. Unlike the other check box bindings, its bindable slot holds a group message item rather
 * than the chat presenter, and it sits over ViewDataBinding for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class CheckBoxListItemBinding extends ViewDataBinding {

    /**
     * Bindable item for the row; it is null until set.
     */
    @Bindable
    public GroupMessageItem mItemData;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MessageMultiCheckBox selectBox;

    public CheckBoxListItemBinding(View _root,
                                 ImageView iconView,
                                 ImageView arrowView,
                                 LinearLayout contentLayout,
                                 TextView labelText,
                                 MessageMultiCheckBox selectBox,
                                 Object _bindingComponent) {
        // The trailing component goes first to the base, and six local observable slots are
        // reserved there.
        super(_bindingComponent, _root, 6);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.selectBox = selectBox;
    }


}
