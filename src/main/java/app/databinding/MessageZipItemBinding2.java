/*
 * Binds one zip-message row. The row's ZipMessageItem exposes an observable MessageExtra, and each
 * refresh reads title text, address text, thumbnail, avatar, name and time from that extra.
 * setVariable stores the item and sets one dirty bit, and a change in the registered extra field
 * sets another. executeBindings then clears the bits under the lock and rebinds every view. The
 * avatar, name and subtitle views come from AvatarItemBinding; titleText here hides the inherited
 * field of the same name, so super.titleText is the view that receives the name.
 */
package app.databinding;

import com.lanbevan.R;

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

public final class MessageZipItemBinding2 extends AvatarItemBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; the one entry puts the detail
     * image view in slot 7, which no field here keeps.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 means the registered MessageExtra field changed, 2 means a new item was set,
     * and 4 means full invalidation. The value starts at -1 so every bit is set until the first
     * bind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView thumbnailImage;

    static {
        viewsWithIds.put(R.id.message_zip_message_detail_item_image, 7);
    }

    public MessageZipItemBinding2(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Eight slots: 0 to 6 are found through layout tags and slot 7 through viewsWithIds.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private MessageZipItemBinding2(View view, DataBindingComponent dataBindingComponent, Object[] everything) {
        super(dataBindingComponent, view, (ImageView) everything[1], (TextView) everything[2], (TextView) everything[6]);
        ((ConstraintLayout) everything[0]).setTag(null);
        this.titleText = (TextView) everything[3];
        // Each tag that mapBindings used to locate a view is cleared once the view is stored.
        this.titleText.setTag(null);
        this.addressText = (TextView) everything[4];
        this.addressText.setTag(null);
        this.thumbnailImage = (ImageView) everything[5];
        this.thumbnailImage.setTag(null);
        this.avatar.setTag(null);
        super.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int i2) {
        // Local field 0 is the MessageExtra field registered in executeBindings. Only a change
        // with id 0 marks bit 1; any other id returns false, so no rebind is queued.
        if (mLocalFieldId != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i2, @Nullable Object obj) {
        // 118 is the only variable id accepted; any other id returns false and leaves the binding
        // untouched.
        if (118 != i2) {
            return false;
        }
        this.mViewModel = (ZipMessageItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        long time;
        synchronized (this) {
            // The flags are copied and reset under the lock, so flags set by a change arriving
            // during this bind survive for the next pass.
            dirty = this.dirtyFlags;
            time = 0L;
            this.dirtyFlags = 0L;
        }
        ZipMessageItem zipMessageItem = this.mViewModel;
        String avatar = null;
        MessageExtra messageExtra = null;
        // All three bits fall inside 7, so any pending change rebinds every view. For example,
        // setVariable leaves dirty at 2, and 2 & 7 = 2.
        long changed = dirty & 7L;
        if (changed != 0L) {
            ObservableField<MessageExtra> extraField = zipMessageItem != null ? zipMessageItem.messageExtra : null;
            // Re-registers field 0 on the current item's extra, replacing any earlier
            // registration; with a null item nothing stays registered.
            updateRegistration(0, extraField);
            messageExtra = extraField != null ? extraField.get() : null;
            // Without an extra, time stays 0 and avatar stays null, and the adapters still receive
            // the null extra.
            if (messageExtra != null) {
                time = messageExtra.getTime();
                avatar = messageExtra.getAvatar();
            }
        }
        if (changed != 0L) {
            MessageBindingAdapters2.setMapTitle(this.titleText, messageExtra);
            MessageBindingAdapters2.setMapAddress(this.addressText, messageExtra);
            ImageBindings.loadMessageThumbnail(this.thumbnailImage, messageExtra);
            ImageBindings.loadCircleAvatar(this.avatar, avatar);
            NameBindings.setMessageName(super.titleText, messageExtra);
            MessageBindingAdapters2.setBottomTime(this.subtitleText, time);
        }
    }
}
