/*
 * Binds a reply row for a zipped message from a ZipMessageItem view model, whose single
 * observable, the message extra field, feeds two name texts, a message text, an avatar and a time
 * text. setVariable and onFieldChange only set bits in mDirtyFlags. executeBindings snapshots and
 * clears them, and because mask 7 covers all three bits, any change rebinds all five views.
 */
package app.databinding;

import SUG.chat.app.R;

import android.util.SparseIntArray;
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
import app.message.chat.ZipMessageItem;
import app.binding.MessageBindingAdapters2;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageZipReplyBinding extends ContactHeaderBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    // 1: message extra field, 2: view model variable, 4: full rebind
    public long mDirtyFlags;

    static {
        // Slot 6 of the mapBindings array is filled by looking up this id.
        sViewsWithIds.put(R.id.message_zip_message_detail_item_reply_content, 6);
    }

    public MessageZipReplyBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds 7 slots (indexes 0 to 6); the constructor casts slots 0 to 5 to fixed view types.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private MessageZipReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], bindingComponent);
        // invalidateAll below replaces this with bit 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 118 is accepted; any other returns false without touching state.
        if (118 != variableId) {
            return false;
        }
        // A null view model is allowed; executeBindings then binds a null extra, a null avatar and
        // time 0.
        this.viewModel = (ZipMessageItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the message extra field registered in executeBindings, together with field
        // id 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long time = 0;
        String avatar = null;
        MessageExtra messageExtra = null;
        // The snapshot and clear share one lock so a change during binding sets bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZipMessageItem zipMessageItem = this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            ObservableField<MessageExtra> observableField = zipMessageItem != null ? zipMessageItem.messageExtra : null;
            // Registration makes changes to the current item's field reach onFieldChange, and a
            // new item's field replaces the old registration.
            updateRegistration(0, observableField);
            messageExtra = observableField != null ? observableField.get() : null;
            if (messageExtra != null) {
                time = messageExtra.getTime();
                avatar = messageExtra.getAvatar();
            }
        }
        // This uses the same mask as the read above, so the views are written only right after
        // messageExtra, time and avatar were computed.
        if ((dirtyFlags & 7) != 0) {
            NameBindings.setMessageName(this.mboundView3, messageExtra);
            MessageBindingAdapters2.setMessageText(this.mboundView4, messageExtra);
            ImageBindings.loadCircleAvatar(this.iconImage, avatar);
            NameBindings.setMessageName(this.titleText, messageExtra);
            // The subtitle shows the extra's send time, or 0 when the extra is null.
            MessageBindingAdapters2.setBottomTime(this.subtitleText, time);
        }
    }
}
