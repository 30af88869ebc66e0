/*
 * Binds a GroupMessageItem, set as viewModel, to a message row with a check box, progress bar,
 * icon, avatar image and text views. Six observables of the item each get their own registration
 * slot and dirty bit: messageExtra 0x1, editable 0x2, progress 0x4, checked 0x8, time 0x10 and
 * selectMode 0x20. Replacing the item sets 0x40, and a full refresh sets 0x80. executeBindings
 * recomputes a value only when its own bit or 0xc0 is set, and applies it to the views under the
 * same mask. For example, a check-box toggle updates the check box alone.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

import app.binding.MessageBindingAdapters2;
import app.binding.MessageStatusBindingAdapters;
import app.message.chat.GroupMessageItem;
import ui.binding.ImageBindings;

public final class MessageGroupItemBindingImpl extends MessageSelectItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id instead of by binding tag; message_group_item_content
        // goes into slot 8 of the binding array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_group_item_content, 8);
    }
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeText;

    public MessageGroupItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are nine slots: 0 to 7 hold tagged views, and 8 holds the id-mapped view above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MessageGroupItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes the tagged views in slots 5, 2, 3, 1 and 7 plus the binding
        // component. Slots 0, 4 and 6 become the fields declared here.
        super(root, (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (MessageMultiCheckBox) bindings[7]
            , bindingComponent);
        this.iconImage.setTag(null);
        this.contentLayout = ((ConstraintLayout) bindings[0]);
        this.contentLayout.setTag(null);
        this.progressBar = ((ProgressBar) bindings[4]);
        this.progressBar.setTag(null);
        this.timeText = ((TextView) bindings[6]);
        this.timeText.setTag(null);
        this.checkBox.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0xc0 and up), so this single bit
                // makes the first pass compute and apply everything.
                mDirtyFlags = 0x80L;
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
        // Only this variable id is accepted. It sets 0x40, which, like 0x80, reaches every compute
        // and apply block.
        if (36 == variableId) {
            this.viewModel = (GroupMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 messageExtra, 1 editable,
        // 2 progress, 3 checked, 4 time, 5 selectMode. Any other slot returns false.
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
    /**
     * Each onChangeItem* handler accepts only field id 0, the whole-value change of its
     * observable, and sets that observable's bit. Other ids return false, so no rebind is
     * scheduled.
     */
    public final boolean onChangeItemEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSelectMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that lands mid-binding sets fresh
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMessageItem item = viewModel;
        MessageExtra itemMessageExtra;
        String itemMessageExtraAvatar;
        View.OnClickListener itemSelectClick;
        boolean itemChecked;
        int itemSelectModeVisibility;
        int itemEditableVisibility;
        View.OnLongClickListener itemMessageLongClick;
        int itemProgress;
        View.OnClickListener itemContentClick;
        long itemMessageExtraTime;
        long itemTime;

        // 0xff covers all eight bits. With none set, every value takes its default and none of the
        // apply blocks below run.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the messageExtra bit plus the item and full-refresh bits. The same mask
            // guards the apply block, so the defaults in the else branch never reach the views.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<MessageExtra> itemMessageExtraField = (item != null) ? item.messageExtra : null;

                this.updateRegistration(0, itemMessageExtraField);

                    itemMessageExtra = (itemMessageExtraField != null) ? itemMessageExtraField.get() : null;

                if (itemMessageExtra != null) {
                    itemMessageExtraTime = itemMessageExtra.getTime();
                    itemMessageExtraAvatar = itemMessageExtra.getAvatar();
                }
                else {
                    itemMessageExtraTime = 0;
                    itemMessageExtraAvatar = null;
                }
            }
            else {
                // These defaults are only placeholders for the compiler; the 0xc1 apply block is
                // skipped whenever they are used.
                itemMessageExtra = null;
                itemMessageExtraTime = 0;
                itemMessageExtraAvatar = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableBoolean itemEditableField = (item != null) ? item.getEditable() : null;

                this.updateRegistration(1, itemEditableField);

                    boolean itemEditable = (itemEditableField != null) ? itemEditableField.get() : false;

                // Bits 0x800/0x400, and later 0x200/0x100, are ORed into the local copy only;
                // mDirtyFlags was already cleared above.
                if (itemEditable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // INVISIBLE keeps timeText's space in the layout when the item is not editable.
                itemEditableVisibility = itemEditable ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                itemEditableVisibility = 0;
            }
            // The three listeners are plain fields of the item, not observables, so they are
            // re-read only when the item is replaced or on a full refresh.
            if ((dirtyFlags & 0xc0L) != 0 && item != null) {
                    itemMessageLongClick = item.messageLongClick;
                    itemContentClick = item.contentClick;
                    itemSelectClick = item.selectClick;
            }
            else {
                    itemContentClick = null;
                    itemSelectClick = null;
                    itemMessageLongClick = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableInt itemProgressField = (item != null) ? item.progress : null;

                this.updateRegistration(2, itemProgressField);

                    // A null item or progress field binds progress 0.
                    itemProgress = (itemProgressField != null) ? itemProgressField.get() : 0;
            }
            else {
                itemProgress = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableBoolean itemCheckedField = (item != null) ? item.checked : null;

                this.updateRegistration(3, itemCheckedField);

                    itemChecked = (itemCheckedField != null) ? itemCheckedField.get() : false;
            }
            else {
                itemChecked = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableLong itemTimeField = (item != null) ? item.time : null;

                this.updateRegistration(4, itemTimeField);

                    itemTime = (itemTimeField != null) ? itemTimeField.get() : 0L;
            }
            else {
                itemTime = 0L;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableBoolean itemSelectModeField = (item != null) ? item.getSelectMode() : null;

                this.updateRegistration(5, itemSelectModeField);

                    boolean itemSelectMode = (itemSelectModeField != null) ? itemSelectModeField.get() : false;

                if (itemSelectMode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // GONE takes the check box out of the layout outside select mode, whereas timeText
                // only turns INVISIBLE.
                itemSelectModeVisibility = itemSelectMode ? View.VISIBLE : View.GONE;
            }
            else {
                itemSelectModeVisibility = 0;
            }
        }
        else {
            itemEditableVisibility = 0;
            itemSelectModeVisibility = 0;
            itemMessageLongClick = null;
            itemMessageExtra = null;
            itemMessageExtraAvatar = null;
            itemSelectClick = null;
            itemProgress = 0;
            itemContentClick = null;
            itemChecked = false;
            itemMessageExtraTime = 0;
            itemTime = 0L;
        }
        // selectClick is shared by contentLayout and titleText's click. titleText also gets the
        // long-click listener, and iconImage gets the content click.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.iconImage.setOnClickListener(itemContentClick);
            this.contentLayout.setOnClickListener(itemSelectClick);
            this.titleText.setOnLongClickListener(itemMessageLongClick);
            this.titleText.setOnClickListener(itemSelectClick);
        }
        // The error icon, sending state, bottom time, avatar and message text all come from the
        // one MessageExtra, so they are refreshed together.
        if ((dirtyFlags & 0xc1L) != 0) {
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.iconImage, itemMessageExtra);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, itemMessageExtra);
            MessageBindingAdapters2.setBottomTime(this.timeText, itemMessageExtraTime);
            ImageBindings.loadCircleAvatar(this.arrowImage, itemMessageExtraAvatar);
            MessageBindingAdapters2.setMessageText(this.titleText, itemMessageExtra);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Progress is set on every pass where 0x4 or 0xc0 is set, including to 0 when the item
            // is null.
            this.progressBar.setProgress(itemProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.timeText.setVisibility(itemEditableVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.checkBox.setChecked(itemChecked);
        }
        // Check state (0x8) and check visibility (0x20) are separate bits, so toggling checked
        // leaves visibility alone, and entering select mode leaves the checked state alone.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.checkBox.setVisibility(itemSelectModeVisibility);
        }
        // Example trace: item.time changes, so onChangeItemTime sets 0x10. Then 0x10 & 0xd0 is
        // nonzero while 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0 all miss, so only subtitleText is
        // refreshed.
        if ((dirtyFlags & 0xd0L) != 0) {
            MessageBindingAdapters2.setMessageTime(this.subtitleText, itemTime);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
