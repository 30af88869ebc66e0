/*
 * Binds a moment feed item from a MomentMainItem, whose listener fields, observable list of image
 * URLs and observable Moment drive the avatar, name, content, time, delete text, like button, like
 * list, comment list and eight image views. Changes only set bits in mDirtyFlags. executeBindings
 * snapshots and clears them, reads the parts whose bits are set, then writes the matching views.
 * Listeners refresh only for a new item or a full rebind, the images on a list change, and the
 * text, like and comment views on a moment change.
 */
package app.databinding;

import SUG.chat.app.R;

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
import app.moment.item.MomentMainItem;
import moment.model.Moment;
import ui.binding.ImageBindings;

public final class MomentItemBinding4 extends MomentItemBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mLikeContainer;
    @NonNull
    public final TextView mLikeListText;
    @NonNull
    public final View mDivider;
    @NonNull
    public final CommentListView mCommentList;
    // 1: image list, 2: moment field, 4: item variable, 8: full rebind
    public long mDirtyFlags;

    static {
        // These four ids fill slots 21 to 24 of the mapBindings array by id lookup.
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 21);
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 22);
        sViewsWithIds.put(R.id.kit_moment_main_item_line2, 23);
        sViewsWithIds.put(R.id.kit_moment_main_item_line3, 24);
    }

    public MomentItemBinding4(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings builds 25 slots (0 to 24), and the constructor casts slots 0 to 20 to fixed
        // view types.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, sViewsWithIds));
    }

    private MomentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (LinearLayout) bindings[14], (ShineButton) bindings[15], (TextView) bindings[2], (TextView) bindings[3]);
        // invalidateAll below overwrites this with bit 8.
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.commentText.setTag(null);
        this.contentText.setTag(null);
        this.deleteText.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.imageView8.setTag(null);
        this.operationLayout.setTag(null);
        this.likeButton.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLikeContainer = (LinearLayout) bindings[17];
        this.mLikeContainer.setTag(null);
        this.mLikeListText = (TextView) bindings[18];
        this.mLikeListText.setTag(null);
        this.mDivider = (View) bindings[19];
        this.mDivider.setTag(null);
        this.mCommentList = (CommentListView) bindings[20];
        this.mCommentList.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 73 sets the item; other ids return false.
        if (73 != variableId) {
            return false;
        }
        // A null item is accepted and binds null listeners, URLs and texts.
        this.item = (MomentMainItem) variable;
        synchronized (this) {
            // Bit 4 is part of masks 12, 13 and 14, so a new item refreshes listeners, images and
            // moment views and re-registers both observables.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the image list and slot 1 the moment field, matching the updateRegistration
        // calls in executeBindings; only field id 0 sets a bit.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onMomentChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onMomentChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear share one lock so a change during binding is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MomentMainItem momentMainItem = this.item;
        View.OnClickListener avatarClickListener = null;
        View.OnClickListener deleteClickListener = null;
        View.OnClickListener commentClickListener = null;
        View.OnClickListener operationClickListener = null;
        CommentListView.ItemClickListener itemClickListener = null;
        CommentListView.ItemLongClickListener longClickListener = null;
        String imageUrl1 = null;
        String imageUrl2 = null;
        String imageUrl3 = null;
        String imageUrl4 = null;
        String imageUrl5 = null;
        String imageUrl6 = null;
        String imageUrl7 = null;
        String imageUrl8 = null;
        String content = null;
        String name = null;
        String avatar = null;
        Moment moment = null;
        Moment.MomentInfo momentInfo = null;
        int visible = 0;
        // 15 covers all four bits, so an all-zero snapshot skips every read.
        if ((15 & dirtyFlags) != 0) {
            // 12 is 4 | 8: the listener fields are plain, so an image list or moment change alone
            // leaves the listeners already set.
            if ((dirtyFlags & 12) != 0 && momentMainItem != null) {
                avatarClickListener = momentMainItem.profileClickListener;
                deleteClickListener = momentMainItem.deleteClickListener;
                longClickListener = momentMainItem.commentListener;
                commentClickListener = momentMainItem.actionClickListener;
                operationClickListener = momentMainItem.likeClickListener;
                itemClickListener = momentMainItem.replyListener;
            }
            // 13 is 1 | 4 | 8. A non-null list must hold at least eight entries, because get on
            // this ArrayList subclass throws IndexOutOfBoundsException at or past its size; a null
            // list leaves all eight URLs null.
            if ((13 & dirtyFlags) != 0) {
                ObservableArrayList<String> images = momentMainItem != null ? momentMainItem.imageList : null;
                updateRegistration(0, images);
                if (images != null) {
                    imageUrl7 = images.get(6);
                    imageUrl8 = images.get(7);
                    imageUrl6 = images.get(5);
                    imageUrl1 = images.get(0);
                    imageUrl2 = images.get(1);
                    imageUrl3 = images.get(2);
                    imageUrl5 = images.get(4);
                    imageUrl4 = images.get(3);
                }
            }
            // 14 is 2 | 4 | 8. Each step guards against null, so a missing field, moment or moment
            // info leaves content, name and avatar null and send false.
            if ((14 & dirtyFlags) != 0) {
                ObservableField<Moment> momentField = momentMainItem != null ? momentMainItem.moment : null;
                updateRegistration(1, momentField);
                if (momentField != null) {
                    moment = momentField.get();
                }
                if (moment != null) {
                    momentInfo = moment.getMoment();
                }
                boolean send = false;
                if (momentInfo != null) {
                    content = momentInfo.getContent();
                    send = momentInfo.isSend();
                    name = momentInfo.getName();
                    avatar = momentInfo.getAvatar();
                }
                // visible is View.VISIBLE (0) when isSend is true and View.INVISIBLE (4)
                // otherwise, so the delete text keeps its space even when hidden.
                dirtyFlags |= send ? 32 : 16;
                visible = send ? 0 : 4;
            }
        }
        // Listeners are applied under the same mask as their read, so a list or moment change
        // never overwrites them with null defaults.
        if ((12 & dirtyFlags) != 0) {
            this.avatarView.setOnClickListener(avatarClickListener);
            // The root click reads infoClickListener straight from the item and is cleared when
            // the item is null.
            this.getRoot().setOnClickListener(momentMainItem == null ? null : momentMainItem.infoClickListener);
            this.commentText.setOnClickListener(commentClickListener);
            this.deleteText.setOnClickListener(deleteClickListener);
            this.operationLayout.setOnClickListener(operationClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = momentMainItem == null ? null : momentMainItem.imageClickListener;
            // All eight image views share the one listener from the item, or null when there is no
            // item.
            for (android.view.View image : new android.view.View[]{this.imageView1, this.imageView2, this.imageView3, this.imageView4, this.imageView5, this.imageView6, this.imageView7, this.imageView8}) image.setOnClickListener(imageClick);
            this.mCommentList.setOnItemClickListener(itemClickListener);
            this.mCommentList.setOnItemLongClickListener(longClickListener);
        }
        // The adapters receive the whole Moment or its info, either of which may be null, so the
        // like, comment and divider views get null too.
        if ((14 & dirtyFlags) != 0) {
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
            TextViewBindingAdapter.setText(this.contentText, content);
            this.deleteText.setVisibility(visible);
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, moment);
            TextViewBindingAdapter.setText(this.nameText, name);
            MomentListBindingAdapter.bindTime(this.timeText, momentInfo);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.mLikeContainer, moment);
            MomentListBindingAdapter.bindLikeList(this.mLikeListText, moment);
            MomentListBindingAdapter.bindLikesVisibility(this.mDivider, moment);
            MomentListBindingAdapter.bindCommentList(this.mCommentList, moment);
        }
        // Image views 1 to 8 take list indexes 0 to 7, and each URL is null when the list is null.
        if ((13 & dirtyFlags) != 0) {
            MomentBindingAdapter.loadMomentImage(this.imageView1, imageUrl1);
            MomentBindingAdapter.loadMomentImage(this.imageView2, imageUrl2);
            MomentBindingAdapter.loadMomentImage(this.imageView3, imageUrl3);
            MomentBindingAdapter.loadMomentImage(this.imageView4, imageUrl4);
            MomentBindingAdapter.loadMomentImage(this.imageView5, imageUrl5);
            MomentBindingAdapter.loadMomentImage(this.imageView6, imageUrl6);
            MomentBindingAdapter.loadMomentImage(this.imageView7, imageUrl7);
            MomentBindingAdapter.loadMomentImage(this.imageView8, imageUrl8);
        }
    }
}
