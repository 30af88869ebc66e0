/*
 * Binds one group-chat message row to a GroupMessageItem view model: the avatar, sender name, role
 * badge, status text, message time and a multi-select check box. Setting the view model, or a
 * change to any of the six observables it exposes, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and re-reads only the observables whose bits
 * are set. It re-registers each one, so the next change comes back through onFieldChange. Views
 * are located once by mapBindings; four shared ones go to MultiCheckItemBinding and the rest are
 * kept as fields here.
 */
package app.databinding;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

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

import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageGroupItemBinding6 extends MultiCheckItemBinding {
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // Bits 0-5 track the observables, bit 6 the view model, bit 7 a full rebind.
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText3;
    @NonNull
    public final TextView statusText;

    static {
        viewIdToIndex.put(R.id.message_group_item_content, 7);
        viewIdToIndex.put(R.id.message_group_item_map_content, 8);
    }

    public MessageGroupItemBinding6(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots are allocated; the slots not listed in viewIdToIndex are filled from the
        // layout's binding tags, and the array feeds the private constructor.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private MessageGroupItemBinding6(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2, 3, 1 and 6 go to the superclass, which exposes them as the shared avatarView,
        // text views and checkBox used below.
        super(rootView, (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (MessageMultiCheckBox)bindings[6], bindingComponent);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Each view's tag is cleared once it has been located, so the binding tags do not stay on
        // the views.
        this.rootLayout.setTag((Object)null);
        this.nameText3 = (TextView)bindings[4];
        this.nameText3.setTag((Object)null);
        this.statusText = (TextView)bindings[5];
        this.statusText.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.avatarView.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        // Ties this binding to the root view; invalidateAll then marks everything dirty so the
        // first executeBindings sets every view.
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 128 is included in every mask that executeBindings tests, so the next pass refreshes
            // all views and re-registers all six observables.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the flags; a new binding reports true
            // because the constructor invalidates everything.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the only variable this layout accepts; any other id returns false, so the caller
        // can tell the variable was not handled.
        if (36 == variableId) {
            this.mViewModel = (GroupMessageItem)variable;
            synchronized(this) {
                // Bit 64 is also in every mask, so a new view model refreshes every view and moves
                // all listener registrations to its observables.
                this.dirtyFlags |= 64L;
            }

            this.notifyPropertyChanged(36);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 memberInfo,
        // 1 message, 2 the getEditable flag, 3 checked, 4 timeMillis and 5 getEditMode.
        switch(localFieldId) {
        case 0:
            // Only fieldId 0, a change of the observable's whole value, marks the slot dirty; any
            // other id is ignored and reported as unhandled.
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            return false;
        case 1:
            return this.onMessageChanged(fieldId);
        case 2:
            return this.onStatusChanged(fieldId);
        case 3:
            return this.onCheckedChanged(fieldId);
        case 4:
            return this.onTimeChanged(fieldId);
        case 5:
            return this.onEditModeChanged(fieldId);
        default:
            return false;
        }
    }

    public final boolean onMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onEditModeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        boolean checked = false;
        long name;
        int checkBoxVisibility = 0;
        MessageExtra messageExtra = null;
        String avatarUrl = null;
        int statusFlag = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being set marks a new bit and schedules another pass instead of being lost.
            name = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GroupMessageItem viewModel = this.mViewModel;
        GroupMemberExtra memberInfo = null;
        MessageExtra message = null;
        long time1 = 0L;
        long timeMillis = 0L;
        View.OnLongClickListener userLongClick = null;
        View.OnClickListener avatarClick = null;
        View.OnClickListener selectClick = null;
        // For example, if only checked changed, the flags are 8: the 255 test passes, only the 200
        // mask matches, and checkBox.setChecked is the single view update that runs.
        if ((name & 255L) != 0L) {
            if ((name & 193L) != 0L) {
                // Each read tolerates a null view model or null observable and falls back to null,
                // false or 0, so the views are reset instead of failing.
                ObservableField<GroupMemberExtra> memberInfo1 = viewModel != null ? viewModel.memberInfo : null;
                this.updateRegistration(0, memberInfo1);
                memberInfo = memberInfo1 != null ? (GroupMemberExtra)memberInfo1.get() : null;
            }

            if ((name & 194L) != 0L) {
                ObservableField<MessageExtra> message1 = viewModel != null ? viewModel.message : null;
                this.updateRegistration(1, message1);
                message = message1 != null ? (MessageExtra)message1.get() : null;
                // time1 and avatarUrl stay 0 and null when the message is null, and that still
                // clears the bottom time and the avatar below.
                if (message != null) {
                    time1 = message.getTime();
                    avatarUrl = message.getAvatar();
                }
            }

            if ((name & 196L) != 0L) {
                ObservableBoolean status = viewModel != null ? viewModel.getEditable() : null;
                this.updateRegistration(2, status);
                boolean isChecked = status != null ? status.get() : false;
                if ((name & 196L) != 0L) {
                    if (isChecked) {
                        name |= 2048L;
                    } else {
                        name |= 1024L;
                    }
                }

                // 0 and 4 are View.VISIBLE and View.INVISIBLE: a true editable flag shows
                // statusText, and false hides it while keeping its space.
                statusFlag = isChecked ? 0 : 4;
            }

            // The listeners and messageExtra are plain fields, not observables, so they refresh
            // only for a new view model or a full rebind.
            if ((name & 192L) != 0L) {
                if (viewModel != null) {
                    messageExtra = viewModel.getMessageExtra();
                    userLongClick = viewModel.userLongClick;
                    avatarClick = viewModel.avatarClick;
                    selectClick = viewModel.selectClick;
                }
            }

            if ((name & 200L) != 0L) {
                ObservableBoolean checkedStatus = viewModel != null ? viewModel.checked : null;
                this.updateRegistration(3, checkedStatus);
                checked = checkedStatus != null ? checkedStatus.get() : false;
            }

            if ((name & 208L) != 0L) {
                ObservableLong timeStamp = viewModel != null ? viewModel.timeMillis : null;
                this.updateRegistration(4, timeStamp);
                timeMillis = timeStamp != null ? timeStamp.get() : 0L;
            }

            if ((name & 224L) != 0L) {
                ObservableBoolean editMode = viewModel != null ? viewModel.getEditMode() : null;
                this.updateRegistration(5, editMode);
                boolean isEditing = editMode != null ? editMode.get() : false;
                if ((name & 224L) != 0L) {
                    if (isEditing) {
                        name |= 512L;
                    } else {
                        name |= 256L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE, so the check box takes no space outside
                // edit mode.
                checkBoxVisibility = isEditing ? 0 : 8;
            }
        }

        if ((name & 192L) != 0L) {
            this.rootLayout.setOnClickListener(selectClick);
            this.avatarView.setOnClickListener(avatarClick);
            this.avatarView.setOnLongClickListener(userLongClick);
            // The sender name comes from the non-observable messageExtra, whereas the avatar
            // follows the observable message.
            NameBindings.setMessageName(this.nameText, messageExtra);
        }

        if ((name & 193L) != 0L) {
            MessageBindingAdapters2.setGroupRoleBadge(this.nameText3, memberInfo);
        }

        if ((name & 196L) != 0L) {
            // statusText has two sources: its visibility follows the editable flag here and its
            // text follows the message time below, so either can change without touching the
            // other.
            this.statusText.setVisibility(statusFlag);
        }

        if ((name & 194L) != 0L) {
            MessageBindingAdapters2.setBottomTime(this.statusText, time1);
            ImageBindings.loadCircleAvatar(this.avatarView, avatarUrl);
        }

        if ((name & 200L) != 0L) {
            this.checkBox.setChecked(checked);
        }

        if ((name & 224L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }

        if ((name & 208L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.timeText, timeMillis);
        }

    }
}
