/*
 * Hosts a routed web page screen. It styles the status bar over the toolbar and wires two toolbar
 * buttons to reload and back navigation on the inherited agentWeb. It then links itself to its
 * CustomWebViewModel as host. Finally it requests the custom web URL from UserApi on the IO
 * scheduler and hands the result, on the main thread, to a CustomWebObserver built around that
 * view model.
 */
package com.lanbevan.home.ui.fragment;

import androidx.appcompat.widget.ApiServiceFactory;
import app.main.res.R;

import app.databinding.CustomWebBinding;

import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import api.user.UserApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.home.vm.CustomWebObserver;
import com.lanbevan.home.vm.CustomWebViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import statusbar.StatusBarConfig;

@Route(path = "/home/custom/web")
public class CustomWebFragment extends WebViewFragment implements CustomWebViewModel.CustomWebHost {

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_custom_web;
    }

    @Override
    public void initView() {
        super.initView();
        // On devices where StatusBarConfig reports no support, only the styling is skipped; the
        // button wiring and the URL request still run.
        if (StatusBarConfig.isSupported()) {
            StatusBarConfig statusBar = StatusBarConfig.with(this);
            statusBar.statusBarDarkFont(true);
            // An ARGB int of -1 is 0xFFFFFFFF, opaque white.
            statusBar.params.color = -1;
            statusBar.keyboardEnable(true);
            statusBar.titleBar(((CustomWebBinding) binding).toolbar).init();
        }
        ((CustomWebBinding) binding).shareButton.setOnClickListener(v -> {
            if (agentWeb != null) {
                agentWeb.getUrlLoader().reload();
            }
        });
        ((CustomWebBinding) binding).backButton.setOnClickListener(v -> {
            if (agentWeb != null) {
                agentWeb.back();
            }
        });
        CustomWebViewModel customWebViewModel = (CustomWebViewModel) viewModel;
        // The host is set before the request below is subscribed, so the view model already points
        // at this fragment when any response arrives.
        customWebViewModel.host = this;
        CustomWebObserver observer = new CustomWebObserver(customWebViewModel);
        // subscribeOn and unsubscribeOn keep the network call and its disposal on RxSchedulers.IO.
        // observeOn moves the observer callbacks to the Android main thread.
        ApiServiceFactory.create(UserApi.class).fetchCustomWebUrl()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.IO)
                .unsubscribeOn(RxSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    @Override
    public BaseViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so a configuration change
        // gets the same instance back instead of building a new one and repeating its request.
        return ViewModelProviders.of(this).get(CustomWebViewModel.class);
    }

    @Override
    public LinearLayout getWebContainer() {
        // Gives the base class this layout's container as the parent for web content.
        return ((CustomWebBinding) binding).container;
    }
}
