/*
 * Send callback whose four methods all have empty bodies. A send that uses it ignores progress,
 * errors, the subscription and the result.
 */
package com.lanbevan.message.ui.fragment;

import callback.SendCallback;

import io.reactivex.disposables.Disposable;

public final class AudioSendCallback implements SendCallback {
    @Override
    public final void onProgress(int i, String str) {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
