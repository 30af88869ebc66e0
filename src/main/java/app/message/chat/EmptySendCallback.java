/*
 * SendCallback whose four methods do nothing, for sends where subscription, progress, result and
 * failure are not needed.
 */
package app.message.chat;

import callback.SendCallback;
import io.reactivex.disposables.Disposable;

public final class EmptySendCallback implements SendCallback {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onProgress(int progress, String messageId) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
