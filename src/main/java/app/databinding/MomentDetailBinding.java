/*
 * Binds a moment detail layout from a MomentMainItem: nine image slots come from the item's
 * observable image list, the header text, delete visibility and like and comment widgets come from
 * its observable moment, and the click listeners are taken directly from the item. setVariable
 * stores the item and sets bit 0x4, changes to the image list or the moment arrive through
 * onFieldChange as bits 0x1 and 0x2, and invalidateAll sets 0x8. executeBindings copies and clears
 * these bits under the lock. Each of three view groups then refreshes only when its mask meets the
 * copied bits: 0xd for images, 0xc for listeners and 0xe for moment data.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import moment.model.Moment;
import app.moment.item.MomentMainItem;
import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;

public final class MomentDetailBinding extends MomentDetailBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.kit_moment_main_item_image_parent, 22);
        sViewsWithIds.put(R.id.kit_moment_main_item_line1, 23);
        sViewsWithIds.put(R.id.kit_moment_main_item_line2, 24);
    }
    /**
     * Views held only by this subclass, taken from slots 18 to 21 and driven by the moment's like
     * and comment data.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final View divider;
    @NonNull
    public final CommentListView commentList;
    /**
     * Bits: 0x1 means the image list contents changed, 0x2 the moment field changed, 0x4 the item
     * was replaced and 0x8 a full refresh; 0x10 and 0x20 are only ever set on the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MomentDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twenty-five slots: 0 is the root ConstraintLayout, 1 to 17 are the base class views, 18
        // to 21 are this class's like and comment views and 22 to 24 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private MomentDetailBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order, and a view of the
        // wrong type in any slot fails here with ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[17], (TextView) bindings[4],
                (TextView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (ImageView) bindings[13], (LinearLayout) bindings[15],
                (ShineButton) bindings[16], (TextView) bindings[2], (TextView) bindings[3]);
        // these views are only checked for their types, none of them is kept
        ConstraintLayout imageParent = (ConstraintLayout) bindings[22];
        Guideline line1 = (Guideline) bindings[23];
        Guideline line2 = (Guideline) bindings[24];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.avatar.setTag(null);
        this.actionButton.setTag(null);
        this.content.setTag(null);
        this.delete.setTag(null);
        this.mImageView1.setTag(null);
        this.momentImageView2.setTag(null);
        this.momentImageView3.setTag(null);
        this.momentImageView4.setTag(null);
        this.momentImageView5.setTag(null);
        this.momentImageView6.setTag(null);
        this.momentImageView7.setTag(null);
        this.momentImageView8.setTag(null);
        this.momentImageView9.setTag(null);
        this.like.setTag(null);
        this.likeView.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 18 to 21 belong to this class alone, and their tags are cleared in the same way as
        // those of the inherited views.
        this.container = (android.widget.LinearLayout) bindings[18];
        this.container.setTag(null);
        this.nameView = (android.widget.TextView) bindings[19];
        this.nameView.setTag(null);
        this.divider = (android.view.View) bindings[20];
        this.divider.setTag(null);
        this.commentList = (com.lanbevan.moment.widget.CommentListView) bindings[21];
        this.commentList.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets 0x8 and schedules a bind, so every view group refreshes on the first pass.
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
        // Only variable id 73 is accepted; a value that is not a MomentMainItem fails the cast
        // with ClassCastException before any flag is set.
        if (73 == variableId) {
            this.mModel = (MomentMainItem) variable;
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
                // Slot 0 observes the image list and slot 1 the moment field, matching the two
                // updateRegistration calls in executeBindings.
                return onChangeModelImageList((androidx.databinding.ObservableArrayList<String>) object, fieldId);
            case 1 :
                // Only the field id is checked.
                return onChangeModelMoment(fieldId);
        }
        return false;
    }
    private boolean onChangeModelImageList(androidx.databinding.ObservableArrayList<String> modelImageList, int fieldId) {
        // A list change reported with field id 0 marks the images dirty, and any other field id
        // counts as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMoment(int fieldId) {
        // This method is public, so code outside the class can also set bit 0x2 directly.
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
            // Reading and clearing under the lock lets changes made during this pass set fresh
            // bits and queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        java.lang.String modelImageListValue6 = null;
        java.lang.String modelImageListValue5 = null;
        java.lang.String modelImageListValue = null;
        androidx.databinding.ObservableArrayList<String> modelImageList = null;
        java.lang.String modelMomentMomentGetContent = null;
        android.view.View.OnClickListener modelProfileClickListener = null;
        java.lang.String modelMomentMomentGetAvatar = null;
        java.lang.String modelMomentMomentGetName = null;
        com.lanbevan.moment.widget.CommentListView.ItemClickListener modelReplyListener = null;
        android.view.View.OnClickListener modelLikeClickListener = null;
        com.lanbevan.moment.widget.CommentListView.ItemLongClickListener modelCommentListener = null;
        java.lang.String modelImageListValue4 = null;
        java.lang.String modelImageListValue3 = null;
        Moment.MomentInfo modelMomentMomentGetMoment = null;
        android.view.View.OnClickListener modelActionClickListener = null;
        java.lang.String modelImageListValue8 = null;
        java.lang.String modelImageListValue7 = null;
        androidx.databinding.ObservableField<Moment> modelMoment = null;
        java.lang.String modelImageListValue2 = null;
        android.view.View.OnClickListener modelDeleteClickListener = null;
        Moment modelMomentMoment = null;
        int modelMomentMomentGetMomentIsSendViewVISIBLEViewINVISIBLE = 0;
        boolean modelMomentMomentGetMomentIsSend = false;

        MomentMainItem model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means the images refresh for a list change, a new item or a full refresh,
            // but not for a moment-only change (0x2), which avoids nine image loads.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.imageList
                        modelImageList = model.imageList;
                    }
                    // Moves observation slot 0 to the current item's list, or drops it when the
                    // item or the list is null.
                    updateRegistration(0, modelImageList);


                    if ((dirtyFlags & 0xdL) != 0) {

                            // Image view N receives list index N-1: get(0) goes to the first
                            // image, get(3) reaches the fourth through stringValue and get(8) the
                            // ninth. The local suffixes don't follow the index;
                            // modelImageListValue4 holds get(0), for example. A null item or list
                            // leaves all nine values null.
                            if (modelImageList != null) {
                                // read model.imageList.get(6)
                                modelImageListValue6 = modelImageList.get(6);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(7)
                                modelImageListValue5 = modelImageList.get(7);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(5)
                                modelImageListValue = modelImageList.get(5);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(0)
                                modelImageListValue4 = modelImageList.get(0);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(8)
                                modelImageListValue3 = modelImageList.get(8);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(1)
                                modelImageListValue8 = modelImageList.get(1);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(2)
                                modelImageListValue7 = modelImageList.get(2);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(4)
                                modelImageListValue2 = modelImageList.get(4);
                            }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (modelImageList != null) {
                                // read model.imageList.get(3)
                                stringValue = modelImageList.get(3);
                            }
                    }
            }
            // Listeners are plain fields, read only when the item itself is replaced or on a full
            // refresh, so a listener swapped inside the same item is not applied until one of
            // those happens.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.profileClickListener
                        modelProfileClickListener = model.profileClickListener;
                        // read model.deleteClickListener
                        modelDeleteClickListener = model.deleteClickListener;
                        // read model.commentListener
                        modelCommentListener = model.commentListener;
                        // read model.actionClickListener
                        modelActionClickListener = model.actionClickListener;
                        // read model.likeClickListener
                        modelLikeClickListener = model.likeClickListener;
                        // read model.replyListener
                        modelReplyListener = model.replyListener;
                    }
            }
            // Moment data refreshes for 0x2, 0x4 or 0x8. Each link of
            // model.moment.get().getMoment() is null-checked, so any missing link leaves the texts
            // null and isSend false.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.moment
                        modelMoment = model.moment;
                    }
                    // Moves observation slot 1 to the current item's moment field, or drops it
                    // when there is none.
                    updateRegistration(1, modelMoment);


                    if ((dirtyFlags & 0xeL) != 0) {

                            if (modelMoment != null) {
                                // read model.moment.get()
                                modelMomentMoment = modelMoment.get();
                            }


                            if (modelMomentMoment != null) {
                                // read model.moment.get().getMoment()
                                modelMomentMomentGetMoment = modelMomentMoment.getMoment();
                            }


                            if (modelMomentMomentGetMoment != null) {
                                // read model.moment.get().getMoment().getContent()
                                modelMomentMomentGetContent = modelMomentMomentGetMoment.getContent();
                                // read model.moment.get().getMoment().isSend()
                                modelMomentMomentGetMomentIsSend = modelMomentMomentGetMoment.isSend();
                                // read model.moment.get().getMoment().getName()
                                modelMomentMomentGetName = modelMomentMomentGetMoment.getName();
                                // read model.moment.get().getMoment().getAvatar()
                                modelMomentMomentGetAvatar = modelMomentMomentGetMoment.getAvatar();
                            }
                    }
                    // Only the local copy of the bits gains 0x10 or 0x20 here; no later mask
                    // includes those bits, so they don't change which views update.
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(modelMomentMomentGetMomentIsSend) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }

                        // read model.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
                        modelMomentMomentGetMomentIsSendViewVISIBLEViewINVISIBLE = ((modelMomentMomentGetMomentIsSend) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All nine loads run together whenever the 0xd mask matches, each with the path chosen
            // above or null.
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.mImageView1, modelImageListValue4);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView2, modelImageListValue8);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView3, modelImageListValue7);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView4, stringValue);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView5, modelImageListValue2);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView6, modelImageListValue);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView7, modelImageListValue6);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView8, modelImageListValue5);
            app.moment.binding.MomentBindingAdapter.loadMomentImage(this.momentImageView9, modelImageListValue3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatar.setOnClickListener(modelProfileClickListener);
            // The root click uses the item's infoClickListener, read here instead of in the 0xc
            // block above; a null item clears it.
            this.getRoot().setOnClickListener(model == null ? null : model.infoClickListener);
            this.actionButton.setOnClickListener(modelActionClickListener);
            this.delete.setOnClickListener(modelDeleteClickListener);
            this.like.setOnClickListener(modelLikeClickListener);
            // each image opens the image viewer at its own path (tagged by loadMomentImage)
            android.view.View.OnClickListener imageClick = model == null ? null : model.imageClickListener;
            // Every image shares the one listener, and a null item clears all nine.
            for (android.view.View image : new android.view.View[]{this.mImageView1, this.momentImageView2, this.momentImageView3, this.momentImageView4, this.momentImageView5, this.momentImageView6, this.momentImageView7, this.momentImageView8, this.momentImageView9}) image.setOnClickListener(imageClick);
            // A tap on a comment goes to the reply listener and a long press goes to the comment
            // listener.
            this.commentList.setOnItemClickListener(modelReplyListener);
            this.commentList.setOnItemLongClickListener(modelCommentListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Several adapters below receive the whole Moment wrapper and bindTime receives the
            // inner MomentInfo, and any of these may be null here.
            ui.binding.ImageBindings.loadCircleAvatar(this.avatar, modelMomentMomentGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, modelMomentMomentGetContent);
            // If isSend is false, including when the moment is missing, the delete view is
            // INVISIBLE and keeps its layout space while hidden; if it is true, the view is
            // VISIBLE.
            this.delete.setVisibility(modelMomentMomentGetMomentIsSendViewVISIBLEViewINVISIBLE);
            app.moment.binding.MomentBindingAdapter.bindMomentLikeStatus(this.likeView, modelMomentMoment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelMomentMomentGetName);
            app.moment.binding.MomentListBindingAdapter.bindTime(this.time, modelMomentMomentGetMoment);
            app.moment.binding.MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.container, modelMomentMoment);
            app.moment.binding.MomentListBindingAdapter.bindLikeList(this.nameView, modelMomentMoment);
            app.moment.binding.MomentListBindingAdapter.bindLikesVisibility(this.divider, modelMomentMoment);
            app.moment.binding.MomentListBindingAdapter.bindCommentList(this.commentList, modelMomentMoment);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.imageList
        flag 1 (0x2L): model.moment
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): model.moment.get().getMoment().isSend() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
