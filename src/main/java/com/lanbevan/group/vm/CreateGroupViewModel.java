package com.lanbevan.group.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.g_2;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import operator.FlatMapCompletable;

import app.chat.action.GroupProfileSaver;

import app.api.request.GroupCreateRequest;

import app.api.GroupApi;

import schedulers.RxSchedulers;

import completable.CompletableObserveOn;
import completable.CompletableUnsubscribeOn;

import rx.Completable;
import rx.Observable2;
import rx.Scheduler;

import rxandroid.AndroidSchedulers;
import rxandroid.MainThreadScheduler;

/**
 * Holds the new group name and creates the group on the server with a fixed default avatar.
 */
public class CreateGroupViewModel extends BaseViewModel {
    public final ObservableField<String> groupName = new ObservableField<>();
    public Callback callback;
    public final View.OnClickListener createClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Blank or null names stop here with a toast and no request is sent.
            if (TextUtils.isEmpty(groupName.get())) {
                showToast("群名称为空");
                return;
            }
            final GroupCreateRequest request = GroupCreateRequest.GroupCreateRequestBuilder.anApiGroupCreateRequest()
                    .withAvatar("/GroupAvatar/defaultGroupAvatar.png")
                    .withName(groupName.get())
                    .build();
            CreateGroupCallback createCallback = new CreateGroupCallback(CreateGroupViewModel.this);
            Observable2 observable = ((GroupApi) g_2.c(GroupApi.class))
                    .createGroup(request)
                    .compose(HttpResultTransformer.handle_result());
            GroupProfileSaver saver = new GroupProfileSaver();
            // The saver persists the server's reply as a completable step, so the callback sees
            // completion only after saving.
            Completable completable = new FlatMapCompletable<>(observable, saver);
            Scheduler io = RxSchedulers.io;
            CompletableUnsubscribeOn scheduled = completable.subscribeOn(io).unsubscribeOn(io);
            MainThreadScheduler mainThread = AndroidSchedulers.mainThread();
            // Network and save run on io; the result callback runs on the main thread.
            new CompletableObserveOn(scheduled, mainThread).subscribe(createCallback);
        }
    };

    public CreateGroupViewModel(Application application) {
        super(application);
    }

    public static interface Callback {
    }
}
