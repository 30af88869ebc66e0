/*
 * Binds one group message row to a GroupMessageItem. setVariable stores the item, and
 * executeBindings registers the item's six observable fields and fills the avatar, sender avatar,
 * content, send-state icon, progress bar, both times and the multi-select checkbox. A change to
 * any of those fields sets its bit in mDirtyFlags, and each pass refreshes only the views whose
 * bits are set. The item bit 0x40 and the full bit 0x80 refresh everything. Click listeners are
 * plain item fields, so they change only when a new item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.chat.client.R;

import app.binding.MessageBindingAdapters;
import app.binding.MessageStatusBindingAdapters;
import app.binding.MessageBindingAdapters2;
import app.message.chat.GroupMessageItem;

import com.selmetix.imlib.db.entity.MessageExtra;

import ui.binding.ImageBindings;

public final class GroupMessageItemBinding extends GroupMessageItemBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the content container is found by id alone and takes slot 10. Slots 0 to 9 hold the
        // views that have binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_group_item_content, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView timeView;

    /**
     * mapBindings fills an 11-slot array from the row's view tree, which the private constructor
     * splits between the base class and these fields.
     */
    public GroupMessageItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, sViewsWithIds));
    }
    private GroupMessageItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order must match the base constructor: the root first, then the five views
        // it declares, then the component.
        super(root
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.lanbevan.message.ui.widget.MessageMultiCheckBox) bindings[9]
            , bindingComponent);
        this.sendStateView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[5];
        this.contentView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.timeView = (android.widget.TextView) bindings[8];
        this.timeView.setTag(null);
        this.multiCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        this.senderAvatarView.setTag(null);
        this.headerTimeView.setTag(null);
        // invalidateAll comes after every field is assigned, because it schedules the first full
        // pass that reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 alone satisfies every mask in executeBindings, since each one
                // contains that bit.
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
        boolean variableSet;
        // 36 is the binding id of the item variable
        if (36 == variableId) {
            this.item = (GroupMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow updateRegistration: 0 message extra, 1 time visible, 2 progress, 3
        // selected, 4 header time, 5 select mode. Only a whole-value change (field id 0) marks a
        // slot dirty.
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
                return onChangeTimeVisible(fieldId);
            case 2 :
                return onChangeProgress(fieldId);
            case 3 :
                return onChangeSelected(fieldId);
            case 4 :
                return onChangeHeaderTime(fieldId);
            case 5 :
                return onChangeSelectMode(fieldId);
        }
        return false;
    }
    /**
     * Same pattern as case 0: a whole-value change sets this slot's bit and returns true.
     */
    public final boolean onChangeTimeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderTime(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectMode(int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change during this pass schedules
        // another one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMessageItem item = this.item;
        View.OnClickListener contentClickListener;
        View.OnClickListener itemClickListener;
        boolean selected;
        long time;
        long headerTime;
        int checkBoxVisibility;
        int timeVisibility;
        int progress;
        String avatar;
        View.OnLongClickListener contentLongClickListener;
        View.OnClickListener sendStateClickListener;
        MessageExtra extra;

        if ((dirtyFlags & 0xffL) != 0) {
            // One MessageExtra snapshot feeds the send-state icon, the red pack background, the
            // alias, the sending state, the bottom time and the sender avatar. With no item or
            // extra, time is 0, avatar is null and the adapters receive a null extra.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<MessageExtra> messageExtraField;
                if (item != null) {
                    messageExtraField = item.messageExtra;
                } else {
                    messageExtraField = null;
                }
                // Registering null when the item or field is missing detaches the listener from
                // any previous item's field.
                updateRegistration(0, messageExtraField);
                if (messageExtraField != null) {
                    extra = messageExtraField.get();
                } else {
                    extra = null;
                }
                if (extra != null) {
                    time = extra.getTime();
                    avatar = extra.getAvatar();
                } else {
                    time = 0L;
                    avatar = null;
                }
            } else {
                extra = null;
                time = 0L;
                avatar = null;
            }
            long timeVisibleDirty = dirtyFlags & 0xc2L;
            if (timeVisibleDirty != 0) {
                ObservableBoolean timeVisibleField;
                if (item != null) {
                    timeVisibleField = item.getTimeVisible();
                } else {
                    timeVisibleField = null;
                }
                updateRegistration(1, timeVisibleField);
                boolean timeVisible;
                if (timeVisibleField != null) {
                    timeVisible = timeVisibleField.get();
                } else {
                    timeVisible = false;
                }
                if (timeVisibleDirty != 0) {
                    dirtyFlags |= timeVisible ? 2048L : 1024L;
                }
                // Hiding the bottom time uses INVISIBLE rather than GONE, so the view keeps its
                // space in the row. Example: timeVisible false gives INVISIBLE, true gives
                // VISIBLE.
                timeVisibility = timeVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                timeVisibility = 0;
            }
            // The listeners come straight from the item. The content area takes item.redPackClick
            // as its click listener and contentLongClickListener as its long click, and the row
            // root takes itemClickListener.
            if ((dirtyFlags & 0xc0L) != 0 && item != null) {
                contentLongClickListener = item.contentLongClickListener;
                sendStateClickListener = item.sendStateClickListener;
                contentClickListener = item.redPackClick;
                itemClickListener = item.itemClickListener;
            } else {
                sendStateClickListener = null;
                contentClickListener = null;
                contentLongClickListener = null;
                itemClickListener = null;
            }
            // With no item or no progress field, the bar is set to 0.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt progressField;
                if (item != null) {
                    progressField = item.progress;
                } else {
                    progressField = null;
                }
                updateRegistration(2, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean selectedField;
                if (item != null) {
                    selectedField = item.selected;
                } else {
                    selectedField = null;
                }
                updateRegistration(3, selectedField);
                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }
            // A missing header-time field gives 0L, which is passed to setMessageTime as it is.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableLong headerTimeField;
                if (item != null) {
                    headerTimeField = item.headerTime;
                } else {
                    headerTimeField = null;
                }
                updateRegistration(4, headerTimeField);
                if (headerTimeField != null) {
                    headerTime = headerTimeField.get();
                } else {
                    headerTime = 0L;
                }
            } else {
                headerTime = 0L;
            }
            long selectModeDirty = dirtyFlags & 0xe0L;
            if (selectModeDirty != 0) {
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
                if (selectModeDirty != 0) {
                    dirtyFlags |= selectMode ? 512L : 256L;
                }
                // The checkbox is VISIBLE only in select mode; otherwise it is GONE and takes no
                // space.
                checkBoxVisibility = selectMode ? View.VISIBLE : View.GONE;
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            // Nothing is dirty here. These defaults only satisfy definite assignment, since every
            // view write below is guarded by a flag test that fails in this case.
            timeVisibility = 0;
            time = 0L;
            checkBoxVisibility = 0;
            contentLongClickListener = null;
            extra = null;
            contentClickListener = null;
            progress = 0;
            sendStateClickListener = null;
            itemClickListener = null;
            avatar = null;
            selected = false;
            headerTime = 0L;
        }

        // With a null item these writes clear the listeners, so a reused row keeps no handlers
        // from its previous item.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.sendStateView.setOnClickListener(sendStateClickListener);
            this.rootLayout.setOnClickListener(itemClickListener);
            this.contentLayout.setOnClickListener(contentClickListener);
            this.contentLayout.setOnLongClickListener(contentLongClickListener);
        }
        // All six adapters read the same extra, so a change to messageExtra redraws all of them
        // together.
        if ((dirtyFlags & 0xc1L) != 0) {
            MessageStatusBindingAdapters.updateMessageErrorIcon(this.sendStateView, extra);
            MessageBindingAdapters.setGroupRedPackBackground(this.avatarView, extra);
            MessageBindingAdapters2.setUserRedPackAlias(this.contentView, extra);
            MessageStatusBindingAdapters.updateMessageSending(this.progressBar, extra);
            MessageBindingAdapters2.setBottomTime(this.timeView, time);
            ImageBindings.loadCircleAvatar(this.senderAvatarView, avatar);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.timeView.setVisibility(timeVisibility);
        }
        // The checked state and the checkbox visibility use separate masks, so toggling selection
        // never changes visibility, and entering select mode never changes the checked state.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.multiCheckBox.setChecked(selected);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.multiCheckBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            MessageBindingAdapters2.setMessageTime(this.headerTimeView, headerTime);
        }
    }
    // dirty bits: 0x1 message extra, 0x2 time visibility, 0x4 progress, 0x8 selected,
    // 0x10 header time, 0x20 select mode, 0x40 item, 0x80 all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
