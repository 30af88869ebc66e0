/*
 * Holds the views of a moment entry with a like button, count and text fields, plus the bindable
 * MomentMainItem in mLikeState, for a subclass to bind.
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

public abstract class MomentLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShineButton likeButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView contentView;

  /**
   * The only bindable value here; subclasses read it when they bind the views above.
   */
  @Bindable
  public MomentMainItem mLikeState;

  /**
   * Here the binding component comes first and the root second, then the eight views in the listed
   * order; one local observable slot is reserved.
   */
  public MomentLikeBinding(Object _bindingComponent, View _root,
      ImageView iconView, TextView countView, TextView labelView, TextView timeView,
      LinearLayout container, ShineButton likeButton, TextView nameView, TextView contentView) {
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.countView = countView;
    this.labelView = labelView;
    this.timeView = timeView;
    this.container = container;
    this.likeButton = likeButton;
    this.nameView = nameView;
    this.contentView = contentView;
  }
}
