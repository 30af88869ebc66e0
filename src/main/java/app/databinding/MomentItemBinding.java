/*
 * Binds one moment list row from a MomentMainItem. Its observable moment supplies the avatar,
 * text, delete visibility, likes, time and comments; its observable image list supplies five image
 * views; and its listeners are attached to the row's views. mDirtyFlags collects the moment field
 * in slot 0, the image list in slot 1, the item variable and a full invalidation. executeBindings
 * reads and clears the flags under the lock, derives values for the groups whose masks are hit,
 * and applies each group separately. As a result, an image-list change leaves the text and
 * listeners untouched.
 */
package app.databinding;

import app.R;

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

import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import app.moment.item.MomentMainItem;
import moment.model.Moment;

import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;

import ui.binding.ImageBindings;

public final class MomentItemBinding extends MomentLikeBinding3 {
    /**
     * Extra ids that mapBindings places in slots 18 to 21; these views are located but not passed
     * to the base or bound.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 is the moment field, 2 the image list, 4 the item variable and 8 a full invalidation;
     * -1 keeps all bits set until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final View mboundView16;
    @NonNull
    public final CommentListView mboundView17;

    static {
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 18);
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 19);
        sViewsWithIds.put(R.id.kit_moment_main_item_line2, 20);
        sViewsWithIds.put(R.id.kit_moment_main_item_line3, 21);
    }

    public MomentItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twenty-two slots: 0 is the root layout, 1 to 17 are tagged views, and 18 to 21 come from
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private MomentItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 13 go to the base in its parameter order, while slots 14 to 17 are kept in
        // this class's own mboundView fields.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[11], (ShineButton) bindings[12], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.likeIconView.setTag(null);
        this.commentIconView.setTag(null);
        this.shareIconView.setTag(null);
        this.moreIconView.setTag(null);
        this.menuIconView.setTag(null);
        this.actionsLayout.setTag(null);
        this.likeButton.setTag(null);
        this.likeCountView.setTag(null);
        this.commentCountView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (CommentListView) bindings[17];
        this.mboundView17.setTag(null);
        setRootTag(root);
        // Sets bit 8 and schedules the first full bind once every view is stored.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is accepted: it stores the item, sets bit 4 and requests a rebind,
        // while other ids return false.
        if (73 != variableId) {
            variableSet = false;
        } else {
            this.mItemState = (MomentMainItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(73);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Handles slot 1: a field id 0 change of the image list sets bit 2, so only the images are
     * re-read.
     */
    public final boolean onChangeItemStateImageList(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the moment field; field id 0 sets bit 1, and other ids are ignored.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeItemStateImageList(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MomentMainItem itemState = this.mItemState;
        View.OnClickListener commentClickListener;
        View.OnClickListener deleteClickListener;
        CommentListView.OnItemLongClickListener commentItemLongClickListener;
        CommentListView.OnItemClickListener commentItemClickListener;
        String image3Url;
        String image4Url;
        String image1Url;
        String image2Url;
        View.OnClickListener actionClickListener;
        View.OnClickListener profileClickListener;
        int deleteVisibility;
        String name;
        Moment.MomentInfo moment;
        String avatar;
        Moment momentField;
        String content;
        String image0Url;
        // Mask 15 catches any bit; masks 13, 12 and 14 below select the moment group (bits 1, 4,
        // 8), the listener group (4, 8) and the image group (2, 4, 8).
        if ((j & 15) != 0) {
            long momentDirty = j & 13;
            if (momentDirty != 0) {
                ObservableField<Moment> momentObserv;
                if (itemState != null) {
                    momentObserv = itemState.moment;
                } else {
                    momentObserv = null;
                }
                // Observes the moment field in slot 0 so that replacing its value reaches
                // onFieldChange.
                updateRegistration(0, momentObserv);
                if (momentObserv != null) {
                    momentField = momentObserv.get();
                } else {
                    momentField = null;
                }
                if (momentField != null) {
                    moment = momentField.getMoment();
                } else {
                    moment = null;
                }
                boolean isSend;
                if (moment != null) {
                    content = moment.getContent();
                    isSend = moment.isSend();
                    name = moment.getName();
                    avatar = moment.getAvatar();
                } else {
                    content = null;
                    isSend = false;
                    name = null;
                    avatar = null;
                }
                if (momentDirty != 0) {
                    // Records the isSend outcome as bit 32 or 16 in the local copy only; it is not
                    // written back to mDirtyFlags.
                    j |= isSend ? 32 : 16;
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE: a sent moment shows contentView,
                // and others hide it while keeping its space.
                if (isSend) {
                    deleteVisibility = 0;
                } else {
                    deleteVisibility = 4;
                }
            } else {
                momentField = null;
                moment = null;
                // These defaults are never applied when the moment group is clean, because the
                // mask-13 apply step is skipped as well.
                deleteVisibility = 0;
                content = null;
                name = null;
                avatar = null;
            }
            // Listeners are read only when the item was set or everything was invalidated and the
            // item is present; otherwise every listener is null.
            if ((j & 12) != 0 && itemState != null) {
                profileClickListener = itemState.profileClickListener;
                deleteClickListener = itemState.deleteClickListener;
                commentItemLongClickListener = itemState.commentListener;
                commentItemClickListener = itemState.replyListener;
                actionClickListener = itemState.actionClickListener;
                commentClickListener = itemState.likeClickListener;
            } else {
                commentItemLongClickListener = null;
                commentItemClickListener = null;
                profileClickListener = null;
                deleteClickListener = null;
                actionClickListener = null;
                commentClickListener = null;
            }
            // imageList stays null unless mask 14 is hit, so the URLs default to null when only
            // the moment changed.
            ObservableArrayList<String> imageList = null;
            if ((j & 14) != 0) {
                if (itemState != null) {
                    imageList = itemState.imageList;
                }
                // Observes the list in slot 1 so any list change reaches
                // onChangeItemStateImageList with field id 0.
                updateRegistration(1, imageList);
            }
            // A non-null list must hold at least five entries, because get on indexes 0 to 4
            // throws IndexOutOfBoundsException for a shorter list.
            if (imageList != null) {
                image1Url = imageList.get(1);
                image2Url = imageList.get(2);
                image4Url = imageList.get(4);
                image0Url = imageList.get(0);
                image3Url = imageList.get(3);
            } else {
                image0Url = null;
                image1Url = null;
                image2Url = null;
                image3Url = null;
                image4Url = null;
            }
        } else {
            // No bit is set here, so none of the apply steps below run and these nulls are never
            // used.
            actionClickListener = null;
            commentClickListener = null;
            avatar = null;
            content = null;
            momentField = null;
            commentItemLongClickListener = null;
            commentItemClickListener = null;
            profileClickListener = null;
            deleteClickListener = null;
            name = null;
            moment = null;
            deleteVisibility = 0;
            image0Url = null;
            image1Url = null;
            image2Url = null;
            image3Url = null;
            image4Url = null;
        }
        // Reattaches every listener after the item changes; for a null item, each view gets null
        // in place of its previous listener.
        if ((j & 12) != 0) {
            this.avatarView.setOnClickListener(profileClickListener);
            // The root takes the item's infoClickListener, read here with its own null check.
            this.getRoot().setOnClickListener(itemState == null ? null : itemState.infoClickListener);
            this.nameView.setOnClickListener(actionClickListener);
            this.contentView.setOnClickListener(deleteClickListener);
            this.actionsLayout.setOnClickListener(commentClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = itemState == null ? null : itemState.imageClickListener;
            for (android.view.View image : new android.view.View[]{this.likeIconView, this.commentIconView, this.shareIconView, this.moreIconView, this.menuIconView}) image.setOnClickListener(imageClick);
            this.mboundView17.setOnItemClickListener(commentItemClickListener);
            this.mboundView17.setOnItemLongClickListener(commentItemLongClickListener);
        }
        // For example, setting the item gives j = 4 and j & 13 = 4, so every moment-derived view
        // refreshes from the same snapshot, with timeView showing the content and likeCountView
        // the name.
        if ((j & 13) != 0) {
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
            TextViewBindingAdapter.setText(this.timeView, content);
            this.contentView.setVisibility(deleteVisibility);
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, momentField);
            TextViewBindingAdapter.setText(this.likeCountView, name);
            MomentListBindingAdapter.bindTime(this.commentCountView, moment);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.mboundView14, momentField);
            MomentListBindingAdapter.bindLikeList(this.mboundView15, momentField);
            MomentListBindingAdapter.bindLikesVisibility(this.mboundView16, momentField);
            MomentListBindingAdapter.bindCommentList(this.mboundView17, momentField);
        }
        // A list change alone gives j = 2, j & 14 = 2 and j & 13 = 0, so only the five images
        // reload and the moment views keep their values.
        if ((j & 14) != 0) {
            MomentBindingAdapter.loadMomentImage(this.likeIconView, image0Url);
            MomentBindingAdapter.loadMomentImage(this.commentIconView, image1Url);
            MomentBindingAdapter.loadMomentImage(this.shareIconView, image2Url);
            MomentBindingAdapter.loadMomentImage(this.moreIconView, image3Url);
            MomentBindingAdapter.loadMomentImage(this.menuIconView, image4Url);
        }
    }
}
