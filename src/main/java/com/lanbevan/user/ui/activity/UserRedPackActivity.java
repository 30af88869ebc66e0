/*
 * Sends a red packet to one user, with a UserRedPackViewModel doing the work. initData gives the
 * view model this activity as its callback and the recipient id. It then asks the wallet API
 * whether a pay password is set and passes the answer to a UserRedPackPasswordObserver built on
 * the view model. The request runs on the io scheduler and its result arrives on the main thread.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserRedPackBinding3;
import app.wallet.WalletRequests;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserRedPackPasswordObserver;
import com.lanbevan.user.vm.UserRedPackViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Send a red packet to one friend ("uid" extra), paid with the pay password.
 */
@Route(path = "/user/red/pack/user")
public class UserRedPackActivity extends BaseActivity implements UserRedPackViewModel.UserRedPackCallback {

    /** Unused marker read by the password listener. */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_user_red_pack;
    }

    @Override
    public final int getVariableId() {
        return 106;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserRedPackViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserRedPackBinding3) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserRedPackViewModel vm = (UserRedPackViewModel) viewModel;
        vm.callback = this;
        // The id is read from "uid", then from "toUserId", then is 0 when neither extra is
        // present; for example, an intent carrying only toUserId=42 gives 42.
        vm.toUserId = getIntent().getLongExtra("uid", getIntent().getLongExtra("toUserId", 0L));
        WalletRequests.api().hasPayPassword()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserRedPackPasswordObserver(vm));
    }
}
