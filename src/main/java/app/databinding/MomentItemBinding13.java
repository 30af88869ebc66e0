/*
 * Abstract binding for a moment feed row. It holds avatar, name, time and content views, four
 * thumbnail ImageViews, and a like area with a ShineButton and like and comment counts. The row's
 * data is a MomentMainItem held in mDetailViewModel. A concrete subclass fills these references
 * from the inflated layout and binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.moment.widget.liked.ShineButton;

import app.moment.item.MomentMainItem;

public abstract class MomentItemBinding13 extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView thumbnailOne;
    @NonNull
    public final ImageView thumbnailTwo;
    @NonNull
    public final ImageView thumbnailThree;
    @NonNull
    public final ImageView thumbnailFour;
    @NonNull
    public final LinearLayout likeContainer;
    @NonNull
    public final ShineButton likeButton;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView commentCountText;

  /**
   * Unlike the sibling item bindings, the bound item is kept in mDetailViewModel rather than in
   * mViewModel.
   */
  @Bindable public MomentMainItem mDetailViewModel;

  public MomentItemBinding13(Object _bindingComponent, View _root,
      ImageView avatarImage, TextView nameText, TextView timeText, TextView contentText,
      ImageView thumbnailOne, ImageView thumbnailTwo, ImageView thumbnailThree,
      ImageView thumbnailFour, LinearLayout likeContainer, ShineButton likeButton,
      TextView likeCountText, TextView commentCountText) {
    // Two observable slots are reserved in the base class. The twelve view arguments are stored in
    // the same order they are declared, so the constructor call must list them in that order.
    super(_bindingComponent, _root, 2);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
    this.likeContainer = likeContainer;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
  }

}
