/*
 * Drives the SMS-code step of registration. The code input widget reports its content through
 * contentListener, which mirrors it into code and enables submit while it is non-empty. Submit
 * builds a check request from the phone already stored in the registration builder and the trimmed
 * code. On success it records the code in the builder and opens the user info step with it; this
 * screen is not closed here.
 */
package com.lanbevan.wind.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.login.request.ApiCheckPhoneCodeRequest;

import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.ui.widget.WindCodeInputView;

import exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import router.ARouterHelper;

/**
 * SMS code step of registration: the code sent to the phone of the request is checked, then the
 * user info step follows.
 */
public class RegisterPhoneCodeViewModel extends BaseViewModel {

    /**
     * Must arrive with the phone already set; while it is null, submit stops with the code toast.
     */
    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableBoolean submitEnabled = new ObservableBoolean(false);

    public RegisterPhoneCodeViewModel(Application application) {
        super(application);
    }

    /**
     * The code boxes report what has been typed so far.
     */
    public final WindCodeInputView.OnWindCodeInputContentListener contentListener = new WindCodeInputView.OnWindCodeInputContentListener() {
        @Override
        public void onContent(String content) {
            code.set(content);
            // Any non-empty content enables submit, not only a complete code, so a partial code
            // reaches the server to be judged.
            submitEnabled.set(!TextUtils.isEmpty(content));
        }
    };

    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final String codeText = code.get() == null ? "" : code.get().trim();
            // A null builder gets the same toast as an empty code, since without it there is no
            // phone to send.
            if (TextUtils.isEmpty(codeText) || builder == null) {
                showToast("请输入验证码");
                return;
            }
            // builder.build() is called only to read the phone; the builder itself keeps
            // collecting fields afterwards.
            ApiCheckPhoneCodeRequest request = ApiCheckPhoneCodeRequest.ApiCheckPhoneCodeRequestBuilder.anApiCheckPhoneCodeRequest()
                    .withPhone(builder.build().getPhone())
                    .withPhoneCode(codeText)
                    .build();
            showLoading();
            LoginByAccountViewModel.apiService().checkPhoneCode(request)
                    .compose(HttpResultTransformer.handle_result())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            hideLoading();
                            // The code is stored only after the server accepted it, so the builder
                            // carries a checked code into the user info step.
                            builder.withPhoneCode(codeText);
                            ARouterHelper.getInstance().build("/wind/kit/register/user/info")
                                    .withParcelable("builder", builder)
                                    .navigation();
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
}
