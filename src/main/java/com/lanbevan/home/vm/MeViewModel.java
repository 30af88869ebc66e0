package com.lanbevan.home.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.ui.activity.UserFriendGroupSelectActivity;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Tab-我的: the signed-in user's card and the entries to the other screens.
 */
public class MeViewModel extends BaseViewModel {

    /**
     * Must be set before the 群发 entry is clicked, because contactClickListener calls it without a
     * null check. The host has to check request code 12423 in its result.
     */
    public MeHost host;

    public interface MeHost {
        /** The me tab asks for a screen's result (the fragment's own startActivityForResult). */
        void startActivityForResult(Intent intent, int requestCode);
    }

    /**
     * The signed-in user, kept up to date from the local database.
     */
    public final ObservableField<UserEntity> user = new ObservableField<>();

    /**
     * Text under the name (the user's signature).
     */
    public final ObservableField<String> im = new ObservableField<>();

    public final SafetyClickListener safetyClickListener = new SafetyClickListener();
    public final CommonSettingClickListener commonSettingClickListener = new CommonSettingClickListener();
    public final MomentClickListener momentClickListener = new MomentClickListener();
    public final ProfileSettingClickListener profileSettingClickListener = new ProfileSettingClickListener();
    public final WalletClickListener walletClickListener = new WalletClickListener();
    public final ReportClickListener reportClickListener = new ReportClickListener();
    public final SharedClickListener sharedClickListener = new SharedClickListener();

    /**
     * Opens the user's own QR code.
     */
    public final View.OnClickListener qrCodeClickListener =
            v -> ARouter.getInstance().build("/v23/user/qr/code").navigation();

    /**
     * 群发: choose friend groups (request 12423); the tab then opens the mass send for them.
     */
    public final View.OnClickListener contactClickListener = v ->
            host.startActivityForResult(new Intent(v.getContext(), UserFriendGroupSelectActivity.class), 12423);

    /**
     * Opens the profile screen from the avatar.
     */
    public final View.OnClickListener accountHelpClickListener = profileSettingClickListener;

    /**
     * The subscription is added to the view model's disposables, so it ends when the view model is
     * cleared.
     */
    public MeViewModel(Application application) {
        super(application);
        // Reads on the io thread and sets the fields on the main thread, because bound views
        // observe them.
        addDisposable(UserDaoImpl.getMineRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mine -> {
                    // Errors are swallowed. The fields keep their last values, or stay null if no
                    // user was ever read.
                    user.set(mine);
                    // A user without a signature leaves im null.
                    im.set(mine.getSignature());
                }, e -> {
                }));
    }
}
