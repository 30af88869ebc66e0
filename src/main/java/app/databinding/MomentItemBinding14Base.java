/*
 * Holds the views of a moment feed row with six images, bound from a MomentMainItem held in a
 * field named viewModel. A subclass hands over the avatar, the action, content and delete texts,
 * six image views, the like layout and button, and the name and time texts. The constructor stores
 * each in a final field, and the runtime watches two observable slots reserved through the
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
 * Binding of a feed row with six images (kit_moment_main_item_image_6); MomentItemBinding14
 * fills it.
 */
public abstract class MomentItemBinding14Base extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView deleteText;
    /**
     * The first of six image views. image2 to image6 follow in the order the constructor receives
     * them.
     */
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    /**
     * The LinearLayout that contains the like control. It is kept apart from likeButton, the
     * ShineButton itself.
     */
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final ShineButton likeButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    @Bindable
    public MomentMainItem viewModel;

    /**
     * The argument order is binding component, root, then the views exactly as declared. The six
     * ImageViews are adjacent and share a type, so their order must match image1 through image6.
     */
    public MomentItemBinding14Base(Object bindingComponent, View root, ImageView avatarImage, TextView actionText,
            TextView contentText, TextView deleteText, ImageView image1, ImageView image2, ImageView image3,
            ImageView image4, ImageView image5, ImageView image6, LinearLayout likeLayout, ShineButton likeButton,
            TextView nameText, TextView timeText) {
        // Two observable slots: the row's image list and its moment.
        super(bindingComponent, root, 2);
        // Assigned once. The final fields keep these same view objects for the lifetime of the
        // binding.
        this.avatarImage = avatarImage;
        this.actionText = actionText;
        this.contentText = contentText;
        this.deleteText = deleteText;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.likeLayout = likeLayout;
        this.likeButton = likeButton;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
