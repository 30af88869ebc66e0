/*
 * Makes a single sign-in request when the screen is created and shows the answer; no web page is
 * loaded despite the class and layout names. BaseActivity's hooks supply the layout, the binding
 * variable and the view model. onCreate then uses the view model's content field and registers the
 * call with it.
 */
package com.lanbevan.home.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import app.main.res.R;

import app.databinding.CustomWebViewBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import api.user.UserApi;

import app.api.result.DeleteCommentResult;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.home.vm.KitCustomWebViewViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import exception.ApiException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import observer.ApiObserver;

/**
 * Daily sign-in (from the discover tab): asks the server to sign the user in for today and shows
 * the answer.
 */
@Route(path = "/home/sign/in")
public class KitCustomWebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.kit_activity_cutsom_webview;
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model is scoped to this activity, so the same instance is returned while the
        // activity lives.
        return ViewModelProviders.of(this).get(KitCustomWebViewViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is cast to CustomWebViewBinding, so the layout from getLayoutId() must
        // produce that binding class.
        initToolbar(((CustomWebViewBinding) binding).toolbar, true);
        KitCustomWebViewViewModel vm = (KitCustomWebViewViewModel) viewModel;
        // Uses Schedulers.io() directly and sets no unsubscribeOn, unlike the group screens.
        ApiServiceFactory.create(UserApi.class).checkSignIn()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DeleteCommentResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the view model rather than the
                        // activity.
                        vm.addDisposable(d);
                    }

                    @Override
                    public void onNext(DeleteCommentResult<Boolean> result) {
                        // Boolean.TRUE.equals treats a null value as false, so only an explicit
                        // true selects the first text; null and false both select the second.
                        boolean signed = Boolean.TRUE.equals(result.getIncludeNull());
                        vm.content.set(signed ? "签到成功" : "今日已签到");
                        // The same text is bound to the view and also shown as a message.
                        vm.showMessage(vm.content.get());
                    }

                    @Override
                    public void onApiComplete() {
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        // API errors show only the exception's message, and content keeps its
                        // previous value.
                        vm.showError(ex.getMessage());
                    }
                });
    }
}
