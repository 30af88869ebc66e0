/*
 * Abstract data-binding holder for a list item with badge, icon, preview and thumb images, title,
 * content, time and count texts, and an action row holding a ShineButton with its like count. It
 * carries a bindable MomentMainItem in mViewModel and only stores the views it is given.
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

public abstract class MomentLikeBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView contentText;

  @Bindable
  public MomentMainItem mViewModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final ImageView thumbView;

  public MomentLikeBinding2(Object _bindingComponent, View _root, ImageView badgeView,
      TextView titleText, TextView contentText, TextView timeText, ImageView iconView,
      ImageView previewView, ImageView thumbView, LinearLayout actionLayout,
      ShineButton likeButton, TextView likeCountText, TextView countText) {
    // Views are stored in the positional order received, so two same-typed arguments passed
    // swapped would land in the wrong fields with no error; the base class tracks 2 observable
    // fields.
    super(_bindingComponent, _root, 2);
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.iconView = iconView;
    this.previewView = previewView;
    this.thumbView = thumbView;
    this.actionLayout = actionLayout;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.countText = countText;
  }
}
