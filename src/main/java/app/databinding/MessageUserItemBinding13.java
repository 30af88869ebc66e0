/*
 * Binds a chat message row from a ChatItemPresenter. The presenter supplies four click listeners,
 * a message record (avatar, thumbnail source, bottom time), a separate message time, and flags for
 * time visibility, multi-select mode and selection. Five observables are registered in slots 0 to
 * 4, each with its own dirty bit from 0x1 to 0x10. Bit 0x20 marks a new presenter and 0x40 a full
 * rebind. executeBindings runs only the groups whose own bit, or one of those two broad bits, is
 * set, so one observable firing touches only its own views.
 */
package app.databinding;

import app.chat.client.R;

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
import app.message.chat.ChatItemPresenter;
import ui.binding.ImageBindings;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageUserItemBinding13 extends MessageCheckFrameBinding {

    /**
     * Maps the content view id to slot 7 of the 8-slot array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_user_item_content, 7);
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView timeView;
    // status bit flags
    public long dirtyFlags = -1L;

    public MessageUserItemBinding13(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Slots 0, 4 and 5 hold the root, avatar image and time text kept here. Slots 3, 2, 1 and
        // 6 go to the superclass as a FrameLayout, ImageView, TextView and MessageMultiCheckBox.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MessageUserItemBinding13(@NonNull View view, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (FrameLayout) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (MessageMultiCheckBox) bindings[6], bindingComponent);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatarView = (ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.timeView = (TextView) bindings[5];
        this.timeView.setTag(null);
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every group mask below includes 0x40, so a full rebind runs all of them.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 100 is accepted. It sets 0x20, which every group mask also includes, so
        // a new presenter refreshes the whole row.
        if (100 == variableId) {
            this.itemModel = (ChatItemPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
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
        // Each slot matches an updateRegistration call in executeBindings: 0 is the message
        // record, 1 time visibility, 2 message time, 3 multi-select and 4 selected. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onTimeVisibleChanged(fieldId);
            case 2 :
                return onMessageTimeChanged(fieldId);
            case 3 :
                return onMultiSelectChanged(fieldId);
            case 4 :
                return onSelectedChanged(fieldId);
        }
        return false;
    }

    /**
     * A selected change sets 0x10, which only the checkbox checked-state group (mask 0x70) reads.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A time-visibility change sets 0x2, which drives only the time view's visibility (mask 0x62).
     */
    public final boolean onTimeVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A multi-select change sets 0x8, which drives only the checkbox visibility (mask 0x68).
     */
    public final boolean onMultiSelectChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A message-time change sets 0x4, which rewrites only the title view's time (mask 0x64).
     */
    public final boolean onMessageTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets its
            // bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field itemModel
        final ChatItemPresenter itemModel = this.itemModel;
        // field itemModel.videoPlayListener
        View.OnClickListener itemModelVideoPlayListener = null;
        // field itemModel.itemLongClickListener
        View.OnLongClickListener itemModelItemLongClickListener = null;
        // field itemModel.profileClickListener
        View.OnClickListener itemModelProfileClickListener = null;
        // field itemModel.doubleTapListener
        View.OnClickListener itemModelDoubleTapListener = null;
        // field itemModel.messageExtra.get()
        MessageExtra itemModelMessageExtraGet = null;
        // field itemModelMessageExtraGetAvatar
        String itemModelMessageExtraGetAvatar = null;
        // field itemModelMessageExtraGetTime
        long itemModelMessageExtraGetTime = 0;
        // visibility of the time view
        int timeViewVisibility = 0;
        // visibility of the check box
        int checkBoxVisibility = 0;
        // field itemModel.messageTime.get()
        long itemModelMessageTimeGet = 0;
        // field itemModel.selected.get()
        boolean itemModelSelectedGet = false;

        // Mask 0x7f covers all seven bits. Each group below tests its own bit together with 0x60.
        if ((dirtyFlags & 0x7fL) != 0) {
            // The listeners are plain fields, so they are re-read only for a new presenter or a
            // full rebind, never when an observable fires.
            if ((dirtyFlags & 0x60L) != 0 && itemModel != null) {
                itemModelVideoPlayListener = itemModel.videoPlayListener;
                itemModelItemLongClickListener = itemModel.itemLongClickListener;
                itemModelProfileClickListener = itemModel.profileClickListener;
                itemModelDoubleTapListener = itemModel.doubleTapListener;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // field itemModel.messageExtra
                ObservableField<MessageExtra> itemModelMessageExtra = null;
                if (itemModel != null) {
                    // read itemModel.messageExtra
                    itemModelMessageExtra = itemModel.messageExtra;
                }
                // Moves slot 0 onto the current message-record observable; a null presenter drops
                // the registration.
                updateRegistration(0, itemModelMessageExtra);
                if (itemModelMessageExtra != null) {
                    // read itemModel.messageExtra.get()
                    itemModelMessageExtraGet = itemModelMessageExtra.get();
                }
                // Without a message record, the thumbnail adapter gets null, the avatar is null
                // and the bottom time is 0.
                if (itemModelMessageExtraGet != null) {
                    // read itemModel.messageExtra.get().getAvatar()
                    itemModelMessageExtraGetAvatar = itemModelMessageExtraGet.getAvatar();
                    // read itemModel.messageExtra.get().getTime()
                    itemModelMessageExtraGetTime = itemModelMessageExtraGet.getTime();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // field itemModel.getTimeVisible()
                ObservableBoolean itemModelGetTimeVisible = null;
                boolean itemModelGetTimeVisibleGet = false;
                if (itemModel != null) {
                    // read itemModel.getTimeVisible()
                    itemModelGetTimeVisible = itemModel.getTimeVisible();
                }
                // Registers slot 1 on the time-visibility observable so that toggling it reaches
                // onTimeVisibleChanged.
                updateRegistration(1, itemModelGetTimeVisible);
                // Example: a null observable or a false value gives INVISIBLE, and true gives
                // VISIBLE.
                if (itemModelGetTimeVisible != null) {
                    // read itemModel.getTimeVisible().get()
                    itemModelGetTimeVisibleGet = itemModelGetTimeVisible.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(itemModelGetTimeVisibleGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // a hidden time keeps its space in the layout
                timeViewVisibility = itemModelGetTimeVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // field itemModel.messageTime
                ObservableLong itemModelMessageTime = null;
                if (itemModel != null) {
                    // read itemModel.messageTime
                    itemModelMessageTime = itemModel.messageTime;
                }
                // Registers slot 2. A null presenter or observable leaves the time at 0.
                updateRegistration(2, itemModelMessageTime);
                if (itemModelMessageTime != null) {
                    // read itemModel.messageTime.get()
                    itemModelMessageTimeGet = itemModelMessageTime.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // field itemModel.getMultiSelect()
                ObservableBoolean itemModelGetMultiSelect = null;
                boolean itemModelGetMultiSelectGet = false;
                if (itemModel != null) {
                    // read itemModel.getMultiSelect()
                    itemModelGetMultiSelect = itemModel.getMultiSelect();
                }
                // Registers slot 3 on the multi-select observable so that toggling it reaches
                // onMultiSelectChanged.
                updateRegistration(3, itemModelGetMultiSelect);
                if (itemModelGetMultiSelect != null) {
                    // read itemModel.getMultiSelect().get()
                    itemModelGetMultiSelectGet = itemModelGetMultiSelect.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(itemModelGetMultiSelectGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: true gives VISIBLE. False or a null observable gives GONE, so the
                // checkbox takes no space outside multi-select mode.
                checkBoxVisibility = itemModelGetMultiSelectGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // field itemModel.selected
                ObservableBoolean itemModelSelected = null;
                if (itemModel != null) {
                    // read itemModel.selected
                    itemModelSelected = itemModel.selected;
                }
                // Registers slot 4. A null presenter or observable leaves the checkbox unchecked.
                updateRegistration(4, itemModelSelected);
                if (itemModelSelected != null) {
                    // read itemModel.selected.get()
                    itemModelSelectedGet = itemModelSelected.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // The root gets the double-tap listener and the icon gets the profile listener. The
            // content frame gets both the long-click and the video-play listeners. A null
            // presenter clears all four.
            this.root.setOnClickListener(itemModelDoubleTapListener);
            this.iconView.setOnClickListener(itemModelProfileClickListener);
            this.contentFrame.setOnLongClickListener(itemModelItemLongClickListener);
            this.contentFrame.setOnClickListener(itemModelVideoPlayListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The whole message record, possibly null, goes to
            // VideoBindingAdapters.loadVideoThumbnail on avatarView, while the record's avatar
            // string goes to iconView.
            VideoBindingAdapters.loadVideoThumbnail(this.avatarView, itemModelMessageExtraGet);
            MessageBindingAdapters2.setBottomTime(this.timeView, itemModelMessageExtraGetTime);
            ImageBindings.loadCircleAvatar(this.iconView, itemModelMessageExtraGetAvatar);
        }
        // Example: with flags 0x2 alone, this is the only write that runs, since 0x2 & 0x70 and
        // 0x2 & 0x68 are both 0.
        if ((dirtyFlags & 0x62L) != 0) {
            this.timeView.setVisibility(timeViewVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.checkBox.setChecked(itemModelSelectedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The title view shows messageTime, which is a separate observable from the record's
            // time used for the bottom time view.
            MessageBindingAdapters2.setMessageTime(this.titleView, itemModelMessageTimeGet);
        }
    }
}
