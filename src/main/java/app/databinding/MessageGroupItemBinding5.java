/*
 * Binds one group-chat message row from a GroupMessageItem: icon and avatar images, name, role
 * badge, two times, a selection checkbox and click listeners. Each of six observable members of
 * the item has its own listener slot (0–5), and a change in slot n sets bit 1<<n in mDirtyFlags;
 * setting the item sets 0x40 and invalidateAll sets 0x80. executeBindings snapshots and clears the
 * flags, re-reads only the members whose mask matches, re-registers their slots, then writes just
 * the affected views. Every mask includes 0x40 and 0x80, so a new item or a full refresh rebinds
 * everything.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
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

import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageGroupItemBinding5 extends MessageMultiCheckItemBinding2  {

    /**
     * Maps the content view's resource id to index 8 of the array mapBindings fills, after the
     * tagged views at 0–7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_group_item_content, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView6;

    public MessageGroupItemBinding5(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 is the size of the array mapBindings fills: tagged views at indexes 0–7 plus the
        // id-mapped view at 8.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MessageGroupItemBinding5(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The super constructor receives five of the tagged views by index; their order there
        // decides which field each one becomes.
        super(root, (ImageView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1], (MessageMultiCheckBox) bindings[7], bindingComponent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the binding marker left on the view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.iconView.setTag(null);
        this.checkBox.setTag(null);
        this.statusIcon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; every view mask in executeBindings includes it, so
                // the next pass re-reads every member.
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
        // 36 is the binding id of the "itemModel" variable
        if (36 == variableId) {
            this.itemModel = (GroupMessageItem) variable;
            synchronized(this) {
                // 0x40 also sits in every mask, so a new item re-reads all members, re-registers
                // all six slots and rebinds the listeners.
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
        // Slot numbers match the updateRegistration calls in executeBindings: 0 memberInfo, 1
        // extra, 2 editable, 3 selected, 4 time, 5 selectMode.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelMemberInfo(fieldId);
            case 1 :
                return onChangeItemModelExtra(fieldId);
            case 2 :
                return onChangeItemModelEditable(fieldId);
            case 3 :
                return onChangeItemModelSelected(fieldId);
            case 4 :
                return onChangeItemModelTime(fieldId);
            case 5 :
                return onChangeItemModelSelectMode(fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelMemberInfo(int fieldId) {
        // fieldId 0 is the change notice these observable holders send; returning true asks
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemModelExtra(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemModelEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemModelSelectMode(int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMessageItem itemModel = this.itemModel;
        GroupMemberExtra itemModelMemberInfoGet;
        MessageExtra itemModelExtraGet;
        int itemModelEditableVisibility;
        View.OnLongClickListener itemModelMessageLongClick;
        View.OnClickListener itemModelImageClick;
        View.OnClickListener itemModelAvatarClick;
        boolean itemModelSelectedGet;
        String itemModelExtraAvatar;
        long itemModelTimeGet;
        long itemModelExtraTime;
        MessageExtra itemModelGetExtra;
        View.OnLongClickListener itemModelUserLongClick;
        View.OnClickListener itemModelSelectClick;
        int itemModelSelectModeVisibility;

        // 0xff covers every input bit; when none is set the defaults in the else branch are never
        // written, since each view mask below is a subset of it.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is item set (0x40), refresh (0x80) and memberInfo changed (0x1); the same
            // pattern gives 0xc2 for extra, 0xc4 editable, 0xc8 selected, 0xd0 time and 0xe0
            // selectMode.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<GroupMemberExtra> itemModelMemberInfo = null;
                if (itemModel != null) {
                    // read itemModel.memberInfo
                    itemModelMemberInfo = itemModel.memberInfo;
                }
                // Registering the current field, or null, moves slot 0 off any previously bound
                // item's memberInfo.
                updateRegistration(0, itemModelMemberInfo);
                itemModelMemberInfoGet = null;
                if (itemModelMemberInfo != null) {
                    itemModelMemberInfoGet = itemModelMemberInfo.get();
                }
            } else {
                itemModelMemberInfoGet = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<MessageExtra> itemModelExtra = null;
                if (itemModel != null) {
                    // read itemModel.extra
                    itemModelExtra = itemModel.extra;
                }
                updateRegistration(1, itemModelExtra);
                itemModelExtraGet = null;
                if (itemModelExtra != null) {
                    itemModelExtraGet = itemModelExtra.get();
                }
                // A missing extra yields time 0 and a null avatar, which still reach the time and
                // avatar adapters below.
                if (itemModelExtraGet != null) {
                    // read itemModel.extra.get().getTime()
                    itemModelExtraTime = itemModelExtraGet.getTime();
                    // read itemModel.extra.get().getAvatar()
                    itemModelExtraAvatar = itemModelExtraGet.getAvatar();
                } else {
                    itemModelExtraTime = 0;
                    itemModelExtraAvatar = null;
                }
            } else {
                itemModelExtraGet = null;
                itemModelExtraTime = 0;
                itemModelExtraAvatar = null;
            }
            long editableDirtyFlags = dirtyFlags & 0xc4L;
            if (editableDirtyFlags != 0) {
                ObservableBoolean itemModelEditable = null;
                if (itemModel != null) {
                    // read itemModel.editable
                    itemModelEditable = itemModel.getEditable();
                }
                updateRegistration(2, itemModelEditable);
                // A null item or field leaves this false, so mboundView6 gets View.INVISIBLE (4)
                // and keeps its space; true gives View.VISIBLE (0).
                boolean itemModelEditableGet = false;
                if (itemModelEditable != null) {
                    itemModelEditableGet = itemModelEditable.get();
                }
                if (editableDirtyFlags != 0) {
                    if(itemModelEditableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read itemModel.editable.get() ? 0 : 4
                itemModelEditableVisibility = ((itemModelEditableGet) ? (0) : (4));
            } else {
                itemModelEditableVisibility = 0;
            }
            // The listeners and getExtra() are plain reads under 0xc0, so assigning new ones on
            // the same item has no effect until the item is set again or the binding is
            // invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && itemModel != null) {
                itemModelMessageLongClick = itemModel.messageLongClick;
                itemModelGetExtra = itemModel.getExtra();
                itemModelUserLongClick = itemModel.userLongClick;
                itemModelImageClick = itemModel.imageClick;
                itemModelAvatarClick = itemModel.avatarClick;
                itemModelSelectClick = itemModel.selectClick;
            } else {
                itemModelSelectClick = null;
                itemModelImageClick = null;
                itemModelAvatarClick = null;
                itemModelUserLongClick = null;
                itemModelMessageLongClick = null;
                itemModelGetExtra = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean itemModelSelected = null;
                if (itemModel != null) {
                    // read itemModel.selected
                    itemModelSelected = itemModel.selected;
                }
                updateRegistration(3, itemModelSelected);
                // A null item or field unchecks the box.
                itemModelSelectedGet = false;
                if (itemModelSelected != null) {
                    itemModelSelectedGet = itemModelSelected.get();
                }
            } else {
                itemModelSelectedGet = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableLong itemModelTime = null;
                if (itemModel != null) {
                    // read itemModel.time
                    itemModelTime = itemModel.time;
                }
                updateRegistration(4, itemModelTime);
                // A null item or time field passes 0 to setMessageTime.
                itemModelTimeGet = 0;
                if (itemModelTime != null) {
                    itemModelTimeGet = itemModelTime.get();
                }
            } else {
                itemModelTimeGet = 0;
            }
            long selectModeDirtyFlags = dirtyFlags & 0xe0L;
            if (selectModeDirtyFlags != 0) {
                ObservableBoolean itemModelSelectMode = null;
                if (itemModel != null) {
                    // read itemModel.selectMode
                    itemModelSelectMode = itemModel.getSelectMode();
                }
                updateRegistration(5, itemModelSelectMode);
                // Select mode off, or a null field, gives View.GONE (8) so the checkbox drops out
                // of the layout; on gives View.VISIBLE (0).
                boolean itemModelSelectModeGet = false;
                if (itemModelSelectMode != null) {
                    itemModelSelectModeGet = itemModelSelectMode.get();
                }
                if (selectModeDirtyFlags != 0) {
                    if(itemModelSelectModeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read itemModel.selectMode.get() ? 0 : 8
                itemModelSelectModeVisibility = ((itemModelSelectModeGet) ? (0) : (8));
            } else {
                itemModelSelectModeVisibility = 0;
            }
        } else {
            itemModelUserLongClick = null;
            itemModelGetExtra = null;
            itemModelSelectedGet = false;
            itemModelMemberInfoGet = null;
            itemModelExtraGet = null;
            itemModelImageClick = null;
            itemModelAvatarClick = null;
            itemModelSelectModeVisibility = 0;
            itemModelSelectClick = null;
            itemModelEditableVisibility = 0;
            itemModelMessageLongClick = null;
            itemModelExtraTime = 0;
            itemModelExtraAvatar = null;
            itemModelTimeGet = 0;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The whole row takes selectClick, while the two image views each take a click and
            // long-click pair.
            this.mboundView0.setOnClickListener(itemModelSelectClick);
            this.iconView.setOnClickListener(itemModelImageClick);
            this.iconView.setOnLongClickListener(itemModelMessageLongClick);
            this.statusIcon.setOnClickListener(itemModelAvatarClick);
            this.statusIcon.setOnLongClickListener(itemModelUserLongClick);
            NameBindings.setMessageName(this.titleView, itemModelGetExtra);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The role badge follows memberInfo and is refreshed only by the memberInfo, item or
            // full-refresh bits.
            MessageBindingAdapters2.setGroupRoleBadge(this.mboundView4, itemModelMemberInfoGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // mboundView6 takes its visibility from editable but its text from extra's time in
            // setBottomTime, so the two are refreshed by different bits.
            this.mboundView6.setVisibility(itemModelEditableVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            MessageBindingAdapters2.setBottomTime(this.mboundView6, itemModelExtraTime);
            ImageBindings.loadMessageImage(this.iconView, itemModelExtraGet);
            ImageBindings.loadCircleAvatar(this.statusIcon, itemModelExtraAvatar);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Example: if only selected fires, the flags are 0x8; of all the masks only 0xc8
            // matches, so this is the only view update in that pass.
            this.checkBox.setChecked(itemModelSelectedGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.checkBox.setVisibility(itemModelSelectModeVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // subtitleView shows the item's own time field, separate from extra's time shown in
            // mboundView6.
            MessageBindingAdapters2.setMessageTime(this.subtitleView, itemModelTimeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
