/*
 * Changes the user's password. submitClick checks that the two entries match and are at least 6
 * characters long. It then sends only the new password in a ChangePasswordRequest, and the result
 * goes to PasswordChangeObserver on the main thread.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.utils.KeyboardUtil;

import request.ChangePasswordRequest;

import app.api.UserApi;

import app.user.binding.PasswordChangeObserver;

public class UserSafetyChangePasswordViewModel extends BaseViewModel {

    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");

    public final View.OnClickListener submitClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            KeyboardUtil.hideKeyboard(v);
            // The match check comes first, so "123" against "124" reports a mismatch, not a short
            // password.
            if (!newPassword.get().equals(confirmPassword.get())) {
                showToast("两次输入的密码不一致");
                return;
            }
            // Length counts chars: "abc12" in both fields is 5 and is rejected, while "abc123"
            // passes.
            if (newPassword.get().length() < 6) {
                showToast("输入的密码太短");
                return;
            }
            ChangePasswordRequest request = new ChangePasswordRequest();
            // confirmPassword serves only the check above and is not sent.
            request.setNewPassword(newPassword.get());

            ApiServiceFactory.create(UserApi.class).changePassword(request)
                    .compose(HttpResultTransformer.handle_result())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PasswordChangeObserver(UserSafetyChangePasswordViewModel.this));
        }
    };

    public UserSafetyChangePasswordViewModel(Application application) {
        super(application);
    }
}
