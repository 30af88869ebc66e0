/*
 * Fills an icon-and-three-texts row from a ZipMessageItem: the avatar, message text, sender name
 * and bottom time all come from one observable MessageExtra. In dirtyFlags, bit 1 marks a change
 * of that extra, 2 a new item and 4 a full rebind. executeBindings treats all three alike: on any
 * set bit it rereads the extra and updates all four views.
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

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import app.binding.MessageBindingAdapters2;
import app.message.chat.ZipMessageItem;
import com.selmetix.imlib.db.entity.MessageExtra;

public final class SingleMessageBinding extends IconTitleBinding {

    /**
     * Starts with every bit set; invalidateAll in the constructor leaves only bit 4.
     */
    public long dirtyFlags = -1L;

    public SingleMessageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: slot 0 is the root layout, and slots 1 to 4 are the icon and the three
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // The bound views are looked up once and handed to the base constructor.
    private SingleMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The texts are passed as slot 3, then 2, then 4, in the order the base constructor takes
        // them.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);

        setRootTag(root);

        // Queues the first pass, so the row shows defaults until an item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
        // 118 is the id of this layout's item variable; any other id returns false.
        if (118 == variableId) {
            this.viewModel = (ZipMessageItem) variable;
            synchronized (this) {
                // Bit 2 falls inside mask 7, so a new item reads and registers its messageExtra on
                // the next pass.
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(118);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageExtra((ObservableField<MessageExtra>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessageExtra(ObservableField<MessageExtra> ViewModelMessageExtra, int fieldId) {
        // Only fieldId 0, the whole-value change from ObservableField.set, marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock means a change made during binding triggers
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZipMessageItem viewModel = this.viewModel;
        long viewModelMessageExtraGetTime = 0;
        MessageExtra viewModelMessageExtra = null;
        String viewModelMessageExtraGetAvatar = null;

        if ((dirtyFlags & 7L) != 0) {
            ObservableField<MessageExtra> viewModelMessageExtraField = null;
            if (viewModel != null) {
                // read viewModel.messageExtra
                viewModelMessageExtraField = viewModel.messageExtra;
            }

            // Tracks the current messageExtra in slot 0 for onFieldChange case 0; a null value
            // drops the listener.
            updateRegistration(0, viewModelMessageExtraField);

            if (viewModelMessageExtraField != null) {
                viewModelMessageExtra = viewModelMessageExtraField.get();
            }

            // A null extra leaves the time 0 and the avatar null.
            if (viewModelMessageExtra != null) {
                // read viewModel.messageExtra.getTime()
                viewModelMessageExtraGetTime = viewModelMessageExtra.getTime();
                // read viewModel.messageExtra.getAvatar()
                viewModelMessageExtraGetAvatar = viewModelMessageExtra.getAvatar();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // Every view is rewritten on each pass, so a single change of the extra redraws the
            // whole row; the text and name adapters receive the extra itself, possibly null.
            ImageBindings.loadCircleAvatar(this.icon, viewModelMessageExtraGetAvatar);
            MessageBindingAdapters2.setMessageText(this.titleText, viewModelMessageExtra);
            NameBindings.setMessageName(this.subtitleText, viewModelMessageExtra);
            MessageBindingAdapters2.setBottomTime(this.detailText, viewModelMessageExtraGetTime);
        }
    }
}
