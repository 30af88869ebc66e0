/*
 * Keeps the icon, the label and the multi-select box of one layout, plus a bindable presenter
 * slot, as fields over ViewDataBinding for a subclass to populate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class CheckBoxLabelBinding extends ViewDataBinding {

    @Bindable
    public ChatItemPresenter mItemData;

    @NonNull
    public final MessageMultiCheckBox selectBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    public CheckBoxLabelBinding(View _root,
                                 ImageView iconView,
                                 TextView labelText,
                                 MessageMultiCheckBox selectBox,
                                 Object _bindingComponent) {
        // The arguments are reordered here, component first and root second, and six local
        // observable slots are reserved in the base.
        super(_bindingComponent, _root, 6);
        this.selectBox = selectBox;
        this.iconView = iconView;
        this.labelText = labelText;
    }


}
