/*
 * Binds a MomentMainItem to a feed row showing the author avatar, content text, send state, a
 * video cover, like state, time, like list and comment list. Everything except the listeners comes
 * from the item's moment observable and the MomentInfo inside it. The item's listener fields are
 * wired to the avatar, root, name, content, like layout and comment list. mDirtyFlags uses 0x1
 * (moment value changed), 0x2 (item replaced) and 0x4 (full refresh). These are set by setVariable
 * and onFieldChange and consumed by executeBindings, which reloads the video cover only when its
 * video string changes.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;
import com.selmetix.imlib.WindClient;

import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import app.moment.item.MomentMainItem;
import moment.model.Moment;
import moment.media.VideoInfo;
import ui.binding.ImageBindings;

public final class MomentItemBindingImpl extends MomentItemBinding5 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // kit_moment_main_item_image_parent is found by id and placed in slot 14.
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 14);
    }
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View divider;
    @NonNull
    public final CommentListView commentList;

    public MomentItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are fifteen slots: 0 is the root, 1 to 9 are views the superclass takes, 10 to 13
        // are the fields declared here, and 14 is the id-mapped view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MomentItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (ShineButton) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.deleteView.setTag(null);
        this.likeLayout.setTag(null);
        this.likeButton.setTag(null);
        this.likeCountView.setTag(null);
        this.commentView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionLayout = ((LinearLayout) bindings[10]);
        this.actionLayout.setTag(null);
        this.timeText = ((TextView) bindings[11]);
        this.timeText.setTag(null);
        this.divider = ((View) bindings[12]);
        this.divider.setTag(null);
        this.commentList = ((CommentListView) bindings[13]);
        this.commentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and 0x7 checks, so the first pass wires every listener
                // and fills every view.
                mDirtyFlags = 0x4L;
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
        // Only this variable id is accepted; any other returns false without touching the flags.
        if (73 == variableId) {
            this.item = (MomentMainItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
                // Slot 0 is item.moment. A whole-value change (field id 0) sets 0x1, and returning
                // true lets the base class schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so updates arriving while
            // views are set produce another pass.
            mDirtyFlags = 0;
        }
        MomentMainItem item = this.item;
        int itemMomentSendVisibility = 0;
        View.OnClickListener itemProfileClickListener = null;
        Moment itemMoment;
        Moment.MomentInfo itemMomentInfo;
        String itemMomentContent;
        View.OnClickListener itemDeleteClickListener;
        CommentListView.OnItemLongClickListener itemCommentListener;
        CommentListView.OnItemClickListener itemReplyListener;
        View.OnClickListener itemActionClickListener;
        String itemMomentName;
        String itemMomentAvatar;
        View.OnClickListener itemLikeClickListener;

        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableField<Moment> itemMomentField = (item != null) ? item.moment : null;

                    // Registering slot 0 follows item.moment, so putting a new Moment into that
                    // field sets 0x1 without replacing the item.
                    this.updateRegistration(0, itemMomentField);

                    itemMoment = (itemMomentField != null) ? itemMomentField.get() : null;
                    // A null item, moment or MomentInfo leaves the text values null and the send
                    // state false.
                    itemMomentInfo = (itemMoment != null) ? itemMoment.getMoment() : null;

                boolean itemMomentSend;
                if (itemMomentInfo != null) {
                    itemMomentContent = itemMomentInfo.getContent();
                    itemMomentSend = itemMomentInfo.isSend();
                    itemMomentName = itemMomentInfo.getName();
                    itemMomentAvatar = itemMomentInfo.getAvatar();
                }
                else {
                    itemMomentContent = null;
                    itemMomentName = null;
                    itemMomentAvatar = null;
                    itemMomentSend = false;
                }

                // Bits 0x10/0x8 record the send branch in the local copy only.
                if (itemMomentSend) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // Visibility starts as VISIBLE (0) and turns INVISIBLE only for a moment that is
                // not sent, so its space stays reserved.
                if (!itemMomentSend) {
                    itemMomentSendVisibility = View.INVISIBLE;
                }

            // Listeners are plain item fields, read only when the item is replaced or on a full
            // refresh. A moment-only change (0x1) takes the else branch, and the 0x6 apply block
            // below is skipped too.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    itemProfileClickListener = item.profileClickListener;
                    itemDeleteClickListener = item.deleteClickListener;
                    itemCommentListener = item.commentListener;
                    itemReplyListener = item.replyListener;
                    itemActionClickListener = item.actionClickListener;
                    itemLikeClickListener = item.likeClickListener;
            }
            else {
                    itemProfileClickListener = null;
                    itemDeleteClickListener = null;
                    itemCommentListener = null;
                    itemReplyListener = null;
                    itemActionClickListener = null;
                    itemLikeClickListener = null;
            }
        }
        else {
            itemLikeClickListener = null;
            itemActionClickListener = null;
            itemMomentAvatar = null;
            itemCommentListener = null;
            itemReplyListener = null;
            itemMoment = null;
            itemMomentInfo = null;
            itemDeleteClickListener = null;
            itemMomentContent = null;
            itemMomentName = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarView.setOnClickListener(itemProfileClickListener);
            // The root's listener is read straight from the item instead of through a local, with
            // null when there is no item.
            this.getRoot().setOnClickListener(item == null ? null : item.infoClickListener);
            this.nameView.setOnClickListener(itemActionClickListener);
            this.contentView.setOnClickListener(itemDeleteClickListener);
            this.likeLayout.setOnClickListener(itemLikeClickListener);
            this.commentList.setOnItemClickListener(itemReplyListener);
            this.commentList.setOnItemLongClickListener(itemCommentListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Texts are bound as the code pairs them: the content goes into timeView, the name
            // into likeCountView, and the MomentInfo time into commentView.
            ImageBindings.loadCircleAvatar(this.avatarView, itemMomentAvatar);
            TextViewBindingAdapter.setText(this.timeView, itemMomentContent);
            // The send-state visibility goes to contentView, the same view that carries the delete
            // listener.
            this.contentView.setVisibility(itemMomentSendVisibility);
            ImageView coverView = this.deleteView;
            String video = itemMomentInfo.getVideo();
            // the tag keeps the last bound video so the cover is only reloaded when it changes
            if (!video.equals(coverView.getTag(R.id.momentId))) {
                // The tag is stored before loading, so a video whose cover URL fails to build is
                // not retried while the string stays the same.
                coverView.setTag(R.id.momentId, video);
                String coverUrl;
                try {
                    // The cover URL is the client's plate URL plus the cover path parsed from the
                    // video string as JSON into VideoInfo. Any exception while parsing or joining
                    // is printed, and the URL falls back to an empty string.
                    coverUrl = WindClient.getInstance().getPlateUrl() + ((VideoInfo) new Gson().fromJson(video, VideoInfo.class)).getCoverPath();
                } catch (Exception e) {
                    e.printStackTrace();
                    coverUrl = "";
                }
                // The same placeholder drawable is used while loading and on error, and
                // DiskCacheStrategy.DATA keeps the fetched source data in Glide's disk cache.
                Glide.with(coverView).load(coverUrl)
                        .apply(((RequestOptions) new RequestOptions()
                        .placeholder(R.drawable.ic_message_image_placeholder_svg)
                        .error(R.drawable.ic_message_image_placeholder_svg)).diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(coverView);
            }
            // The remaining adapters each take the whole Moment, so like state, action visibility,
            // like list, divider and comments follow every moment change.
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, itemMoment);
            TextViewBindingAdapter.setText(this.likeCountView, itemMomentName);
            MomentListBindingAdapter.bindTime(this.commentView, itemMomentInfo);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.actionLayout, itemMoment);
            MomentListBindingAdapter.bindLikeList(this.timeText, itemMoment);
            MomentListBindingAdapter.bindLikesVisibility(this.divider, itemMoment);
            MomentListBindingAdapter.bindCommentList(this.commentList, itemMoment);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
