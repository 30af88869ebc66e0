/*
 * Drives the invite-code step of registration. The text watcher keeps confirmEnabled true only
 * while the trimmed code is non-empty. Confirm asks the server to check the code and, on success,
 * calls next with it, while cancel calls next with an empty string. next writes the code into the
 * registration builder, creating one if none was set, routes by the phone flag to the phone step
 * or the user info step with that builder, and closes this screen.
 */
package com.lanbevan.wind.vm;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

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
 * Invite code step of registration. A code is checked by the server before it goes into the
 * request; skipping goes on without one.
 */
public class RegisterInviteViewModel extends BaseViewModel {

    /**
     * Set from outside before any click; next creates a fresh builder while it is still null, so
     * fields from earlier steps carry over only when one is passed in.
     */
    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    /**
     * Whether the phone step comes next (else the user info step).
     */
    public boolean phone;

    public final ObservableField<String> inviteCode = new ObservableField<>("");
    public final ObservableBoolean confirmEnabled = new ObservableBoolean(false);

    public RegisterInviteViewModel(Application application) {
        super(application);
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Input of only spaces trims to empty and keeps confirm disabled.
            confirmEnabled.set(!TextUtils.isEmpty(inviteCode.get() == null ? "" : inviteCode.get().trim()));
        }
    };

    public final View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final String code = inviteCode.get() == null ? "" : inviteCode.get().trim();
            // The click repeats the empty check itself rather than trusting confirmEnabled.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入邀请码");
                return;
            }
            showLoading();
            // handle_result is untyped here, so the observer takes Object and ignores the value:
            // any onNext means the server accepted the code.
            LoginByAccountViewModel.apiService().checkInviteCode(code)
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
                            // The trimmed code, not the raw field, goes on; a rejected code
                            // reaches onError and this screen stays open.
                            next(code);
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

    public final View.OnClickListener cancelClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Skipping writes an empty invitation code and then routes the same way a checked code
            // does.
            next("");
        }
    };

    /**
     * Goes on to the phone step or to the user info step, with the invite code in the request.
     */
    public final void next(String code) {
        if (builder == null) {
            builder = ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder.anApiRegisterAccountRequest();
        }
        // The code is written even when empty, replacing any code already stored in the same
        // builder.
        builder.withInvitationCode(code);
        if (phone) {
            // The phone route gets the code twice, inside the parcelled builder and as a separate
            // extra; the user info route gets only the builder.
            ARouterHelper.getInstance().build("/wind/kit/register/phone")
                    .withParcelable("builder", builder)
                    .withString("inviteCode", code)
                    .navigation();
        } else {
            ARouterHelper.getInstance().build("/wind/kit/register/user/info")
                    .withParcelable("builder", builder)
                    .navigation();
        }
        // closeScreen runs on both routes, after navigation has been requested.
        closeScreen();
    }
}
