/*
 * Completable observer that announces a group's id on the "group_message_clear" channel after the
 * awaited work completes.
 */
package app.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.protocol.event.GroupEvent;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class GroupClearObserver implements CompletableObserver {

    public final GroupEvent event;

    public GroupClearObserver(GroupEvent event) {
        this.event = event;
    }

    @Override
    public final void onComplete() {
        // The id is read from the event at completion time, not at construction; on error nothing
        // is posted.
        LiveEventBus.get("group_message_clear", Long.class).post(event.getGroupId());
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
