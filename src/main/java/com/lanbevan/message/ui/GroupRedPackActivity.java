/*
 * Shows a group red packet's details, fetched by id from RedPackApi. onCreate injects redPackId,
 * then styles the status bar and makes the binding's toolbar the action bar. initData sets up a
 * vertical list with dividers and starts the request. GroupRedPackLoadObserver, built around
 * GroupRedPackFixedViewModel, receives the result.
 */
package com.lanbevan.message.ui;

import SUG.gEWjtvVRcmaHQa.BnbYLoYTPlYJ.R;

import app.message.chat.GroupRedPackLoadObserver;

import app.databinding.GroupRedPackBinding;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.vm.GroupRedPackFixedViewModel;
import com.selmetix.imlib.connect.http.transformer.ResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import statusbar.StatusBarConfig;

import decoration.DividerItemDecoration;

import api.RedPackApi;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import router.ARouterHelper;

@Route(path = "/message/group/red/pack/detail")
public class GroupRedPackActivity extends BaseActivity {

    @Autowired
    public long redPackId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_group_red_pack_fixed_detail;
    }

    @Override
    public final void initData() {
        ((GroupRedPackBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ((GroupRedPackBinding) binding).recyclerView.addItemDecoration(new DividerItemDecoration(this));

        // 加载红包详情
        GroupRedPackFixedViewModel viewModel = (GroupRedPackFixedViewModel) this.viewModel;
        long redPackId = this.redPackId;
        GroupRedPackLoadObserver observer = new GroupRedPackLoadObserver(viewModel);
        // The request is built with the injected id and passed through
        // ResultTransformer.handle_result before it reaches the observer.
        Observable observable = ApiServiceFactory.create(RedPackApi.class).getRedPackDetail(redPackId).compose(ResultTransformer.handle_result());
        Scheduler io = RxSchedulers.io;
        // The call is subscribed to and disposed on the io scheduler. Results are delivered on the
        // Android main thread, where the observer can touch view-bound state.
        observable.subscribeOn(io).unsubscribeOn(io).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public final int getVariableId() {
        return 56;
    }

    @Override
    public final GroupRedPackFixedViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupRedPackFixedViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        // Injection runs before super.onCreate, so redPackId is set before the base class starts
        // and before initData builds the request.
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);

        //初始化状态栏
        StatusBarConfig statusBar = StatusBarConfig.with(this);
        // The status bar color is set to white. statusBarDarkFont(false) and titleBar with the
        // toolbar are configured before init applies the settings.
        statusBar.barParams.statusBarColor = Color.WHITE;
        statusBar.statusBarDarkFont(false);
        statusBar.titleBar(((GroupRedPackBinding) binding).toolbar).init();

        setSupportActionBar(((GroupRedPackBinding) binding).toolbar);
        // getSupportActionBar is read only after setSupportActionBar has installed the toolbar.
        // The title text is then hidden and the up arrow shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
