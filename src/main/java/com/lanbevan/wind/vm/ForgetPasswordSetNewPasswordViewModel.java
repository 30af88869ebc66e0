/*
 * Backs the last forget-password step, where the new password is typed twice. account, questionId
 * and answer are set by the caller from the earlier steps, and password and confirmPassword are
 * bound from the view. On submit, matching passwords are sent with those values as a set-password
 * request on the io scheduler. ForgetPasswordNewPasswordObserver receives the result on the main
 * thread.
 */
package com.lanbevan.wind.vm;

import app.wind.account.ForgetPasswordNewPasswordObserver;

import android.app.Application;
import android.view.View;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.databinding.ObservableField;

import api.ApiService;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import forget.ForgetPasswordSetPasswordRequest;

import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgetPasswordSetNewPasswordViewModel extends BaseViewModel {

    public String account;

    /**
     * Id of the answered security question; it stays zero until the caller sets it.
     */
    public int questionId;

    /**
     * Answer to that question, sent again together with the new password.
     */
    public String answer;

    public final ObservableField<String> password=new ObservableField<>();

    public final ObservableField<String> confirmPassword=new ObservableField<>();

    public ForgetPasswordSetNewPasswordViewModel(Application application) {
        super(application);
    }

    public final View.OnClickListener submitClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The password field starts with no value and must be filled in; the two fields
            // must match before anything is sent.
            if (password.get() != null && password.get().equals(confirmPassword.get()))
            {
                // Only null and equality are checked. No length rule applies, and the password is
                // sent untrimmed.
                ForgetPasswordSetPasswordRequest request=new ForgetPasswordSetPasswordRequest();
                request.setAccount(account);
                request.setAnswer(answer);
                request.setQuestionId(questionId);
                request.setPassword(password.get());
                // The observer is given this view model so it can act on it when the reply
                // arrives.
                ForgetPasswordNewPasswordObserver observer=new ForgetPasswordNewPasswordObserver(ForgetPasswordSetNewPasswordViewModel.this);
                Scheduler ioScheduler = RxSchedulers.io;
                ApiServiceFactory.create(ApiService.class).setPassword(request)
                        .compose(HttpResultTransformer.handle_result())
                        .subscribeOn(ioScheduler)
                        .unsubscribeOn(ioScheduler)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }
            else
            {
                // The toast asks the user to enter the same password. It shows when the first
                // field is null or the two fields differ.
                showToast("请输入相同的密码");
            }

        }
    };

}
