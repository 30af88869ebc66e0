/*
 * Holds the create-group form, with groupName bound to the input and createClickListener sending
 * the request. A click with an empty name shows a toast and stops. Otherwise it builds a
 * GroupCreateRequest with a fixed default avatar path and posts it through GroupApi.createGroup.
 * The unwrapped response goes through GroupProfileSaver as a completable step, and
 * CreateGroupCallback hears completion or error on the main thread.
 */
package com.lanbevan.group.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import app.chat.action.GroupProfileSaver;

import app.api.request.GroupCreateRequest;

import app.api.GroupApi;

import schedulers.RxSchedulers;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreateGroupViewModel extends BaseViewModel {
    public final ObservableField<String> groupName = new ObservableField<>();
    public Callback callback;
    public final View.OnClickListener createClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // TextUtils.isEmpty treats both a never-set null and an empty string as empty, so
            // either case stops here.
            if (TextUtils.isEmpty(groupName.get())) {
                showToast("群名称为空");
                return;
            }
            final GroupCreateRequest request = GroupCreateRequest.GroupCreateRequestBuilder.anApiGroupCreateRequest()
                    .withAvatar("/GroupAvatar/defaultGroupAvatar.png")
                    .withName(groupName.get())
                    .build();
            CreateGroupCallback createCallback = new CreateGroupCallback(CreateGroupViewModel.this);
            Observable observable = ApiServiceFactory.create(GroupApi.class)
                    .createGroup(request)
                    .compose(HttpResultTransformer.handle_result());
            GroupProfileSaver saver = new GroupProfileSaver();
            // The saver turns each emitted response into a Completable, and false means errors are
            // not delayed, so the first failure ends the chain.
            Completable completable = new ObservableFlatMapCompletableCompletable(observable, saver, false);
            Scheduler io = RxSchedulers.io;
            Completable scheduled = completable.subscribeOn(io).unsubscribeOn(io);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Subscription and the save run on RxSchedulers.io, and CreateGroupCallback is
            // notified on the main thread.
            new CompletableObserveOn(scheduled, mainThread).subscribe(createCallback);
        }
    };

    public CreateGroupViewModel(Application application) {
        super(application);
    }

    public static interface Callback {
    }
}
