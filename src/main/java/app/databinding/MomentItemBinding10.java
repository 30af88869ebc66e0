package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentMainItem;

/**
 * Base binding for a moment list item. It holds the nine views and the bound MomentMainItem model,
 * and concrete subclasses perform the actual binding.
 */
public abstract class MomentItemBinding10 extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final com.lanbevan.moment.widget.liked.ShineButton likeButton;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.TextView footerView;
    // variables
    @Bindable
    public MomentMainItem mModel;

    public MomentItemBinding10(Object _bindingComponent, View _root, android.widget.ImageView avatarView, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView timeView, android.widget.ImageView iconView, android.widget.LinearLayout containerLayout, com.lanbevan.moment.widget.liked.ShineButton likeButton, android.widget.TextView countView, android.widget.TextView footerView) {
        // The 2 is the number of observable slots this layout registers, which bounds the local
        // field ids used by updateRegistration.
        super(_bindingComponent, _root, 2);
        // Views are received already looked up, and this class stores them without checking for
        // null.
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.likeButton = likeButton;
        this.countView = countView;
        this.footerView = footerView;
    }
}
