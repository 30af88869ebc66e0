/*
 * Binds one GroupMessageItem, held in the inherited mItem, to the views of a layout: its
 * observable fields feed a role badge, a video thumbnail, a circle avatar, two time texts, the
 * checkbox state and visibility, and the click listeners. setVariable and invalidateAll set bits
 * in pendingFlags and request a rebind. Each observable registered in executeBindings reports
 * changes through onFieldChange, which sets that observable's own bit. executeBindings takes and
 * clears the bits under the lock, re-reads only the sources whose mask matches, and then pushes
 * the values onto the views. Bits 0x40 (new item) and 0x80 (full invalidate) are part of every
 * mask, so either one refreshes every view.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.binding.VideoBindingAdapters;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

/**
 * The superclass stores the frameLayout, iconView, firstTextView, secondTextView and checkBox
 * views passed up from the constructor; this class adds four views of its own and the dirty-bit
 * bookkeeping.
 */
public final class GroupMemberItemBinding6 extends MessageCheckFrameBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Tells mapBindings to put the view with id message_group_item_content into slot 9 of the
        // bindings array, so it is found by its id rather than by a binding tag.
        sViewsWithIds.put(R.id.message_group_item_content, 9);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x80; the flag mapping at the end of the class
     * gives the meaning of each bit.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeText;

    public GroupMemberItemBinding6(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns a 10-slot array; the private constructor
        // casts fixed slots to fixed view types, so the slot numbers must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private GroupMemberItemBinding6(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 5, 2, 3, 1 and 8 go up as the FrameLayout, ImageView, two TextViews and
        // MessageMultiCheckBox, in the order the superclass constructor takes them.
        super(root
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (MessageMultiCheckBox) bindings[8]
            , bindingComponent
            );
        this.contentLayout = (ConstraintLayout) bindings[0];
        // mapBindings located these views through binding tags, and clearing each tag afterwards
        // leaves it free for other use.
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.frameLayout.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 rather than ORing it, replacing any pending bits; because 0x80 is
                // in every mask that executeBindings tests, the next pass re-reads all sources.
                pendingFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet consumed counts as a pending change.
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
                // Bit 0x40 is in every mask, so a new item, or null, makes the next pass re-read
                // every source and re-register every observable.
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
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 memberInfo,
        // 1 messageExtra, 2 editable, 3 checked, 4 time, 5 selectMode. Field id 0 means the
        // observable's whole value changed; any other id is ignored and returns false, and only a
        // true result leads the library to request a rebind.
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
                return onChangeItemMessageExtra(fieldId);
            case 2 :
                return onChangeItemEditable(fieldId);
            case 3 :
                return onChangeItemChecked(fieldId);
            case 4 :
                return onChangeItemTime(fieldId);
            case 5 :
                return onChangeItemSelectMode(fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets a single bit. For example, a time change sets 0x10, which appears
     * only in the 0xd0 mask, so the next pass refreshes just secondTextView's message time.
     */
    public final boolean onChangeItemMessageExtra(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemEditable(int fieldId) {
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
        // Locals start at null, false and 0, so a null item or an empty observable yields cleared
        // view state: null listeners, time 0, an unchecked box, timeText INVISIBLE and the
        // checkbox GONE.
        long dirtyFlags = 0;
        boolean itemCheckedGet = false;
        long itemMessageExtraTime = 0;
        String itemMessageExtraAvatar = null;
        MessageExtra itemMessageExtraGet = null;
        ObservableField<MessageExtra> itemMessageExtra = null;
        View.OnLongClickListener itemMessageLongClick = null;
        ObservableBoolean itemSelectMode = null;
        int javaLangBooleanItemSelectModeGetItemSelectModeGetViewVISIBLEViewGONE = 0;
        ObservableBoolean itemChecked = null;
        int itemEditableGetInt4Int0 = 0;
        GroupMemberExtra itemMemberInfoGet = null;
        GroupMessageItem item = this.mItem;
        ObservableField<GroupMemberExtra> itemMemberInfo = null;
        ObservableBoolean itemEditable = null;
        boolean itemEditableGet = false;
        boolean itemSelectModeGet = false;
        View.OnClickListener itemVideoClick = null;
        View.OnClickListener itemSelectClick = null;
        MessageExtra itemExtra = null;
        ObservableLong itemTime = null;
        long itemTimeGet = 0;
        View.OnLongClickListener itemUserLongClick = null;
        View.OnClickListener itemAvatarClick = null;

        // Copying and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // 0xff covers bits 0 through 7; if none is set there is nothing to re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 (invalidate), 0x40 (new item) and 0x1 (memberInfo changed).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.memberInfo
                        itemMemberInfo = item.memberInfo;
                    }
                    // Registers slot 0 on the current memberInfo observable and replaces any
                    // earlier registration; passing null drops the old one, so a replaced item no
                    // longer triggers rebinds.
                    updateRegistration(0, itemMemberInfo);
                    if (itemMemberInfo != null) {
                        // read item.memberInfo.get()
                        itemMemberInfoGet = itemMemberInfo.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (item != null) {
                        // read item.messageExtra
                        itemMessageExtra = item.messageExtra;
                    }
                    updateRegistration(1, itemMessageExtra);
                    if (itemMessageExtra != null) {
                        // read item.messageExtra.get()
                        itemMessageExtraGet = itemMessageExtra.get();
                    }


                    // Time and avatar stay 0 and null when messageExtra holds no value.
                    if (itemMessageExtraGet != null) {
                        // read item.messageExtra.getTime()
                        itemMessageExtraTime = itemMessageExtraGet.getTime();
                        // read item.messageExtra.getAvatar()
                        itemMessageExtraAvatar = itemMessageExtraGet.getAvatar();
                    }
            }
            // When editable is true timeText is VISIBLE; when false it is INVISIBLE, which keeps
            // its layout space, unlike the GONE used for the checkbox.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (item != null) {
                        // read item.editable
                        itemEditable = item.getEditable();
                    }
                    updateRegistration(2, itemEditable);
                    if (itemEditable != null) {
                        // read item.editable.get()
                        itemEditableGet = itemEditable.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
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
            // The listeners and the extra are plain fields with no observable, so they are re-read
            // only for a new item or a full invalidate (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (item != null) {
                        // read item.messageLongClick
                        itemMessageLongClick = item.messageLongClick;
                        // read item.getExtra()
                        itemExtra = item.getExtra();
                        // read item.videoClick
                        itemVideoClick = item.videoClick;
                        // read item.userLongClick
                        itemUserLongClick = item.userLongClick;
                        // read item.avatarClick
                        itemAvatarClick = item.avatarClick;
                        // read item.selectClick
                        itemSelectClick = item.selectClick;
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
        // A null item gives null listeners, which clears any listeners left on these views by a
        // previously bound item.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.contentLayout.setOnClickListener(itemSelectClick);
            this.iconView.setOnClickListener(itemAvatarClick);
            this.iconView.setOnLongClickListener(itemUserLongClick);
            NameBindings.setMessageName(this.firstTextView, itemExtra);
            this.frameLayout.setOnClickListener(itemVideoClick);
            this.frameLayout.setOnLongClickListener(itemMessageLongClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // memberInfo's value may be null here, either when no item is set or when the
            // observable is empty.
            MessageBindingAdapters2.setGroupRoleBadge(this.nameText, itemMemberInfoGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // One messageExtra value feeds three views: the video thumbnail in avatarView, the
            // bottom time in timeText and the circle avatar in iconView.
            VideoBindingAdapters.loadVideoThumbnail(this.avatarView, itemMessageExtraGet);
            MessageBindingAdapters2.setBottomTime(this.timeText, itemMessageExtraTime);
            ImageBindings.loadCircleAvatar(this.iconView, itemMessageExtraAvatar);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.timeText.setVisibility(itemEditableGetInt4Int0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Driven only by item.checked (bit 0x8), so toggling a check does not reload images or
            // listeners.
            this.checkBox.setChecked(itemCheckedGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.checkBox.setVisibility(javaLangBooleanItemSelectModeGetItemSelectModeGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // secondTextView shows item.time, which is a separate source from the messageExtra
            // time shown in timeText.
            MessageBindingAdapters2.setMessageTime(this.secondTextView, itemTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.memberInfo
        flag 1 (0x2L): item.messageExtra
        flag 2 (0x4L): item.editable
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
