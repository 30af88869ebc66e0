/*
 * Declares the view fields and the bindable mModel variable for a moment feed item; being
 * abstract, it can only be created through a subclass and holds no binding logic itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentMainItem;

public abstract class MomentItemBinding10 extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView actionView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView deleteView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout likeLayout;
    @NonNull
    public final com.lanbevan.moment.widget.liked.ShineButton likeButton;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeView;
    // variables
    @Bindable
    public MomentMainItem mModel;

    /**
     * Stores views that the caller has already located; the 2 passed to ViewDataBinding reserves
     * two local slots for observable fields a subclass can register with updateRegistration.
     */
    public MomentItemBinding10(Object _bindingComponent, View _root, android.widget.ImageView avatarView, android.widget.TextView actionView, android.widget.TextView contentView, android.widget.TextView deleteView, android.widget.ImageView imageView, android.widget.LinearLayout likeLayout, com.lanbevan.moment.widget.liked.ShineButton likeButton, android.widget.TextView nameView, android.widget.TextView timeView) {
        super(_bindingComponent, _root, 2);
        this.avatarView = avatarView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.deleteView = deleteView;
        this.imageView = imageView;
        this.likeLayout = likeLayout;
        this.likeButton = likeButton;
        this.nameView = nameView;
        this.timeView = timeView;
    }
}
