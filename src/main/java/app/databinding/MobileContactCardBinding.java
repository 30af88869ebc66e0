/*
 * Binds a contact card row to a MobileContactCardItem. The item's card ObservableField supplies
 * the name shown in the avatar and name views and the phone shown in the third view. Its checked
 * ObservableBoolean drives the WindCheckBox, and its clickListener goes on the root. setVariable
 * and onFieldChange set bits in mDirtyFlags (0x1 checked, 0x2 card, 0x4 item, 0x8 everything).
 * executeBindings snapshots those bits, re-registers the two observables in slots 0 and 1, and
 * updates only the views whose mask matches.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.message.bean.MobileContactCard;
import com.lanbevan.message.ui.widget.CharAvatarView;
import com.selmetix.kit.ui.widget.WindCheckBox;

import app.message.chat.MobileContactCardItem;

public final class MobileContactCardBinding extends AvatarNameBinding {

    // udpate flag
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final WindCheckBox wdcCheckBox;

    public MobileContactCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, views(bindingComponent, root));
    }

    private MobileContactCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The views at indexes 1 and 2 go to the superclass; its avatar and name fields are used
        // below.
        super(bindingComponent, root
                , (CharAvatarView) bindings[1]
                , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.wdcCheckBox = (WindCheckBox) bindings[4];
        this.wdcCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] views(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all five views, indexes 0 to 4, must carry binding tags to be
        // found.
        return ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all bit. Every mask in executeBindings (0xf, 0xd, 0xe, 0xc) contains it,
            // so the first pass sets every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the checked ObservableBoolean and slot 1 the card field, matching the
        // updateRegistration calls in executeBindings; only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeContactName(fieldId);
        }
        return false;
    }

    public final boolean onChangeContactName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 70 is accepted. The value must be a MobileContactCardItem or null, or the cast
        // throws.
        if (70 == variableId) {
            this.mUser = (MobileContactCardItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(70);
            // The 0x4 bit is set before the rebind request, so the scheduled pass rebuilds the
            // checkbox, the texts and the listener together.
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by later changes are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileContactCardItem user = mUser;
        boolean userSelectedGetValue = false;
        java.lang.String userContactNameGetValue = null;
        java.lang.String userContactNameGetContactPhone;
        android.view.View.OnClickListener userEvent;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: when user.checked changes, onFieldChange sets 0x1. 0x1 & 0xd is nonzero but
            // 0x1 & 0xe and 0x1 & 0xc are zero, so only setChecked runs and the texts and listener
            // stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean userSelected;
                if (user != null) {
                    // read user.selected
                    userSelected = user.checked;
                } else {
                    userSelected = null;
                }
                updateRegistration(0, userSelected);
                // With no item or no checked field the value stays false, so the checkbox is
                // unchecked.
                if (userSelected != null) {
                    // read user.selected.get()
                    userSelectedGetValue = userSelected.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<MobileContactCard> userContactName;
                if (user != null) {
                    // read user.contactName
                    userContactName = user.card;
                } else {
                    userContactName = null;
                }
                // Re-registering slot 1 moves observation to the current item's card field,
                // dropping the old item's field, or unregistering when the field is null.
                updateRegistration(1, userContactName);
                MobileContactCard userContactNameGet;
                if (userContactName != null) {
                    // read user.contactName.get()
                    userContactNameGet = userContactName.get();
                } else {
                    userContactNameGet = null;
                }
                // A null card clears the name, the avatar text and the phone together.
                if (userContactNameGet != null) {
                    // read user.contactName.get().contactPhone
                    userContactNameGetContactPhone = userContactNameGet.contactPhone;
                    // read user.contactName.get().contactName
                    userContactNameGetValue = userContactNameGet.contactName;
                } else {
                    userContactNameGetValue = null;
                    userContactNameGetContactPhone = null;
                }
            } else {
                userContactNameGetValue = null;
                userContactNameGetContactPhone = null;
            }
            // read user.clickCardEvent
            userEvent = (dirtyFlags & 0xcL) != 0 && user != null ? user.clickListener : null;
        } else {
            userEvent = null;
            userContactNameGetContactPhone = null;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The contact name feeds both the avatar and the name view, so they always change
            // together.
            this.avatar.setText(userContactNameGetValue);
            TextViewBindingAdapter.setText(this.name, userContactNameGetValue);
            TextViewBindingAdapter.setText(this.mboundView3, userContactNameGetContactPhone);
        }
        // clickListener is a plain field, so a new listener on the same item reaches the root only
        // when 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setOnClickListener(userEvent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.wdcCheckBox.setChecked(userSelectedGetValue);
        }
    }
}
