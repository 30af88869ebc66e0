/*
 * Binds one ZipMessageItem to a grid cell with two images, two text views and a clickable
 * container, all fed from the item's messageExtra observable. The MessageExtra it holds drives
 * four adapters: a video thumbnail into avatarView, a circular avatar into imageView, a name into
 * titleView and a bottom time into subtitleView. The item's videoClickListener goes on the
 * container. mDirtyFlags uses bits 0x1 (messageExtra value changed), 0x2 (item replaced) and 0x4
 * (full refresh). setVariable and onFieldChange set them, and executeBindings reads and clears
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selmetix.imlib.db.entity.MessageExtra;

import app.binding.MessageBindingAdapters2;
import app.binding.VideoBindingAdapters;
import app.message.chat.ZipMessageItem;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class MessageAvatarBindingImpl extends ImageGridItemBinding  {

    @NonNull
    public final ImageView avatarView;

    public MessageAvatarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are six slots: the root at 0, the views the superclass takes at 1, 2, 3 and 5, and
        // avatarView at 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private MessageAvatarBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.avatarView = ((ImageView) bindings[4]);
        this.avatarView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes both the 0x6 and 0x7 checks in executeBindings, so the
                // first pass sets every view and the listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the flags
        // alone.
        if (118 == variableId) {
            this.item = (ZipMessageItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(118);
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
            case 0 :
                // Slot 0 is item.messageExtra. A whole-value change (field id 0) sets 0x1, and
                // returning true lets the base class schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes arriving during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZipMessageItem item = this.item;
        String itemMessageExtraAvatar = null;
        MessageExtra itemMessageExtra = null;
        View.OnClickListener itemVideoClickListener;
        long itemMessageExtraTime;

        if ((dirtyFlags & 0x7L) != 0) {
                    // The listener is a plain field of the item, read only on 0x2 or 0x4. On a
                    // messageExtra-only change it stays null, but the 0x6 apply check below skips
                    // it.
                    itemVideoClickListener = ((dirtyFlags & 0x6L) != 0 && item != null) ? item.videoClickListener : null;

                    ObservableField<MessageExtra> itemMessageExtraField = (item != null) ? item.messageExtra : null;

            // Re-registering slot 0 follows whichever messageExtra field the current item has, or
            // unregisters when there is none.
            this.updateRegistration(0, itemMessageExtraField);

                    itemMessageExtra = (itemMessageExtraField != null) ? itemMessageExtraField.get() : null;

                // With no MessageExtra, the time falls to 0 and the avatar stays null. The null
                // extra itself is still passed to the thumbnail and name adapters.
                if (itemMessageExtra != null) {
                    itemMessageExtraTime = itemMessageExtra.getTime();
                    itemMessageExtraAvatar = itemMessageExtra.getAvatar();
                }
                else {
                    itemMessageExtraTime = 0;
                }
        }
        else {
            itemMessageExtraTime = 0;
            itemMessageExtraAvatar = null;
            itemVideoClickListener = null;
        }
        // All four content adapters run on any bit, since each reads from the same MessageExtra
        // value.
        if ((dirtyFlags & 0x7L) != 0) {
            VideoBindingAdapters.loadVideoThumbnail(this.avatarView, itemMessageExtra);
            ImageBindings.loadCircleAvatar(this.imageView, itemMessageExtraAvatar);
            NameBindings.setMessageName(this.titleView, itemMessageExtra);
            MessageBindingAdapters2.setBottomTime(this.subtitleView, itemMessageExtraTime);
        }
        // A messageExtra-only change (0x1) skips this, keeping the listener already on the
        // container.
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(itemVideoClickListener);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
