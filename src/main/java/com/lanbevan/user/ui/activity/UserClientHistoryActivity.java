/*
 * Requests this account's login records from the user API when the screen's data is set up. The
 * request runs on an IO scheduler, and its result is delivered on the main thread to
 * ClientHistoryObserver, which is given the view model. The only other set-up is a linear layout
 * manager for the list.
 */
package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import api.user.UserApi;
import app.databinding.UserClientHistoryBinding;
import app.user.binding.ClientHistoryObserver;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserClientHistoryViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.RxSchedulers;

/**
 * The devices this account logged in from.
 */
@Route(path = "/user/client/history")
public class UserClientHistoryActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_client_history;
    }

    @Override
    public final int getVariableId() {
        return 97;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserClientHistoryViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserClientHistoryBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        ((UserClientHistoryBinding) binding).recyclerView.setLayoutManager(new com.selmetix.kit.ui.widget.KitLinearLayoutManager(this));
        // Runs once per initData call. subscribeOn moves the network request off the main thread,
        // and observeOn brings results back to it so the observer can update bound state.
        ApiServiceFactory.create(UserApi.class)
                .getLoginRecords()
                .subscribeOn(RxSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClientHistoryObserver((UserClientHistoryViewModel) viewModel));
    }
}
