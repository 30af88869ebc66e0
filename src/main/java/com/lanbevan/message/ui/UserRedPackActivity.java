/*
 * Injects the redPackId extra, then requests that red packet's detail from RedPackApi and unwraps
 * the result through ResultTransformer. RedPackListObserver receives it with the view model.
 * Subscribe and unsubscribe run on the io scheduler, and results are delivered on the main thread.
 */
package com.lanbevan.message.ui;

import androidx.appcompat.widget.ApiServiceFactory;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.R;
import com.lanbevan.message.vm.UserRedPackViewModel;
import com.selmetix.imlib.connect.http.transformer.ResultTransformer;
import com.selmetix.kit.common.BaseActivity;

import api.RedPackApi;
import app.databinding.UserRedPackBinding;
import app.message.chat.RedPackListObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import router.ARouterHelper;
import schedulers.RxSchedulers;

/**
 * A red packet of a one-to-one chat opened from its message (/message/user/red/pack): the packet
 * ("redPackId" extra) loaded from the server and shown as rows by RedPackListObserver.
 */
@Route(path = "/message/user/red/pack")
public class UserRedPackActivity extends BaseActivity<UserRedPackBinding, UserRedPackViewModel> {

    @Autowired
    public long redPackId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_red_pack_detail;
    }

    @Override
    public final int getVariableId() {
        return 104;
    }

    @Override
    public final UserRedPackViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserRedPackViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so redPackId is set before base setup and before
        // initData sends the request, which would otherwise ask for id 0.
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initData() {
        // The layout manager is set before the request is sent, so the rows have a layout when
        // they arrive.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ApiServiceFactory.create(RedPackApi.class)
                .getUserRedPackDetail(redPackId).compose(ResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io).unsubscribeOn(RxSchedulers.io).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPackListObserver(viewModel));
    }
}
