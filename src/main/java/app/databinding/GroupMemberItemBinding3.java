/*
 * Binds one group-chat row, a GroupMessageItem, onto its views: member name, avatar, message text,
 * two time views, a select checkbox and click listeners. Changes reach the views through one
 * dirty-bit word. setVariable, invalidateAll and the onFieldChange handlers only OR bits into
 * mDirtyFlags under the object lock and ask the library for a rebind. executeBindings later takes
 * and clears those bits, re-reads only the observables whose masks match, re-registers listeners
 * on them and pushes the new values to the views. Each of the six observables has a fixed slot
 * from 0 to 5, and the slot given to updateRegistration is the localFieldId that later comes back
 * into onFieldChange.
 */
package app.databinding;

import app.client.main.R;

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

import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class GroupMemberItemBinding3 extends GroupMemberItemBindingBase2 {

    /**
     * Extra view-id to binding-index table for mapBindings; views listed here are found by their
     * id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the content view at index 8, the last slot of the 9-element array that the public
        // constructor asks mapBindings for.
        sViewsWithIds.put(R.id.message_group_item_content, 8);
    }
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView timeView;
    // one bit per observed field (0x01..0x20), 0x40 for the item variable, 0x80 for a full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * mapBindings walks the root once and fills a 9-slot array, indices 0 to 8, which the private
     * constructor then splits into typed view fields.
     */
    public GroupMemberItemBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private GroupMemberItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 7, 2, 3, 5 and 1 go to the base class; each cast must match the inflated view
        // type or construction fails with a ClassCastException.
        super(bindingComponent, root, (MessageMultiCheckBox) bindings[7], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        // Index 8 is read into a local only; no field keeps it.
        ConstraintLayout itemContentLayout = (ConstraintLayout) bindings[8];
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the marker that mapBindings used to locate that view.
        this.contentLayout.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.checkBox.setTag(null);
        this.senderAvatar.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root; invalidateAll then replaces the initial -1 flags with
        // 0x80, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locking on the same monitor as every writer of mDirtyFlags makes a flag set on another
        // thread visible here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id returns false and leaves the item and the
        // flags unchanged.
        if (36 == variableId) {
            this.item = (GroupMessageItem) variable;
            synchronized (this) {
                // Bit 0x40 is in every apply mask, so a new item re-reads all six observables,
                // moves the registrations onto them and rewrites every view.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 memberExtra, 1 message, 2 time-visible flag, 3 checked, 4 messageTime, 5
        // select mode; a true result makes the library schedule a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                // Only fieldId 0 counts as a change here; any other id leaves the flags alone and
                // returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onSelfChanged(fieldId);
            }
            case 2 : {
                return onVisibilityChanged(fieldId);
            }
            case 3 : {
                return onCheckedChanged(fieldId);
            }
            case 4 : {
                return onMessageTimeChanged(fieldId);
            }
            case 5 : {
                return onSelectModeChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 3 handler; bit 0x8 reaches only the checkbox's checked state, through mask 0xc8.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 5 handler; bit 0x20 matches mask 0xe0 only, so only the checkbox visibility is
     * rewritten.
     */
    public final boolean onSelectModeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 1 handler for the message; bit 0x2 reruns the three bindings under mask 0xc2.
     */
    public final boolean onSelfChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2 handler; bit 0x4 refreshes only timeView's visibility.
     */
    public final boolean onVisibilityChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 4 handler; bit 0x10 rewrites only timeText, through mask 0xd0.
     */
    public final boolean onMessageTimeChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GroupMessageItem itemData = this.item;
        View.OnLongClickListener itemLongClick;
        View.OnClickListener avatarClick;
        boolean checkedObservableGet;
        int cbVisibility;
        long selfGetTime;
        long messageTimeGet;
        GroupMemberExtra groupInfo;
        View.OnLongClickListener avatarLongClick;
        View.OnClickListener selectClick;
        String selfGetAvatar;
        int visibility;
        MessageExtra self;
        // If no low bit is set, the else branch only gives the locals defaults; every apply check
        // below uses a mask inside 0xff, so none of them runs.
        if ((0xffL & dirtyFlags) != 0L) {
            // Each read block tests its own bit plus 0x40 and 0x80; for example, flags 0x01 after
            // a memberExtra change match 0xc1 but not 0xc2, so only the group info is re-read.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<GroupMemberExtra> groupInfoObservable;
                if (itemData != null) {
                    groupInfoObservable = itemData.memberExtra;
                } else {
                    groupInfoObservable = null;
                }
                // Called even with a null observable, so the listener left in slot 0 by an earlier
                // item is dropped when the item goes away.
                updateRegistration(0, groupInfoObservable);
                if (groupInfoObservable != null) {
                    groupInfo = groupInfoObservable.get();
                } else {
                    groupInfo = null;
                }
            } else {
                groupInfo = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<MessageExtra> selfObservable;
                if (itemData != null) {
                    selfObservable = itemData.message;
                } else {
                    selfObservable = null;
                }
                updateRegistration(1, selfObservable);
                if (selfObservable != null) {
                    self = selfObservable.get();
                } else {
                    self = null;
                }
                // A null message gives time 0 and a null avatar, and these are still passed to the
                // adapters below.
                if (self != null) {
                    selfGetTime = self.getTime();
                    selfGetAvatar = self.getAvatar();
                } else {
                    selfGetTime = 0L;
                    selfGetAvatar = null;
                }
            } else {
                self = null;
                selfGetTime = 0L;
                selfGetAvatar = null;
            }
            long visibilityDirty = dirtyFlags & 0xc4L;
            if (visibilityDirty != 0L) {
                ObservableBoolean visibilityObservable;
                if (itemData != null) {
                    visibilityObservable = itemData.getTimeVisible();
                } else {
                    visibilityObservable = null;
                }
                updateRegistration(2, visibilityObservable);
                boolean visibilityGet;
                if (visibilityObservable != null) {
                    visibilityGet = visibilityObservable.get();
                } else {
                    visibilityGet = false;
                }
                if (visibilityDirty != 0L) {
                    dirtyFlags |= visibilityGet ? 0x800L : 0x400L;
                }
                // A false or missing flag gives INVISIBLE, so the time view keeps its space and a
                // null item hides it without shifting the row.
                if (!visibilityGet) {
                    visibility = View.INVISIBLE;
                } else {
                    visibility = View.VISIBLE;
                }
            } else {
                visibility = 0;
            }
            // Listeners are read only for a new item or a full rebind; with a null item all four
            // stay null, and the apply step then removes listeners set for an earlier item.
            if ((dirtyFlags & 0xc0L) != 0L && itemData != null) {
                itemLongClick = itemData.contentLongClick;
                avatarLongClick = itemData.avatarLongClick;
                avatarClick = itemData.avatarClick;
                selectClick = itemData.selectClick;
            } else {
                avatarClick = null;
                selectClick = null;
                avatarLongClick = null;
                itemLongClick = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean checkedObservable;
                if (itemData != null) {
                    checkedObservable = itemData.checked;
                } else {
                    checkedObservable = null;
                }
                updateRegistration(3, checkedObservable);
                if (checkedObservable != null) {
                    checkedObservableGet = checkedObservable.get();
                } else {
                    checkedObservableGet = false;
                }
            } else {
                checkedObservableGet = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableLong messageTimeObservable;
                if (itemData != null) {
                    messageTimeObservable = itemData.messageTime;
                } else {
                    messageTimeObservable = null;
                }
                updateRegistration(4, messageTimeObservable);
                if (messageTimeObservable != null) {
                    messageTimeGet = messageTimeObservable.get();
                } else {
                    messageTimeGet = 0L;
                }
            } else {
                messageTimeGet = 0L;
            }
            long selectModeDirty = dirtyFlags & 0xe0L;
            if (selectModeDirty != 0L) {
                ObservableBoolean selectModeObservable;
                if (itemData != null) {
                    selectModeObservable = itemData.getSelectMode();
                } else {
                    selectModeObservable = null;
                }
                updateRegistration(5, selectModeObservable);
                boolean selectModeGet;
                if (selectModeObservable != null) {
                    selectModeGet = selectModeObservable.get();
                } else {
                    selectModeGet = false;
                }
                if (selectModeDirty != 0L) {
                    dirtyFlags |= selectModeGet ? 0x200L : 0x100L;
                }
                // Unlike the time view, the checkbox uses GONE when select mode is off or unknown,
                // so it takes no space.
                if (!selectModeGet) {
                    cbVisibility = View.GONE;
                } else {
                    cbVisibility = View.VISIBLE;
                }
            } else {
                cbVisibility = 0;
            }
        } else {
            cbVisibility = 0;
            selfGetTime = 0L;
            avatarLongClick = null;
            groupInfo = null;
            avatarClick = null;
            selfGetAvatar = null;
            visibility = 0;
            selectClick = null;
            self = null;
            itemLongClick = null;
            checkedObservableGet = false;
            messageTimeGet = 0L;
        }
        // The row and the content text share selectClick, so a plain tap on either reaches the
        // same handler, while a long press on the content uses contentLongClick.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.contentLayout.setOnClickListener(selectClick);
            this.senderAvatar.setOnClickListener(avatarClick);
            this.senderAvatar.setOnLongClickListener(avatarLongClick);
            this.contentText.setOnClickListener(selectClick);
            this.contentText.setOnLongClickListener(itemLongClick);
        }
        // Both name views get the same GroupMemberExtra, which is null when the item or its
        // memberExtra is null.
        if ((dirtyFlags & 0xc1L) != 0L) {
            MessageBindingAdapters2.setGroupNick(this.nameView, groupInfo);
            NameBindings.setGroupMemberName(this.nameText, groupInfo);
        }
        // The value was computed under the same 0xc4 mask, so the default 0 from a skipped read
        // block never reaches the view.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.timeView.setVisibility(visibility);
        }
        // timeView is also touched by the 0xc4 block; one sets its visibility and this one passes
        // it the message time, so their order does not matter.
        if ((dirtyFlags & 0xc2L) != 0L) {
            MessageBindingAdapters2.setBottomTime(this.timeView, selfGetTime);
            ImageBindings.loadCircleAvatar(this.senderAvatar, selfGetAvatar);
            MessageBindingAdapters2.setMessageText(this.contentText, self);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.checkBox.setChecked(checkedObservableGet);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.checkBox.setVisibility(cbVisibility);
        }
        // For example, a messageTime change alone gives flags 0x10, which fail every mask above
        // and match only 0xd0, so only timeText is updated.
        if ((dirtyFlags & 0xd0L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.timeText, messageTimeGet);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
