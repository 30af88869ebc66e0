package com.lanbevan.wind.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import api.ApiService;

import app.api.request.LoginRequest;
import app.wind.account.LoginByAccountObserver;
import app.wind.account.LoginByAccountQuickRegisterObserver;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanbevan.wind.R;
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

/**
 * Model of the account tab of the login screen: account and password, the eye toggle, the
 * one-click register button (shown by the server's register config) and the links to register,
 * to the forgotten password and to the agreement.
 */
public class LoginByAccountViewModel extends BaseViewModel {

    /**
     * The screen hosting this model. It shows the one-click register result, which the model
     * posts on LiveEventBus "save_acc_and_password".
     */
    public interface ViewStateListener {
    }

    public ViewStateListener viewStateListener;

    public final ObservableField<String> title = new ObservableField<>("账号登录");
    public final ObservableField<String> account = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableBoolean remember = new ObservableBoolean();
    /**
     * Starts on the "show" icon to match passwordVisible being false. eyeClick keeps the two in
     * step.
     */
    public final ObservableInt eyeIcon = new ObservableInt(R.mipmap.ic_login_password_input_show);
    public final ObservableBoolean passwordVisible = new ObservableBoolean(false);
    public final ObservableBoolean agreementChecked = new ObservableBoolean(true);

    /**
     * Set by LoginByAccountQuickRegisterObserver when the register config allows one-click register.
     */
    public final ObservableBoolean quickRegister = new ObservableBoolean(false);

    /**
     * Channel and custom data of the OpenInstall link that brought the user, if any.
     */
    public String channel;
    public String data;

    public final LoginClickHandler loginHandler = new LoginClickHandler();
    public final RegisterClickHandler registerHandler = new RegisterClickHandler();
    public final ProtocolClickHandler protocolHandler = new ProtocolClickHandler();

    /**
     * Has two side effects, each once per model: it reads the saved account and it starts the
     * register-config request.
     */
    public LoginByAccountViewModel(Application application) {
        super(application);
        // The last account that logged in is filled in again.
        MMKV store = MMKV.mmkvWithID("WIND_IM_LIB");
        String userName = store.decodeString("userName", "");
        // A missing or empty name leaves the field at its initial empty value.
        if (!TextUtils.isEmpty(userName)) {
            account.set(userName);
        }
        // Asks whether one-click register is open; an error leaves it closed.
        apiService().getRegisterConfig()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginByAccountQuickRegisterObserver(this));
    }

    public static ApiService apiService() {
        // Builds a new service on each call. Nothing is cached here.
        return ApiServiceFactory.create(ApiService.class);
    }

    public final View.OnClickListener loginClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The account is trimmed. The password is sent exactly as typed, spaces included.
            String accountText = account.get() == null ? "" : account.get().trim();
            String passwordText = password.get() == null ? "" : password.get();
            // The checks run in order, so with both fields empty only the account message shows.
            if (TextUtils.isEmpty(accountText)) {
                showToast("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(passwordText)) {
                showToast("请输入密码");
                return;
            }
            LoginRequest request = LoginRequest.Builder.anApiLoginRequest()
                    .withAccount(accountText)
                    .withPassword(passwordText)
                    .withLoginType(1)
                    .withSource("mobile")
                    .build();
            showLoading();
            apiService().login(request)
                    .compose(HttpResultTransformer.<LoginResponse>handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginByAccountObserver(LoginByAccountViewModel.this));
        }
    };

    /**
     * One-click register: the server makes an account and a password, the app logs in with them and
     * shows them once (LiveEventBus "save_acc_and_password") so the user can keep them.
     */
    public final View.OnClickListener registerClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing is sent until the config reply has turned one-click register on. That
            // includes while the request is still running and after it failed.
            if (!quickRegister.get()) {
                showToast("暂未开放一键注册");
                return;
            }
            showLoading();
            apiService().quickRegister()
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
                            // Written under the key the constructor reads, so this account is
                            // filled in on the next visit.
                            MMKV.mmkvWithID("WIND_IM_LIB").encode("userName", result.getAccount());
                            WindClient.getInstance().authConnections(result);
                            // Only the one-click register reply carries the generated password, so
                            // it is shown now and never again.
                            LiveEventBus.get("save_acc_and_password").post("账号：" + result.getAccount() + "\n密码：" + result.getPassword());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading ends on every error. Only an ApiException shows a message;
                            // any other error shows nothing.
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

    public final View.OnClickListener clearAccountClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            account.set("");
        }
    };

    public final View.OnClickListener clearPasswordClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            password.set("");
        }
    };

    public final View.OnClickListener eyeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The flag is flipped first, then its new value picks the icon: visible shows the
            // "hint" icon, hidden shows the "show" icon.
            passwordVisible.set(!passwordVisible.get());
            eyeIcon.set(passwordVisible.get() ? R.mipmap.ic_login_password_input_hint : R.mipmap.ic_login_password_input_show);
        }
    };

    /**
     * Both inputs report here; the login button stays usable, the click checks the fields.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
