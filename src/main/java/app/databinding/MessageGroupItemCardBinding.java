/*
 * Binds one group-message item, held in the model variable, to the views of its card layout and
 * keeps those views in step with the item's observables. The constructor locates eleven views with
 * mapBindings and marks everything dirty. setVariable and the onFieldChange handlers only OR bits
 * into dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the lock and rewrites only the views whose bits are set. Each of the six observables read from
 * the item is registered in its own local slot, 0 to 5, and that slot is how a change in it is
 * routed back to a single bit.
 */
package app.databinding;

import app.messenger.main.R;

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

import app.binding.MessageBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

/**
 * Declares five views of its own and reuses the checkBox, avatarView, nameView, cardView and
 * timeView fields inherited from the base class.
 */
public final class MessageGroupItemCardBinding extends MessageGroupCardBindingBase {

    /**
     * Maps the id of the item content layout to slot 10 of the bindings array, so mapBindings
     * finds that view by its id rather than by a tag.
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
     * Wraps an already inflated root: mapBindings fills an 11-slot array with one view per slot,
     * and the private constructor then casts each slot to its view type.
     */
    public MessageGroupItemCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
    }

    private MessageGroupItemCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2, 3, 1, 5 and 9 are handed to the base constructor, and the casts must follow its
        // parameter order or construction fails with a ClassCastException.
        super(root, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (CardView) bindings[5], (MessageMultiCheckBox) bindings[9], bindingComponent);
        ConstraintLayout itemContent = (ConstraintLayout) bindings[10];
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view, so the
        // view's tag is free again after binding.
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
        this.cardView.setTag(null);
        this.timeView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone and schedules the first
        // executeBindings, so every view is written once even before a model is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from invalidateAll, setVariable or an
        // observable; only executeBindings clears the bits.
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
            // Assigns instead of ORing, because 0x80 alone is enough: every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // item.memberInfo, 1 item.extra, 2 getEditable(), 3 selected, 4 time, 5 getSelectMode(). A
        // change in slot n sets bit 1 << n, and returning true lets the binding schedule a rebind.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                // Only a whole-value notification, field id 0, counts; a change reported under any
                // other id leaves the flags alone and returns false.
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
     * Handles slot 1, which executeBindings registers for item.extra, by setting bit 0x2.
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
     * Handles slot 2, registered for item.getEditable(), by setting bit 0x4.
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
     * Handles slot 3, registered for item.selected, by setting bit 0x8.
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
     * Handles slot 4, registered for item.time, by setting bit 0x10.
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
     * Handles slot 5, registered for item.getSelectMode(), by setting bit 0x20.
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
        // Only variable id 36 is accepted. It replaces the model and sets 0x40, which is part of
        // every mask in executeBindings, so a new model rewrites every view; any other id changes
        // nothing and returns false.
        if (36 == variableId) {
            model = (GroupMessageItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            // Notifies observers of this binding itself that the variable changed, before the
            // rebind is requested.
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets a fresh bit and stays pending instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GroupMessageItem item = this.model;
        View.OnClickListener avatarClick;
        boolean checked;
        int checkBoxVisibility;
        long timeValue;
        long extraTime;
        String avatar;
        View.OnClickListener cardClick;
        int badgeVisibility;
        MessageExtra messageExtra;
        GroupMemberExtra memberInfo;
        View.OnLongClickListener userLongClick;
        View.OnClickListener selectClick;
        // 0xff covers every bit that invalidateAll, setVariable or a field change can set. If none
        // of them is set, every mask below is zero too, so no view is touched.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 combines the full-rebind bit, the model bit and slot 0's bit. For example, if
            // only item.selected changed, dirtyFlags is 0x8 and 0x8 & 0xc1 is 0, so member info is
            // neither reread nor rebound.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<GroupMemberExtra> memberInfoField;
                if (item != null) {
                    memberInfoField = item.memberInfo;
                } else {
                    memberInfoField = null;
                }
                // Points slot 0 at the current model's memberInfo observable so its later changes
                // reach onFieldChange; with a null model, null is registered for the slot.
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
                MessageExtra extra;
                if (extraField != null) {
                    extra = extraField.get();
                } else {
                    extra = null;
                }
                // A null model, extra field or extra value yields time 0 and a null avatar, and
                // these values are still written to badgeText and avatarView below.
                if (extra != null) {
                    extraTime = extra.getTime();
                    avatar = extra.getAvatar();
                } else {
                    extraTime = 0L;
                    avatar = null;
                }
            } else {
                extraTime = 0L;
                avatar = null;
            }
            // The listeners and the message extra are plain item fields, reread only on a model
            // change or a full rebind. With a null model they become null, and the writes below
            // then clear the views' listeners.
            if ((dirtyFlags & 0xc0L) != 0L && item != null) {
                cardClick = item.cardClick;
                messageExtra = item.getMessageExtra();
                userLongClick = item.userLongClick;
                avatarClick = item.avatarClick;
                selectClick = item.selectClick;
            } else {
                avatarClick = null;
                selectClick = null;
                cardClick = null;
                userLongClick = null;
                messageExtra = null;
            }
            // The editable value decides badgeText visibility: false gives INVISIBLE, which keeps
            // its layout space, and true gives VISIBLE.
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
                // This fallback is never applied, because badgeText visibility is written only
                // under the same 0xc4 mask that computes the real value.
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableBoolean selectedField;
                if (item != null) {
                    selectedField = item.selected;
                } else {
                    selectedField = null;
                }
                // Slot 3 follows item.selected, so toggling it later sets only bit 0x8 and reruns
                // just the checkBox write.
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
            // selectMode drives checkBox visibility: false gives GONE and true gives VISIBLE. For
            // example, when selectMode flips to true, bit 0x20 is set and 0x20 & 0xe0 is nonzero,
            // so only this block and the checkBox visibility write run.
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
            checkBoxVisibility = 0;
            messageExtra = null;
            checked = false;
            userLongClick = null;
            cardClick = null;
            avatarClick = null;
            memberInfo = null;
            badgeVisibility = 0;
            selectClick = null;
            avatar = null;
            extraTime = 0L;
            timeValue = 0L;
        }
        // The writes come after every value is computed, and each is guarded by the same mask that
        // computed its value, so a view is touched only when its source changed.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.contentLayout.setOnClickListener(selectClick);
            // The one item.getMessageExtra() value feeds loadCardMessageAvatar on avatarImage,
            // setCardName on timeText and setMessageName on nameView.
            MessageBindingAdapters.loadCardMessageAvatar(this.avatarImage, messageExtra);
            MessageBindingAdapters2.setCardName(this.timeText, messageExtra);
            this.avatarView.setOnClickListener(avatarClick);
            this.avatarView.setOnLongClickListener(userLongClick);
            NameBindings.setMessageName(this.nameView, messageExtra);
            this.cardView.setOnClickListener(cardClick);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // nameText receives whatever setGroupRoleBadge derives from the member info, and a
            // null member info is passed through as it is.
            MessageBindingAdapters2.setGroupRoleBadge(this.nameText, memberInfo);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.badgeText.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Both values come from item.extra. badgeText takes its text here and its visibility
            // from the 0xc4 block, so the two are updated independently.
            MessageBindingAdapters2.setBottomTime(this.badgeText, extraTime);
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // checked is false when the model or its selected field is null.
            this.checkBox.setChecked(checked);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // timeView receives item.time, or 0 when the model or the time field is null.
            MessageBindingAdapters2.setMessageTime(this.timeView, timeValue);
        }
    }
}
