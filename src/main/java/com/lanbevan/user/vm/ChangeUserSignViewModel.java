/*
 * View model for editing the user's own signature. The constructor seeds sign from the locally
 * stored own profile. save sends a profile update that copies avatar, age, name and sex from that
 * record and takes the signature from sign. The response then goes through InsertUserRefreshAction
 * before a success message is shown and the view is finished; an API error shows its display
 * message.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.UserApi;
import app.api.request.UpdateMineProfileRequest;
import app.chat.action.InsertUserRefreshAction;
import exception.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import observer.ApiObserver;

/**
 * Edit my signature; save sends it with the rest of my stored profile and closes the screen.
 */
public class ChangeUserSignViewModel extends BaseViewModel {

    /**
     * Starts as an empty string and stays so when there is no stored profile or it has no
     * signature.
     */
    public final ObservableField<String> sign = new ObservableField<>("");

    public final View.OnClickListener save = v -> save();

    public ChangeUserSignViewModel(@NonNull Application application) {
        super(application);
        UserEntity mine = UserDaoImpl.getMine();
        if (mine != null && mine.getSignature() != null) {
            sign.set(mine.getSignature());
        }
    }

    public void save() {
        // The profile is read again at save time, so the other fields sent are the ones stored
        // now; with no stored profile nothing is sent.
        UserEntity mine = UserDaoImpl.getMine();
        if (mine == null) {
            return;
        }
        ApiServiceFactory.create(UserApi.class)
                .updateMineProfile(UpdateMineProfileRequest.UpdateMineProfileRequestBuilder.anApiUpdateMIneProfileRequest()
                        .withAvatar(mine.getAvatar())
                        .withAge(mine.getAge())
                        .withName(mine.getName())
                        .withSignature(sign.get())
                        .withSex(mine.getSex())
                        .build())
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new InsertUserRefreshAction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        showMessage("修改成功");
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
