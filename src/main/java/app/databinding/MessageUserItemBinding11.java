/*
 * Binds one chat row for a transfer-style message to a ChatItemPresenter. The row, avatar and card
 * get the presenter's click listeners, and several text views are filled from the message extra
 * and the bottom time. The check box follows the multi-select and selected flags. The presenter
 * arrives through setVariable, while its extra, timeVisible, bottomTime, multiSelect and selected
 * observables are each registered in their own local slot. Every change only raises a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * reapplies only the view groups whose mask they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;
import ui.binding.ImageBindings;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageUserItemBinding11 extends MessageCheckCardBinding {

    /**
     * Views located by id rather than by binding tag land at slots 8 and 9 of the array that
     * mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_user_item_content, 8);
        sViewsWithIds.put(R.id.message_user_item_receive_transfer_logo, 9);
    }
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    public MessageUserItemBinding11(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the layout's views into a 10-slot array and hands it to the private
        // constructor, which casts each slot to its expected view type.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MessageUserItemBinding11(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 4 and 7 become the base class's named views; slot 0 is the row layout that
        // later receives the double-tap listener.
        super(root
            , (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]
            , (CardView) bindings[3], (MessageMultiCheckBox) bindings[7]
            , bindingComponent);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to locate the view during mapping.
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it no view would show presenter data until some
        // field changed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting only flag 6 is enough for a full rebind, because every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Only variable id 100 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (100 == variableId) {
            this.mItem = (ChatItemPresenter) variable;
            synchronized(this) {
                // Flag 5 (0x20) is part of every section mask, so a new item rereads all of its
                // observables and listeners.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 extra, 1
        // timeVisible, 2 bottomTime, 3 multiSelect, 4 selected. Only fieldId 0, the whole-value
        // change an observable field reports, marks the slot dirty; returning true asks for a
        // rebind.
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
                return onChangeItemTimeVisible(fieldId);
            case 2 :
                return onChangeItemBottomTime(fieldId);
            case 3 :
                return onChangeItemMultiSelect(fieldId);
            case 4 :
                return onChangeItemSelected(fieldId);
        }
        return false;
    }
    /**
     * Each onChangeItem method sets the single bit of its slot, from 0x2 up to 0x10, so
     * executeBindings redoes only the view groups that read that observable.
     */
    public final boolean onChangeItemTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBottomTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemMultiSelect(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views are updated
        // raises a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTimeVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean itemSelectedGet = false;
        ChatItemPresenter item = mItem;
        MessageExtra itemExtraGet = null;
        View.OnClickListener itemProfileClickListener = null;
        View.OnClickListener itemTransferClickListener = null;
        long itemGetTime = 0;
        String itemExtraGetAvatar = null;
        boolean itemTimeVisibleGet = false;
        long itemBottomTimeGet = 0;
        int itemMultiSelectViewVISIBLEViewGONE = 0;
        boolean itemMultiSelectGet = false;
        View.OnClickListener itemDoubleTapListener = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The three click listeners are not observable, so they are reread only for a new item
            // or on invalidateAll (0x20 or 0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (item != null) {
                        // read item.transferClickListener
                        itemTransferClickListener = item.transferClickListener;
                        // read item.profileClickListener
                        itemProfileClickListener = item.profileClickListener;
                        // read item.doubleTapListener
                        itemDoubleTapListener = item.doubleTapListener;
                    }
            }

                ObservableField<MessageExtra> itemExtra = null;
            // updateRegistration moves the slot 0 listener to the current extra, or drops it when
            // the value is null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.extra
                        itemExtra = item.extra;
                    }
                    updateRegistration(0, itemExtra);


                    if (itemExtra != null) {
                        // read item.extra.get()
                        itemExtraGet = itemExtra.get();
                    }


                    // With no item, no extra or an empty extra, avatar stays null and time stays
                    // 0, and these defaults are still pushed to the views below.
                    if (itemExtraGet != null) {
                        // read item.extra.get().avatar
                        itemExtraGetAvatar = itemExtraGet.getAvatar();
                        // read item.extra.get().time
                        itemGetTime = itemExtraGet.getTime();
                    }
            }
                ObservableBoolean itemTimeVisible = null;
            if ((dirtyFlags & 0x62L) != 0) {

                    if (item != null) {
                        // read item.timeVisible
                        itemTimeVisible = item.getTimeVisible();
                    }
                    updateRegistration(1, itemTimeVisible);


                    if (itemTimeVisible != null) {
                        // read item.timeVisible.get()
                        itemTimeVisibleGet = itemTimeVisible.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(itemTimeVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read item.timeVisible.get() ? View.VISIBLE : View.INVISIBLE
                    itemTimeVisibleViewVISIBLEViewINVISIBLE = ((itemTimeVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
                ObservableLong itemBottomTime = null;
            if ((dirtyFlags & 0x64L) != 0) {

                    if (item != null) {
                        // read item.bottomTime
                        itemBottomTime = item.bottomTime;
                    }
                    updateRegistration(2, itemBottomTime);


                    if (itemBottomTime != null) {
                        // read item.bottomTime.get()
                        itemBottomTimeGet = itemBottomTime.get();
                    }
            }
                ObservableBoolean itemMultiSelect = null;
            if ((dirtyFlags & 0x68L) != 0) {

                    if (item != null) {
                        // read item.multiSelect
                        itemMultiSelect = item.getMultiSelect();
                    }
                    updateRegistration(3, itemMultiSelect);


                    if (itemMultiSelect != null) {
                        // read item.multiSelect.get()
                        itemMultiSelectGet = itemMultiSelect.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(itemMultiSelectGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read item.multiSelect.get() ? View.VISIBLE : View.GONE
                    itemMultiSelectViewVISIBLEViewGONE = ((itemMultiSelectGet) ? (View.VISIBLE) : (View.GONE));
            }
                ObservableBoolean itemSelected = null;
            if ((dirtyFlags & 0x70L) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    updateRegistration(4, itemSelected);


                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
            }
        }
        // Each write group runs only when its mask hits; for example a change to item.selected
        // alone (0x10) passes only the 0x70 test and just updates the check state.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setOnClickListener(itemDoubleTapListener);
            this.avatarView.setOnClickListener(itemProfileClickListener);
            this.cardView.setOnClickListener(itemTransferClickListener);
        }
        // The extra drives four views: mboundView5 and nameView get the whole extra, mboundView6
        // gets its time and avatarView its avatar.
        if ((dirtyFlags & 0x61L) != 0) {

            MessageBindingAdapters2.setTransferAlias(this.mboundView5, itemExtraGet);
            MessageBindingAdapters2.setBottomTime(this.mboundView6, itemGetTime);
            ImageBindings.loadCircleAvatar(this.avatarView, itemExtraGetAvatar);
            MessageBindingAdapters2.setTransferMoney(this.nameView, itemExtraGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView6.setVisibility(itemTimeVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.checkBox.setChecked(itemSelectedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.checkBox.setVisibility(itemMultiSelectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // timeView shows bottomTime, not the extra's time; with no item it is given 0.
            MessageBindingAdapters2.setMessageTime(this.timeView, itemBottomTimeGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.extra
        flag 1 (0x2L): item.timeVisible
        flag 2 (0x4L): item.bottomTime
        flag 3 (0x8L): item.multiSelect
        flag 4 (0x10L): item.selected
        flag 5 (0x20L): item
        flag 6 (0x40L): null
        flag 7 (0x80L): item.multiSelect.get() is false
        flag 8 (0x100L): item.multiSelect.get() is true
        flag 9 (0x200L): item.timeVisible.get() is false
        flag 10 (0x400L): item.timeVisible.get() is true
    flag mapping end*/
}
