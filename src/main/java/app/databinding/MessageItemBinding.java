/*
 * Binds one chat message row: the item's observable message extra fills an avatar, an image, a
 * name and a time, and the image view gets the item's click listener. Setting the item or changing
 * its extra sets bits in mDirtyFlags and requests a rebind. executeBindings then reads and clears
 * the flags under the lock and updates only the views those bits cover. The extra is observed
 * through slot 0, so replacing its value reaches onFieldChange without the item being set again.
 */
package app.databinding;

import app.binding.MessageBindingAdapters2;
import app.message.chat.ZipMessageItem;
import app.message.chat.ImageGalleryClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selmetix.imlib.db.entity.MessageExtra;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageItemBinding extends MessageItemBindingBase {
    /**
     * Bit 1 marks the extra changed, bit 2 the item set and bit 4 a full invalidation; starting at
     * -1 keeps every bit set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots are mapped: index 0 is the root layout and indexes 1 to 4 are the four views
        // handed to the base.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private MessageItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags left on the mapped views once they have been resolved.
        this.avatarView.setTag(null);
        this.messageImageView.setTag(null);
        this.mainTextNameView.setTag(null);
        this.mainTextTimeView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind after every view is stored.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Only field id 0 from slot 0 marks the extra as changed; any other id returns
                    // false and triggers no rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 118 is accepted: it stores the item, sets bit 2 and requests a rebind,
        // while any other id returns false.
        if (118 != variableId) {
            variableSet = false;
        } else {
            this.mItem = (ZipMessageItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(118);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long j;
        ImageGalleryClickListener imageClickListener;
        String str = null;
        MessageExtra messageExtra;
        long time;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZipMessageItem item = this.mItem;
        // Mask 7 covers every bit, so any change re-reads the extra; for example, setting the item
        // gives j = 2 and j & 7 = 2.
        long itemDirty = j & 7;
        if (itemDirty != 0) {
            ObservableField<MessageExtra> messageExtraField;
            if (item != null) {
                messageExtraField = item.messageExtra;
            } else {
                messageExtraField = null;
            }
            // Observes the extra field in slot 0 so later changes to it come back through
            // onFieldChange.
            updateRegistration(0, messageExtraField);
            if (messageExtraField != null) {
                messageExtra = messageExtraField.get();
            } else {
                messageExtra = null;
            }
            if (messageExtra != null) {
                time = messageExtra.getTime();
                str = messageExtra.getAvatar();
            } else {
                time = 0;
                str = null;
            }
            // The listener is read only when the item was set or everything was invalidated; for j
            // = 1, an extra change alone, it stays null but is not applied below.
            imageClickListener = (j & 6) != 0 && item != null ? item.imageClickListener : null;
        } else {
            time = 0;
            imageClickListener = null;
            messageExtra = null;
        }
        if (itemDirty != 0) {
            ImageBindings.loadCircleAvatar(this.avatarView, str);
            ImageBindings.loadMessageImage(this.messageImageView, messageExtra);
            NameBindings.setMessageName(this.mainTextNameView, messageExtra);
            MessageBindingAdapters2.setBottomTime(this.mainTextTimeView, time);
        }
        // Leaves the existing click listener in place when only the extra changed.
        if ((j & 6) != 0) {
            this.messageImageView.setOnClickListener(imageClickListener);
        }
    }
}
