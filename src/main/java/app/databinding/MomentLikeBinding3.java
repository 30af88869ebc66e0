/*
 * Declares the abstract binding for a moment list item. It holds final references to the item's
 * views: an avatar, name, time and content, several icons, a ShineButton, an actions layout, and
 * like and comment counts. It also holds a bindable MomentMainItem field. The constructor only
 * stores the views it is given, and the class has no update logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.moment.item.MomentMainItem;

import com.lanbevan.moment.widget.liked.ShineButton;

@SuppressWarnings("unchecked")
abstract public class MomentLikeBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final ImageView menuIconView;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final ImageView commentIconView;
    @NonNull
    public final ImageView likeIconView;
    /**
     * Bindable item state; nothing in this class assigns it.
     */
    @Bindable
    public MomentMainItem mItemState;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final ShineButton likeButton;
    @NonNull
    public final ImageView shareIconView;
    @NonNull
    public final ImageView moreIconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout actionsLayout;
    /**
     * The parameter order differs from the field order, so a caller must match this parameter
     * list, not the field declarations.
     */
    public MomentLikeBinding3(Object _bindingComponent, View _root
        , ImageView avatarView
        , TextView nameView
        , TextView timeView
        , TextView contentView
        , ImageView likeIconView
        , ImageView commentIconView
        , ImageView shareIconView
        , ImageView moreIconView
        , ImageView menuIconView
        , LinearLayout actionsLayout
        , ShineButton likeButton
        , TextView likeCountView
        , TextView commentCountView
    ) {
        // The 2 reserves two observable slots for registrations made through updateRegistration.
        super(_bindingComponent, _root, 2);
        this.avatarView = avatarView;
        this.commentCountView = commentCountView;
        this.contentView = contentView;
        this.menuIconView = menuIconView;
        this.likeCountView = likeCountView;
        this.commentIconView = commentIconView;
        this.likeIconView = likeIconView;
        this.timeView = timeView;
        this.likeButton = likeButton;
        this.shareIconView = shareIconView;
        this.moreIconView = moreIconView;
        this.nameView = nameView;
        this.actionsLayout = actionsLayout;
    }
}
