/*
 * Backs the main tabbed screen. The constructor syncs the signed-in user's profile and uploads a
 * login record, and every subscription is registered with addDisposable. loadSitePost fetches the
 * site announcement and, through the host cast to HomeActivity, stores it on the activity. It uses
 * the last announcement uuid kept in MMKV to decide whether to show the dialog, and may post
 * marquee text on LiveEventBus. Errors from all three requests are received and ignored.
 */
package com.lanbevan.home.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;


import api.user.UserApi;

import app.api.SystemApi;
import chat.SiteAnnouncementResponse;
import app.chat.action.ContactRepository;

import app.track.UserSession;

import com.lanbevan.home.HomeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.api.result.DeleteCommentResult;

import schedulers.RxSchedulers;

import exception.ApiException;

import observer.ApiObserver;

import io.reactivex.CompletableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * tabs主界面 ViewModel
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * Set by the screen. loadSitePost returns early while it is null and otherwise casts it to
     * HomeActivity.
     */
    public HomeHost host;

    public interface HomeHost {
    }

    public HomeViewModel(Application application) {
        super(application);

        // Both requests start in the constructor, before any host can be set, and neither of them
        // reads host.
        fetchLatestUserData();

        uploadLoginRecord();
    }

    private void fetchLatestUserData() {
        ContactRepository.syncMineProfile(new CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Safe to call more than once. The open-dialog check and the stored uuid keep an already seen
     * announcement from showing again unless it is marked always.
     */
    public final void loadSitePost() {
        ApiServiceFactory.create(SystemApi.class).getSitePostV2()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.IO)
                .unsubscribeOn(RxSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DeleteCommentResult<SiteAnnouncementResponse>>() {
                    @Override
                    public void onNext(DeleteCommentResult<SiteAnnouncementResponse> result) {
                        if (host == null) {
                            return;
                        }
                        SiteAnnouncementResponse dto = result.getIncludeNull();
                        HomeActivity homeActivity = (HomeActivity) host;
                        // With no announcement, the next step is queued on UserSession with the
                        // activity's view model.
                        if (dto == null) {
                            UserSession.post(new ShowSitePostCallback((HomeViewModel) homeActivity.viewModel));
                            return;
                        }
                        // Stored on the activity even when no dialog follows, so the activity
                        // always holds the latest announcement.
                        homeActivity.sitePost = dto;
                        //防止对话框重复显示
                        if (homeActivity.dialog == null || !homeActivity.dialog.isShowing()) {
                            MMKV mmkv = MMKV.defaultMMKV();
                            // The default "" keeps equals non-null when nothing is stored yet.
                            // Example: stored "a1", uuid "a1" and always 0 skip the dialog and
                            // post the callback. Uuid "b2" overwrites the stored value and shows
                            // the dialog. The uuid is saved before the dialog is shown.
                            if (dto.getAlways() == 1 || !mmkv.decodeString("site_post", "").equals(dto.getUuid())) {
                                mmkv.encode("site_post", dto.getUuid());
                                homeActivity.showSitePostDialog(dto, true);
                            } else {
                                UserSession.post(new ShowSitePostCallback((HomeViewModel) homeActivity.viewModel));
                            }
                        }

                        // The marquee check runs whatever the dialog branch did, including when a
                        // dialog was already open. Only type 1 with top 1 qualifies.
                        if (dto.getType() == 1 && dto.getTop() == 1) {
                            LiveEventBus.get("site_post_marquee", String.class)
                                    .post(dto.getContent());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onApiComplete() {
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                    }
                });
    }

    /**
     * 上传登录记录
     */
    private void uploadLoginRecord() {
        // Only the disposable is kept; the response body and any error are ignored.
        ApiServiceFactory.create(UserApi.class)
                .uploadLoginRecord()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.IO)
                .unsubscribeOn(RxSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<DeleteCommentResult<String>>() {

                    @Override
                    public void onNext(DeleteCommentResult<String> result) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onApiComplete() {
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

}
