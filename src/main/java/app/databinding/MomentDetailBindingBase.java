/*
 * Holds every view of a moment feed row laid out with nine images, bound from a MomentMainItem. A
 * subclass locates the avatar, the action, content and delete texts, nine image views, the like
 * container and button, and the name and time texts. It passes them to the constructor, which
 * keeps each in a final field, while the runtime watches two observable slots.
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
 * Binding of a feed row with nine images (kit_moment_main_item_image_9); MomentDetailBinding
 * fills it.
 */
public abstract class MomentDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView delete;
    /**
     * The first of nine image views. The rest follow as momentImageView2 to momentImageView9, in
     * the same order the constructor takes them, so a caller must pass them in that sequence.
     */
    @NonNull
    public final ImageView mImageView1;
    @NonNull
    public final ImageView momentImageView2;
    @NonNull
    public final ImageView momentImageView3;
    @NonNull
    public final ImageView momentImageView4;
    @NonNull
    public final ImageView momentImageView5;
    @NonNull
    public final ImageView momentImageView6;
    @NonNull
    public final ImageView momentImageView7;
    @NonNull
    public final ImageView momentImageView8;
    @NonNull
    public final ImageView momentImageView9;
    /**
     * The like container is a LinearLayout, held separately from the ShineButton below, which is
     * the like control itself.
     */
    @NonNull
    public final LinearLayout like;
    @NonNull
    public final ShineButton likeView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    @Bindable
    public MomentMainItem mModel;

    /**
     * The nineteen arguments run: binding component, root, then the views in field order. Several
     * neighbouring arguments share a type, such as the nine ImageViews and the TextViews, so a
     * misplaced argument compiles but binds the wrong view.
     */
    public MomentDetailBindingBase(Object bindingComponent, View root, ImageView avatar, TextView actionButton,
            TextView content, TextView delete, ImageView mImageView1, ImageView momentImageView2,
            ImageView momentImageView3, ImageView momentImageView4, ImageView momentImageView5,
            ImageView momentImageView6, ImageView momentImageView7, ImageView momentImageView8,
            ImageView momentImageView9, LinearLayout like, ShineButton likeView, TextView name, TextView time) {
        // Two observable slots: the row's image list and its moment.
        super(bindingComponent, root, 2);
        // Each view is assigned exactly once here. The final fields keep the same view objects for
        // as long as the binding lives.
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.content = content;
        this.delete = delete;
        this.mImageView1 = mImageView1;
        this.momentImageView2 = momentImageView2;
        this.momentImageView3 = momentImageView3;
        this.momentImageView4 = momentImageView4;
        this.momentImageView5 = momentImageView5;
        this.momentImageView6 = momentImageView6;
        this.momentImageView7 = momentImageView7;
        this.momentImageView8 = momentImageView8;
        this.momentImageView9 = momentImageView9;
        this.like = like;
        this.likeView = likeView;
        this.name = name;
        this.time = time;
    }
}
