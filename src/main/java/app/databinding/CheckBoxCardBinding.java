/*
 * Holds the card, icon, title, description and multi-select box views of one layout as final
 * fields. It also keeps a bindable presenter slot on top of ViewDataBinding, so a concrete
 * subclass can fill those views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;

public abstract class CheckBoxCardBinding extends ViewDataBinding {

    /**
     * Bindable presenter for this row; it is null until someone sets it.
     */
    @Bindable
    public ChatItemPresenter mItemData;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final MessageMultiCheckBox selectBox;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    public CheckBoxCardBinding(View _root,
                                 ImageView iconView,
                                 TextView titleText,
                                 TextView descText,
                                 CardView cardView,
                                 MessageMultiCheckBox selectBox,
                                 Object _bindingComponent) {
        // The component argument arrives last but goes first to the base constructor. The 6
        // reserves six local observable slots in the base for later registrations.
        super(_bindingComponent, _root, 6);
        this.selectBox = selectBox;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.descText = descText;
    }


}
