/*
 * Receives OpenInstall wake-up data and stores its data and channel on the given
 * LoginByAccountViewModel. If the delivered data has no channel, it queries OpenInstall.getWakeUp
 * again and stores whatever comes back.
 */
package com.lanbevan.wind.vm;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import log.Logger;

import installdata.AppData;
import installdata.AppError;

import openinstall.OpenInstall;

import wakeup.OpenInstallCallback;
import wakeup.OpenInstallDataCallback;

public final class OpenInstallHandler extends OpenInstallCallback {

    private final LoginByAccountViewModel viewModel;

    public OpenInstallHandler(LoginByAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onWakeUp(AppData appData) {
        // A null or empty channel counts as missing and triggers the second query.
        if (!TextUtils.isEmpty(appData.channel)) {
            //获取数据
            viewModel.data = appData.data;
            viewModel.channel = appData.channel;
            // Logs both stored values at debug level.
            Logger.debug("===========openinstall==========获取到data为" + viewModel.data + "获取到的channel为" + viewModel.channel);
        } else {
            OpenInstall.getWakeUp(new OpenInstallDataCallback() {
                @Override
                public void onWakeUpFinish(@Nullable AppData appData, @Nullable AppError appError) {
                    // A null appData leaves the view model fields unchanged, and appError is never
                    // read. A channel stored here may still be empty.
                    if (appData != null) {
                        //获取数据
                        viewModel.data = appData.data;
                        viewModel.channel = appData.channel;
                        Logger.debug("===========openinstall==========获取到data为" + viewModel.data + "获取到的channel为" + viewModel.channel);
                    }
                }
            });
        }
    }
}
