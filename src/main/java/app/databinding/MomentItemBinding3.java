/*
 * Binds one moment in a feed to its layout: a MomentMainItem supplies an observable moment, an
 * observable list of image paths and a set of click listeners. executeBindings pushes avatar,
 * name, text, time, like state, likes, comments and up to seven images into the views. setVariable
 * and the two observable callbacks only set bits in mDirtyFlags. executeBindings snapshots and
 * clears those bits, then updates listeners, moment views and images, each under its own mask. The
 * moment field and image list are re-registered on each pass that reads them, so later changes to
 * either trigger a partial rebind.
 */
package app.databinding;

import im.client.app.R;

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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;

import ui.binding.ImageBindings;
import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import moment.model.Moment;
import app.moment.item.MomentMainItem;

public final class MomentItemBinding3 extends MomentItemBinding3Base {

    /**
     * Maps the ids of views that carry no binding tag to array slots 20 to 23, so mapBindings can
     * place them as well.
     */
    @Nullable
    public static final SparseIntArray sIdMap;
    
    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(R.id.kit_moment_main_item_image_parent, 20);
        sIdMap.put(R.id.kit_moment_main_item_line1, 21);
        sIdMap.put(R.id.kit_moment_main_item_line2, 22);
        sIdMap.put(R.id.kit_moment_main_item_line3, 23);
    }

    /**
     * Bits: 0x1 image list changed, 0x2 moment changed, 0x4 item replaced, 0x8 full rebind;
     * invalidateAll in the constructor swaps the all-ones start value for 0x8.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout llMomentRoot;
    @NonNull
    public final TextView tvMomentTime;
    @NonNull
    public final View lineDivider;
    @NonNull
    public final CommentListView commentList;

    public MomentItemBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 24 slots: 0 to 19 are filled from binding tags and 20 to 23 from sIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sIdMap));
    }

    private MomentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match both the layout's tag numbering and the base constructor's
        // parameter order; a layout change that shifts a tag needs the matching index changed.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[12], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[13], (ShineButton) bindings[14], (TextView) bindings[2], (TextView) bindings[3]);
        // the image parent and guidelines are only type-checked, not kept
        ConstraintLayout imageParent = (ConstraintLayout) bindings[20];
        Guideline line1 = (Guideline) bindings[21];
        Guideline line2 = (Guideline) bindings[22];
        Guideline line3 = (Guideline) bindings[23];
        // The tags are only needed while mapBindings scans the tree, so each is cleared once its
        // view is held.
        this.ivAvatar.setTag(null);
        this.tvLike.setTag(null);
        this.tvContent.setTag(null);
        this.tvSend.setTag(null);
        this.ivMoment1.setTag(null);
        this.ivMoment2.setTag(null);
        this.ivMoment3.setTag(null);
        this.ivMoment4.setTag(null);
        this.ivMoment5.setTag(null);
        this.ivMoment6.setTag(null);
        this.ivMoment7.setTag(null);
        this.llLikeComment.setTag(null);
        this.btnLike.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.llMomentRoot = (LinearLayout) bindings[16];
        this.llMomentRoot.setTag(null);
        this.tvMomentTime = (TextView) bindings[17];
        this.tvMomentTime.setTag(null);
        this.lineDivider = (View) bindings[18];
        this.lineDivider.setTag(null);
        this.commentList = (CommentListView) bindings[19];
        this.commentList.setTag(null);
        setRootTag(root);
        // Starting in the full-rebind state makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing is enough, since 0x8 lies inside every mask used
                // by executeBindings.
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
        // Only variable id 73 is accepted; it stores the item and sets bit 0x4, and any other id
        // returns false.
        if (73 == variableId) {
            this.mItem = (MomentMainItem) variable;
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
        // Slot 0 is the image list and slot 1 the moment field, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageList((ObservableArrayList<?>) object, fieldId);
            case 1 :
                return onChangeItemMoment(fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageList(ObservableArrayList<?> itemImageList, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemMoment(int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates arriving mid-pass set new bits and
            // trigger another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMomentMomentContent = null;
        boolean itemMomentMomentSend = false;
        int itemMomentSendViewVISIBLEViewINVISIBLE = 0;
        ObservableField<Moment> itemMoment = null;
        View.OnClickListener itemDeleteClickListener = null;
        String itemMomentMomentAvatar = null;
        String itemImageListGet3 = null;
        String itemImageListGet4 = null;
        String itemImageListGet5 = null;
        String itemImageListGet1 = null;
        String itemImageListGet2 = null;
        View.OnClickListener itemProfileClickListener = null;
        Moment.MomentInfo itemMomentMoment = null;
        String itemImageListGet6 = null;
        CommentListView.ItemLongClickListener itemCommentListener = null;
        String itemMomentMomentName = null;
        Moment itemMomentGet = null;
        String itemImageListGet7 = null;
        ObservableArrayList<String> itemImageList = null;
        CommentListView.ItemClickListener itemReplyListener = null;
        View.OnClickListener itemActionClickListener = null;
        View.OnClickListener itemLikeClickListener = null;
        MomentMainItem item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {


            // The listeners are plain fields, read only when the item was replaced (0x4) or a full
            // rebind (0x8) runs; a moment or image change alone leaves them as they are.
            if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.profileClickListener
                    itemProfileClickListener = item.profileClickListener;
                    // read item.deleteClickListener
                    itemDeleteClickListener = item.deleteClickListener;
                    // read item.commentListener
                    itemCommentListener = item.commentListener;
                    // read item.likeClickListener
                    itemLikeClickListener = item.likeClickListener;
                    // read item.actionClickListener
                    itemActionClickListener = item.actionClickListener;
                    // read item.replyListener
                    itemReplyListener = item.replyListener;
                }
            }
            // 0xd covers an image-list change, an item change or a full rebind. Example: a path is
            // added, giving flags 0x1; 0x1 & 0xd is nonzero, so the images reload, while 0x1 & 0xe
            // and 0x1 & 0xc are zero, so the text and listeners stay untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.imageList
                        itemImageList = item.imageList;
                    }
                    // Registering a null list unhooks the previous item's list when the item is
                    // cleared.
                    updateRegistration(0, itemImageList);


                    // A non-null list is read at positions 0 to 6 with no size check, so it must
                    // then hold at least seven entries; a null list leaves all seven paths null.
                    if (itemImageList != null) {
                        // read item.imageList.get(6)
                        itemImageListGet7 = itemImageList.get(6);
                        // read item.imageList.get(5)
                        itemImageListGet6 = itemImageList.get(5);
                        // read item.imageList.get(0)
                        itemImageListGet1 = itemImageList.get(0);
                        // read item.imageList.get(1)
                        itemImageListGet2 = itemImageList.get(1);
                        // read item.imageList.get(2)
                        itemImageListGet3 = itemImageList.get(2);
                        // read item.imageList.get(4)
                        itemImageListGet5 = itemImageList.get(4);
                        // read item.imageList.get(3)
                        itemImageListGet4 = itemImageList.get(3);
                    }
            }
            // 0xe covers a moment change, an item change or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.moment
                    itemMoment = item.moment;
                }
                updateRegistration(1, itemMoment);


                // Each link of the chain is guarded, so a missing item, moment or moment info
                // leaves content, name and avatar null and the send flag false.
                if (itemMoment != null) {
                    // read item.moment.get()
                    itemMomentGet = itemMoment.get();
                }


                if (itemMomentGet != null) {
                    // read item.moment.get().getMoment()
                    itemMomentMoment = itemMomentGet.getMoment();
                }


                if (itemMomentMoment != null) {
                    // read item.moment.get().getMoment().getContent()
                    itemMomentMomentContent = itemMomentMoment.getContent();
                    // read item.moment.get().getMoment().isSend()
                    itemMomentMomentSend = itemMomentMoment.isSend();
                    // read item.moment.get().getMoment().getName()
                    itemMomentMomentName = itemMomentMoment.getName();
                    // read item.moment.get().getMoment().getAvatar()
                    itemMomentMomentAvatar = itemMomentMoment.getAvatar();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemMomentMomentSend) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
                itemMomentSendViewVISIBLEViewINVISIBLE = ((itemMomentMomentSend) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivAvatar.setOnClickListener(itemProfileClickListener);
            // The root's click listener is read straight from the item here, not in the read block
            // above; a null item clears it.
            this.getRoot().setOnClickListener(item == null ? null : item.infoClickListener);
            this.tvLike.setOnClickListener(itemActionClickListener);
            this.tvSend.setOnClickListener(itemDeleteClickListener);
            this.llLikeComment.setOnClickListener(itemLikeClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = item == null ? null : item.imageClickListener;
            // The same listener is attached to all seven image views.
            for (android.view.View image : new android.view.View[]{this.ivMoment1, this.ivMoment2, this.ivMoment3, this.ivMoment4, this.ivMoment5, this.ivMoment6, this.ivMoment7}) image.setOnClickListener(imageClick);
            // The reply and comment listeners become the comment list's item click and long-click
            // handlers.
            this.commentList.setOnItemClickListener(itemReplyListener);
            this.commentList.setOnItemLongClickListener(itemCommentListener);
        }
        // The moment views update together; with no moment, these adapters receive null.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageBindings.loadCircleAvatar(this.ivAvatar, itemMomentMomentAvatar);
            TextViewBindingAdapter.setText(this.tvContent, itemMomentMomentContent);
            this.tvSend.setVisibility(itemMomentSendViewVISIBLEViewINVISIBLE);
            MomentBindingAdapter.bindMomentLikeStatus(this.btnLike, itemMomentGet);
            TextViewBindingAdapter.setText(this.tvName, itemMomentMomentName);
            MomentListBindingAdapter.bindTime(this.tvTime, itemMomentMoment);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.llMomentRoot, itemMomentGet);
            // The like list is bound into tvMomentTime, and the divider's visibility follows the
            // likes; both take the whole Moment rather than its info.
            MomentListBindingAdapter.bindLikeList(this.tvMomentTime, itemMomentGet);
            MomentListBindingAdapter.bindLikesVisibility(this.lineDivider, itemMomentGet);
            MomentListBindingAdapter.bindCommentList(this.commentList, itemMomentGet);
        }
        // Each image view gets its own path; a null path from a missing list goes to the adapter
        // unchanged.
        if ((dirtyFlags & 0xdL) != 0) {

            MomentBindingAdapter.loadMomentImage(this.ivMoment1, itemImageListGet1);
            MomentBindingAdapter.loadMomentImage(this.ivMoment2, itemImageListGet2);
            MomentBindingAdapter.loadMomentImage(this.ivMoment3, itemImageListGet3);
            MomentBindingAdapter.loadMomentImage(this.ivMoment4, itemImageListGet4);
            MomentBindingAdapter.loadMomentImage(this.ivMoment5, itemImageListGet5);
            MomentBindingAdapter.loadMomentImage(this.ivMoment6, itemImageListGet6);
            MomentBindingAdapter.loadMomentImage(this.ivMoment7, itemImageListGet7);
        }
    }
}
