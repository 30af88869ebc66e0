/*
 * Completable observer that, after the awaited work completes, posts a MessageRemoveEvent built
 * from the kick event's group id and user id on the "message_remove_from_delete_by_user" channel.
 */
package app.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.MessageRemoveEvent;
import com.selmetix.imlib.protocol.event.GroupKickEvent;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class MessageRemoveObserver implements CompletableObserver {

    public final GroupKickEvent event;

    public MessageRemoveObserver(GroupKickEvent event) {
        this.event = event;
    }

    @Override
    public final void onComplete() {
        // A new event object is built for each completion; an error skips the post entirely.
        LiveEventBus.get("message_remove_from_delete_by_user", MessageRemoveEvent.class).post(
                new MessageRemoveEvent(event.getGroupId(), event.getUserId()));
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }
}
