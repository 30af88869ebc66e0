/*
 * Binds a selectable friend row to an InviteFriendItem. setVariable, invalidateAll or a change in
 * one of three observables on the item sets bits in pendingFlags, and executeBindings takes and
 * clears them, then refreshes only the views whose inputs changed. The enabled flag picks which
 * check box shows and whether the row takes clicks, friend drives the avatar and label, and
 * selected checks both boxes. Observers are registered in executeBindings under local ids 0 to 2,
 * which onFieldChange maps back to flag bits.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ui.binding.ImageBindings;
import com.selmetix.imlib.db.inner.FriendExtraInGroup;
import com.selmetix.kit.ui.widget.WindCheckBox;
import app.group.action.InviteFriendItem;

public final class FriendItemBinding extends ItemViewModelBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WindCheckBox checkBoxOne;
    @NonNull
    public final WindCheckBox checkBoxTwo;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView aliasText;

    /**
     * Bits: 0x1 enabled changed, 0x2 friend changed, 0x4 selected changed, 0x8 view model
     * replaced, 0x10 full invalidation; -1 marks everything pending until invalidateAll.
     */
    public long pendingFlags = -1;

    public FriendItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Five tagged views with the root at index 0; no includes or id map are used, and each tag
        // is cleared once its view is taken.
        final Object[] bindings = ViewDataBinding.mapBindings(
            bindingComponent, view, 5, null, null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        checkBoxOne = (WindCheckBox) bindings[1];
        checkBoxOne.setTag(null);
        checkBoxTwo = (WindCheckBox) bindings[2];
        checkBoxTwo.setTag(null);
        avatarImage = (ImageView) bindings[3];
        avatarImage.setTag(null);
        aliasText = (TextView) bindings[4];
        aliasText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning drops the initial -1; 0x10 alone is enough because every section of
            // executeBindings tests a mask that contains it.
            pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id leaves state untouched and returns false.
        if (41 == variableId) {
            this.mViewModel = (InviteFriendItem) variable;
            synchronized(this) {
                // This bit is in masks 0x19, 0x1a and 0x1c, so all three observables are re-read
                // and re-registered.
                pendingFlags |= 0x8L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 enabled, 1 friend, 2 selected.
        switch (localFieldId) {
            case 0 :
                return onCheckedChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onGroupChange(fieldId);
            case 2 :
                return onSelectedChange(fieldId);
        }
        return false;
    }

    // fieldId 0 means that every property of the observable changed
    private boolean onCheckedChange(ObservableBoolean ViewModelCheckedOb, int fieldId) {
        // Other field ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGroupChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while views update
        // land in pendingFlags and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String ViewModelFriendAliasJavaLangString = null;
        int ViewModelCheckedViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelFriendAvatarJavaLangString = null;
        int ViewModelCheckedViewGONEViewVISIBLE = 0;
        InviteFriendItem viewModel = this.mViewModel;
        View.OnClickListener viewModelToggleListener = null;
        boolean ViewModelChecked = false;
        FriendExtraInGroup ViewModelFriend = null;
        java.lang.String ViewModelFriendName = null;
        boolean ViewModelSelected = false;

        // 0x1f covers the five input bits; the derived bits added below lie outside it.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means enabled changed, view model replaced or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                        ObservableBoolean checkedOb = viewModel != null ? viewModel.enabled : null;
                        // Moves the observer for local id 0 to the current observable so later
                        // toggles reach onFieldChange; passing null drops the old observer.
                        updateRegistration(0, checkedOb);

                        // A missing view model or observable counts as not enabled.
                        ViewModelChecked = checkedOb != null ? checkedOb.get() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    // These bits live only within this pass; only 0x100, set when enabled, is read
                    // below, to decide whether the toggle listener is fetched.
                    if(ViewModelChecked) {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                        // The boxes are opposites: enabled shows checkBoxTwo and hides
                        // checkBoxOne, disabled the reverse.
                        ViewModelCheckedViewVISIBLEViewGONE = ViewModelChecked ? View.VISIBLE : View.GONE;
                        ViewModelCheckedViewGONEViewVISIBLE = ViewModelChecked ? View.GONE : View.VISIBLE;
            }
        // 0x1a means friend changed, view model replaced or full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableField<FriendExtraInGroup> friendOb = viewModel != null ? viewModel.friend : null;
                        updateRegistration(1, friendOb);

                        ViewModelFriend = friendOb != null ? friendOb.get() : null;


                // With no friend, all three strings stay null.
                if (ViewModelFriend != null) {
                        // read viewModel.friend.avatar
                        ViewModelFriendAvatarJavaLangString = ViewModelFriend.getAvatar();
                    // read viewModel.friend.alias
                    ViewModelFriendAliasJavaLangString = ViewModelFriend.getAlias();
                    // read viewModel.friend.name
                    ViewModelFriendName = ViewModelFriend.getName();
                }
            }
        // 0x1c means selected changed, view model replaced or full invalidation; a missing
        // observable reads as unchecked.
        if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableBoolean selectedOb = viewModel != null ? viewModel.selected : null;
                        updateRegistration(2, selectedOb);

                        ViewModelSelected = selectedOb != null ? selectedOb.get() : false;
            }
        }
        // Set only when enabled was true in this pass, so the listener is read only when it will
        // be attached.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                        // read viewModel.toggle
                        viewModelToggleListener = viewModel.toggleListener;
                    }
        }

        // Example: enabled flips to false, giving 0x1; 0x1 & 0x19 is nonzero, so the row loses its
        // click listener, checkBoxOne shows and checkBoxTwo is gone, while the 0x1a and 0x1c
        // blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if(ViewModelChecked) {
                    this.container.setOnClickListener(viewModelToggleListener);
            }
            else {
                    this.container.setOnClickListener(null);
            }
            this.checkBoxOne.setVisibility(ViewModelCheckedViewGONEViewVISIBLE);
            this.checkBoxTwo.setVisibility(ViewModelCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both boxes get the same state, whichever one is visible.
            this.checkBoxOne.setChecked(ViewModelSelected);
            this.checkBoxTwo.setChecked(ViewModelSelected);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs even without a friend, passing a null avatar to the loader.
            ImageBindings.loadCircleAvatar(this.avatarImage, ViewModelFriendAvatarJavaLangString);
            // Without a friend the label keeps its old text; otherwise the alias wins, then the
            // name, then an empty string.
            if (ViewModelFriend != null) {
                if (!TextUtils.isEmpty(ViewModelFriendAliasJavaLangString)) {
                    this.aliasText.setText(ViewModelFriendAliasJavaLangString);
                } else if (!TextUtils.isEmpty(ViewModelFriendName)) {
                    this.aliasText.setText(ViewModelFriendName);
                } else this.aliasText.setText("");
            }

        }
    }
}
