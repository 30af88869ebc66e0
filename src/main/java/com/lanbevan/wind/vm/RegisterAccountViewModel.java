/*
 * Backs the account registration screen. Account and password are bound from the view, and a
 * TextWatcher recomputes canRegister after each edit. A toggle flips password visibility together
 * with its icon. The register button checks the length rules again and shows a toast for the first
 * one broken. When both rules pass, it zips an account check with the register config fetch
 * through FunctionRegisterAccount and hands the result to RegisterAccountObserver on the main
 * thread.
 */
package com.lanbevan.wind.vm;

import app.wind.account.RegisterAccountObserver;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import api.ApiService;
import api.FunctionRegisterAccount;

import com.lanbevan.wind.R;
import com.selmetix.imlib.WindClient;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.request.RegisterCheckAccountRequest;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RegisterAccountViewModel extends BaseViewModel {

    /**
     * Both fields start non-null, so trim() in the listeners works before any edit.
     */
    public final ObservableField<String> account = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");

    public final ObservableBoolean canRegister = new ObservableBoolean();

    public final ObservableInt passwordIcon = new ObservableInt();
    public final ObservableBoolean passwordVisible = new ObservableBoolean();

    /**
     * Starts checked. Neither the watcher nor the register click reads it.
     */
    public final ObservableBoolean agreeChecked = new ObservableBoolean(true);

    public final ObservableField<SpannableStringBuilder> agreement = new ObservableField<>();

    public RegisterAccountViewModel(Application application) {
        super(application);

        String version = "";

        ObservableField<String> appVersion = new ObservableField<>();

        // Initial state is password hidden, shown with the "show" icon.
        passwordIcon.set(R.mipmap.ic_login_password_input_show);
        passwordVisible.set(false);


        // Reads the app's versionName. On NameNotFoundException, version keeps its initial value
        // and the stack trace is printed.
        try {
            PackageInfo info = WindClient.getApplication().getPackageManager().getPackageInfo(WindClient.getApplication().getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appVersion.set(version);
    }


    /**
     * Finishes every open RegisterAccountActivity when the close button is clicked.
     */
    public final CloseClickHandler closeListener= new CloseClickHandler();

    public final View.OnClickListener registerClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Lengths are checked on trimmed text, but the request below uses the untrimmed
            // account.
            String accountText = account.get().trim();
            String passwordText = password.get().trim();

            // The account is checked before the password. For example, a 5-character account shows
            // the account toast even when the password is also out of range.
            if ( !TextUtils.isEmpty(accountText) && accountText.length() >= 6 && accountText.length() <= 12) {

                // The password must be 6 to 20 characters after trimming.
                if (passwordText.length() >= 6 && passwordText.length() <= 20) {

                    RegisterCheckAccountRequest request = RegisterCheckAccountRequest.Builder.anApiRegisterCheckAccountRequest()
                            .withAccount(account.get())
                            .build();
                    RegisterAccountObserver observer = new RegisterAccountObserver(RegisterAccountViewModel.this);
                    ApiService apiService = ApiServiceFactory.create(ApiService.class);
                    Scheduler ioScheduler = RxSchedulers.io;
                    // zip emits only after both calls have emitted, pairing their first items, and
                    // an error from either goes to the observer. No HttpResultTransformer is
                    // applied here.
                    Observable.zip(
                            apiService.checkRegisterAccount(request),
                            apiService.getRegisterConfig(),
                            new FunctionRegisterAccount())
                            .subscribeOn(ioScheduler)
                            .unsubscribeOn(ioScheduler)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                }

                else
                {
                    // The toast says the password must be 6 to 20 characters long.
                    showToast("密码长度为6-20位");
                }

            }
            else
            {
                // The toast says the account must be 6 to 12 characters long.
                showToast("账号长度为6-12位");
            }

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

            String accountText = account.get().trim();
            String passwordText = password.get().trim();

            // Uses the same ranges as the click handler. For example, "user01" with "abc123"
            // enables registration, while a 13-character account disables it.
            if ( !TextUtils.isEmpty(accountText) && passwordText.length() >= 6 && passwordText.length() <= 20 && accountText.length() >= 6 && accountText.length() <= 12) {
                canRegister.set(true);
            } else {
                canRegister.set(false);
            }
        }
    };

    public final View.OnClickListener passwordToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The flag flips first, and the icon is then chosen from the new state: hidden uses
            // the "show" icon, visible uses the "hint" icon.
            passwordVisible.set(!passwordVisible.get());

            if (!passwordVisible.get())
            {
                passwordIcon.set(R.mipmap.ic_login_password_input_show);
            }
            else
            {
                passwordIcon.set(R.mipmap.ic_login_password_input_hint);
            }

        }
    };
}
