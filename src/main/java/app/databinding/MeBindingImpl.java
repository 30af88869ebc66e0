/*
 * Binds the "me" home screen to MeViewModel. The user entity supplies the avatar, the name and the
 * account line, the im field supplies one text view, and ten click listeners are attached to fixed
 * views. A change to the im field sets 0x1, a user change 0x2, a new view model 0x4 and
 * invalidateAll 0x8. executeBindings reads and clears those bits under the lock and refreshes only
 * the views whose masks they hit. Listeners are refreshed only for a new view model or a full
 * invalidation, because they are plain fields.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanbevan.home.vm.MeViewModel;
import com.lanbevan.home.vm.CommonSettingClickListener;
import com.lanbevan.home.vm.MomentClickListener;
import com.lanbevan.home.vm.ProfileSettingClickListener;
import com.lanbevan.home.vm.ReportClickListener;
import com.lanbevan.home.vm.SafetyClickListener;
import com.lanbevan.home.vm.SharedClickListener;
import com.lanbevan.home.vm.WalletClickListener;
import com.selmetix.imlib.db.entity.UserEntity;

import ui.binding.ImageBindings;

public final class MeBindingImpl extends MeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 14 to 16 use id lookup. Slot 14 goes to the superclass as the toolbar, and
        // the views in slots 15 and 16 are found but not kept in any field.
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.home_me_user_info_right, 15);
        sViewsWithIds.put(R.id.home_me_user_post_parent, 16);
    }
    @NonNull
    public final TextView tvHomeMeUserInfo;
    @NonNull
    public final TextView tvHomeMeUserName;
    @NonNull
    public final TextView tvHomeMeUserPost;
    @NonNull
    public final TextView tvHomeMeUserSupport;

    public MeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots cover indexes 0 to 16, with the root FrameLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private MeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives nine views plus the toolbar, in this fixed slot order. The
        // avatar ImageView from slot 2 becomes homeMeAccountHelp, and the RelativeLayout from slot
        // 1 becomes homeMeAccountSupport.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (Toolbar) bindings[14]
            );
        this.homeMeAccountHelp.setTag(null);
        this.homeMeAccountHelp2.setTag(null);
        this.homeMeAccountQrCode.setTag(null);
        this.homeMeAccountSetting.setTag(null);
        this.homeMeAccountSupport.setTag(null);
        this.homeMeAccountWallet.setTag(null);
        this.homeMeUserImAccount.setTag(null);
        this.homeMeUserInfo.setTag(null);
        this.homeMeUserMoment.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // These four text views exist only on this subclass, taken from slots 10, 4, 6 and 9.
        this.tvHomeMeUserInfo = (TextView) bindings[10];
        this.tvHomeMeUserInfo.setTag(null);
        this.tvHomeMeUserName = (TextView) bindings[4];
        this.tvHomeMeUserName.setTag(null);
        this.tvHomeMeUserPost = (TextView) bindings[6];
        this.tvHomeMeUserPost.setTag(null);
        this.tvHomeMeUserSupport = (TextView) bindings[9];
        this.tvHomeMeUserSupport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used below (0xf, 0xd, 0xe, 0xc), so one flag refreshes
                // the whole screen.
                mDirtyFlags = 0x8L;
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
        // 67 is the binding id of the view model variable
        if (67 == variableId) {
            this.viewModel = (MeViewModel) variable;
            synchronized(this) {
                // 0x4 reaches masks 0xc, 0xd and 0xe, so a new view model refreshes the listeners,
                // the im text and the user fields.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(67);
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
            // Slot 0 is the im field and slot 1 is the user field, matching the updateRegistration
            // calls in executeBindings.
            return onChangeViewModelIm((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelUser(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIm(ObservableField<String> ViewModelIm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUser(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while still holding the lock lets changes raised during the pass
            // schedule their own pass.
            mDirtyFlags = 0;
        }
        UserEntity viewModelUserValue = null;
        ObservableField<UserEntity> viewModelUser = null;
        String viewModelUserAccount = null;
        String viewModelUserName = null;
        String viewModelUserAvatar = null;
        ObservableField<String> viewModelIm = null;
        String viewModelImValue = null;
        View.OnClickListener viewModelAccountHelpClickListener = null;
        View.OnClickListener viewModelQrCodeClickListener = null;
        View.OnClickListener viewModelContactClickListener = null;
        CommonSettingClickListener viewModelCommonSettingClickListener = null;
        MomentClickListener viewModelMomentClickListener = null;
        ProfileSettingClickListener viewModelProfileSettingClickListener = null;
        SharedClickListener viewModelSharedClickListener = null;
        ReportClickListener viewModelReportClickListener = null;
        SafetyClickListener viewModelSafetyClickListener = null;
        WalletClickListener viewModelWalletClickListener = null;
        MeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // All ten listeners are read together only when the view model or the whole binding
            // changed. With no view model, all of them stay null and are cleared from the views.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelSafetyClickListener = viewModel.safetyClickListener;
                viewModelContactClickListener = viewModel.contactClickListener;
                viewModelCommonSettingClickListener = viewModel.commonSettingClickListener;
                viewModelMomentClickListener = viewModel.momentClickListener;
                viewModelProfileSettingClickListener = viewModel.profileSettingClickListener;
                viewModelWalletClickListener = viewModel.walletClickListener;
                viewModelReportClickListener = viewModel.reportClickListener;
                viewModelSharedClickListener = viewModel.sharedClickListener;
                viewModelQrCodeClickListener = viewModel.qrCodeClickListener;
                viewModelAccountHelpClickListener = viewModel.accountHelpClickListener;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelIm = viewModel.im;
                }
                // Moving registration slot 0 to the current view model's im field keeps later
                // updates flowing. A null field ends observation.
                updateRegistration(0, viewModelIm);

                if (viewModelIm != null) {
                    viewModelImValue = viewModelIm.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelUser = viewModel.user;
                }
                updateRegistration(1, viewModelUser);

                if (viewModelUser != null) {
                    viewModelUserValue = viewModelUser.get();
                }

                // A missing user leaves the name, the account and the avatar all null, so every
                // user view below is cleared.
                if (viewModelUserValue != null) {
                    viewModelUserName = viewModelUserValue.getName();
                    viewModelUserAccount = viewModelUserValue.getAccount();
                    viewModelUserAvatar = viewModelUserValue.getAvatar();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each of the ten views gets exactly one listener, and this pairing decides which
            // action a tap on that view runs. For example, the ImageView homeMeAccountHelp runs
            // the account-help listener, while homeMeAccountQrCode runs the wallet listener.
            this.homeMeAccountHelp.setOnClickListener(viewModelAccountHelpClickListener);
            this.homeMeAccountHelp2.setOnClickListener(viewModelQrCodeClickListener);
            this.homeMeAccountQrCode.setOnClickListener(viewModelWalletClickListener);
            this.homeMeAccountSupport.setOnClickListener(viewModelProfileSettingClickListener);
            this.homeMeAccountWallet.setOnClickListener(viewModelSharedClickListener);
            this.homeMeUserImAccount.setOnClickListener(viewModelContactClickListener);
            this.homeMeUserInfo.setOnClickListener(viewModelSafetyClickListener);
            this.tvHomeMeUserInfo.setOnClickListener(viewModelCommonSettingClickListener);
            this.tvHomeMeUserPost.setOnClickListener(viewModelMomentClickListener);
            this.tvHomeMeUserSupport.setOnClickListener(viewModelReportClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The avatar loads into homeMeAccountHelp, the ImageView from slot 2, and the user
            // name goes into homeMeAccountSetting.
            ImageBindings.loadCircleAvatar(this.homeMeAccountHelp, viewModelUserAvatar);
            TextViewBindingAdapter.setText(this.homeMeAccountSetting, viewModelUserName);
            // Plain string concatenation is used here, so a null account still shows the fixed
            // prefix followed by the text null. For example, account abc gives the prefix then
            // abc.
            this.tvHomeMeUserName.setText("账号：" + viewModelUserAccount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The im value comes from the im field and is set only on bits 0x1, 0x4 or 0x8.
            TextViewBindingAdapter.setText(this.homeMeUserMoment, viewModelImValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.im
        flag 1 (0x2L): viewModel.user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
