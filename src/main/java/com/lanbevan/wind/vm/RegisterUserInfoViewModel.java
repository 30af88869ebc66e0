package com.lanbevan.wind.vm;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.chat.SortableImage;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.tencent.mmkv.MMKV;

import exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import response.LoginResponse;
import router.ARouterHelper;

/**
 * Last step of registration: nickname, gender and avatar go into the request collected by the
 * earlier steps, and the registration logs the new user in.
 */
public class RegisterUserInfoViewModel extends BaseViewModel {

    /**
     * The hosting screen; the avatar picker is started from it.
     */
    public interface RegisterUserInfoListener {
    }

    /**
     * The gender popup on the gender row.
     */
    public static final class GenderClickListener implements View.OnClickListener {
        /**
         * One handler is built per listener, bound to the model given at construction.
         */
        public final GenderClickHandler handler;

        public GenderClickListener(RegisterUserInfoViewModel viewModel) {
            this.handler = new GenderClickHandler(viewModel);
        }

        @Override
        public void onClick(View view) {
            handler.onClick(view);
        }
    }

    public RegisterUserInfoListener listener;

    public ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder builder;

    public final ObservableField<String> name = new ObservableField<>("");
    /**
     * The avatar starts as null, and whatever it holds at submit is sent as is.
     */
    public final ObservableField<String> avatar = new ObservableField<>();
    /**
     * "男" or "女", as shown.
     */
    public final ObservableField<String> sex = new ObservableField<>("男");
    /**
     * The gender choices write the shown gender, so these are the same field.
     */
    public final ObservableField<String> gender = sex;
    /**
     * All three names refer to one field, so setting any of them changes the others.
     */
    public final ObservableField<String> gender_name = sex;

    /**
     * The server's preset avatars, from which the default one was drawn.
     */
    public List<SortableImage> avatarList;

    /**
     * Channel and custom data of the OpenInstall link that brought the user, if any.
     */
    public String channel;
    public String data;

    /**
     * This is created in a field initializer, so the handler gets this model before the
     * constructor body has run.
     */
    public final GenderClickListener genderClickListener = new GenderClickListener(this);

    public RegisterUserInfoViewModel(Application application) {
        super(application);
    }

    public final View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A route with a request code needs an Activity. If the listener is not one, the click
            // does nothing.
            if (listener instanceof Activity) {
                // RegisterUserInfoActivity reads the chosen avatar from the result of request 1325.
                ARouterHelper.getInstance().build("/wind/kit/register/user/info/avatar")
                        .withString("url", avatar.get())
                        .navigation((Activity) listener, 1325);
            }
        }
    };

    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The trimmed nickname is the one that is sent.
            String nickname = name.get() == null ? "" : name.get().trim();
            if (TextUtils.isEmpty(nickname)) {
                showToast("请输入昵称");
                return;
            }
            // When the screen was opened without a builder, the request holds only what this step
            // adds.
            if (builder == null) {
                builder = ApiRegisterAccountRequest.ApiRegisterAccountRequestBuilder.anApiRegisterAccountRequest();
            }
            // "女" maps to 2. Anything else, including null, maps to 1. The source is always
            // "mobile".
            ApiRegisterAccountRequest request = builder
                    .withName(nickname)
                    .withSex("女".equals(sex.get()) ? 2 : 1)
                    .withAvatar(avatar.get())
                    .withSource("mobile")
                    .build();
            showLoading();
            LoginByAccountViewModel.apiService().register(request)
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
                            // This is the same order as the phone login: store the account name,
                            // authenticate, open home, then close.
                            MMKV.mmkvWithID("WIND_IM_LIB").encode("userName", result.getAccount());
                            WindClient.getInstance().authConnections(result);
                            ARouterHelper.getInstance().build("/home/kit/").navigation();
                            // The account step is still open below this one.
                            new CloseClickHandler().onClick(null);
                            // This screen is closed last, after the home route and the close
                            // handler.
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
}
