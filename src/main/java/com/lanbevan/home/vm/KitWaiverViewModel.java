/*
 * Loads the disclaimer as soon as the view model is created. It requests the protocol config from
 * UserApi, shows a loading indicator on subscribe, and fills the bindable disclaimer field on the
 * main thread. A missing config or an empty disclaimer sets a fixed placeholder message. Otherwise
 * the HTML is converted with Html.fromHtml so styled text can be shown. Errors surface as a toast
 * with the exception's display message.
 */
package com.lanbevan.home.vm;

import androidx.appcompat.widget.ApiServiceFactory;

import android.app.Application;
import android.text.Html;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import api.user.UserApi;

import config.ProtocolConfig;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.result.DeleteCommentResult;

import schedulers.RxSchedulers;

import exception.ApiException;

import observer.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 声明和免责
 */
public class KitWaiverViewModel extends BaseViewModel {

    /**
     * Typed as CharSequence so it can hold both the plain placeholder and the Spanned result of
     * Html.fromHtml.
     */
    public final ObservableField<CharSequence> disclaimer = new ObservableField<>();

    public KitWaiverViewModel(Application application) {
        super(application);

        ApiServiceFactory.create(UserApi.class).getProtocol()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.IO)
                .unsubscribeOn(RxSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DeleteCommentResult<ProtocolConfig>>() {

                    @Override
                    public void onNext(DeleteCommentResult<ProtocolConfig> result) {
                        ProtocolConfig dto = result.getIncludeNull();
                        // A null config and an empty disclaimer get the same placeholder, so the
                        // field is never left unset after a successful response.
                        if (dto == null) {
                            disclaimer.set("暂时没有配置此信息");
                            return;
                        }
                        String value = dto.getDisclaimer();
                        if (TextUtils.isEmpty(value)) {
                            disclaimer.set("暂时没有配置此信息");
                            return;
                        }
                        disclaimer.set(Html.fromHtml(result.get().getDisclaimer()));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // showLoading runs before the request does, and hideLoading is called from
                        // onApiComplete.
                        showLoading();
                        addDisposable(d);
                    }

                    @Override
                    public void onApiComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }
                });

    }
}
