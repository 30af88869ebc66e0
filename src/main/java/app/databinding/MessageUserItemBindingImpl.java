/*
 * Binds a ChatItemPresenter to a message row that shows a place: a title, an address, a thumbnail,
 * a time and the sender's avatar, plus a check box for multi-select. Slots 0 to 4 observe extra,
 * time visibility, message time, select mode and checked, setting bits 1, 2, 4, 8 and 16.
 * setVariable sets bit 32 and invalidateAll sets bit 64; every mask in executeBindings contains
 * both bits. executeBindings clears the bits and refreshes only the views whose mask matches, and
 * it swaps listeners only when the item itself changes.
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

import app.binding.MessageBindingAdapters2;
import app.message.chat.ChatItemPresenter;
import com.lanbevan.message.ui.widget.MessageMultiCheckBox;
import com.selmetix.imlib.db.entity.MessageExtra;
import ui.binding.ImageBindings;

public final class MessageUserItemBindingImpl extends MessageCheckBinding {

    /**
     * Views that have an id but no binding expression: the item content goes into slot 8 and the
     * map content into slot 9 of the mapped array.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.message_user_item_content, 8);
        sViewIds.put(R.id.message_user_item_map_content, 9);
    }

    /**
     * Root of the row; its tap listener is the item's doubleTapListener.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // Bit set of bindings that still have to be evaluated.
    public long dirtyFlags = -1L;

    public MessageUserItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps the layout into a 10-slot array; slots 8 and 9 come from the id table and the rest
        // are read by the private constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private MessageUserItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes the icon (slot 2), title (slot 1) and check box (slot 7) to the superclass; a
        // slot mismatch fails with a ClassCastException.
        super(root, (ImageView) bindings[2], (TextView) bindings[1], (MessageMultiCheckBox) bindings[7], bindingComponent);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (TextView) bindings[4];
        this.locationText.setTag(null);
        this.avatarView = (ImageView) bindings[5];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.checkBox.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);

        // Sets the full-refresh bit and schedules the first bind, so every view is filled once
        // before any holder changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask, so assigning it alone covers any field bits that were
            // already pending.
            dirtyFlags = 64;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 100 is the only variable id this binding accepts; any other id returns false and leaves
        // the bits unchanged.
        if (100 == variableId) {
            this.itemModel = (ChatItemPresenter) variable;
            synchronized (this) {
                // Bit 32 is in every mask, so a new presenter re-reads all holders and moves every
                // registration onto them.
                dirtyFlags |= 32;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots: 0 extra, 1 time visibility, 2 message
        // time, 3 select mode, 4 checked. A true result lets the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                // Only fieldId 0, a whole-value change, marks bit 1; any other id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onTimeVisibleChanged(fieldId);
            }
            case 2: {
                return onTimeChanged(fieldId);
            }
            case 3: {
                return onSelectModeChanged(fieldId);
            }
            case 4: {
                return onCheckedChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 1, time visibility, sets bit 2, which only the 0x62 group tests.
     */
    public final boolean onTimeVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, message time, sets bit 4, which refreshes only titleView.
     */
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, select mode, sets bit 8, which refreshes only the check box visibility.
     */
    public final boolean onSelectModeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the checked holder, sets bit 16, which refreshes only the check box state.
     */
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives during binding
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItemPresenter item = this.itemModel;

        MessageExtra extra;
        String avatar;
        long messageTime;
        boolean isChecked;
        View.OnClickListener profileClickListener;
        long time;
        View.OnClickListener doubleTapListener;
        int timeVisibility;
        int checkBoxVisibility;
        // Example: if only select mode changed, flags are 8; 8 & 0x7f is nonzero and only 0x68
        // matches, so only the check box visibility is set.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // extra feeds the title, the address, the thumbnail, the time and the avatar; a
                // null item, holder or value gives time 0 and null avatar and extra.
                ObservableField<MessageExtra> itemExtra = item != null ? item.extra : null;
                updateRegistration(0, itemExtra);
                extra = itemExtra != null ? itemExtra.get() : null;
                if (extra != null) {
                    avatar = extra.getAvatar();
                    time = extra.getTime();
                } else {
                    time = 0L;
                    avatar = null;
                }
            } else {
                extra = null;
                time = 0L;
                avatar = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean visible = item != null ? item.getTimeVisible() : null;
                updateRegistration(1, visible);
                boolean isVisible = visible != null ? visible.get() : false;
                if ((dirtyFlags & 0x62L) != 0) {
                    if (isVisible) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // 0 is VISIBLE and 4 is INVISIBLE, so a hidden time keeps its space in the layout.
                timeVisibility = isVisible ? 0 : 4;
            } else {
                timeVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableLong itemMessageTime = item != null ? item.messageTime : null;
                updateRegistration(2, itemMessageTime);
                messageTime = itemMessageTime != null ? itemMessageTime.get() : 0L;
            } else {
                messageTime = 0L;
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean selectMode = item != null ? item.getSelectMode() : null;
                updateRegistration(3, selectMode);
                boolean isSelecting = selectMode != null ? selectMode.get() : false;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (isSelecting) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // 8 is View.GONE, so outside select mode the check box takes no space.
                checkBoxVisibility = isSelecting ? 0 : 8;
            } else {
                checkBoxVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean checked = item != null ? item.checked : null;
                updateRegistration(4, checked);
                isChecked = checked != null ? checked.get() : false;
            } else {
                isChecked = false;
            }
            // Listeners are plain fields, so they refresh only on bit 32 or 64; a null item clears
            // the listeners set earlier.
            if ((dirtyFlags & 0x60L) != 0 && item != null) {
                profileClickListener = item.profileClickListener;
                doubleTapListener = item.doubleTapListener;
            } else {
                doubleTapListener = null;
                profileClickListener = null;
            }
        } else {
            // With no bit set these defaults are never applied, because every apply block tests
            // bits inside 0x7f.
            messageTime = 0L;
            time = 0L;
            extra = null;
            avatar = null;
            isChecked = false;
            timeVisibility = 0;
            checkBoxVisibility = 0;
            doubleTapListener = null;
            profileClickListener = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A tap on the row goes to doubleTapListener, and a tap on the avatar icon goes to
            // profileClickListener.
            this.rootLayout.setOnClickListener(doubleTapListener);
            this.iconView.setOnClickListener(profileClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The title, the address and the thumbnail are each taken from the same extra that
            // also supplies the bottom time and the avatar.
            MessageBindingAdapters2.setMapTitle(this.nameText, extra);
            MessageBindingAdapters2.setMapAddress(this.locationText, extra);
            ImageBindings.loadMessageThumbnail(this.avatarView, extra);
            MessageBindingAdapters2.setBottomTime(this.timeText, time);
            ImageBindings.loadCircleAvatar(this.iconView, avatar);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.timeText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.checkBox.setChecked(isChecked);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // titleView shows the separate message-time holder, not the extra's time.
            MessageBindingAdapters2.setMessageTime(this.titleView, messageTime);
        }
    }

    /**
     * Filled with a message thumbnail taken from extra.
     */
    @NonNull
    public final ImageView avatarView;
    /**
     * Shows the address that setMapAddress takes from extra.
     */
    @NonNull
    public final TextView locationText;
    /**
     * Shows the title that setMapTitle takes from extra.
     */
    @NonNull
    public final TextView nameText;
    /**
     * Shows the extra's time; its visibility follows the time-visibility holder.
     */
    @NonNull
    public final TextView timeText;
}
