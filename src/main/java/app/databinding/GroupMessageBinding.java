/*
 * Fills a message row (avatar, sender name and role badge, audio duration, two time texts,
 * selection checkbox) from a GroupMessageItem. setVariable stores the item and onFieldChange
 * reacts to its six observables, and both only set bits in dirtyFlags under a lock on this.
 * executeBindings later takes those bits, rereads just the values they name, re-registers
 * listeners on them and updates only the matching views. Bits 1 to 32 stand for the observables,
 * 64 for a new item and 128 for a full rebind, and every mask includes 192, so either of the last
 * two refreshes the whole row. With no item set, every view gets its default value.
 */
package app.databinding;

import messenger.app.resources.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class GroupMessageBinding extends MessageCheckItemBinding {

    /**
     * Maps the two view ids that mapBindings must find by id rather than by tag to slots 9 and 10
     * of its result array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_group_item_content, 9);
        sViewsWithIds.put(R.id.message_group_item_audio_anim, 10);
    }

    /**
     * Pending-change bitmask: 1 memberInfo, 2 messageField, 4 editable, 8 checkedField, 16
     * timeField, 32 selectMode, 64 new viewModel, 128 full rebind. It starts with every bit set,
     * and invalidateAll in the constructor narrows it to 128.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nameText2;

    @NonNull
    public final TextView timeText2;

    public GroupMessageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns an 11-slot array of the views it
        // finds, with slot 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The bound views are looked up once and handed to the base constructor.
    private GroupMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (MessageMultiCheckBox) bindings[8],
                bindingComponent);

        // mapBindings found these views by their tags, and clearing each tag leaves it free
        // afterwards; the base-class views below get the same treatment.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.nameText2 = (TextView) bindings[4];
        this.nameText2.setTag(null);

        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);

        this.timeText2 = (TextView) bindings[7];
        this.timeText2.setTag(null);

        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);

        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);

        // Queues a full first pass, so the views show defaults even before an item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 128 is in every mask of executeBindings, so any other
            // pending bits would add nothing.
            dirtyFlags = 128L;
        }
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next pass collapse into one.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the id under which this layout takes its viewModel; any other id returns false so
        // the caller knows it was not consumed.
        if (36 == variableId) {
            this.viewModel = (GroupMessageItem) variable;
            synchronized (this) {
                // Bit 64 is in every mask, so a new item rereads and re-registers all six
                // observables and resets every listener.
                dirtyFlags |= 64L;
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
        // localFieldId is the slot given to updateRegistration in executeBindings, so cases 0 to 5
        // must stay in step with those calls; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMemberInfo((ObservableField<GroupMemberExtra>) object, fieldId);
            case 1:
                return onChangeViewModelMessageField((ObservableField<MessageExtra>) object, fieldId);
            case 2:
                return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelCheckedField((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelTimeField((ObservableLong) object, fieldId);
            case 5:
                return onChangeViewModelSelectMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMemberInfo(ObservableField<GroupMemberExtra> ViewModelMemberInfo, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; only that marks
        // bit 1, and returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 2, so the next pass rereads messageField along with the time, content and avatar
     * it supplies.
     */
    public final boolean onChangeViewModelMessageField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMessageField(ObservableField<MessageExtra> ViewModelMessageField, int fieldId) {
        return onChangeViewModelMessageField(fieldId);
    }

    /**
     * Marks bit 4; the next pass rereads editable and resets timeText2's visibility.
     */
    public final boolean onChangeViewModelEditable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEditable(ObservableBoolean ViewModelEditable, int fieldId) {
        return onChangeViewModelEditable(fieldId);
    }

    /**
     * Marks bit 8; only the checkbox's checked state is refreshed.
     */
    public final boolean onChangeViewModelCheckedField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCheckedField(ObservableBoolean ViewModelCheckedField, int fieldId) {
        return onChangeViewModelCheckedField(fieldId);
    }

    /**
     * Marks bit 16; only timeText is refreshed from timeField.
     */
    public final boolean onChangeViewModelTimeField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTimeField(ObservableLong ViewModelTimeField, int fieldId) {
        return onChangeViewModelTimeField(fieldId);
    }

    /**
     * Marks bit 32; only the checkbox's visibility is refreshed.
     */
    public final boolean onChangeViewModelSelectMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectMode(ObservableBoolean ViewModelSelectMode, int fieldId) {
        return onChangeViewModelSelectMode(fieldId);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GroupMessageItem viewModel = this.viewModel;
        // These starting values are what the views receive when the item or an observable is null:
        // no listeners, false, zero and null text.
        int viewModelEditableVisibility = 0;
        int viewModelSelectModeVisibility = 0;
        boolean viewModelCheckedFieldGet = false;
        View.OnLongClickListener viewModelMessageLongClick = null;
        String viewModelMessageFieldAvatar = null;
        View.OnClickListener viewModelAudioClick = null;
        long viewModelTimeFieldGet = 0;
        View.OnLongClickListener viewModelUserLongClick = null;
        String viewModelMessageFieldGetContent = null;
        View.OnClickListener viewModelSelectClick = null;
        GroupMemberExtra viewModelMemberInfo = null;
        long viewModelMessageFieldGetTime = 0;
        View.OnClickListener viewModelAvatarClick = null;
        MessageExtra viewModelMessageExtra = null;

        // 193 is 128 | 64 | 1: a full rebind, a new item or a memberInfo change.
        if ((dirtyFlags & 193) != 0) {
            ObservableField<GroupMemberExtra> viewModelMemberInfoField = null;
            if (viewModel != null) {
                // read viewModel.memberInfo
                viewModelMemberInfoField = viewModel.memberInfo;
            }

            // Registers a listener on the current memberInfo in slot 0 and drops the one on any
            // earlier observable; a null item just unregisters the slot. This registration is what
            // routes later changes to onFieldChange case 0.
            updateRegistration(0, viewModelMemberInfoField);

            if (viewModelMemberInfoField != null) {
                viewModelMemberInfo = viewModelMemberInfoField.get();
            }
        }

        // 194 is 128 | 64 | 2; one read of messageField supplies the content, time and avatar used
        // below.
        if ((dirtyFlags & 194) != 0) {
            ObservableField<MessageExtra> viewModelMessageFieldObservable = null;
            if (viewModel != null) {
                // read viewModel.messageField
                viewModelMessageFieldObservable = viewModel.messageField;
            }

            updateRegistration(1, viewModelMessageFieldObservable);

            MessageExtra viewModelMessageField = null;
            if (viewModelMessageFieldObservable != null) {
                viewModelMessageField = viewModelMessageFieldObservable.get();
            }

            // A null message leaves time 0 and null content and avatar, and the adapters receive
            // those values.
            if (viewModelMessageField != null) {
                viewModelMessageFieldGetTime = viewModelMessageField.getTime();
                viewModelMessageFieldGetContent = viewModelMessageField.getContent();
                viewModelMessageFieldAvatar = viewModelMessageField.getAvatar();
            }
        }

        // 196 is 128 | 64 | 4.
        long dirtyFlagsEditable = dirtyFlags & 196;
        if (dirtyFlagsEditable != 0) {
            ObservableBoolean viewModelEditable = null;
            if (viewModel != null) {
                // read viewModel.getEditable()
                viewModelEditable = viewModel.getEditable();
            }

            updateRegistration(2, viewModelEditable);

            boolean viewModelEditableGet = false;
            if (viewModelEditable != null) {
                viewModelEditableGet = viewModelEditable.get();
            }
            if (dirtyFlagsEditable != 0) {
                if (viewModelEditableGet) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // A false editable value, which includes a null item, hides timeText2 with INVISIBLE
            // so it keeps its space in the layout.
            viewModelEditableVisibility = viewModelEditableGet ? View.VISIBLE : View.INVISIBLE;
        }

        // The listeners and the message extra are plain reads, not observables, so they refresh
        // only on bit 64 or 128. Swapping a listener on the same item shows up only after
        // setVariable or invalidateAll.
        if ((dirtyFlags & 192) != 0 && viewModel != null) {
            viewModelMessageLongClick = viewModel.messageLongClick;
            viewModelMessageExtra = viewModel.getMessageExtra();
            viewModelUserLongClick = viewModel.userLongClick;
            viewModelAvatarClick = viewModel.avatarClick;
            viewModelSelectClick = viewModel.selectClick;
            viewModelAudioClick = viewModel.audioClick;
        }

        // 200 is 128 | 64 | 8.
        if ((dirtyFlags & 200) != 0) {
            ObservableBoolean viewModelCheckedField = null;
            if (viewModel != null) {
                // read viewModel.checkedField
                viewModelCheckedField = viewModel.checkedField;
            }

            updateRegistration(3, viewModelCheckedField);

            if (viewModelCheckedField != null) {
                viewModelCheckedFieldGet = viewModelCheckedField.get();
            }
        }

        // 208 is 128 | 64 | 16.
        if ((dirtyFlags & 208) != 0) {
            ObservableLong viewModelTimeField = null;
            if (viewModel != null) {
                // read viewModel.timeField
                viewModelTimeField = viewModel.timeField;
            }

            updateRegistration(4, viewModelTimeField);

            if (viewModelTimeField != null) {
                viewModelTimeFieldGet = viewModelTimeField.get();
            }
        }

        // 224 is 128 | 64 | 32. For example, toggling selectMode sets bit 32: 224 & 32 is nonzero,
        // while 193, 194, 196, 200 and 208 each miss bit 32, so only this block and the checkbox
        // visibility below run.
        long dirtyFlagsSelectMode = dirtyFlags & 224;
        if (dirtyFlagsSelectMode != 0) {
            ObservableBoolean viewModelSelectMode = null;
            if (viewModel != null) {
                // read viewModel.getSelectMode()
                viewModelSelectMode = viewModel.getSelectMode();
            }

            updateRegistration(5, viewModelSelectMode);

            boolean viewModelSelectModeGet = false;
            if (viewModelSelectMode != null) {
                viewModelSelectModeGet = viewModelSelectMode.get();
            }
            if (dirtyFlagsSelectMode != 0) {
                if (viewModelSelectModeGet) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Unlike editable, a false select mode uses GONE, so the checkbox takes no layout
            // space outside selection.
            viewModelSelectModeVisibility = viewModelSelectModeGet ? View.VISIBLE : View.GONE;
        }

        // Null listeners from a null item replace any handlers set by an earlier item.
        if ((dirtyFlags & 192) != 0) {
            this.rootLayout.setOnClickListener(viewModelSelectClick);
            this.container.setOnClickListener(viewModelAudioClick);
            this.container.setOnLongClickListener(viewModelMessageLongClick);
            this.avatar.setOnClickListener(viewModelAvatarClick);
            this.avatar.setOnLongClickListener(viewModelUserLongClick);
            // The shown name comes from getMessageExtra, not from messageField, so it follows only
            // bits 64 and 128.
            NameBindings.setMessageName(this.nameText, viewModelMessageExtra);
        }
        if ((dirtyFlags & 193) != 0) {
            // memberInfo, possibly null, goes to the role badge adapter on nameText2.
            MessageBindingAdapters2.setGroupRoleBadge(this.nameText2, viewModelMemberInfo);
        }
        if ((dirtyFlags & 194) != 0) {
            // The message content is shown through the audio-duration adapter, and the avatar
            // follows messageField rather than memberInfo.
            MessageBindingAdapters2.setAudioDuration(this.contentText, viewModelMessageFieldGetContent);
            MessageBindingAdapters2.setBottomTime(this.timeText2, viewModelMessageFieldGetTime);
            ImageBindings.loadCircleAvatar(this.avatar, viewModelMessageFieldAvatar);
        }
        if ((dirtyFlags & 196) != 0) {
            this.timeText2.setVisibility(viewModelEditableVisibility);
        }
        if ((dirtyFlags & 200) != 0) {
            this.checkBox.setChecked(viewModelCheckedFieldGet);
        }
        if ((dirtyFlags & 224) != 0) {
            this.checkBox.setVisibility(viewModelSelectModeVisibility);
        }
        if ((dirtyFlags & 208) != 0) {
            // timeText follows timeField while timeText2 follows the message's own time, so the
            // two can differ.
            MessageBindingAdapters2.setMessageTime(this.timeText, viewModelTimeFieldGet);
        }
    }

}
