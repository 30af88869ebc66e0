/*
 * Holds the views of a moment entry: avatar, nickname, time and content, like and share icons, an
 * action row with a ShineButton, and like and comment counts. It also holds a bindable
 * MomentMainItem for a concrete binding to fill.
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

public abstract class MomentLikedBinding extends ViewDataBinding {
    /**
     * The item is public and stays null until something assigns it, so code reading it directly
     * must allow for null.
     */
    @Bindable
    public MomentMainItem mItem;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ShineButton shineButton;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final TextView commentCountView;

    /**
     * The ten views are passed in the same order as the fields are declared, after the binding
     * component and root.
     */
    public MomentLikedBinding(Object _bindingComponent, View _root,
                                 ImageView avatarView,
                                 TextView nicknameView,
                                 TextView timeView,
                                 TextView contentView,
                                 ImageView likeIcon,
                                 ImageView shareIcon,
                                 LinearLayout actionLayout,
                                 ShineButton shineButton,
                                 TextView likeCountView,
                                 TextView commentCountView) {
        // 2 reserves two observable local field slots.
        super(_bindingComponent, _root, 2);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.likeIcon = likeIcon;
        this.shareIcon = shareIcon;
        this.actionLayout = actionLayout;
        this.shineButton = shineButton;
        this.likeCountView = likeCountView;
        this.commentCountView = commentCountView;
    }
}
