/*
 * Binds a row that shows a RedPackRecord together with another user. The RedPackItemViewModel's
 * toUser observable supplies the avatar and display name, and its redPack observable supplies the
 * amount and timestamps. redPack and toUser are watched as fields 0 and 1, each change setting its
 * own dirty bit, and executeBindings rebuilds only the views tied to the set bits. The amount goes
 * into nameText with a suffix appended. signatureText gets a time string whose pattern depends on
 * whether the create time falls on the current day.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.ImageBindings;
import app.message.chat.RedPackItemViewModel;
import app.binding.MessageBindingAdapters2;
import app.redpack.RedPackRecord;
import com.selmetix.imlib.db.inner.FriendExtra;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RecentChatItemBinding extends ProfileHeaderBinding {
    public long dirtyFlags;

    public RecentChatItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 5, null, null));
    }

    private RecentChatItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout; slots 1 to 4 go to the base class constructor as
        // its image view and three text views.
        super(component, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.signatureText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is full invalidation; 0x1 marks redPack, 0x2 toUser and 0x4 a new view
                // model.
                this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            this.mViewModel = (RedPackItemViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(105);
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
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelToUser(fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 passes only mask 0xe, so a toUser change refreshes just the avatar and idText.
     */
    public final boolean onChangeViewModelToUser(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelToUserGetAvatar = null;
        String viewModelToUserGetShowAliasOrName = null;
        ObservableField<RedPackRecord> viewModelRedPack = null;
        ObservableField<FriendExtra> viewModelToUser = null;
        RedPackRecord viewModelRedPackGet = null;
        FriendExtra viewModelToUserGet = null;
        RedPackItemViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.redPack
                    viewModelRedPack = viewModel.redPack;
                }
                // Registering before the read keeps redPack observed; a null view model clears the
                // registration and leaves viewModelRedPackGet null.
                this.updateRegistration(0, viewModelRedPack);


                if (viewModelRedPack != null) {
                    // read viewModel.redPack.get()
                    viewModelRedPackGet = viewModelRedPack.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toUser
                    viewModelToUser = viewModel.toUser;
                }
                // As with redPack, toUser is registered even when null, so the previous view
                // model's user stops notifying this row.
                this.updateRegistration(1, viewModelToUser);


                if (viewModelToUser != null) {
                    // read viewModel.toUser.get()
                    viewModelToUserGet = viewModelToUser.get();
                }


                if (viewModelToUserGet != null) {
                    // read viewModel.toUser.get().getShowAliasOrName()
                    viewModelToUserGetShowAliasOrName = viewModelToUserGet.getShowAliasOrName();
                    // read viewModel.toUser.get().getAvatar()
                    viewModelToUserGetAvatar = viewModelToUserGet.getAvatar();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindings.loadCircleAvatar(this.avatar, viewModelToUserGetAvatar);
            TextViewBindingAdapter.setText(this.idText, viewModelToUserGetShowAliasOrName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setMoneyText writes the amount first, and append adds the suffix to whatever text it
            // left, so the suffix is added even when the record is null.
            MessageBindingAdapters2.setMoneyText(this.nameText, viewModelRedPackGet);
            this.nameText.append("元");
            Calendar now = Calendar.getInstance();
            // Calendar.getInstance already holds the current time in the default zone; created
            // also starts at that instant until the record's create time replaces it.
            now.setTimeInMillis(System.currentTimeMillis());
            Calendar created = Calendar.getInstance();
            // viewModelRedPackGet is null until a record is present, so the time text is cleared then.
            if (viewModelRedPackGet != null) {
                created.setTimeInMillis(viewModelRedPackGet.getCreateTime());
            }
            // records from today show only the time of day
            if (viewModelRedPackGet == null) {
                this.signatureText.setText(null);
            } else if (now.get(Calendar.YEAR) == created.get(Calendar.YEAR)
                    && now.get(Calendar.DAY_OF_YEAR) == created.get(Calendar.DAY_OF_YEAR)) {
                // Example: a create time on the same day of the same year as now shows only hours,
                // minutes and seconds. The same day number in another year fails the YEAR check
                // and takes the full date pattern. The instant shown is getGetTime, while the day
                // test uses getCreateTime.
                this.signatureText.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(viewModelRedPackGet.getGetTime())));
            } else {
                // SimpleDateFormat formats in the default time zone, matching the Calendar fields
                // used for the day test.
                this.signatureText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(viewModelRedPackGet.getGetTime())));
            }
        }
    }
}
