/*
 * Binds a UserProfileSettingAliasGroupViewModel to two clickable rows, one showing an alias and
 * one a group name. The alias comes from the FriendExtra held in the view model's friendExtra
 * field and the group text from groupName; each of these two observables is registered under a
 * slot that onFieldChange turns into a dirty bit. setVariable, onFieldChange and invalidateAll
 * only mark bits and request a rebind, and executeBindings later snapshots and clears them and
 * touches only the views whose bits are set.
 */
package app.databinding;

import imac.wind.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

/**
 * Extends ProfileAliasGroupBinding, whose constructor receives the toolbar from slot 5; the two
 * rows and their texts are kept as fields here.
 */
public final class UserProfileSettingBinding extends ProfileAliasGroupBinding {

    /**
     * The views with ids toolbar, user_profile_setting_alias_right and
     * user_profile_setting_group_right are placed into slots 5, 6 and 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.user_profile_setting_alias_right, 6);
        sViewsWithIds.put(R.id.user_profile_setting_group_right, 7);
    }
    /**
     * Pending work as bits: 0x1 friendExtra (slot 0), 0x2 groupName (slot 1), 0x4 view model
     * replaced, 0x8 full rebind. Starts at -1 until the constructor's invalidateAll sets 0x8;
     * guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout aliasLayout;
    @NonNull
    public final TextView aliasText;
    @NonNull
    public final RelativeLayout groupLayout;
    @NonNull
    public final TextView groupText;

    public UserProfileSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an 8-slot array from the view tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UserProfileSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Toolbar) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 1 to 4 are the alias row, alias text, group row and group text; each tag is
        // cleared once the view is taken.
        this.aliasLayout = (RelativeLayout) bindings[1];
        this.aliasLayout.setTag(null);
        this.aliasText = (TextView) bindings[2];
        this.aliasText.setTag(null);
        this.groupLayout = (RelativeLayout) bindings[3];
        this.groupLayout.setTag(null);
        this.groupText = (TextView) bindings[4];
        this.groupText.setTag(null);
        // setRootTag links root to this binding, and invalidateAll schedules the first complete
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing; 0x8 lies in every mask tested in executeBindings, so
                // all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 102 is handled, and the object must be a
        // UserProfileSettingAliasGroupViewModel or the cast throws. Bit 0x4 re-reads both
        // observables and both click listeners; other ids return false.
        if (102 == variableId) {
            this.viewModel = (UserProfileSettingAliasGroupViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(102);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the friendExtra field and slot 1 is groupName; only fieldId 0 sets a bit, and
        // any other slot or fieldId returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                return onGroupNameChanged(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2 so groupText is refreshed; returns true only for fieldId 0.
     */
    public final boolean onGroupNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during the pass set fresh bits rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserProfileSettingAliasGroupViewModel viewModel = this.viewModel;
        String viewModelFriendInfoAlias;
        View.OnClickListener viewModelGroupClick;
        String viewModelGroupNameGet;
        View.OnClickListener viewModelAliasClick;

        // 0xf covers every bit; each inner test pairs one field's bit with 0xc, the view-model and
        // full-rebind bits.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<FriendExtra> viewModelFriendInfo;
                if (viewModel != null) {
                    viewModelFriendInfo = viewModel.friendExtra;
                } else {
                    viewModelFriendInfo = null;
                }
                // Slot 0 observes the friendExtra field, not the FriendExtra object, so only a new
                // value set on the field marks 0x1; changing the alias inside the same FriendExtra
                // does not by itself refresh aliasText.
                updateRegistration(0, viewModelFriendInfo);
                FriendExtra viewModelFriendInfoGet;
                if (viewModelFriendInfo != null) {
                    viewModelFriendInfoGet = viewModelFriendInfo.get();
                } else {
                    viewModelFriendInfoGet = null;
                }
                // A null at any step, whether view model, field or held value, yields a null
                // alias, which is what aliasText then receives.
                if (viewModelFriendInfoGet != null) {
                    viewModelFriendInfoAlias = viewModelFriendInfoGet.getAlias();
                } else {
                    viewModelFriendInfoAlias = null;
                }
            } else {
                viewModelFriendInfoAlias = null;
            }
            // Plain listener fields, re-read only when the view model is replaced or on a full
            // rebind; aliasGroupClick is the one that goes to groupLayout.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                viewModelGroupClick = viewModel.aliasGroupClick;
                viewModelAliasClick = viewModel.aliasClick;
            } else {
                viewModelGroupClick = null;
                viewModelAliasClick = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<String> viewModelGroupName;
                if (viewModel != null) {
                    viewModelGroupName = viewModel.groupName;
                } else {
                    viewModelGroupName = null;
                }
                // Registers slot 1 on groupName so its changes set bit 0x2.
                updateRegistration(1, viewModelGroupName);
                if (viewModelGroupName != null) {
                    viewModelGroupNameGet = viewModelGroupName.get();
                } else {
                    viewModelGroupNameGet = null;
                }
            } else {
                viewModelGroupNameGet = null;
            }
        } else {
            // Nothing was dirty, so the locals get defaults only to satisfy definite assignment,
            // and no view below is touched.
            viewModelGroupNameGet = null;
            viewModelFriendInfoAlias = null;
            viewModelGroupClick = null;
            viewModelAliasClick = null;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0L) {
            // Null listeners from a missing view model clear earlier handlers.
            this.aliasLayout.setOnClickListener(viewModelAliasClick);
            this.groupLayout.setOnClickListener(viewModelGroupClick);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Example: with only 0x2 dirty, 0x2 & 0xd = 0, so aliasText is left alone while
            // groupText below is rewritten.
            TextViewBindingAdapter.setText(this.aliasText, viewModelFriendInfoAlias);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Runs for a groupName change, a new view model or a full rebind.
            TextViewBindingAdapter.setText(this.groupText, viewModelGroupNameGet);
        }
    }
}
