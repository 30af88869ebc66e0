/*
 * Saves a friend's short alias and then the longer description as one chain. The alias request
 * runs first and UserAliasUpdater handles its result; only then is the description request sent,
 * and UserAliasDescUpdater handles that reply. The work runs on the IO scheduler and the outcome
 * is delivered on the main thread. userId must be set before submit runs, because both requests
 * are built from it at that moment. An error in the alias step ends the chain, so no description
 * is sent after a failed alias save.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.UserApi;
import app.api.request.FriendLongAliasForm;
import app.api.request.UserUpdateFriendAliasRequest;
import app.chat.action.UserAliasDescUpdater;
import app.chat.action.UserAliasUpdater;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import observer.ApiObserver;

/**
 * A friend's alias (newAlias) and description (confirmAlias): both are saved on the server, then
 * locally, and the screen closes.
 */
public class UserAliasChangeViewModel extends BaseViewModel {

    public final ObservableField<String> newAlias = new ObservableField<>("");
    public final ObservableField<String> confirmAlias = new ObservableField<>("");
    /**
     * Read only inside submit, so a value set after the click is not used; an int field left unset
     * is 0.
     */
    public long userId;

    public final View.OnClickListener submitClickListener = v -> submit();

    public UserAliasChangeViewModel(@NonNull Application application) {
        super(application);
    }

    public void submit() {
        UserApi api = ApiServiceFactory.create(UserApi.class);
        UserUpdateFriendAliasRequest alias = UserUpdateFriendAliasRequest.UserUpdateFriendAliasRequestBuilder
                .anApiUserUpdateFriendAliasRequest().withAlias(newAlias.get()).withFriendUserId(userId).build();
        // Both forms are filled before any request goes out, so the text that is sent is the text
        // present at the tap, even though the description request starts later.
        FriendLongAliasForm desc = new FriendLongAliasForm();
        desc.setFriendUserId(userId);
        desc.setLongAlias(confirmAlias.get());
        // flatMap keeps the order: the description request is created only after the alias step
        // has emitted, and an error in any step skips the remaining steps and goes to onApiError.
        api.updateFriendAlias(alias)
                .compose(HttpResultTransformer.<String>handle_result())
                .flatMap(new UserAliasUpdater(alias))
                .flatMap(s -> api.updateFriendAliasDesc(desc).compose(HttpResultTransformer.<String>handle_result()))
                .flatMap(new UserAliasDescUpdater(alias, desc))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the view model lets it be disposed
                        // with the model, so a reply that arrives after the screen is gone is not
                        // handled.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        showMessage("修改成功");
                        // The screen closes only on success; on an error it stays open so the user
                        // can retry.
                        finishView();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        showError(e.getDisplayMessage());
                    }

                    @Override
                    public void onApiComplete() {
                    }
                });
    }
}
