/*
 * Binds a MomentMainItem to views held by MomentLikedBinding plus four views of its own. The item
 * supplies three inputs that refresh independently: the observable moment (avatar, content, name,
 * send state, likes and comments), the observable image list (its first two entries), and plain
 * click and comment listeners. setVariable and the two change callbacks only set dirty bits.
 * executeBindings takes a snapshot of those bits and uses masks so that each input refreshes only
 * the views that depend on it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.ImageBindings;
import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import moment.model.Moment;
import app.moment.item.MomentMainItem;

import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;

public final class MomentMainItemBinding2 extends MomentLikedBinding {

    /**
     * Only the image parent and a guideline are mapped by id; entries 1 to 14 of the 17-slot
     * bindings array are located through binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.kit_moment_main_item_image_parent, 15);
        viewIdMap.put(R.id.kit_moment_main_item_line1, 16);
    }

    /**
     * Shown or hidden from the moment by bindLikeCommentVisibility.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Receives the like list of the moment through bindLikeList.
     */
    @NonNull
    public final TextView nameText;
    /**
     * Its visibility follows the moment's likes through bindLikesVisibility.
     */
    @NonNull
    public final View dividerView;
    /**
     * Filled by bindCommentList, and its click and long-click callbacks come from the item.
     */
    @NonNull
    public final CommentListView commentList;

    /**
     * Bit 0x1 means item.moment changed, 0x2 means item.imageList changed, 0x4 means a new item
     * was set, and 0x8 is a full rebind.
     */
    public long dirtyFlags = -1;

    public MomentMainItemBinding2(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 17, null, viewIdMap));
    }

    // Receives the views of the layout, resolved once by the public constructor.
    private MomentMainItemBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView)bindings[1], (TextView)bindings[10],
                (TextView)bindings[4], (TextView)bindings[7],
                (ImageView)bindings[5], (ImageView)bindings[6],
                (LinearLayout)bindings[8], (ShineButton)bindings[9],
                (TextView)bindings[2], (TextView)bindings[3]);
        ConstraintLayout imageParent = (ConstraintLayout)bindings[15];
        Guideline lineGuideline = (Guideline)bindings[16];
        // The binding tags are cleared once each view has been resolved.
        this.avatarView.setTag(null);
        this.nicknameView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.likeIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.shineButton.setTag(null);
        this.likeCountView.setTag(null);
        this.commentCountView.setTag(null);
        ConstraintLayout root = (ConstraintLayout)bindings[0];
        root.setTag(null);
        this.contentLayout = (LinearLayout)bindings[11];
        this.contentLayout.setTag(null);
        this.nameText = (TextView)bindings[12];
        this.nameText.setTag(null);
        this.dividerView = (View)bindings[13];
        this.dividerView.setTag(null);
        this.commentList = (CommentListView)bindings[14];
        this.commentList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask in executeBindings (0xd, 0xc and 0xe), so a full
                // rebind refreshes the moment views, the listeners and the images.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            // The cast accepts null; with a null item every listener is cleared, and the moment
            // and image reads yield null.
            this.mItem = (MomentMainItem) variable;
            synchronized(this) {
                    // Bit 0x4 is also inside all three masks, so swapping the item rebinds every
                    // bound view.
                    dirtyFlags |= 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is item.moment and slot 1 is item.imageList, as registered by updateRegistration
        // in executeBindings.
        switch (localFieldId) {
        case 0 :
            // The unchecked cast holds because slot 0 is only ever registered with item.moment.
            return onChangeItemMoment((ObservableField<Moment>) object, fieldId);
        case 1 :
            return onChangeItemImageList(fieldId);
        }
        return false;
    }
    private boolean onChangeItemMoment(ObservableField<Moment> ItemMoment, int fieldId) {
        // fieldId 0 is the whole-value notification sent by ObservableField.set; any other id
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The image list is only marked dirty here; its contents are read again on the next
     * executeBindings.
     */
    public final boolean onChangeItemImageList(int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind, and only the 0xe branch reacts
        // to bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; bits raised while views are written
        // trigger another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemMomentContent = null;
        ObservableArrayList<String> itemImageList = null;
        ObservableField<Moment> itemMoment = null;
        String itemImageListGet1 = null;
        MomentMainItem item = mItem;
        // The initial 0 equals View.VISIBLE, and the value is only applied inside the 0xd branch,
        // where it is recomputed.
        int itemMomentSendViewVISIBLEViewINVISIBLE = 0;
        Moment itemMomentGet = null;
        View.OnClickListener itemProfileClickListener = null;
        View.OnClickListener itemDeleteClickListener = null;
        Moment.MomentInfo itemMomentInfo = null;
        CommentListView.ItemLongClickListener itemCommentListener = null;
        CommentListView.ItemClickListener itemReplyListener = null;
        View.OnClickListener itemActionClickListener = null;
        boolean itemMomentSend = false;
        View.OnClickListener itemLikeClickListener = null;
        String itemImageListGet0 = null;
        String itemMomentName = null;
        String itemMomentAvatar = null;

        // 0xf is the union of the three masks below: 0xd (moment, item, full), 0xc (item, full)
        // and 0xe (images, item, full).
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after item.moment.set(m) the flags are 0x1, so only this branch and its
            // view updates run, and the listeners and images are left as they were.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.moment
                        itemMoment = item.moment;
                    }
                    // Re-registering here keeps slot 0 on the current item's moment field, and a
                    // null field drops the listener.
                    updateRegistration(0, itemMoment);

                    if (itemMoment != null) {
                        // read item.moment.get()
                        itemMomentGet = itemMoment.get();
                    }

                    // Each link of item, moment field, Moment and MomentInfo is null-checked, so a
                    // missing link leaves content, name and avatar null and isSend false.
                    if (itemMomentGet != null) {
                        // read item.moment.get().moment
                        itemMomentInfo = itemMomentGet.getMoment();
                    }

                    if (itemMomentInfo != null) {
                        // read item.moment.get().moment.content
                        itemMomentContent = itemMomentInfo.getContent();
                        // read item.moment.get().moment.isSend()
                        itemMomentSend = itemMomentInfo.isSend();
                        // read item.moment.get().moment.name
                        itemMomentName = itemMomentInfo.getName();
                        // read item.moment.get().moment.avatar
                        itemMomentAvatar = itemMomentInfo.getAvatar();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemMomentSend) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read item.moment.get().moment.isSend() ? View.VISIBLE : View.INVISIBLE
                    itemMomentSendViewVISIBLEViewINVISIBLE = itemMomentSend ? View.VISIBLE : View.INVISIBLE;
                }
            // Listeners are plain fields of the item, not observables, so only a new item (0x4) or
            // a full rebind (0x8) refreshes them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.profileClickListener
                        itemProfileClickListener = item.profileClickListener;
                        // read item.deleteClickListener
                        itemDeleteClickListener = item.deleteClickListener;
                        // read item.commentListener
                        itemCommentListener = item.commentListener;
                        // read item.replyListener
                        itemReplyListener = item.replyListener;
                        // read item.actionClickListener
                        itemActionClickListener = item.actionClickListener;
                        // read item.likeClickListener
                        itemLikeClickListener = item.likeClickListener;
                    }
                }
            // Example: a change to item.imageList raises 0x2, which reaches only this branch and
            // the image loads below.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.imageList
                        itemImageList = item.imageList;
                    }
                    // Slot 1 follows the image list so that later changes to it set bit 0x2.
                    updateRegistration(1, itemImageList);

                    // get(1) throws if the list has fewer than two entries. A non-null image
                    // list must hold at least two.
                    if (itemImageList != null) {
                        // read item.imageList.get(1)
                        itemImageListGet1 = itemImageList.get(1);
                        // read item.imageList.get(0)
                        itemImageListGet0 = itemImageList.get(0);
                    }
                }
        }
        // With a null item every listener below is set to null, which removes the listeners bound
        // for a previous item.
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarView.setOnClickListener(itemProfileClickListener);
            // The root's listener is read from the item here rather than from a local taken above.
            this.getRoot().setOnClickListener(item == null ? null : item.infoClickListener);
            this.nicknameView.setOnClickListener(itemActionClickListener);
            this.contentView.setOnClickListener(itemDeleteClickListener);
            this.actionLayout.setOnClickListener(itemLikeClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = item == null ? null : item.imageClickListener;
            // likeIcon and shareIcon get the same item.imageClickListener, and a null item clears
            // it on both.
            for (android.view.View image : new android.view.View[]{this.likeIcon, this.shareIcon}) image.setOnClickListener(imageClick);
            // A tap on a comment goes to item.replyListener, and a long press goes to
            // item.commentListener.
            this.commentList.setOnItemClickListener(itemReplyListener);
            this.commentList.setOnItemLongClickListener(itemCommentListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Moment fields map to views as follows: avatar to avatarView, content to timeView,
            // name to likeCountView, and MomentInfo to commentCountView through bindTime.
            ImageBindings.loadCircleAvatar(this.avatarView, itemMomentAvatar);
            TextViewBindingAdapter.setText(this.timeView, itemMomentContent);
            // INVISIBLE keeps the view's space in the layout when isSend is false, so the
            // surrounding views keep their positions.
            this.contentView.setVisibility(itemMomentSendViewVISIBLEViewINVISIBLE);
            // This adapter and the list adapters below receive the whole Moment, which may be
            // null.
            MomentBindingAdapter.bindMomentLikeStatus(this.shineButton, itemMomentGet);
            TextViewBindingAdapter.setText(this.likeCountView, itemMomentName);
            MomentListBindingAdapter.bindTime(this.commentCountView, itemMomentInfo);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.contentLayout, itemMomentGet);
            MomentListBindingAdapter.bindLikeList(this.nameText, itemMomentGet);
            MomentListBindingAdapter.bindLikesVisibility(this.dividerView, itemMomentGet);
            MomentListBindingAdapter.bindCommentList(this.commentList, itemMomentGet);
        }
        // Runs for 0x2, 0x4 or 0x8; a change to the moment alone (0x1) leaves the loaded images
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            // Entries 0 and 1 of item.imageList are image sources for the two icons.
            MomentBindingAdapter.loadMomentImage(this.likeIcon, itemImageListGet0);
            MomentBindingAdapter.loadMomentImage(this.shareIcon, itemImageListGet1);
        }
    }
}
