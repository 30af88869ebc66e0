/*
 * Keeps the frame-style layout of a group-message item in step with the GroupMessageItem set as
 * its model. Changes arrive through setVariable or through six observables of the item, each
 * registered in a local slot 0 to 5. These only OR bits into dirtyFlags and request a rebind.
 * executeBindings later swaps the bits out under the lock, recomputes just the values whose bits
 * are set, and writes them to the views. Clicks and long clicks on the frame, the avatar and the
 * content layout are rewired only when the model changes or on a full rebind.
 */
package app.databinding;

import app.messenger.main.R;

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

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

/**
 * Holds five views of its own next to the checkBox, avatarView, nameView, frameView and timeView
 * fields inherited from the base class.
 */
public final class MessageGroupItemFrameBinding extends MessageGroupFrameBindingBase {

    /**
     * Tells mapBindings to put the view with the item content id into slot 10 of the bindings
     * array, looked up by id instead of by tag.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.message_group_item_content, 10);
    }

    // Bits 0x1..0x20 track the observed fields, 0x40 the model variable, 0x80 a full rebind.
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView badgeText;

    /**
     * Takes an already inflated root and lets mapBindings gather eleven views into an array
     * indexed 0 to 10 before the private constructor casts them.
     */
    public MessageGroupItemFrameBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
    }

    private MessageGroupItemFrameBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 5, 2, 3, 1 and 9 go to the base constructor, and each cast must match its
        // parameter type at that position or a ClassCastException is thrown.
        super(root, (FrameLayout) bindings[5], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (MessageMultiCheckBox) bindings[9], bindingComponent);
        ConstraintLayout itemContent = (ConstraintLayout) bindings[10];
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free again after binding.
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.avatarImage.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.badgeText = (TextView) bindings[8];
        this.badgeText.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.frameView.setTag(null);
        this.timeView.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from the view.
        setRootTag(root);
        // Starts with only the full-rebind bit set and schedules a pass, so the views are filled
        // once even if no model is ever set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work whenever any bit is set; the bits stay set until executeBindings
        // swaps them out.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here because 0x80 appears in every mask that
            // executeBindings tests.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 memberInfo, 1
        // extra, 2 getEditable(), 3 selected, 4 time, 5 getSelectMode(). Slot n sets bit 1 << n,
        // and an unknown slot returns false without touching the flags.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                // Reacts only to field id 0, the whole-value notification; any other field id
                // returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onMemberInfoChanged(fieldId);
            }
            case 2: {
                return onVisibilityChanged(fieldId);
            }
            case 3: {
                return onCheckedChanged(fieldId);
            }
            case 4: {
                return onCountChanged(fieldId);
            }
            case 5: {
                return onCheckVisibilityChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1 is registered for item.extra, and a change there sets bit 0x2.
     */
    public final boolean onMemberInfoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is registered for item.getEditable() and sets bit 0x4.
     */
    public final boolean onVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is registered for item.selected and sets bit 0x8.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is registered for item.time and sets bit 0x10.
     */
    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is registered for item.getSelectMode() and sets bit 0x20.
     */
    public final boolean onCheckVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Variable id 36 is the only one accepted. Storing the model sets 0x40, which every mask
        // below contains, so switching models recomputes and rewrites all views; other ids return
        // false.
        if (36 == variableId) {
            model = (GroupMessageItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            // Raises a property change on the binding itself for the same id before scheduling the
            // rebind.
            notifyPropertyChanged(36);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a notification during the writes
        // below lands in the fresh field and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupMessageItem item = this.model;
        GroupMemberExtra memberInfo;
        MessageExtra extra;
        int badgeVisibility;
        View.OnLongClickListener frameLongClick;
        View.OnLongClickListener userLongClick;
        View.OnClickListener avatarClick;
        boolean checked;
        String avatar;
        View.OnClickListener frameClick;
        long timeValue;
        long extraTime;
        View.OnClickListener selectClick;
        MessageExtra messageExtra;
        int checkBoxVisibility;
        // If no bit within 0xff is set, every later mask is zero as well, so all defaults stay
        // local and no view is written.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Example: a new member info value sets 0x1, and 0x1 & 0xc1 is nonzero, so only this
            // block and the setGroupRoleBadge write run.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<GroupMemberExtra> memberInfoField;
                if (item != null) {
                    memberInfoField = item.memberInfo;
                } else {
                    memberInfoField = null;
                }
                // Moves slot 0's listener to the current model's memberInfo observable; with a
                // null model, null is registered for the slot.
                updateRegistration(0, memberInfoField);
                if (memberInfoField != null) {
                    memberInfo = memberInfoField.get();
                } else {
                    memberInfo = null;
                }
            } else {
                memberInfo = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<MessageExtra> extraField;
                if (item != null) {
                    extraField = item.extra;
                } else {
                    extraField = null;
                }
                updateRegistration(1, extraField);
                if (extraField != null) {
                    extra = extraField.get();
                } else {
                    extra = null;
                }
                // The whole extra object is kept for the frame adapters below, while its time and
                // avatar are pulled out here; a null extra gives time 0 and a null avatar.
                if (extra != null) {
                    extraTime = extra.getTime();
                    avatar = extra.getAvatar();
                } else {
                    extraTime = 0L;
                    avatar = null;
                }
            } else {
                extra = null;
                extraTime = 0L;
                avatar = null;
            }
            // editable false makes badgeText INVISIBLE, so it keeps its layout space; true makes
            // it VISIBLE.
            long editableFlags = dirtyFlags & 0xc4L;
            if (editableFlags != 0L) {
                ObservableBoolean editableField;
                if (item != null) {
                    editableField = item.getEditable();
                } else {
                    editableField = null;
                }
                updateRegistration(2, editableField);
                boolean editable;
                if (editableField != null) {
                    editable = editableField.get();
                } else {
                    editable = false;
                }
                if (editableFlags != 0L) {
                    dirtyFlags |= editable ? 2048L : 1024L;
                }
                if (!editable) {
                    badgeVisibility = View.INVISIBLE;
                } else {
                    badgeVisibility = View.VISIBLE;
                }
            } else {
                // The fallback 0 is never written, since badgeText visibility is set only under
                // the same 0xc4 mask.
                badgeVisibility = 0;
            }
            // Click handlers and the message extra are read straight from item fields, without
            // registration, so they refresh only on a model change or a full rebind; a null model
            // nulls them all.
            if ((dirtyFlags & 0xc0L) != 0L && item != null) {
                frameLongClick = item.frameLongClick;
                frameClick = item.frameClick;
                messageExtra = item.getMessageExtra();
                userLongClick = item.userLongClick;
                avatarClick = item.avatarClick;
                selectClick = item.selectClick;
            } else {
                selectClick = null;
                userLongClick = null;
                avatarClick = null;
                frameClick = null;
                frameLongClick = null;
                messageExtra = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean selectedField;
                if (item != null) {
                    selectedField = item.selected;
                } else {
                    selectedField = null;
                }
                // Tracking item.selected in slot 3 lets a later toggle rerun only the checkBox
                // write.
                updateRegistration(3, selectedField);
                if (selectedField != null) {
                    checked = selectedField.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableLong timeField;
                if (item != null) {
                    timeField = item.time;
                } else {
                    timeField = null;
                }
                updateRegistration(4, timeField);
                if (timeField != null) {
                    timeValue = timeField.get();
                } else {
                    timeValue = 0L;
                }
            } else {
                timeValue = 0L;
            }
            // selectMode false hides checkBox with GONE, and true shows it. For example, a flip to
            // true sets 0x20, and 0x20 & 0xe0 is nonzero, while every mask except 0xe0 misses bit
            // 0x20.
            long selectModeFlags = dirtyFlags & 0xe0L;
            if (selectModeFlags != 0L) {
                ObservableBoolean selectModeField;
                if (item != null) {
                    selectModeField = item.getSelectMode();
                } else {
                    selectModeField = null;
                }
                updateRegistration(5, selectModeField);
                boolean selectMode;
                if (selectModeField != null) {
                    selectMode = selectModeField.get();
                } else {
                    selectMode = false;
                }
                if (selectModeFlags != 0L) {
                    dirtyFlags |= selectMode ? 512L : 256L;
                }
                if (!selectMode) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            messageExtra = null;
            frameClick = null;
            checked = false;
            memberInfo = null;
            extra = null;
            userLongClick = null;
            avatarClick = null;
            checkBoxVisibility = 0;
            selectClick = null;
            badgeVisibility = 0;
            frameLongClick = null;
            extraTime = 0L;
            avatar = null;
            timeValue = 0L;
        }
        // These writes use the model-or-full mask, so with a null model every listener here is
        // reset to null and setMessageName receives a null extra.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.contentLayout.setOnClickListener(selectClick);
            this.avatarView.setOnClickListener(avatarClick);
            this.avatarView.setOnLongClickListener(userLongClick);
            NameBindings.setMessageName(this.nameView, messageExtra);
            // frameView takes both a click and a long-click handler from the item, unlike
            // avatarView, whose long click comes from userLongClick.
            this.frameView.setOnClickListener(frameClick);
            this.frameView.setOnLongClickListener(frameLongClick);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            MessageBindingAdapters2.setGroupRoleBadge(this.nameText, memberInfo);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The extra object feeds setGroupRedPackBackground on avatarImage and
            // setUserRedPackAlias on timeText, and its time and avatar go to badgeText and
            // avatarView.
            MessageBindingAdapters.setGroupRedPackBackground(this.avatarImage, extra);
            MessageBindingAdapters2.setUserRedPackAlias(this.timeText, extra);
            MessageBindingAdapters2.setBottomTime(this.badgeText, extraTime);
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // Visibility of badgeText is set separately from its text, so a change in editable
            // alone does not rewrite the time.
            this.badgeText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // checked stays false when the model or its selected field is null.
            this.checkBox.setChecked(checked);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // timeView gets item.time, or 0 when the model or the time field is absent.
            MessageBindingAdapters2.setMessageTime(this.timeView, timeValue);
        }
    }
}
