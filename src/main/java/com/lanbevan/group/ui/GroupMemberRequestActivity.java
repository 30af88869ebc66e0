/*
 * Shows pending join requests. initData asks GroupApi, through a service from ApiServiceFactory,
 * for the requests. It runs the result through HttpResultTransformer and delivers it on the main
 * thread to a JoinRequestsObserver built around the view model. The request is subscribed on the
 * io scheduler, keeping the network call off the main thread. No id is needed, so there is no
 * router injection.
 */
package com.lanbevan.group.ui;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.kit.R;

import app.databinding.GroupMemberRequestBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.GroupApi;
import app.group.action.JoinRequestsObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupMemberRequestViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.RxSchedulers;

/**
 * Requests to join the groups I manage; each row accepts or refuses one request.
 */
@Route(path = "/v32/group/member/request")
public class GroupMemberRequestActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_member_request;
    }

    @Override
    public final int getVariableId() {
        return 51;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupMemberRequestViewModel.class);
    }

    @Override
    public final void initView() {
        ((GroupMemberRequestBinding) binding).requestList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void initData() {
        // The requests are fetched on each initData; this activity does not refresh the rows
        // afterwards.
        ApiServiceFactory.create(GroupApi.class)
                .getGroupMemberRequest()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JoinRequestsObserver((GroupMemberRequestViewModel) viewModel));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((GroupMemberRequestBinding) binding).toolbar, true);
    }
}
