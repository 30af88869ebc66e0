/*
 * Binds one moment row to a MomentMainItem. Avatar, name, content, time, like button, like list
 * and comment list come from the item's observable moment, and click listeners come from the item
 * itself. dirtyFlags uses bit 1 for a change in the observed moment field, bit 2 for a new item
 * from setVariable, and bit 4 for invalidateAll. executeBindings takes and clears the bits under
 * the lock and reads the moment chain with a null check at each step. It re-registers the moment
 * field, applies listeners only for bits 2 or 4, and applies view data for any of the three.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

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

import app.moment.binding.MomentBindingAdapter;
import app.moment.binding.MomentLikeCommentBindingAdapter;
import app.moment.binding.MomentListBindingAdapter;
import app.moment.item.MomentMainItem;
import moment.model.Moment;

import com.lanbevan.moment.widget.CommentListView;
import com.lanbevan.moment.widget.liked.ShineButton;

import ui.binding.ImageBindings;

public final class MomentItemBinding9 extends MomentLikeBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4, so the
     * first pass binds both listeners and data.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final View mboundView11;
    @NonNull
    public final CommentListView mboundView12;
    @NonNull
    public final LinearLayout mboundView9;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        viewIds = sparseIntArray;
        // Only the image parent is found by id, into slot 13. Slots 0 to 12 come from binding tags
        // on the layout's views, which the constructor clears with setTag(null).
        sparseIntArray.put(R.id.kit_moment_main_item_image_parent, 13);
    }

    public MomentItemBinding9(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, bindings(dataBindingComponent, view));
    }

    private MomentItemBinding9(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (ShineButton) bindings[7], (TextView) bindings[2], (TextView) bindings[3]);
        LinearLayout imageParent = (LinearLayout) bindings[13];
        this.iconView.setTag(null);
        this.countView.setTag(null);
        this.labelView.setTag(null);
        this.timeView.setTag(null);
        this.container.setTag(null);
        this.likeButton.setTag(null);
        this.nameView.setTag(null);
        this.contentView.setTag(null);
        // The root ConstraintLayout sits in slot 0, and the four views this class keeps itself sit
        // in slots 9 to 12.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[10];
        this.mboundView10 = textView;
        textView.setTag(null);
        View view2 = (View) bindings[11];
        this.mboundView11 = view2;
        view2.setTag(null);
        CommentListView commentListView = (CommentListView) bindings[12];
        this.mboundView12 = commentListView;
        commentListView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        this.mboundView9 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        // Fourteen slots cover every index from 0 to 13 read in the constructor.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 14, (ViewDataBinding.IncludedLayouts) null, viewIds);
    }

    public void executeBindings() {
        long j10;
        int i10;
        Moment momentData;
        Moment.MomentInfo momentInfo;
        boolean z10;
        String str;
        String str2;
        String str3;
        ObservableField<Moment> observableField;
        CommentListView.ItemLongClickListener itemLongClickListener;
        CommentListView.ItemClickListener itemClickListener;
        View.OnClickListener onClickListener;
        View.OnClickListener onClickListener2;
        View.OnClickListener onClickListener3;
        synchronized (this) {
            j10 = this.dirtyFlags;
            // Copying and zeroing under the lock means a change marked while binding sets new bits
            // for a later pass instead of being cleared unseen.
            this.dirtyFlags = 0;
        }
        MomentMainItem momentMainItem = this.mLikeState;
        long j11 = j10 & 7;
        View.OnClickListener onClickListener4 = null;
        View.OnClickListener onClickListener5 = null;
        CommentListView.ItemLongClickListener itemLongClickListener2 = null;
        CommentListView.ItemClickListener itemClickListener2 = null;
        View.OnClickListener onClickListener6 = null;
        if (j11 != 0) {
            if (momentMainItem != null) {
                observableField = momentMainItem.moment;
            } else {
                observableField = null;
            }
            // Slot 0 now watches the current item's moment field; a null item unregisters it, so
            // an earlier item's moment field no longer marks this row.
            updateRegistration(0, observableField);
            if (observableField != null) {
                momentData = observableField.get();
            } else {
                momentData = null;
            }
            // Each step tolerates null: with no item, no moment or no MomentInfo, the texts and
            // avatar become null and isSend counts as false.
            if (momentData != null) {
                momentInfo = momentData.getMoment();
            } else {
                momentInfo = null;
            }
            if (momentInfo != null) {
                str3 = momentInfo.getContent();
                z10 = momentInfo.isSend();
                str2 = momentInfo.getName();
                str = momentInfo.getAvatar();
            } else {
                z10 = false;
                str3 = null;
                str2 = null;
                str = null;
            }
            if (j11 != 0) {
                if (z10) {
                    j10 |= 16;
                } else {
                    j10 |= 8;
                }
            }
            // Only the sender's own moments show this view
            if (z10) {
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden view still keeps its
                // space in the layout.
                i10 = 0;
            } else {
                i10 = 4;
            }
            // Listeners belong to the item, not the moment, so they are read only when the item
            // changed (bit 2) or everything was invalidated (bit 4); a moment-only change (bit 1)
            // leaves them null and unused.
            if ((j10 & 6) != 0 && momentMainItem != null) {
                onClickListener5 = momentMainItem.actionClickListener;
                onClickListener2 = momentMainItem.likeClickListener;
                itemLongClickListener = momentMainItem.commentListener;
                itemClickListener = momentMainItem.replyListener;
                onClickListener3 = momentMainItem.profileClickListener;
                onClickListener4 = momentMainItem.deleteClickListener;
            } else {
                onClickListener3 = null;
                itemLongClickListener = null;
                itemClickListener = null;
                onClickListener2 = null;
            }
            // The locals are reshuffled so that onClickListener ends as action, onClickListener5
            // as like, onClickListener6 as delete and onClickListener4 as profile, matching the
            // setters below.
            onClickListener = onClickListener5;
            onClickListener5 = onClickListener2;
            itemLongClickListener2 = itemLongClickListener;
            itemClickListener2 = itemClickListener;
            onClickListener6 = onClickListener4;
            onClickListener4 = onClickListener3;
        } else {
            i10 = 0;
            str = null;
            str2 = null;
            str3 = null;
            onClickListener = null;
            momentData = null;
            momentInfo = null;
            itemLongClickListener2 = null;
            itemClickListener2 = null;
        }
        // Example: a moment-field change gives flags 1. 1 & 6 is zero, so listeners stay as they
        // were, while 1 & 7 is non-zero, so every data view below is refreshed.
        if ((6 & j10) != 0) {
            // Avatar opens the profile, the comment button replies, the delete text deletes and
            // the like container (holding the like icon) likes.
            this.iconView.setOnClickListener(onClickListener4);
            // The whole row's click goes to infoClickListener, read straight from the item; a null
            // item clears it.
            this.getRoot().setOnClickListener(momentMainItem == null ? null : momentMainItem.infoClickListener);
            this.countView.setOnClickListener(onClickListener);
            this.timeView.setOnClickListener(onClickListener6);
            this.container.setOnClickListener(onClickListener5);
            this.mboundView12.setOnItemClickListener(itemClickListener2);
            this.mboundView12.setOnItemLongClickListener(itemLongClickListener2);
        }
        if ((j10 & 7) != 0) {
            // Data is bound for any of bits 1, 2 or 4. labelView receives the content string, and
            // contentView is passed to bindTime with the MomentInfo.
            ImageBindings.loadCircleAvatar(this.iconView, str);
            TextViewBindingAdapter.setText(this.labelView, str3);
            this.timeView.setVisibility(i10);
            // These adapters all take the whole Moment and are handed null when there is no item
            // or moment.
            MomentBindingAdapter.bindMomentLikeStatus(this.likeButton, momentData);
            TextViewBindingAdapter.setText(this.nameView, str2);
            MomentListBindingAdapter.bindTime(this.contentView, momentInfo);
            MomentListBindingAdapter.bindLikeList(this.mboundView10, momentData);
            MomentListBindingAdapter.bindLikesVisibility(this.mboundView11, momentData);
            MomentListBindingAdapter.bindCommentList(this.mboundView12, momentData);
            MomentLikeCommentBindingAdapter.bindLikeCommentVisibility(this.mboundView9, momentData);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean onFieldChange(int i10, Object obj, int i11) {
        // Only slot 0, the moment field, with field id 0 marks bit 1; other changes return false
        // and request no rebind.
        if (i10 != 0) {
            return false;
        }
        if (i11 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public boolean setVariable(int i10, @Nullable Object obj) {
        // Only id 73 is accepted. The value is cast to MomentMainItem and stored in mLikeState,
        // and bit 2 makes the next pass rebind both listeners and data.
        if (73 != i10) {
            return false;
        }
        this.mLikeState = (MomentMainItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
        return true;
    }
}
