/*
 * Binds one user chat row to a ChatItemPresenter: setVariable stores the presenter, the
 * presenter's observables report changes through onFieldChange, and executeBindings applies only
 * the updates whose dirty bits are set. The bits are 0x1 message, 0x2 time visibility, 0x4
 * timestamp, 0x8 multi-select mode, 0x10 checked, 0x20 presenter replaced and 0x40 full
 * invalidation. The flags are set under the object lock and are taken and cleared in one step at
 * the start of each pass. Slot numbers differ from the group row binding: here multi-select is
 * slot 3 and checked is slot 4. The onFieldChange cases and the updateRegistration calls must
 * therefore change together.
 */
package app.databinding;

import app.main.res.R;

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
import androidx.databinding.ViewDataBinding;

import app.message.chat.ChatItemPresenter;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;

import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageUserItemBinding extends MessageUserBindingBase  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The two ids are mapped to indices 7 and 8 of the 9-entry array that mapBindings fills;
        // the other views come from their binding tags.
        viewIdMap.put(R.id.message_user_item_content, 7);
        viewIdMap.put(R.id.message_user_item_audio_anim, 8);
    }

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    /**
     * Holds every bit until the constructor's invalidateAll narrows it to 0x40, the bit that every
     * mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;

    public MessageUserItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps 9 views, indices 0 to 8, before either constructor body runs. The private
        // constructor casts each slot, so a layout with a different view type at an index throws
        // ClassCastException.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // The views are mapped first so they can be handed to the base binding
    private MessageUserItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindingObjects) {
        // Indices 2, 3, 1 and 6 go to the base binding; the views at indices 0, 4 and 5 are held
        // in this class's fields.
        super(root, (ImageView) bindingObjects[2], (LinearLayout) bindingObjects[3], (TextView) bindingObjects[1], (MessageMultiCheckBox) bindingObjects[6], bindingComponent);
        ImageView messageUserItemAudioAnim = (ImageView)bindingObjects[8];
        ConstraintLayout messageUserItemContent = (ConstraintLayout)bindingObjects[7];


        this.contentLayout = (ConstraintLayout) bindingObjects[0];
        this.contentLayout.setTag(null);
        this.contentText = (TextView) bindingObjects[4];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindingObjects[5];
        this.timeText.setTag(null);
        this.contentView.setTag(null);
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.timeView.setTag(null);
        // invalidateAll comes last, after every field is assigned, since the first bind touches
        // all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            this.presenter = (ChatItemPresenter) variable;
            synchronized(this) {
                dirtyFlags |= 32;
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
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                return onTimeVisibleChanged(fieldId);
            }
            case 2 : {
                return onTimestampChanged(fieldId);
            }
            case 3 : {
                return onMultiSelectModeChanged(fieldId);
            }
            case 4 : {
                return onCheckedChanged(fieldId);
            }
            default:
                return false;
        }
    }
    public final boolean onTimeVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onTimestampChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives only checkbox visibility; the checked state uses 0x10 from onCheckedChanged.
     */
    public final boolean onMultiSelectModeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItemPresenter presenter = this.presenter;
        View.OnLongClickListener contentLongClickListener;
        View.OnClickListener contentClickListener;
        int timeVisibility;
        boolean checked;
        long timestamp;
        int checkBoxVisibility;
        String avatar;
        String content;
        long time;
        View.OnClickListener itemClickListener;
        View.OnClickListener avatarClickListener;
        // If no bit of 0x7f is set, nothing is read and no view is touched.
        if ((0x7fL & dirtyFlags) != 0L) {
            // Listeners are read only on a presenter swap or full invalidation; a null presenter
            // yields null listeners, which removes the old ones from the views.
            if ((dirtyFlags & 0x60L) != 0L && presenter != null) {
                contentLongClickListener = presenter.contentLongClickListener;
                contentClickListener = presenter.contentClickListener;
                avatarClickListener = presenter.avatarClickListener;
                itemClickListener = presenter.itemClickListener;
            } else {
                contentLongClickListener = null;
                contentClickListener = null;
                itemClickListener = null;
                avatarClickListener = null;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<MessageExtra> presenterMessage;
                if (presenter != null) {
                    presenterMessage = presenter.message;
                } else {
                    presenterMessage = null;
                }
                // Re-registering each pass moves the listener to the current presenter's message
                // field, so its changes come back as slot 0.
                updateRegistration(0, presenterMessage);
                MessageExtra message;
                if (presenterMessage != null) {
                    message = presenterMessage.get();
                } else {
                    message = null;
                }
                // content feeds the audio duration text and time feeds the bottom time; a null
                // message still reaches those adapters as null and 0.
                if (message != null) {
                    avatar = message.getAvatar();
                    content = message.getContent();
                    time = message.getTime();
                } else {
                    time = 0L;
                    avatar = null;
                    content = null;
                }
            } else {
                time = 0L;
                avatar = null;
                content = null;
            }
            long timeVisibleFlags = dirtyFlags & 0x62L;
            if (timeVisibleFlags != 0L) {
                ObservableBoolean timeVisible;
                if (presenter != null) {
                    timeVisible = presenter.getTimeVisible();
                } else {
                    timeVisible = null;
                }
                updateRegistration(1, timeVisible);
                boolean visible;
                if (timeVisible != null) {
                    visible = timeVisible.get();
                } else {
                    visible = false;
                }
                if (timeVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 1024L : 512L;
                }
                // A false or missing flag hides the time text with INVISIBLE, keeping its space in
                // the row.
                if (!visible) {
                    timeVisibility = View.INVISIBLE;
                } else {
                    timeVisibility = View.VISIBLE;
                }
            } else {
                timeVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableLong presenterTimestamp;
                if (presenter != null) {
                    presenterTimestamp = presenter.timestamp;
                } else {
                    presenterTimestamp = null;
                }
                updateRegistration(2, presenterTimestamp);
                if (presenterTimestamp != null) {
                    timestamp = presenterTimestamp.get();
                } else {
                    timestamp = 0L;
                }
            } else {
                timestamp = 0L;
            }
            long multiSelectFlags = dirtyFlags & 0x68L;
            if (multiSelectFlags != 0L) {
                ObservableBoolean multiSelectMode;
                if (presenter != null) {
                    multiSelectMode = presenter.getMultiSelectMode();
                } else {
                    multiSelectMode = null;
                }
                updateRegistration(3, multiSelectMode);
                boolean selecting;
                if (multiSelectMode != null) {
                    selecting = multiSelectMode.get();
                } else {
                    selecting = false;
                }
                if (multiSelectFlags != 0L) {
                    dirtyFlags |= selecting ? 256L : 128L;
                }
                // Outside multi-select mode the checkbox is GONE and takes no space.
                if (!selecting) {
                    checkBoxVisibility = View.GONE;
                } else {
                    checkBoxVisibility = View.VISIBLE;
                }
            } else {
                checkBoxVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableBoolean presenterChecked;
                if (presenter != null) {
                    presenterChecked = presenter.checked;
                } else {
                    presenterChecked = null;
                }
                updateRegistration(4, presenterChecked);
                if (presenterChecked != null) {
                    checked = presenterChecked.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
        } else {
            time = 0L;
            timestamp = 0L;
            checked = false;
            contentLongClickListener = null;
            contentClickListener = null;
            avatarClickListener = null;
            content = null;
            timeVisibility = 0;
            itemClickListener = null;
            avatar = null;
            checkBoxVisibility = 0;
        }
        // Each setter block repeats the mask used when its value was read, so a default filled in
        // only because its observable wasn't dirty is never applied.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.contentLayout.setOnClickListener(itemClickListener);
            this.contentView.setOnClickListener(contentClickListener);
            this.contentView.setOnLongClickListener(contentLongClickListener);
            this.avatarView.setOnClickListener(avatarClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            MessageBindingAdapters2.setAudioDuration(this.contentText, content);
            MessageBindingAdapters2.setBottomTime(this.timeText, time);
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
        }
        // timeText gets the message time under bit 0x1 and its visibility under bit 0x2, so either
        // can change without redoing the other.
        if ((0x62L & dirtyFlags) != 0L) {
            this.timeText.setVisibility(timeVisibility);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            this.checkBox.setChecked(checked);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        // The presenter's timestamp observable feeds timeView, independently of the message time
        // shown in timeText.
        if ((dirtyFlags & 0x64L) != 0L) {
            MessageBindingAdapters2.setMessageTime(this.timeView, timestamp);
        }
    }
}
