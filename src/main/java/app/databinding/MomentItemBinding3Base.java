/*
 * Holds the views of a moment feed row with seven images, bound from a MomentMainItem. A subclass
 * supplies the avatar, four text views, seven image views, the like-and-comment container and the
 * like button, plus the name and time texts. The constructor stores each in a final field, and two
 * observable slots are reserved for the runtime to watch.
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

/**
 * Binding of a feed row with seven images (kit_moment_main_item_image_7); MomentItemBinding3
 * fills it.
 */
public abstract class MomentItemBinding3Base extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSend;
    /**
     * The first of seven image views. ivMoment2 to ivMoment7 follow in the same order the
     * constructor takes them.
     */
    @NonNull
    public final ImageView ivMoment1;
    @NonNull
    public final ImageView ivMoment2;
    @NonNull
    public final ImageView ivMoment3;
    @NonNull
    public final ImageView ivMoment4;
    @NonNull
    public final ImageView ivMoment5;
    @NonNull
    public final ImageView ivMoment6;
    @NonNull
    public final ImageView ivMoment7;
    /**
     * The LinearLayout container. It is distinct from btnLike, the ShineButton placed in the row.
     */
    @NonNull
    public final LinearLayout llLikeComment;
    @NonNull
    public final ShineButton btnLike;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    @Bindable
    public MomentMainItem mItem;

    /**
     * The constructor takes the binding component, the root, then seventeen views in field order.
     * The runs of same-typed ImageViews and TextViews mean a swapped argument compiles but
     * attaches the wrong view.
     */
    public MomentItemBinding3Base(Object bindingComponent, View root, ImageView ivAvatar, TextView tvLike, TextView tvContent, TextView tvSend, ImageView ivMoment1, ImageView ivMoment2, ImageView ivMoment3, ImageView ivMoment4, ImageView ivMoment5, ImageView ivMoment6, ImageView ivMoment7, LinearLayout llLikeComment, ShineButton btnLike, TextView tvName, TextView tvTime) {
        // Two observable slots: the row's image list and its moment.
        super(bindingComponent, root, 2);
        // Each field is set once here, and being final it keeps the same view for the binding's
        // lifetime.
        this.ivAvatar = ivAvatar;
        this.tvLike = tvLike;
        this.tvContent = tvContent;
        this.tvSend = tvSend;
        this.ivMoment1 = ivMoment1;
        this.ivMoment2 = ivMoment2;
        this.ivMoment3 = ivMoment3;
        this.ivMoment4 = ivMoment4;
        this.ivMoment5 = ivMoment5;
        this.ivMoment6 = ivMoment6;
        this.ivMoment7 = ivMoment7;
        this.llLikeComment = llLikeComment;
        this.btnLike = btnLike;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
