/*
 * Sends one join request for groupId, with the reason the user typed, and closes the screen once
 * the server accepts it. The caller must set groupId before the submit button is used, because it
 * is sent as it stands. A loading indicator covers the whole call, from subscription to result.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import app.api.GroupApi;
import app.api.request.GroupJoinRequest;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

/**
 * Asks to join a group that checks join requests, with a short reason for its managers.
 */
public class GroupRequestJoinDescViewModel extends BaseViewModel {
    public long groupId;
    public final ObservableField<String> desc = new ObservableField<>();

    public final View.OnClickListener submitClickListener = v -> {
        GroupJoinRequest request = GroupJoinRequest.GroupJoinRequestBuilder.anApiGroupJoinRequest()
                .withGroupId(groupId)
                .withMessage(desc.get() == null ? "" : desc.get())
                .build();
        ApiServiceFactory.create(GroupApi.class)
                .joinGroupCommit(request)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the view model, the same way the group settings screens
                        // register their calls.
                        addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        dismissLoading();
                        showMessage("已发送入群申请");
                        // The screen closes only on success.
                        finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // On failure the screen stays open with the entered reason, so the user
                        // can submit again. ApiException provides the display text, and other
                        // errors show a fixed one.
                        showMessage(e instanceof ApiException ? ((ApiException) e).getDisplayMessage() : "发送失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    };

    public GroupRequestJoinDescViewModel(Application application) {
        super(application);
    }
}
