/*
 * Binds a moment feed row to a MomentMainItem. The row shows the poster's avatar, name, content
 * and time, a like button, three images, a like list and a comment list, with click listeners on
 * each part. Two observables are watched: the moment field in slot 0 and the image list in slot 1.
 * Dirty bits are 0x1 for a moment change, 0x2 for an image-list change, 0x4 when the model is
 * replaced and 0x8 for full invalidation. executeBindings masks these bits so each change redraws
 * only the views that depend on it.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import app.moment.item.MomentMainItem;
import moment.model.Moment;
import ui.binding.ImageBindings;

import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;

public final class MomentItemBinding12 extends MomentLikeBinding2 {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 16);
    sViewsWithIds.put(R.id.kit_moment_main_item_line1, 17);
  }

  /**
   * -1 marks everything pending until the constructor's invalidateAll sets it to 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView12;
  @NonNull
  public final TextView mboundView13;
  @NonNull
  public final View mboundView14;
  @NonNull
  public final CommentListView mboundView15;

  public MomentItemBinding12(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Eighteen slots: 0 is the root layout, 1 to 15 are the bound views cast in the private
    // constructor, and 16 and 17 are the id-only views.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private MomentItemBinding12(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[8], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (LinearLayout) bindings[9], (ShineButton) bindings[10], (TextView) bindings[2], (TextView) bindings[3]);
    this.badgeView.setTag(null);
    this.titleText.setTag(null);
    this.likeButton.setTag(null);
    this.likeCountText.setTag(null);
    this.previewView.setTag(null);
    this.thumbView.setTag(null);
    this.timeText.setTag(null);
    this.actionLayout.setTag(null);
    this.countText.setTag(null);
    this.contentText.setTag(null);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Views 12 to 15 have no field in the base class, so this class keeps its own fields for them.
    this.mboundView12 = (LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (View) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (CommentListView) bindings[15];
    this.mboundView15.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (73 == variableId) {
      this.mViewModel = (MomentMainItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(73);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the moment field; a whole-object change (fieldId 0) sets 0x1.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelImageList(fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 sets 0x2, which the 0xe mask picks up so the three images reload; any other id
   * returns false and causes no rebind.
   */
  public final boolean onChangeViewModelImageList(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means changes arriving while binding set
    // fresh bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String momentMomentGetContent = null;
    boolean momentMomentGetIsSend = false;
    int ViewModelMomentIsSendViewVISIBLEViewINVISIBLE = 0;
    Moment viewModelMomentGet = null;
    ObservableArrayList<java.lang.String> viewModelImageList = null;
    java.lang.String momentMomentGetName = null;
    java.lang.String viewModelImageList0 = null;
    java.lang.String viewModelImageList2 = null;
    CommentListView.ItemLongClickListener viewModelCommentListener = null;
    MomentMainItem viewModel = mViewModel;
    java.lang.String viewModelImageList3 = null;
    Moment.MomentInfo momentMomentGet = null;
    java.lang.String momentMomentGetAvatar = null;
    android.view.View.OnClickListener viewModelActionClickListener = null;
    android.view.View.OnClickListener viewModelLikeClickListener = null;
    android.view.View.OnClickListener viewModelProfileClickListener = null;
    android.view.View.OnClickListener viewModelDeleteClickListener = null;
    ObservableField<Moment> viewModelMoment = null;
    CommentListView.ItemClickListener viewModelReplyListener = null;

    // 0xf matches any of the four bits; the nested masks below decide what is actually re-read.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is 0x1|0x4|0x8, so moment data is re-read when the moment changes, the model is
      // replaced or everything is invalidated, but not for an image-list change alone (0x2 & 0xd =
      // 0).
      if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
            // read viewModel.moment
            viewModelMoment = viewModel.moment;
          }
          // Registering on every pass moves slot 0 to the current model's moment field, or to null
          // when there is no model, so an old model stops triggering rebinds.
          updateRegistration(0, viewModelMoment);


          if (viewModelMoment != null) {
            // read viewModel.moment.get()
            viewModelMomentGet = viewModelMoment.get();
          }


          if (viewModelMomentGet != null) {
            // read viewModel.moment.get().moment
            momentMomentGet = viewModelMomentGet.getMoment();
          }


          // If any link from model to moment to get() to getMoment() is null, the locals keep
          // their defaults: null strings and isSend false.
          if (momentMomentGet != null) {
            // read viewModel.moment.get().moment.content
            momentMomentGetContent = momentMomentGet.getContent();
            // read viewModel.moment.get().moment.isSend
            momentMomentGetIsSend = momentMomentGet.isSend();
            // read viewModel.moment.get().moment.name
            momentMomentGetName = momentMomentGet.getName();
            // read viewModel.moment.get().moment.avatar
            momentMomentGetAvatar = momentMomentGet.getAvatar();
          }
        if((dirtyFlags & 0xdL) != 0) {
          if(momentMomentGetIsSend) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


          // read viewModel.moment.get().moment.isSend() ? View.VISIBLE : View.INVISIBLE
          ViewModelMomentIsSendViewVISIBLEViewINVISIBLE = ((momentMomentGetIsSend) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
      // 0xc is 0x4|0x8: the listeners are plain fields with no observer, so they are re-read only
      // when the model is replaced or everything is invalidated.
      if ((dirtyFlags & 0xcL) != 0) {



          if (viewModel != null) {
            // read viewModel.actionClickListener
            viewModelActionClickListener = viewModel.actionClickListener;
          }


          if (viewModel != null) {
            // read viewModel.likeClickListener
            viewModelLikeClickListener = viewModel.likeClickListener;
          }


          if (viewModel != null) {
            // read viewModel.profileClickListener
            viewModelProfileClickListener = viewModel.profileClickListener;
          }


          if (viewModel != null) {
            // read viewModel.deleteClickListener
            viewModelDeleteClickListener = viewModel.deleteClickListener;
          }


          if (viewModel != null) {
            // read viewModel.commentListener
            viewModelCommentListener = viewModel.commentListener;
          }


          if (viewModel != null) {
            // read viewModel.replyListener
            viewModelReplyListener = viewModel.replyListener;
          }
      }
      // 0xe is 0x2|0x4|0x8, so image paths are re-read on an image-list change, a new model or
      // full invalidation.
      if ((dirtyFlags & 0xeL) != 0) {



          if (viewModel != null) {
            // read viewModel.imageList
            viewModelImageList = viewModel.imageList;
          }
          // Slot 1 follows the current model's list, or null when there is none, so changes to an
          // old list no longer rebind this row.
          updateRegistration(1, viewModelImageList);


          // A non-null list must hold at least three entries, since get(2) on a shorter list
          // throws IndexOutOfBoundsException.
          if (viewModelImageList != null) {
            // read viewModel.imageList.get(1)
            viewModelImageList2 = viewModelImageList.get(1);
            // read viewModel.imageList.get(2)
            viewModelImageList3 = viewModelImageList.get(2);
            // read viewModel.imageList.get(0)
            viewModelImageList0 = viewModelImageList.get(0);
          }
      }
    }
    // With a null model, every listener in this block is set to null, which clears taps on the row
    // and all its parts.
    if ((dirtyFlags & 0xcL) != 0) {

      this.badgeView.setOnClickListener(viewModelProfileClickListener);
      this.getRoot().setOnClickListener(viewModel == null ? null : viewModel.infoClickListener);
      this.titleText.setOnClickListener(viewModelActionClickListener);
      this.likeCountText.setOnClickListener(viewModelDeleteClickListener);
      this.actionLayout.setOnClickListener(viewModelLikeClickListener);
      // each image opens the image viewer at its own path (tagged by loadMomentImage)
      android.view.View.OnClickListener imageClick = viewModel == null ? null : viewModel.imageClickListener;
      // One listener instance is shared by all three image views, so it is set and cleared for all
      // of them together.
      for (android.view.View image : new android.view.View[]{this.previewView, this.thumbView, this.iconView}) image.setOnClickListener(imageClick);
      this.mboundView15.setOnItemClickListener(viewModelReplyListener);
      this.mboundView15.setOnItemLongClickListener(viewModelCommentListener);
    }
    // For example, when isSend is false the like-count text becomes INVISIBLE, which keeps its
    // layout space; with no moment the text views get null and the adapters get a null Moment or
    // MomentInfo.
    if ((dirtyFlags & 0xdL) != 0) {

      ImageBindings.loadCircleAvatar(this.badgeView, momentMomentGetAvatar);
      TextViewBindingAdapter.setText(this.countText, momentMomentGetContent);
      this.likeCountText.setVisibility(ViewModelMomentIsSendViewVISIBLEViewINVISIBLE);
      MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, viewModelMomentGet);
      TextViewBindingAdapter.setText(this.contentText, momentMomentGetName);
      MomentListBindingAdapter.bindTime(this.timeText, momentMomentGet);
      MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.mboundView12, viewModelMomentGet);
      MomentListBindingAdapter.bindLikeList(this.mboundView13, viewModelMomentGet);
      MomentListBindingAdapter.bindLikesVisibility(this.mboundView14, viewModelMomentGet);
      MomentListBindingAdapter.bindCommentList(this.mboundView15, viewModelMomentGet);
    }
    // Entry 0 goes to previewView, entry 1 to thumbView and entry 2 to iconView; with no list, all
    // three get null.
    if ((dirtyFlags & 0xeL) != 0) {

      MomentBindingAdapter.loadMomentImage(this.previewView, viewModelImageList0);
      MomentBindingAdapter.loadMomentImage(this.thumbView, viewModelImageList2);
      MomentBindingAdapter.loadMomentImage(this.iconView, viewModelImageList3);
    }
  }
}
