/*
 * Binds a MomentMainItem to one moment in a feed. The observable moment supplies the avatar,
 * content, name, like state, comment list and like list and decides whether timeText shows; the
 * observable imageList supplies four thumbnails; and the item's click listeners go onto the
 * avatar, name, time, like area, comment list, root and thumbnails. setVariable replaces the item
 * and onFieldChange reports changes to moment or imageList, each setting a bit in mDirtyFlags and
 * requesting a rebind. executeBindings snapshots and clears those bits and rebinds three groups on
 * their own masks: listeners, moment views and thumbnails.
 */
package app.databinding;

import app.generated.res.R;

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
import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import app.moment.item.MomentMainItem;
import ui.binding.ImageBindings;

public final class MomentItemBinding15 extends MomentItemBinding13 {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Slots 17 and 18 are views found by id only; neither is passed to the superclass nor kept
        // as a field here.
        sViewIds.put(R.id.kit_moment_main_item_image_parent, 17);
        sViewIds.put(R.id.kit_moment_main_item_line1, 18);
    }
    // views
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View divider;
    @NonNull
    public final CommentListView commentList;

    public MomentItemBinding15(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nineteen slots: tagged views at 0 to 16 and the two id-only views at 17 and 18.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewIds));
    }

    // the views are mapped before the superclass constructor receives them
    private MomentItemBinding15(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 12 go to the superclass in its constructor's order; 13 to 16 are the comment
        // layout, date text, divider and comment list kept here, and 0 is the root layout.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (ShineButton) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Each setTag(null) removes the marker mapBindings used to place the view, for inherited
        // and local views alike.
        this.commentCountText.setTag(null);
        this.commentLayout = (LinearLayout) bindings[13];
        this.commentLayout.setTag(null);
        this.contentText.setTag(null);
        this.dateText = (TextView) bindings[14];
        this.dateText.setTag(null);
        this.divider = (View) bindings[15];
        this.divider.setTag(null);
        this.likeButton.setTag(null);
        this.likeContainer.setTag(null);
        this.likeCountText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        this.commentList = (CommentListView) bindings[16];
        this.commentList.setTag(null);
        this.nameText.setTag(null);
        this.thumbnailFour.setTag(null);
        this.thumbnailOne.setTag(null);
        this.thumbnailThree.setTag(null);
        this.thumbnailTwo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, the full-rebind bit found in all three
        // masks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 73 is this layout's id for the detail item; other ids return false. 0x4 marks the item
        // replaced, and every mask includes it.
        if (73 == variableId) {
            this.mDetailViewModel = (MomentMainItem) variable;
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
        // Slot 0 is the moment field and slot 1 the image list, as registered in executeBindings;
        // only field id 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeDetailViewModelImageList(fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailViewModelImageList(int fieldId) {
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
        // Taking and zeroing the flags under the lock keeps any change that arrives during the
        // pass for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailViewModelImageListGetJavaLangStringThumbnailOne = null;
        String momentInfoContent = null;
        String detailViewModelImageListGetJavaLangStringThumbnailTwo = null;
        View.OnClickListener detailViewModelProfileClickListener = null;
        ObservableArrayList<String> detailViewModelImageList = null;
        Moment.MomentInfo momentInfo = null;
        String detailViewModelImageListGetJavaLangStringThumbnailFour = null;
        View.OnClickListener detailViewModelDeleteClickListener = null;
        int momentInfoIsSendViewINVISIBLEViewVISIBLE = 0;
        View.OnClickListener detailViewModelActionClickListener = null;
        CommentListView.ItemLongClickListener detailViewModelCommentListener = null;
        View.OnClickListener detailViewModelLikeClickListener = null;
        String momentInfoName = null;
        MomentMainItem detailViewModel = mDetailViewModel;
        String momentInfoAvatar = null;
        ObservableField<Moment> detailViewModelMoment = null;
        CommentListView.ItemClickListener detailViewModelReplyListener = null;
        String detailViewModelImageListGetJavaLangStringThumbnailThree = null;
        Moment detailViewModelMomentGet = null;
        boolean momentInfoIsSend = false;

        // 0xd covers moment, item and full rebind; 0xc covers item and full rebind; 0xe covers
        // imageList, item and full rebind. Example: a list change alone gives 0x2, which only 0xe
        // matches, so just the thumbnails reload.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (detailViewModel != null) {
                        // read detailViewModel.moment
                        detailViewModelMoment = detailViewModel.moment;
                    }
                    // Registration follows the current item's moment field; a null item
                    // unregisters slot 0.
                    updateRegistration(0, detailViewModelMoment);


                    if (detailViewModelMoment != null) {
                        // read detailViewModel.moment.get()
                        detailViewModelMomentGet = detailViewModelMoment.get();
                    }


                    // The chain from moment field to Moment to MomentInfo stops at the first null,
                    // leaving content, name and avatar null and isSend false.
                    if (detailViewModelMomentGet != null) {
                        // read detailViewModel.moment.get().getMoment()
                        momentInfo = detailViewModelMomentGet.getMoment();
                    }


                    if (momentInfo != null) {
                        // read detailViewModel.moment.get().getMoment().getContent()
                        momentInfoContent = momentInfo.getContent();
                        // read detailViewModel.moment.get().getMoment().isSend()
                        momentInfoIsSend = momentInfo.isSend();
                        // read detailViewModel.moment.get().getMoment().getName()
                        momentInfoName = momentInfo.getName();
                        // read detailViewModel.moment.get().getMoment().getAvatar()
                        momentInfoAvatar = momentInfo.getAvatar();
                    }
                    // isSend true makes timeText VISIBLE; false, including each null case above,
                    // makes it INVISIBLE, which still keeps its space in the layout.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(momentInfoIsSend) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read detailViewModel.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
                    momentInfoIsSendViewINVISIBLEViewVISIBLE = ((momentInfoIsSend) ? (View.VISIBLE) : (View.INVISIBLE));
            }
                // Listeners have no change notification of their own, so they are reread only when
                // the item is replaced or everything is invalidated.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (detailViewModel != null) {
                            // read detailViewModel.profileClickListener
                            detailViewModelProfileClickListener = detailViewModel.profileClickListener;
                            // read detailViewModel.deleteClickListener
                            detailViewModelDeleteClickListener = detailViewModel.deleteClickListener;
                            // read detailViewModel.commentListener
                            detailViewModelCommentListener = detailViewModel.commentListener;
                            // read detailViewModel.replyListener
                            detailViewModelReplyListener = detailViewModel.replyListener;
                            // read detailViewModel.actionClickListener
                            detailViewModelActionClickListener = detailViewModel.actionClickListener;
                            // read detailViewModel.likeClickListener
                            detailViewModelLikeClickListener = detailViewModel.likeClickListener;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (detailViewModel != null) {
                            // read detailViewModel.imageList
                            detailViewModelImageList = detailViewModel.imageList;
                        }
                        // Changes to the list arrive under slot 1 and set 0x2.
                        updateRegistration(1, detailViewModelImageList);


                        // Indexes 0 to 3 are read whenever the list is non-null, so a non-null
                        // list needs at least four entries here, since get throws for an index
                        // past the size.
                        if (detailViewModelImageList != null) {
                            // read detailViewModel.imageList.get(1)
                            detailViewModelImageListGetJavaLangStringThumbnailTwo = detailViewModelImageList.get(1);
                            // read detailViewModel.imageList.get(2)
                            detailViewModelImageListGetJavaLangStringThumbnailThree = detailViewModelImageList.get(2);
                            // read detailViewModel.imageList.get(0)
                            detailViewModelImageListGetJavaLangStringThumbnailOne = detailViewModelImageList.get(0);
                            // read detailViewModel.imageList.get(3)
                            detailViewModelImageListGetJavaLangStringThumbnailFour = detailViewModelImageList.get(3);
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarImage.setOnClickListener(detailViewModelProfileClickListener);
            // The root's listener is read straight from the item; with no item null is passed,
            // which clears any earlier listener.
            this.getRoot().setOnClickListener(detailViewModel == null ? null : detailViewModel.infoClickListener);
            this.commentList.setOnItemClickListener(detailViewModelReplyListener);
            this.commentList.setOnItemLongClickListener(detailViewModelCommentListener);
            this.likeContainer.setOnClickListener(detailViewModelLikeClickListener);
            this.nameText.setOnClickListener(detailViewModelActionClickListener);
            this.timeText.setOnClickListener(detailViewModelDeleteClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = detailViewModel == null ? null : detailViewModel.imageClickListener;
            // All four thumbnails share one listener object.
            for (android.view.View image : new android.view.View[]{this.thumbnailOne, this.thumbnailTwo, this.thumbnailThree, this.thumbnailFour}) image.setOnClickListener(imageClick);
        }
        // Every view in this group draws on the moment; a null Moment or MomentInfo reaches the
        // adapters as null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.timeText.setVisibility(momentInfoIsSendViewINVISIBLEViewVISIBLE);
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, detailViewModelMomentGet);
            // commentCountText is given the MomentInfo through bindTime, while dateText and
            // divider are given the whole Moment for the like list and its visibility.
            MomentListBindingAdapter.bindTime(this.commentCountText, momentInfo);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.commentLayout, detailViewModelMomentGet);
            MomentListBindingAdapter.bindLikeList(this.dateText, detailViewModelMomentGet);
            MomentListBindingAdapter.bindLikesVisibility(this.divider, detailViewModelMomentGet);
            MomentListBindingAdapter.bindCommentList(this.commentList, detailViewModelMomentGet);
            ImageBindings.loadCircleAvatar(this.avatarImage, momentInfoAvatar);
            TextViewBindingAdapter.setText(this.contentText, momentInfoContent);
            // likeCountText shows the author name read from MomentInfo.
            TextViewBindingAdapter.setText(this.likeCountText, momentInfoName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each thumbnail gets its own index from the list; with a null list each receives
            // null.
            MomentBindingAdapter.loadMomentImage(this.thumbnailFour, detailViewModelImageListGetJavaLangStringThumbnailFour);
            MomentBindingAdapter.loadMomentImage(this.thumbnailOne, detailViewModelImageListGetJavaLangStringThumbnailOne);
            MomentBindingAdapter.loadMomentImage(this.thumbnailThree, detailViewModelImageListGetJavaLangStringThumbnailThree);
            MomentBindingAdapter.loadMomentImage(this.thumbnailTwo, detailViewModelImageListGetJavaLangStringThumbnailTwo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.moment
        flag 1 (0x2L): detailViewModel.imageList
        flag 2 (0x4L): detailViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): detailViewModel.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): detailViewModel.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
