/*
 * First forget-password step, where the user enters an account name. A TextWatcher recomputes
 * canNext from the bound account field after each edit. The next button sends a check-account
 * request for that account on the io scheduler. ForgetPasswordCheckAccountObserver receives the
 * result on the main thread.
 */
package com.lanbevan.wind.vm;

import app.wind.account.ForgetPasswordCheckAccountObserver;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import api.ApiService;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import forget.ForgetPasswordCheckAccountRequest;

import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ForgetPasswordViewModel extends BaseViewModel {

    /**
     * False until the watcher first runs. It becomes true only for a trimmed account of 6 to 20
     * characters.
     */
    public final ObservableBoolean canNext = new ObservableBoolean();

    /**
     * Starts non-null, so the watcher's trim() does not fail before the first edit.
     */
    public final ObservableField<String> account = new ObservableField<>("");

    public ForgetPasswordViewModel(Application application) {
        super(application);
    }


    public final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            ForgetPasswordCheckAccountRequest request = new ForgetPasswordCheckAccountRequest();
            // The account is sent untrimmed, and this handler does not check canNext itself.
            request.setAccount(account.get());
            ForgetPasswordCheckAccountObserver observer = new ForgetPasswordCheckAccountObserver(ForgetPasswordViewModel.this);

            Scheduler ioScheduler = RxSchedulers.io;
            ApiServiceFactory.create(ApiService.class).checkAccount(request)
                    .compose(HttpResultTransformer.handle_result())
                    .subscribeOn(ioScheduler)
                    .unsubscribeOn(ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        }
    };


    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reads the bound account field, not the Editable passed in.
            String accountText = account.get().trim();

            // For example, "  abc123  " trims to 6 characters and enables next, while a 5- or
            // 21-character account disables it. Any text that passes the length test is also
            // non-empty.
            if (!TextUtils.isEmpty(accountText) && accountText.length() >= 6 && accountText.length() <= 20)
                canNext.set(true);
            else
                canNext.set(false);

        }
    };
}
