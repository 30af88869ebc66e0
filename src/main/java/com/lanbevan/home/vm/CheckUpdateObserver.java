/*
 * Receives the version-check result and compares the server's version code with the installed
 * package's. When the server's code is higher, it shows a confirm dialog whose confirm button
 * opens the download URL with ACTION_VIEW. Both dialog buttons then call loadSitePost. Without a
 * dialog, onComplete or onError calls it instead, and the offered flag tells onComplete which case
 * applies.
 */
package com.lanbevan.home.vm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import app.api.result.DeleteCommentResult;

import chat.VersionUpdateResponse;

import com.selmetix.kit.common.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result of the version check on the home screen. A newer version is offered in a dialog (its
 * download page opens in the browser); the site announcement is loaded after that, so the two
 * dialogs never overlap.
 */
public final class CheckUpdateObserver implements Observer<DeleteCommentResult<VersionUpdateResponse>> {

    public final HomeViewModel viewModel;
    /**
     * Set once a dialog is shown, so onComplete leaves loadSitePost to the dialog's buttons.
     */
    private boolean offered;

    public CheckUpdateObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<VersionUpdateResponse> result) {
        VersionUpdateResponse update = result.getIncludeNull();
        // A null payload or a code not above the installed one shows nothing; e.g. server 42
        // against installed 42 returns here, and onComplete then loads the announcement.
        if (update == null || update.getVersionCode() <= installedVersionCode()) {
            return;
        }
        offered = true;
        viewModel.showConfirmDialog("发现新版本 " + nz(update.getVersionName()), nz(update.getContent()), "立即更新", false,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (!TextUtils.isEmpty(update.getDownloadUrl())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl()));
                            // Needed because the activity is started from the application context
                            // rather than from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            viewModel.getApplication().startActivity(intent);
                        }
                        viewModel.loadSitePost();
                    }

                    @Override
                    public void onCancel() {
                        viewModel.loadSitePost();
                    }
                });
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loadSitePost();
    }

    @Override
    public void onComplete() {
        if (!offered) {
            viewModel.loadSitePost();
        }
    }

    private int installedVersionCode() {
        try {
            Context context = viewModel.getApplication();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Unreadable package info counts as the highest possible code, so no server version
            // can be newer and no update is offered.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Keeps the text "null" out of the dialog's title and message.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
