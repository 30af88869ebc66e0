/*
 * Transfer screen backed by UserTransferViewModel. initData gives the view model this activity as
 * its callback, the recipient id and the recipient's locally stored user record. It then asks the
 * wallet API whether a pay password is set and hands the answer to a UserTransferInitTask on the
 * view model, requesting on io and delivering on the main thread.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserTransferBinding;
import app.wallet.WalletRequests;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserTransferInitTask;
import com.lanbevan.user.vm.UserTransferViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transfer money to a friend ("uid" extra). Without a pay password the user is sent to set one
 * first; the transfer is paid in the pay-password dialog.
 */
@Route(path = "/user/pay/transfer")
public class UserTransferActivity extends BaseActivity implements UserTransferViewModel.TransferCallback {

    /** Unused marker read by the password listener. */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_transfer;
    }

    @Override
    public final int getVariableId() {
        return 110;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserTransferViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserTransferBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserTransferViewModel vm = (UserTransferViewModel) viewModel;
        vm.callback = this;
        // Same lookup as the red-packet screen: "uid", then "toUserId", then 0.
        vm.toUserId = getIntent().getLongExtra("uid", getIntent().getLongExtra("toUserId", 0L));
        // The record is looked up in the local user store by the id just resolved, so this line
        // must follow the one above; with no id extra the lookup is made for 0.
        vm.toFriend.set(UserDaoImpl.getUser(vm.toUserId));
        WalletRequests.api().hasPayPassword()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserTransferInitTask(vm));
    }
}
