/*
 * Declares the views and the bindable item for a moment feed row: the avatar, the name, the time,
 * the content, delete, the like area with its animated button and count, and the comment text. A
 * generated subclass maps the layout into these fields and binds the item. The views are set once
 * in the constructor, and the item can be replaced.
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

public abstract class MomentItemBinding5 extends ViewDataBinding {
    /**
     * The moment item bound into this row, assigned through the binding's variable setter. It is
     * null until set.
     */
    @Bindable
    public MomentMainItem item;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView deleteView;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final ShineButton likeButton;

    @NonNull
    public final TextView likeCountView;

    @NonNull
    public final TextView commentView;

    public MomentItemBinding5(Object _bindingComponent, View _root,
        ImageView kitMomentMainItemAvatar,
        TextView kitMomentMainItemName,
        TextView kitMomentMainItemTime,
        TextView kitMomentMainItemContent,
        ImageView kitMomentMainItemDelete,
        LinearLayout kitMomentMainItemLike,
        ShineButton kitMomentMainItemLikeIcon,
        TextView kitMomentMainItemLikeCount,
        TextView kitMomentMainItemComment) {
        // The third argument is ViewDataBinding's local field count, which gives this binding one
        // observable registration slot.
        super(_bindingComponent, _root, 1);
        // The parameters arrive in layout order, and each one is stored in the field in the same
        // position. For example, the like icon parameter becomes likeButton.
        this.avatarView = kitMomentMainItemAvatar;
        this.nameView = kitMomentMainItemName;
        this.timeView = kitMomentMainItemTime;
        this.contentView = kitMomentMainItemContent;
        this.deleteView = kitMomentMainItemDelete;
        this.likeLayout = kitMomentMainItemLike;
        this.likeButton = kitMomentMainItemLikeIcon;
        this.likeCountView = kitMomentMainItemLikeCount;
        this.commentView = kitMomentMainItemComment;
    }
}
