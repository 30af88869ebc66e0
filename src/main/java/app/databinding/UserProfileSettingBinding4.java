/*
 * Binds a friend-profile settings screen's view model to its views. The friendExtra observable
 * supplies the avatar, the friend name and the signature, and the alias and groupName observables
 * fill two text views. Three click listeners go on the name view and on the alias and group rows.
 * mDirtyFlags uses 0x1 for alias, 0x2 for friendExtra and 0x4 for groupName (observable slots 0, 1
 * and 2), 0x8 for a replaced view model and 0x10 for full invalidation. executeBindings clears
 * these bits, rereads only values whose mask matches, and writes each view under its read mask.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

import com.lanbevan.user.vm.FriendVerifyViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;

@SuppressWarnings("unchecked")
public final class UserProfileSettingBinding4 extends UserProfileSettingBindingBase  {

    /**
     * Slots 9 to 11 are found by view id. Slots 0 to 8 come from layout tags, as the constructor's
     * casts show.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.user_profile_setting_alias_right, 10);
        sViewsWithIds.put(R.id.user_profile_setting_group_right, 11);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView signatureView;
    @NonNull
    public final RelativeLayout aliasRow;
    @NonNull
    public final TextView aliasView;
    @NonNull
    public final RelativeLayout groupRow;
    @NonNull
    public final TextView groupView;

    public UserProfileSettingBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 12 slots, one more than the highest id slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private UserProfileSettingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to an image view and slot 3 to a text view. In executeBindings, backIcon
        // receives the avatar image and titleText the friend name.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[9]
        );
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.signatureView = (TextView) bindings[4];
        this.signatureView.setTag(null);
        this.aliasRow = (RelativeLayout) bindings[5];
        this.aliasRow.setTag(null);
        this.aliasView = (TextView) bindings[6];
        this.aliasView.setTag(null);
        this.groupRow = (RelativeLayout) bindings[7];
        this.groupRow.setTag(null);
        this.groupView = (TextView) bindings[8];
        this.groupView.setTag(null);
        setRootTag(root);
        // Sets 0x10, present in every mask, so the first pass binds all eight views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 35 is accepted. Bit 0x8 falls within masks 0x19, 0x1a, 0x18 and 0x1c, so a new
        // view model refreshes everything.
        if (35 == variableId) {
            this.mViewModel = (FriendVerifyViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(35);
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
                // Slot 0 is the alias observable registered in executeBindings. It is handled
                // inline, while slots 1 and 2 go to helper methods; all three follow the same
                // BR._all rule.
                if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelFriendExtra(fieldId);
            case 2 :
                return onChangeViewModelGroupName(fieldId);
        }
        return false;
    }
    /**
     * Slot 1, friendExtra: a whole-object change sets 0x2, which among the branch masks matches
     * only 0x1a. The avatar, name and signature are therefore refreshed together.
     */
    public final boolean onChangeViewModelFriendExtra(int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, groupName: sets 0x4, which only mask 0x1c picks up.
     */
    public final boolean onChangeViewModelGroupName(int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a change posted mid-pass sets new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.friendExtra.get()
        FriendExtra viewModelFriendExtraGet = null;
        // viewModel.aliasClickListener
        View.OnClickListener viewModelAliasClickListener = null;
        // viewModel.groupClickListener
        View.OnClickListener viewModelGroupClickListener = null;
        // viewModel.alias.get()
        String viewModelAliasGet = null;
        // viewModel.friendExtra.get().getAvatar()
        String viewModelFriendExtraGetAvatar = null;
        // viewModel.nameClickListener
        View.OnClickListener viewModelNameClickListener = null;
        // viewModel.groupName.get()
        String viewModelGroupNameGet = null;
        // viewModel
        FriendVerifyViewModel viewModel = this.mViewModel;
        // viewModel.alias
        ObservableField<String> viewModelAlias = null;
        // viewModel.groupName
        ObservableField<String> viewModelGroupName = null;
        // viewModel.friendExtra.get().getSignature()
        String viewModelFriendExtraGetSignature = null;
        // viewModel.friendExtra
        ObservableField<FriendExtra> viewModelFriendExtra = null;


        // Example: a groupName notification leaves bits 0x4. 0x4 & 0x19, 0x4 & 0x1a and 0x4 & 0x18
        // are all 0, while 0x4 & 0x1c is 0x4, so only groupView is read and written.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alias
                            viewModelAlias = viewModel.alias;
                        }
                        // Registering slot 0 with the current alias field, or with null, keeps
                        // change callbacks pointed at the view model now bound.
                        updateRegistration(0, viewModelAlias);

                        if (viewModelAlias != null) {
                            // read viewModel.alias.get()
                            viewModelAliasGet = viewModelAlias.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.friendExtra
                            viewModelFriendExtra = viewModel.friendExtra;
                        }
                        updateRegistration(1, viewModelFriendExtra);

                        if (viewModelFriendExtra != null) {
                            // read viewModel.friendExtra.get()
                            viewModelFriendExtraGet = viewModelFriendExtra.get();
                        }


                        // When friendExtra holds null, signature and avatar stay null, and
                        // setFriendName still receives the null object itself.
                        if (viewModelFriendExtraGet != null) {
                            // read viewModel.friendExtra.get().getSignature()
                            viewModelFriendExtraGetSignature = viewModelFriendExtraGet.getSignature();
                            // read viewModel.friendExtra.get().getAvatar()
                            viewModelFriendExtraGetAvatar = viewModelFriendExtraGet.getAvatar();
                        }
                }
                // Listeners depend only on the view model, so changes to the three observables
                // never touch them.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.aliasClickListener
                            viewModelAliasClickListener = viewModel.aliasClickListener;
                            // read viewModel.groupClickListener
                            viewModelGroupClickListener = viewModel.groupClickListener;
                            // read viewModel.nameClickListener
                            viewModelNameClickListener = viewModel.nameClickListener;
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.groupName
                            viewModelGroupName = viewModel.groupName;
                        }
                        updateRegistration(2, viewModelGroupName);

                        if (viewModelGroupName != null) {
                            // read viewModel.groupName.get()
                            viewModelGroupNameGet = viewModelGroupName.get();
                        }
                }
        }
        // Each write block reuses its read mask, so a view never receives the null default of a
        // value this pass did not read.
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageBindings.loadCircleAvatar(this.backIcon, viewModelFriendExtraGetAvatar);
            NameBindings.setFriendName(this.titleText, viewModelFriendExtraGet);
            TextViewBindingAdapter.setText(this.signatureView, viewModelFriendExtraGetSignature);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.nameView.setOnClickListener(viewModelNameClickListener);
            this.aliasRow.setOnClickListener(viewModelAliasClickListener);
            this.groupRow.setOnClickListener(viewModelGroupClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.aliasView, viewModelAliasGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.groupView, viewModelGroupNameGet);
        }
    }
}
