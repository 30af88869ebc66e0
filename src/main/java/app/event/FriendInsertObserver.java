/*
 * Completable observer that, once the awaited work completes, announces the stored friend id on
 * the "friend_insert" event bus channel; errors and subscription are ignored, so a failed insert
 * posts nothing.
 */
package app.event;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class FriendInsertObserver implements CompletableObserver {

    public final long friendId;

    public FriendInsertObserver(long friendId) {
        this.friendId = friendId;
    }

    @Override
    public final void onComplete() {
        LiveEventBus.get("friend_insert", Long.class).post(friendId);
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }
}
