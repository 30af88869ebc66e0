/*
 * Binds a friend profile settings screen to a UserProfileSettingViewModel. The avatar, the name
 * and three switch states come from the observable friendInfo, and five views get click listeners
 * from the view model. Dirty bits are 0x1 for a friendInfo change, 0x2 for a new view model and
 * 0x4 for invalidateAll, and executeBindings applies only the views those bits cover. Switch taps
 * go the other way: each switch has a CheckedChangeAdapter built with this binding and a method
 * id, and onItemChecked routes that id to the matching view-model listener.
 */
package app.databinding;

import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lanbevan.user.vm.UserProfileSettingViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import ui.listener.CheckedChangeAdapter;

public final class UserProfileSettingBinding3 extends UserProfileSettingBinding2 implements CheckedChangeAdapter.CheckedChangeHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor's invalidateAll replaces this with 0x4. It is read and written only under
     * this object's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llRemarkArrow;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvEditRemark;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final SwitchCompat userSwitchTop;
    @NonNull
    public final SwitchCompat userSwitchRemind;
    @NonNull
    public final SwitchCompat userSwitchShowName;
    @NonNull
    public final TextView tvWxNo;
    /**
     * Built with method id 3. topListener uses 1 and remindListener uses 2, and onItemChecked
     * switches on these ids.
     */
    @Nullable
    public final CheckedChangeAdapter showNameListener;
    @Nullable
    public final CheckedChangeAdapter topListener;
    @Nullable
    public final CheckedChangeAdapter remindListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    public UserProfileSettingBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots: the root layout at 0, the bound views at 1 to 10, and the toolbar at 11
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private UserProfileSettingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[11]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.llRemarkArrow = (LinearLayout) bindings[1];
        this.llRemarkArrow.setTag(null);
        this.tvSignature = (TextView) bindings[10];
        this.tvSignature.setTag(null);
        this.userAvatar = (ImageView) bindings[2];
        this.userAvatar.setTag(null);
        this.tvUserName = (TextView) bindings[3];
        this.tvUserName.setTag(null);
        this.tvEditRemark = (TextView) bindings[4];
        this.tvEditRemark.setTag(null);
        this.tvRemark = (TextView) bindings[5];
        this.tvRemark.setTag(null);
        this.userSwitchTop = (SwitchCompat) bindings[6];
        this.userSwitchTop.setTag(null);
        this.userSwitchRemind = (SwitchCompat) bindings[7];
        this.userSwitchRemind.setTag(null);
        this.userSwitchShowName = (SwitchCompat) bindings[8];
        this.userSwitchShowName.setTag(null);
        this.tvWxNo = (TextView) bindings[9];
        this.tvWxNo.setTag(null);
        setRootTag(root);
        // listeners
        showNameListener = new CheckedChangeAdapter(this, 3);
        topListener = new CheckedChangeAdapter(this, 1);
        remindListener = new CheckedChangeAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone covers every view update in executeBindings, including
                // switch-listener attachment, which no other bit triggers.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A match marks bit 0x2, which rebinds the click listeners and friend data but leaves the
        // switch listeners in place.
        if (103 == variableId) {
            this.viewModel = (UserProfileSettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(103);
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
                // Local field 0 is friendInfo, registered in executeBindings. Only fieldId 0 marks
                // it dirty.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes arriving mid-pass set bits for the
            // next rebind.
            mDirtyFlags = 0;
        }
        FriendExtra viewModelFriendInfoGet = null;
        boolean viewModelFriendInfoMute = false;
        boolean intViewViewModelFriendInfoRelationEq3 = false;
        UserProfileSettingViewModel viewModel = this.viewModel;
        boolean viewModelFriendInfoTop = false;
        android.view.View.OnClickListener viewModelClickAlias = null;
        android.view.View.OnClickListener viewModelClickSignature = null;
        java.lang.String viewModelFriendInfoAvatar = null;
        int viewModelFriendInfoRelation = 0;
        android.view.View.OnClickListener viewModelDeleteFriend = null;
        android.view.View.OnClickListener viewModelClickRemark = null;
        ObservableField<FriendExtra> viewModelFriendInfo = null;
        android.view.View.OnClickListener viewModelClickDetails = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // Click listeners are read only for a new view model or a full invalidate; a
                    // friendInfo change alone does not read them again.
                    if (viewModel != null) {
                            // read viewModel.clickAlias
                            viewModelClickAlias = viewModel.clickAlias;
                            // read viewModel.clickRemark
                            viewModelClickRemark = viewModel.clickRemark;
                            // read viewModel.clickDetails
                            viewModelClickDetails = viewModel.clickDetails;
                            // read viewModel.deleteFriend
                            viewModelDeleteFriend = viewModel.deleteFriend;
                            // read viewModel.clickSignature
                            viewModelClickSignature = viewModel.clickSignature;
                    }
            }

            if (viewModel != null) {
                // read viewModel.friendInfo
                viewModelFriendInfo = viewModel.friendInfo;
            }
            // Registering again follows the current view model's friendInfo. With no view model,
            // null is passed and the old registration is dropped.
            updateRegistration(0, viewModelFriendInfo);

            if (viewModelFriendInfo != null) {
                // read viewModel.friendInfo.get()
                viewModelFriendInfoGet = viewModelFriendInfo.get();
            }

            // With no friend data, both switch flags stay false, the avatar is null and the
            // relation stays 0.
            if (viewModelFriendInfoGet != null) {
                // read viewModel.friendInfo.get().isTop()
                viewModelFriendInfoTop = viewModelFriendInfoGet.isTop();
                // read viewModel.friendInfo.get().isMute()
                viewModelFriendInfoMute = viewModelFriendInfoGet.isMute();
                // read viewModel.friendInfo.get().getRelation()
                viewModelFriendInfoRelation = viewModelFriendInfoGet.getRelation();
                // read viewModel.friendInfo.get().getAvatar()
                viewModelFriendInfoAvatar = viewModelFriendInfoGet.getAvatar();
            }

            // read viewModel.friendInfo.get().relation == 3
            intViewViewModelFriendInfoRelationEq3 = (((viewModelFriendInfoRelation)) == (3));
            if((dirtyFlags & 0x7L) != 0) {
                if(intViewViewModelFriendInfoRelationEq3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // This is skipped when only friendInfo changes: 0x1 & 0x6 is 0, so the listeners already
        // on these views stay.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llRemarkArrow.setOnClickListener(viewModelClickDetails);
            this.tvSignature.setOnClickListener(viewModelClickSignature);
            this.tvEditRemark.setOnClickListener(viewModelClickRemark);
            this.tvRemark.setOnClickListener(viewModelClickAlias);
            this.tvWxNo.setOnClickListener(viewModelDeleteFriend);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // These updates run for any dirty bit. For example, relation 3 checks the show-name
            // switch, while relation 1 or missing friend data leaves it unchecked.
            ImageBindings.loadCircleAvatar(this.userAvatar, viewModelFriendInfoAvatar);
            NameBindings.setFriendName(this.tvUserName, viewModelFriendInfoGet);
            CompoundButtonBindingAdapter.setChecked(this.userSwitchTop, viewModelFriendInfoTop);
            CompoundButtonBindingAdapter.setChecked(this.userSwitchRemind, viewModelFriendInfoMute);
            CompoundButtonBindingAdapter.setChecked(this.userSwitchShowName, intViewViewModelFriendInfoRelationEq3);
        }
        // On the first pass setChecked above runs before these listeners are attached, so the
        // initial checked states are not passed to the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.userSwitchTop, topListener, null);
            CompoundButtonBindingAdapter.setListeners(this.userSwitchRemind, remindListener, null);
            CompoundButtonBindingAdapter.setListeners(this.userSwitchShowName, showNameListener, null);
        }
    }

    @Override
    public final void onItemChecked(int method, CompoundButton buttonView, boolean isChecked) {
        switch(method) {
            // Case 1 (topListener) goes to clickTop and case 3 (showNameListener) goes to
            // clickShowName.
            case 1: {
                UserProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CompoundButton.OnCheckedChangeListener viewModelClickTop = viewModel.clickTop;
                    if (viewModelClickTop != null) {
                        viewModelClickTop.onCheckedChanged(buttonView, isChecked);
                    }
                }
                break;
            }
            // Method id 2 comes from remindListener and goes to clickRemind. In every case, a null
            // view model or listener makes the tap do nothing.
            case 2: {
                UserProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CompoundButton.OnCheckedChangeListener viewModelClickRemind = viewModel.clickRemind;
                    if (viewModelClickRemind != null) {
                        viewModelClickRemind.onCheckedChanged(buttonView, isChecked);
                    }
                }
                break;
            }
            case 3: {
                UserProfileSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CompoundButton.OnCheckedChangeListener viewModelClickShowName = viewModel.clickShowName;
                    if (viewModelClickShowName != null) {
                        viewModelClickShowName.onCheckedChanged(buttonView, isChecked);
                    }
                }
                break;
            }
        }
    }
}
