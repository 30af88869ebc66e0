/*
 * Receives the response to the group pin toggle sent from ChatRoomItemViewModel; it casts each
 * value to String and otherwise ignores every event, errors included.
 */
package app.message.chat;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class ToggleTopGroupCallback implements Observer {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        String str = (String) obj;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
