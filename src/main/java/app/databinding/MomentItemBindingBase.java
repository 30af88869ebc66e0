/*
 * Holds the views of a moment feed row with eight images, bound from a MomentMainItem in the field
 * named item. A subclass passes the avatar, the comment, content and delete texts, eight image
 * views, the operation layout, the like button, and the name and time texts. The constructor
 * stores them in final fields, and the runtime watches two observable slots reserved through the
 * superclass.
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
 * Binding of a feed row with eight images (kit_moment_main_item_image_8); MomentItemBinding4
 * fills it.
 */
public abstract class MomentItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView deleteText;
    /**
     * The first of eight image views. imageView2 to imageView8 follow in the order the constructor
     * accepts them.
     */
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    /**
     * A LinearLayout kept as its own field, separate from likeButton, the ShineButton.
     */
    @NonNull
    public final LinearLayout operationLayout;
    @NonNull
    public final ShineButton likeButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    @Bindable
    public MomentMainItem item;

    /**
     * The argument order is binding component, root, then the eighteen views as declared. Eight
     * ImageViews in a row share a type, so only their position tells them apart.
     */
    public MomentItemBindingBase(Object bindingComponent, View root, ImageView avatarView, TextView commentText, TextView contentText, TextView deleteText, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LinearLayout operationLayout, ShineButton likeButton, TextView nameText, TextView timeText) {
        // Two observable slots: the row's image list and its moment.
        super(bindingComponent, root, 2);
        // Every view reference is assigned exactly once. The final fields then keep these objects
        // unchanged for the life of the binding.
        this.avatarView = avatarView;
        this.commentText = commentText;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.operationLayout = operationLayout;
        this.likeButton = likeButton;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
