/*
 * Binds one GroupMessageItem, held in the inherited mItem, to the views of a layout: its
 * messageExtra value fills the error icon, the setMapTitle and setMapAddress texts, the thumbnail,
 * the sending state, the bottom time and a circle avatar, while separate observables drive
 * progress, timeText visibility, the checkbox state and visibility, and a second time. setVariable
 * and invalidateAll set bits in pendingFlags and request a rebind. Each observable registered in
 * executeBindings reports changes through onFieldChange, which sets its own bit. executeBindings
 * takes and clears the bits under the lock, then re-reads and applies only the sources whose masks
 * match. Bits 0x40 (new item) and 0x80 (full invalidate) are in every mask.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

/**
 * The superclass stores the iconView, thumbView, titleView, cardView and checkBox views passed up
 * from the constructor; this class adds six views and the dirty-bit bookkeeping.
 */
public final class MessageItemBinding5 extends MessageCheckCardBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Tells mapBindings to put the view with id message_group_item_content into slot 11 of the
        // 12-slot bindings array, so it is found by its id rather than by a tag.
        sViewsWithIds.put(R.id.message_group_item_content, 11);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x80.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView statusText;

    public MessageItemBinding5(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The private constructor casts fixed slots of the returned array, so the slot numbers
        // must match the inflated layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private MessageItemBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 8, 2, 1, 3 and 10 go up as two ImageViews, a TextView, the CardView and the
        // MessageMultiCheckBox, in the order the superclass takes them.
        super(root
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (CardView) bindings[3]
            , (MessageMultiCheckBox) bindings[10]
            , bindingComponent
            );
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.iconView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.progressView = (ProgressBar) bindings[7];
        this.progressView.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        this.cardView.setTag(null);
        this.checkBox.setTag(null);
        this.thumbView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs the first full bind; until it executes, none of the views shows item data.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than ORing it; 0x80 is in every mask, so the next pass
                // re-reads all sources.
                pendingFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes every bit.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the binding variable id of the item
        if (36 == variableId) {
            this.mItem = (GroupMessageItem) variable;
            synchronized(this) {
                // Bit 0x40 makes every block of the next pass run, so all observables are
                // re-registered against the new item, or dropped if it is null.
                pendingFlags |= 0x40L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order differs from the sibling binding: 0 messageExtra, 1 editable, 2 progress, 3
        // checked, 4 time, 5 selectMode, matching the updateRegistration calls. Only field id 0,
        // which means the whole value changed, sets a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            pendingFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeItemEditable(fieldId);
            case 2 :
                return onChangeItemProgress(fieldId);
            case 3 :
                return onChangeItemChecked(fieldId);
            case 4 :
                return onChangeItemTime(fieldId);
            case 5 :
                return onChangeItemSelectMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A progress change sets 0x4, which appears only in the 0xc4 mask, so the next pass just calls
     * setProgress and leaves the images and texts alone.
     */
    public final boolean onChangeItemProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSelectMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Defaults apply when item or an observable is null: progress 0, time 0, unchecked, null
        // listeners, statusText INVISIBLE and the checkbox GONE.
        long dirtyFlags = 0;
        int itemProgressValue = 0;
        long itemMessageExtraTime = 0;
        boolean itemCheckedGet = false;
        GroupMessageItem item = this.mItem;
        int javaLangBooleanItemSelectModeGetItemSelectModeGetViewVISIBLEViewGONE = 0;
        String itemMessageExtraAvatar = null;
        ObservableBoolean itemEditable = null;
        ObservableInt itemProgress = null;
        int itemEditableGetInt4Int0 = 0;
        ObservableField<MessageExtra> itemMessageExtra = null;
        ObservableBoolean itemSelectMode = null;
        boolean itemEditableGet = false;
        ObservableBoolean itemChecked = null;
        MessageExtra itemMessageExtraGet = null;
        View.OnClickListener itemContentClick = null;
        ObservableLong itemTime = null;
        long itemTimeGet = 0;
        boolean itemSelectModeGet = false;
        View.OnClickListener itemSelectClick = null;
        View.OnClickListener itemMapClick = null;

        // Copying and clearing under the lock means a change arriving during the pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 here is 0x80, 0x40 and 0x1, where 0x1 is messageExtra in this class.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.messageExtra
                        itemMessageExtra = item.messageExtra;
                    }
                    // Re-registering slot 0 on the current observable drops any registration held
                    // for a previous item's messageExtra.
                    updateRegistration(0, itemMessageExtra);
                    if (itemMessageExtra != null) {
                        // read item.messageExtra.get()
                        itemMessageExtraGet = itemMessageExtra.get();
                    }


                    // When messageExtra holds no value, time stays 0 and avatar stays null, and
                    // the views in the 0xc1 block still receive the null extra.
                    if (itemMessageExtraGet != null) {
                        // read item.messageExtra.getTime()
                        itemMessageExtraTime = itemMessageExtraGet.getTime();
                        // read item.messageExtra.getAvatar()
                        itemMessageExtraAvatar = itemMessageExtraGet.getAvatar();
                    }
            }
            // When editable is true statusText is VISIBLE; when false it is INVISIBLE and keeps
            // its layout space.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (item != null) {
                        // read item.editable
                        itemEditable = item.getEditable();
                    }
                    updateRegistration(1, itemEditable);
                    if (itemEditable != null) {
                        // read item.editable.get()
                        itemEditableGet = itemEditable.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(itemEditableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (item.editable.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                    itemEditableGetInt4Int0 = ((itemEditableGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The click listeners have no observable wrapper, so only a new item or a full
            // invalidate refreshes them.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (item != null) {
                        // read item.contentClick
                        itemContentClick = item.contentClick;
                        // read item.mapClick
                        itemMapClick = item.mapClick;
                        // read item.selectClick
                        itemSelectClick = item.selectClick;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (item != null) {
                        // read item.progress
                        itemProgress = item.progress;
                    }
                    // item.progress is an ObservableInt; its value goes straight to
                    // progressView.setProgress.
                    updateRegistration(2, itemProgress);
                    if (itemProgress != null) {
                        // read item.progress.get()
                        itemProgressValue = itemProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (item != null) {
                        // read item.checked
                        itemChecked = item.checked;
                    }
                    updateRegistration(3, itemChecked);
                    if (itemChecked != null) {
                        // read item.checked.get()
                        itemCheckedGet = itemChecked.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.time;
                    }
                    updateRegistration(4, itemTime);
                    if (itemTime != null) {
                        // read item.time.get()
                        itemTimeGet = itemTime.get();
                    }
            }
            // When select mode is false the checkbox is GONE and takes no layout space.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (item != null) {
                        // read item.selectMode
                        itemSelectMode = item.getSelectMode();
                    }
                    updateRegistration(5, itemSelectMode);
                    if (itemSelectMode != null) {
                        // read item.selectMode.get()
                        itemSelectModeGet = itemSelectMode.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(itemSelectModeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (item.selectMode.get()) ? (View.VISIBLE) : (View.GONE)
                    javaLangBooleanItemSelectModeGetItemSelectModeGetViewVISIBLEViewGONE = ((itemSelectModeGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Null listeners from a null item clear the clicks of an earlier item.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.iconView.setOnClickListener(itemContentClick);
            this.contentLayout.setOnClickListener(itemSelectClick);
            this.cardView.setOnClickListener(itemMapClick);
        }
        // All seven adapter calls share the same messageExtra snapshot, so one value change
        // refreshes the icon, texts, thumbnail, sending state, bottom time and avatar together.
        if ((dirtyFlags & 0xc1L) != 0) {

            MessageStatusBindingAdapters.updateMessageErrorIcon(this.iconView, itemMessageExtraGet);
            MessageBindingAdapters2.setMapTitle(this.nameText, itemMessageExtraGet);
            MessageBindingAdapters2.setMapAddress(this.timeText, itemMessageExtraGet);
            ImageBindings.loadMessageThumbnail(this.avatarView, itemMessageExtraGet);
            MessageStatusBindingAdapters.updateMessageSending(this.progressView, itemMessageExtraGet);
            MessageBindingAdapters2.setBottomTime(this.statusText, itemMessageExtraTime);
            ImageBindings.loadCircleAvatar(this.thumbView, itemMessageExtraAvatar);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Bit 0x4 alone drives this call, so a progress update leaves the other views
            // untouched.
            this.progressView.setProgress(itemProgressValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // statusText's visibility follows editable (0x2), while its text follows messageExtra
            // (0x1).
            this.statusText.setVisibility(itemEditableGetInt4Int0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.checkBox.setChecked(itemCheckedGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.checkBox.setVisibility(javaLangBooleanItemSelectModeGetItemSelectModeGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // titleView shows item.time (0x10), separate from the messageExtra time shown in
            // statusText.
            MessageBindingAdapters2.setMessageTime(this.titleView, itemTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.messageExtra
        flag 1 (0x2L): item.editable
        flag 2 (0x4L): item.progress
        flag 3 (0x8L): item.checked
        flag 4 (0x10L): item.time
        flag 5 (0x20L): item.selectMode
        flag 6 (0x40L): item
        flag 7 (0x80L): null
        flag 8 (0x100L): item.selectMode.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.selectMode.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.editable.get() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): item.editable.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
