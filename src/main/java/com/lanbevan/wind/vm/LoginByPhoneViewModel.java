/*
 * Backs the phone-login screen through data-bound fields and click listeners: the screen writes
 * phone and code, and the two listeners read, trim and check them, then call the API service that
 * LoginByAccountViewModel exposes. Each request runs on the io scheduler, is unwrapped by
 * HttpResultTransformer and reports back on the main thread, where its Disposable goes to
 * addDisposable. A successful login stores the account name in the WIND_IM_LIB MMKV store, hands
 * the response to WindClient, opens the home route and closes this screen.
 */
package com.lanbevan.wind.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.login.request.LoginByPhoneRequest;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.tencent.mmkv.MMKV;

import exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import response.LoginResponse;
import router.ARouterHelper;

/**
 * Model of the phone tab of the login screen: the phone number, the SMS code the server sends to
 * it, and the login with both.
 */
public class LoginByPhoneViewModel extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    /**
     * Label of the code button: onNext of a code request switches it to the resend wording, and
     * nothing in this class switches it back.
     */
    public final ObservableField<String> hintText = new ObservableField<>("获取验证码");
    public final ObservableBoolean agreeChecked = new ObservableBoolean(true);
    public boolean hintEnabled = true;

    public LoginByPhoneViewModel(Application application) {
        super(application);
    }

    /**
     * Asks the server to send a code to the phone number.
     */
    public final View.OnClickListener hintClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A null field counts as empty and only the trimmed length is checked: a value of
            // exactly 11 characters, such as 13800138000, goes on, while 10 or 12 characters stop
            // with a toast and send no request.
            String phoneText = phone.get() == null ? "" : phone.get().trim();
            if (phoneText.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            // Each tap that passes the check starts its own request, and no loading indicator is
            // shown for it.
            LoginByAccountViewModel.apiService().sendPhoneCode(phoneText)
                    .compose(HttpResultTransformer.<String>handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription goes to addDisposable as soon as it starts, before
                            // any reply can arrive.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String s) {
                            hintText.set("重新获取");
                            showToast("验证码已发送");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an ApiException carries a message to show; any other failure
                            // ends with no toast.
                            if (e instanceof ApiException) {
                                showToast(((ApiException) e).getDisplayMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    };

    public final View.OnClickListener loginClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both fields are read null-safe and trimmed; the phone is checked before the code, so
            // when both are wrong only the phone toast appears.
            final String phoneText = phone.get() == null ? "" : phone.get().trim();
            String codeText = code.get() == null ? "" : code.get().trim();
            if (phoneText.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(codeText)) {
                showToast("请输入验证码");
                return;
            }
            LoginByPhoneRequest request = LoginByPhoneRequest.LoginByPhoneRequestBuilder.anApiLoginByPhoneRequest()
                    .withPhone(phoneText)
                    .withPhoneCode(codeText)
                    .build();
            // The loading indicator goes up only after both checks pass, and both onNext and
            // onError take it down again.
            showLoading();
            LoginByAccountViewModel.apiService().loginByPhone(request)
                    .compose(HttpResultTransformer.<LoginResponse>handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(LoginResponse result) {
                            hideLoading();
                            // The account name is stored before WindClient.authConnections
                            // receives the response; then the home route opens and this screen
                            // closes last.
                            MMKV.mmkvWithID("WIND_IM_LIB").encode("userName", result.getAccount());
                            WindClient.getInstance().authConnections(result);
                            ARouterHelper.getInstance().build("/home/kit/").navigation();
                            closeScreen();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            if (e instanceof ApiException) {
                                showToast(((ApiException) e).getDisplayMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    };

    public final View.OnClickListener forgotClick = new RegisterClickHandler();
}
