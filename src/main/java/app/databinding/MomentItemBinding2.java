/*
 * Keeps typed references to the fourteen views of one moment entry, plus the item bound to them.
 * The views cover the author avatar, name, time and content, a row of action icons, a like button,
 * and the like and comment counters. Only the constructor has logic, and it assigns each argument
 * to the field of the same name.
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

public abstract class MomentItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ShineButton shineLikeButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentCountText;

  @Bindable
  public MomentMainItem mViewModel;

  /**
   * The views are passed in one long positional list. Several parameters share the type ImageView
   * or TextView, so swapping two of them still compiles, and callers must keep this order.
   */
  public MomentItemBinding2(Object _bindingComponent, View _root,
      ImageView avatar, TextView nameText, TextView timeText, TextView contentText,
      ImageView likeIcon, ImageView commentIcon, ImageView shareIcon, ImageView favoriteIcon,
      ImageView moreIcon, ImageView deleteIcon, LinearLayout likeLayout,
      ShineButton shineLikeButton, TextView likeCountText, TextView commentCountText) {
    // Two observer slots are reserved for observables watched during binding.
    super(_bindingComponent, _root, 2);
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.moreIcon = moreIcon;
    this.deleteIcon = deleteIcon;
    this.likeLayout = likeLayout;
    this.shineLikeButton = shineLikeButton;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
  }
}
