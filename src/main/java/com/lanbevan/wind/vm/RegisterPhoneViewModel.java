/*
 * Drives the phone step of registration. The text watcher enables next only for an 11-character
 * trimmed number and clears any helper message on each edit. Next chains two calls: the server
 * first checks the number, and only if that passes is a code sent to it. Either failure lands in
 * one onError that shows the message under the field and asks the listener to focus it. Success
 * stores the phone in the registration builder, creating it if needed, and opens the code step.
 */
package com.lanbevan.wind.vm;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.api.request.RegisterCheckPhoneRequest;

import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import router.ARouterHelper;

/**
 * Phone step of registration: the number must be free; then the server sends a code and the code
 * step follows.
 */
public class RegisterPhoneViewModel extends BaseViewModel {

    /**
     * The screen: it puts the focus back on the phone field after a failed check.
     */
    public interface RegisterPhoneListener {
        void focusPhoneField(boolean isError);
    }

    /**
     * May stay null; onError then only sets the helper text.
     */
    public RegisterPhoneListener listener;

    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    public final ObservableField<String> phone = new ObservableField<>("");
    /**
     * Holds the failure message shown for the phone field; every edit clears it.
     */
    public final ObservableField<String> helperText = new ObservableField<>("");
    public final ObservableBoolean enabled = new ObservableBoolean(false);

    public RegisterPhoneViewModel(Application application) {
        super(application);
    }

    public final TextWatcher afterTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = phone.get() == null ? "" : phone.get().trim();
            // Exactly 11 characters after trimming enables the button, while 10 or 12 keep it off.
            enabled.set(text.length() == 11);
            helperText.set("");
        }
    };

    public final View.OnClickListener nextClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // No length check runs here, unlike on the login screen; only enabled gates this
            // click.
            final String phoneText = phone.get() == null ? "" : phone.get().trim();
            RegisterCheckPhoneRequest request = RegisterCheckPhoneRequest.Builder.anApiRegisterCheckPhoneRequest()
                    .withPhone(phoneText)
                    .build();
            showLoading();
            // flatMap starts sendPhoneCode only after checkRegisterPhone emits, so a failed check
            // sends no code; both results are unwrapped by handle_result, and onNext gets the send
            // result, which it ignores.
            LoginByAccountViewModel.apiService().checkRegisterPhone(request)
                    .compose(HttpResultTransformer.handle_result())
                    .flatMap(result -> LoginByAccountViewModel.apiService().sendPhoneCode(phoneText).compose(HttpResultTransformer.handle_result()))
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
                            // A builder that was set from outside keeps its fields; a new one is
                            // created only when none was set.
                            if (builder == null) {
                                builder = ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder.anApiRegisterAccountRequest();
                            }
                            // The phone is written only after the code was sent, so the code step
                            // finds the number it must check.
                            builder.withPhone(phoneText);
                            ARouterHelper.getInstance().build("/wind/kit/register/phone/code")
                                    .withParcelable("builder", builder)
                                    .navigation();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            if (e instanceof ApiException) {
                                // Failures show as helper text instead of a toast; a failure that
                                // is not an ApiException leaves the text unchanged but still
                                // refocuses the field.
                                helperText.set(((ApiException) e).getDisplayMessage());
                            }
                            if (listener != null) {
                                listener.focusPhoneField(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    };
}
