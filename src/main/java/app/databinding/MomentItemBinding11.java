/*
 * Binds one moment feed entry from a MomentMainItem: avatar, name, content, time, like button,
 * like and comment lists, the first image and click listeners. Two observables are watched: the
 * item's moment field in slot 0 (bit 0x1) and its image list in slot 1 (bit 0x2). Setting the item
 * sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots and clears the flags, recomputes
 * only the groups whose mask matches and writes them; the listener fields are read only when the
 * item is set or everything is invalidated.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;
import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import moment.model.Moment;
import app.moment.item.MomentMainItem;
import ui.binding.ImageBindings;

public final class MomentItemBinding11 extends MomentItemBinding10  {

    /**
     * The image parent is found by resource id and lands at index 14 of the 15-slot array, after
     * the tagged views at 0–13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 14);
    }
    // views
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final View mboundView12;
    @NonNull
    public final CommentListView mboundView13;

    public MomentItemBinding11(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MomentItemBinding11(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The super constructor gets nine tagged views by index; their order there decides which
        // field each one becomes.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[9], (TextView) bindings[4],
                (TextView) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[7],
                (ShineButton) bindings[8], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.actionView.setTag(null);
        this.contentView.setTag(null);
        this.deleteView.setTag(null);
        this.imageView.setTag(null);
        this.likeLayout.setTag(null);
        this.likeButton.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CommentListView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of the 0xc, 0xd and 0xe masks, so every
                // group is rebound on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the binding id of the "model" variable
        if (73 == variableId) {
            this.mModel = (MomentMainItem) variable;
            synchronized(this) {
                // 0x4 is also in all three masks, so a new item rebinds the listeners, the moment
                // views and the image.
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
        // Slot 0 is the moment field and slot 1 the image list, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMoment(fieldId);
            case 1 :
                return onChangeModelImageList(fieldId);
        }
        return false;
    }
    private boolean onChangeModelMoment(int fieldId) {
        // fieldId 0 is the change notice these observables send; returning true asks
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelImageList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentMainItem model = this.mModel;
        View.OnClickListener modelDeleteClickListener;
        CommentListView.OnItemLongClickListener modelCommentListener;
        CommentListView.OnItemClickListener modelReplyListener;
        View.OnClickListener modelActionClickListener;
        String modelImageListGet0;
        View.OnClickListener modelLikeClickListener;
        Moment modelMomentGet;
        View.OnClickListener modelImageClickListener;
        View.OnClickListener modelProfileClickListener;
        int modelMomentMomentSendVisibility;
        String modelMomentMomentName;
        String modelMomentMomentAvatar;
        String modelMomentMomentContent;
        Moment.MomentInfo modelMomentMoment;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is moment changed (0x1), item set (0x4) and refresh (0x8); an image-list change
            // alone (0x2) skips this block.
            long momentDirtyFlags = dirtyFlags & 0xdL;
            if (momentDirtyFlags != 0) {
                ObservableField<Moment> modelMoment = null;
                if (model != null) {
                    // read model.moment
                    modelMoment = model.moment;
                }
                // Registering the current field, or null, moves slot 0 off any previous item's
                // moment.
                updateRegistration(0, modelMoment);
                modelMomentGet = null;
                if (modelMoment != null) {
                    // read model.moment.get()
                    modelMomentGet = modelMoment.get();
                }
                modelMomentMoment = null;
                if (modelMomentGet != null) {
                    // read model.moment.get().getMoment()
                    modelMomentMoment = modelMomentGet.getMoment();
                }
                // A null item, moment or inner MomentInfo leaves this false, so the delete view
                // gets View.INVISIBLE (4); a sent moment gets View.VISIBLE (0).
                boolean modelMomentMomentIsSend;
                if (modelMomentMoment != null) {
                    modelMomentMomentContent = modelMomentMoment.getContent();
                    modelMomentMomentIsSend = modelMomentMoment.isSend();
                    modelMomentMomentName = modelMomentMoment.getName();
                    modelMomentMomentAvatar = modelMomentMoment.getAvatar();
                } else {
                    modelMomentMomentContent = null;
                    modelMomentMomentIsSend = false;
                    modelMomentMomentName = null;
                    modelMomentMomentAvatar = null;
                }
                if (momentDirtyFlags != 0) {
                    if(modelMomentMomentIsSend) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read model.moment.get().getMoment().isSend() ? 0 : 4
                modelMomentMomentSendVisibility = ((modelMomentMomentIsSend) ? (0) : (4));
            } else {
                modelMomentGet = null;
                modelMomentMoment = null;
                modelMomentMomentSendVisibility = 0;
                modelMomentMomentContent = null;
                modelMomentMomentName = null;
                modelMomentMomentAvatar = null;
            }

            // 0xc is item set or refresh; the listeners are plain fields, so new values on the
            // same item are not picked up until it is set again or invalidated.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                modelProfileClickListener = model.profileClickListener;
                modelDeleteClickListener = model.deleteClickListener;
                modelCommentListener = model.commentListener;
                modelReplyListener = model.replyListener;
                modelActionClickListener = model.actionClickListener;
                modelImageClickListener = model.imageClickListener;
                modelLikeClickListener = model.likeClickListener;
            } else {
                modelLikeClickListener = null;
                modelReplyListener = null;
                modelActionClickListener = null;
                modelDeleteClickListener = null;
                modelCommentListener = null;
                modelImageClickListener = null;
                modelProfileClickListener = null;
            }
            // 0xe is image list changed (0x2), item set or refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableArrayList<String> modelImageList = null;
                if (model != null) {
                    // read model.imageList
                    modelImageList = model.imageList;
                }
                updateRegistration(1, modelImageList);
                modelImageListGet0 = null;
                // A non-null list is expected to hold at least one entry, as get(0) on an empty
                // ArrayList-based list throws IndexOutOfBoundsException.
                if (modelImageList != null) {
                    // read model.imageList.get(0)
                    modelImageListGet0 = modelImageList.get(0);
                }
            } else {
                modelImageListGet0 = null;
            }
        } else {
            // With no bit in 0xf set these defaults are never written, since every view mask below
            // is a subset of it.
            modelProfileClickListener = null;
            modelImageClickListener = null;
            modelLikeClickListener = null;
            modelMomentMomentAvatar = null;
            modelMomentMomentContent = null;
            modelReplyListener = null;
            modelActionClickListener = null;
            modelDeleteClickListener = null;
            modelCommentListener = null;
            modelMomentGet = null;
            modelMomentMomentName = null;
            modelMomentMomentSendVisibility = 0;
            modelMomentMoment = null;
            modelImageListGet0 = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarView.setOnClickListener(modelProfileClickListener);
            // The root layout is not kept in a field, so it is reached through getRoot();
            // infoClickListener is read directly under the same 0xc condition as the other
            // listeners.
            this.getRoot().setOnClickListener(model == null ? null : model.infoClickListener);
            this.actionView.setOnClickListener(modelActionClickListener);
            this.deleteView.setOnClickListener(modelDeleteClickListener);
            this.imageView.setOnClickListener(modelImageClickListener);
            this.likeLayout.setOnClickListener(modelLikeClickListener);
            // The comment list takes replyListener for taps and commentListener for long presses.
            this.mboundView13.setOnItemClickListener(modelReplyListener);
            this.mboundView13.setOnItemLongClickListener(modelCommentListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: replacing the moment value alone sets 0x1; only 0xd matches, so these views
            // update while the listeners and the image stay as they were.
            ImageBindings.loadCircleAvatar(this.avatarView, modelMomentMomentAvatar);
            TextViewBindingAdapter.setText(this.contentView, modelMomentMomentContent);
            this.deleteView.setVisibility(modelMomentMomentSendVisibility);
            // Like status, like/comment section visibility and both lists take the whole Moment,
            // while the time view takes only the inner MomentInfo.
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, modelMomentGet);
            TextViewBindingAdapter.setText(this.nameView, modelMomentMomentName);
            MomentListBindingAdapter.bindTime(this.timeView, modelMomentMoment);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.mboundView10, modelMomentGet);
            MomentListBindingAdapter.bindLikeList(this.mboundView11, modelMomentGet);
            MomentListBindingAdapter.bindLikesVisibility(this.mboundView12, modelMomentGet);
            MomentListBindingAdapter.bindCommentList(this.mboundView13, modelMomentGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the first image string is loaded; it is null when the item or its list is null.
            MomentBindingAdapter.loadMomentImage(this.imageView, modelImageListGet0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
