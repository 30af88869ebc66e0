/*
 * Binds one moment-feed row from a MomentMainItem. It takes click listeners from the item, up to
 * six image URLs from its observable imageList, and the author, text, likes and comments from its
 * observable Moment. Three dirty bits track the item variable, the list and the Moment field, and
 * a fourth marks full invalidation. executeBindings groups the view updates by mask, so a list
 * change only reloads images and a Moment change only rebinds the text, like and comment views.
 * Most views come from MomentItemBinding14Base; the like/comment section is added here.
 */
package app.databinding;

import com.lanbevan.R;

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

import moment.model.Moment;
import moment.model.Moment.MomentInfo;
import app.moment.item.MomentMainItem;
import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import ui.binding.ImageBindings;

public final class MomentItemBinding14 extends MomentItemBinding14Base {

    /**
     * Three views found by id rather than by tag take slots 19 to 21 of the 22-slot array; none of
     * them is kept in a field.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means imageList changed, 2 means the Moment field changed, 4 means the item
     * was set, and 8 means full invalidation. The value starts at -1, which marks everything until
     * the first bind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout likeCommentLayout;
    @NonNull
    public final TextView likeListText;
    @NonNull
    public final View likesDivider;
    @NonNull
    public final CommentListView commentList;

    static {
        viewsWithIds.put(R.id.kit_moment_main_item_image_parent, 19);
        viewsWithIds.put(R.id.kit_moment_main_item_line1, 20);
        viewsWithIds.put(R.id.kit_moment_main_item_line2, 21);
    }

    public MomentItemBinding14(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 22 slots: 0 to 18 are located by layout tags and 19 to 21 through viewsWithIds.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, null, viewsWithIds));
    }

    private MomentItemBinding14(View view, DataBindingComponent dataBindingComponent, Object[] everything) {
        // Slots 1 to 14 go to the base class in its constructor's parameter order, so the array
        // index decides which view each base field gets.
        super(dataBindingComponent, view, (ImageView) everything[1], (TextView) everything[14], (TextView) everything[4], (TextView) everything[11], (ImageView) everything[5], (ImageView) everything[6], (ImageView) everything[7], (ImageView) everything[8], (ImageView) everything[9], (ImageView) everything[10], (LinearLayout) everything[12], (ShineButton) everything[13], (TextView) everything[2], (TextView) everything[3]);
        this.avatarImage.setTag(null);
        this.actionText.setTag(null);
        this.contentText.setTag(null);
        this.deleteText.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.image5.setTag(null);
        this.image6.setTag(null);
        this.likeLayout.setTag(null);
        this.likeButton.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        ((ConstraintLayout) everything[0]).setTag(null);
        this.likeCommentLayout = (LinearLayout) everything[15];
        this.likeCommentLayout.setTag(null);
        this.likeListText = (TextView) everything[16];
        this.likeListText.setTag(null);
        this.likesDivider = (View) everything[17];
        this.likesDivider.setTag(null);
        this.commentList = (CommentListView) everything[18];
        this.commentList.setTag(null);
        setRootTag(view);
        // Called after all fields are assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet every mask below (0xc, 0xd, 0xe) includes 8, so a full
            // invalidation rebinds all views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int i2) {
        // Local field 0 is imageList and field 1 is the Moment field, matching the
        // updateRegistration ids in executeBindings. Only whole-value changes (id 0) mark a bit.
        if (mLocalFieldId != 0) {
            if (mLocalFieldId != 1) {
                return false;
            }
            return onMomentChanged(i2);
        } else if (i2 != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Marks bit 2 so the next bind re-reads the Moment and refreshes the avatar, text, like and
     * comment views.
     */
    public final boolean onMomentChanged(int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i2, @Nullable Object obj) {
        // 73 is the only variable id accepted. The item is stored before the bit is set, so the
        // rebind requested afterwards sees the new item.
        if (73 != i2) {
            return false;
        }
        this.viewModel = (MomentMainItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and then cleared, so changes made during binding mark fresh bits
        // for another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MomentMainItem momentMainItem = this.viewModel;
        View.OnClickListener profileClickListener;
        View.OnClickListener deleteClickListener;
        View.OnClickListener actionClickListener;
        View.OnClickListener likeClickListener;
        CommentListView.ItemClickListener replyListener;
        CommentListView.ItemLongClickListener commentListener;
        String image1Url;
        String image2Url;
        String image3Url;
        String image4Url;
        String image5Url;
        String image6Url;
        Moment moment;
        MomentInfo momentInfo;
        String content;
        String name;
        String avatar;
        int deleteVisibility;
        // 0xf covers every tracked bit. When none is set, all values stay null and no mask below
        // matches, so no view is touched.
        if ((dirty & 0xfL) != 0L) {
            // Listeners are copied only when the item itself changed or everything was invalidated
            // (bits 4 or 8). With a null item they are all null, which clears the views'
            // listeners.
            if ((dirty & 0xcL) != 0L && momentMainItem != null) {
                profileClickListener = momentMainItem.profileClickListener;
                deleteClickListener = momentMainItem.deleteClickListener;
                commentListener = momentMainItem.commentListener;
                actionClickListener = momentMainItem.actionClickListener;
                likeClickListener = momentMainItem.likeClickListener;
                replyListener = momentMainItem.replyListener;
            } else {
                profileClickListener = null;
                deleteClickListener = null;
                replyListener = null;
                actionClickListener = null;
                likeClickListener = null;
                commentListener = null;
            }
            ObservableArrayList<String> imageList = null;
            // For bits 1, 4 or 8, re-registers field 0 on the current item's list so that later
            // list edits mark bit 1.
            if ((dirty & 0xdL) != 0L) {
                imageList = momentMainItem != null ? momentMainItem.imageList : null;
                updateRegistration(0, imageList);
            }
            // Expects the list to hold at least six entries, because get on indices 0 to 5 throws
            // IndexOutOfBoundsException for a shorter list. A null list yields six null URLs.
            if (imageList != null) {
                image6Url = imageList.get(5);
                image1Url = imageList.get(0);
                image2Url = imageList.get(1);
                image3Url = imageList.get(2);
                image5Url = imageList.get(4);
                image4Url = imageList.get(3);
            } else {
                image6Url = null;
                image1Url = null;
                image4Url = null;
                image3Url = null;
                image2Url = null;
                image5Url = null;
            }
            long momentDirty = dirty & 0xeL;
            if (momentDirty != 0L) {
                // For bits 2, 4 or 8, re-registers field 1 on the item's Moment field and unwraps
                // Moment to MomentInfo for the header texts.
                ObservableField<Moment> momentField = momentMainItem != null ? momentMainItem.moment : null;
                updateRegistration(1, momentField);
                moment = momentField != null ? momentField.get() : null;
                momentInfo = moment != null ? moment.getMoment() : null;
                boolean isSend;
                if (momentInfo != null) {
                    content = momentInfo.getContent();
                    isSend = momentInfo.isSend();
                    name = momentInfo.getName();
                    avatar = momentInfo.getAvatar();
                } else {
                    content = null;
                    isSend = false;
                    name = null;
                    avatar = null;
                }
                if (momentDirty != 0L) {
                    dirty |= isSend ? 32L : 16L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the delete text shows only when
                // isSend is true and otherwise keeps its space. Without a MomentInfo, isSend
                // defaults to false and the text is hidden.
                deleteVisibility = isSend ? 0 : 4;
            } else {
                avatar = null;
                moment = null;
                name = null;
                momentInfo = null;
                deleteVisibility = 0;
                content = null;
            }
        } else {
            commentListener = null;
            avatar = null;
            content = null;
            profileClickListener = null;
            deleteClickListener = null;
            replyListener = null;
            moment = null;
            actionClickListener = null;
            likeClickListener = null;
            name = null;
            momentInfo = null;
            deleteVisibility = 0;
            image1Url = null;
            image2Url = null;
            image3Url = null;
            image4Url = null;
            image5Url = null;
            image6Url = null;
        }
        // 0xc is bits 4 and 8, so a list or Moment change alone never rewires the click listeners.
        if ((dirty & 0xcL) != 0L) {
            this.avatarImage.setOnClickListener(profileClickListener);
            // The root's click listener is read straight from the item's infoClickListener, and is
            // null when there is no item.
            this.getRoot().setOnClickListener(momentMainItem == null ? null : momentMainItem.infoClickListener);
            this.actionText.setOnClickListener(actionClickListener);
            this.deleteText.setOnClickListener(deleteClickListener);
            this.likeLayout.setOnClickListener(likeClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = momentMainItem == null ? null : momentMainItem.imageClickListener;
            for (android.view.View image : new android.view.View[]{this.image1, this.image2, this.image3, this.image4, this.image5, this.image6}) image.setOnClickListener(imageClick);
            this.commentList.setOnItemClickListener(replyListener);
            this.commentList.setOnItemLongClickListener(commentListener);
        }
        // 0xe is bits 2, 4 and 8. A Moment change rebinds the avatar, text, delete visibility,
        // like state, time, likes and comments together. The adapters receive a Moment or
        // MomentInfo that may be null.
        if ((dirty & 0xeL) != 0L) {
            ImageBindings.loadCircleAvatar(this.avatarImage, avatar);
            TextViewBindingAdapter.setText(this.contentText, content);
            this.deleteText.setVisibility(deleteVisibility);
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, moment);
            TextViewBindingAdapter.setText(this.nameText, name);
            MomentListBindingAdapter.bindTime(this.timeText, momentInfo);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.likeCommentLayout, moment);
            MomentListBindingAdapter.bindLikeList(this.likeListText, moment);
            MomentListBindingAdapter.bindLikesVisibility(this.likesDivider, moment);
            MomentListBindingAdapter.bindCommentList(this.commentList, moment);
        }
        // 0xd is bits 1, 4 and 8. Image URLs are applied only here, so a Moment change alone
        // leaves the loaded images alone. When the list is null, null URLs reach loadMomentImage.
        if ((dirty & 0xdL) != 0L) {
            MomentBindingAdapter.loadMomentImage(this.image1, image1Url);
            MomentBindingAdapter.loadMomentImage(this.image2, image2Url);
            MomentBindingAdapter.loadMomentImage(this.image3, image3Url);
            MomentBindingAdapter.loadMomentImage(this.image4, image4Url);
            MomentBindingAdapter.loadMomentImage(this.image5, image5Url);
            MomentBindingAdapter.loadMomentImage(this.image6, image6Url);
        }
    }
}
