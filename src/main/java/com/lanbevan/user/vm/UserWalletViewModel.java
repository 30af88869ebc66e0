package com.lanbevan.user.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableLong;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.user.binding.WalletBalanceObserver;
import app.user.binding.WalletPasswordObserver;
import app.wallet.WalletRequests;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Wallet home: the balance (cents); tapping it opens the bills. Opening the wallet without a pay
 * password sends the user to set one first.
 */
public class UserWalletViewModel extends BaseViewModel {

    /**
     * Cents. Shows 0 until a balance has been loaded.
     */
    public final ObservableLong balance = new ObservableLong(0);
    public final View.OnClickListener balanceClickListener = v ->
            ARouter.getInstance().build("/user/wallet/bill").navigation();
    public final WithdrawalClickListener withdrawalClickListener = new WithdrawalClickListener();

    public UserWalletViewModel(@NonNull Application application) {
        super(application);
        // Asked once, when the model is made. Unlike the balance, it is not reloaded on each
        // return.
        WalletRequests.api().hasPayPassword()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WalletPasswordObserver(this));
    }

    /** Reloads the balance (on every return to the screen). */
    public void loadBalance() {
        // Threading for this call is left to queryBalance, unlike the password check above.
        WalletRequests.queryBalance(new WalletBalanceObserver(this));
    }
}
