package com.lanbevan.user.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.user.binding.UserSafetyObserver;
import app.wallet.WalletRequests;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Account safety hub: login password, security questions, pay password (set it, or change / find
 * it once set), login devices and reports.
 */
public class UserSafetyViewModel extends BaseViewModel {

    /**
     * Reads false until loadPayPasswordState gets its reply. enabled below is this same object,
     * not a copy, so a write through either name changes both.
     */
    public final ObservableBoolean hasPayPassword = new ObservableBoolean(false);
    /** The same flag under the name UserSafetyObserver writes. */
    public final ObservableBoolean enabled = hasPayPassword;

    public final ChangePasswordClickListener changePasswordClick = new ChangePasswordClickListener();
    public final SetPayPasswordClickListener setPayPasswordClick = new SetPayPasswordClickListener();
    public final ChangePayPasswordClickListener changePayPasswordClick = new ChangePayPasswordClickListener();
    public final FindPayPasswordClickListener findPayPasswordClick = new FindPayPasswordClickListener();
    public final ClientHistoryClickListener clientHistoryClick = new ClientHistoryClickListener();
    public final View.OnClickListener reportClick = v -> ARouter.getInstance().build("/v35/report/").navigation();
    /**
     * Opens the old-question screen first. The answer given there goes along when the new question
     * is set.
     */
    public final View.OnClickListener questionClick = v -> ARouter.getInstance().build("/user/safety/old/question/").navigation();

    public UserSafetyViewModel(@NonNull Application application) {
        super(application);
    }

    /** Reloads whether a pay password is set (on every return to the screen). */
    public void loadPayPasswordState() {
        // Each call starts a new request. The reply arrives on the main thread, where
        // UserSafetyObserver writes the flag the bindings read.
        WalletRequests.api().hasPayPassword()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSafetyObserver(this));
    }
}
