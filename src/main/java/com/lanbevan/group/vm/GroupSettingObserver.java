package com.lanbevan.group.vm;

import app.chat.action.ContactRepository;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import exception.ApiException;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result of a change to a group's profile or settings: on success the group is synced again from
 * the server, so the stored copy (and every screen reading it) shows what the server accepted; then
 * the runnable runs. Errors show the server's message.
 */
public class GroupSettingObserver implements Observer<Object> {
    public final BaseViewModel viewModel;
    public final long groupId;
    public final String successText;
    public final Runnable afterSync;

    public GroupSettingObserver(BaseViewModel viewModel, long groupId, String successText, Runnable afterSync) {
        this.viewModel = viewModel;
        this.groupId = groupId;
        this.successText = successText;
        this.afterSync = afterSync;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
        viewModel.showLoading();
    }

    @Override
    public void onNext(Object result) {
        // Success waits for a second round trip. The loading indicator stays up until the sync of
        // the group ends.
        ContactRepository.syncGroupProfile(groupId, new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                viewModel.addDisposable(d);
            }

            @Override
            public void onComplete() {
                viewModel.dismissLoading();
                if (successText != null) {
                    viewModel.showMessage(successText);
                }
                // Both successText and afterSync may be null.
                if (afterSync != null) {
                    afterSync.run();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed sync is reported like a failed change, even though the change itself
                // was accepted.
                onFailure(e);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    private void onFailure(Throwable e) {
        viewModel.dismissLoading();
        viewModel.showMessage(e instanceof ApiException ? ((ApiException) e).getDisplayMessage() : "操作失败");
        // afterSync runs on failure too. Callers that close the screen close it either way, and
        // GroupManagerViewModel reloads to show the stored switches again.
        if (afterSync != null) {
            afterSync.run();
        }
    }
}
