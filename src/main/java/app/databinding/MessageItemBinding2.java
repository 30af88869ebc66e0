/*
 * Binds a ZipMessageItem to a row that has a round avatar, a title, a subtitle and a time text.
 * Setting the item, a change in its observable messageExtra, or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings clears those bits and re-registers on the
 * current messageExtra. It then reads the avatar and time from that extra and passes each view to
 * a static binding adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.ZipMessageItem;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class MessageItemBinding2 extends ImageTextsBinding {
    /**
     * Bit 0x1 marks a messageExtra change, 0x2 a new item and 0x4 a full invalidation; -1 starts
     * with every bit set.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root layout at index 0 and the four bound views at indexes 1 to 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MessageItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags used to find the views are cleared before setRootTag links this binding to the
        // root.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the item's messageExtra, is observed; any other slot is reported as
        // unchanged.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 118 is handled; a value of another type fails the ZipMessageItem cast.
        if (118 == variableId) {
            this.mDataItem = (ZipMessageItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(118);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dataItemMessageExtraTime;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The time defaults to 0 and the avatar to null, and the adapters receive these values
            // when the item or its extra is null.
            dataItemMessageExtraTime = 0;
            mDirtyFlags = 0;
        }
        ZipMessageItem dataItem = this.mDataItem;
        String dataItemMessageExtraAvatar = null;
        long changedFlags = dirtyFlags & 0x7L;
        MessageExtra dataItemMessageExtra;

        if (changedFlags != 0) {
            ObservableField<MessageExtra> messageExtraField;
            if (dataItem != null) {
                messageExtraField = dataItem.messageExtra;
            } else {
                messageExtraField = null;
            }

            // Keeps observer slot 0 on the current item's messageExtra, so later set() calls on it
            // reach onFieldChange and mark bit 0x1.
            updateRegistration(0, messageExtraField);

            if (messageExtraField != null) {
                dataItemMessageExtra = messageExtraField.get();
            } else {
                dataItemMessageExtra = null;
            }
            if (dataItemMessageExtra != null) {
                dataItemMessageExtraTime = dataItemMessageExtra.getTime();
                dataItemMessageExtraAvatar = dataItemMessageExtra.getAvatar();
            }
        } else {
            dataItemMessageExtra = null;
        }
        // Any of the three bits rebinds all four views together; the title and name adapters
        // receive the whole MessageExtra, which may be null.
        if (changedFlags != 0) {
            ImageBindings.loadCircleAvatar(this.icon, dataItemMessageExtraAvatar);
            MessageBindingAdapters2.setMessageText(this.titleText, dataItemMessageExtra);
            NameBindings.setMessageName(this.subtitleText, dataItemMessageExtra);
            MessageBindingAdapters2.setBottomTime(this.actionText, dataItemMessageExtraTime);
        }
    }
}
