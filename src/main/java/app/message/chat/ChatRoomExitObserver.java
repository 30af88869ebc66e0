/*
 * Observes a completable for one chat room row. Its subscription is registered with the room
 * list's view model. On success the row is removed from that view model's rooms list, and once the
 * list is empty an empty string is posted on the "room_clear" event channel. Errors are ignored,
 * so the row stays in the list.
 */
package app.message.chat;

import com.lanbevan.message.vm.ChatRoomViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class ChatRoomExitObserver implements io.reactivex.CompletableObserver {
    public final ChatRoomItemViewModel holder;

    public ChatRoomExitObserver(ChatRoomItemViewModel holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        ((ChatRoomViewModel) this.holder.viewModel).addDisposable(d);
    }

    @Override
    public final void onComplete() {
        ChatRoomItemViewModel chatRoomItemViewModel = this.holder;
        ((ChatRoomViewModel) chatRoomItemViewModel.viewModel).rooms.remove(chatRoomItemViewModel);
        if (((ChatRoomViewModel) this.holder.viewModel).rooms.isEmpty()) {
            LiveEventBus.get("room_clear", String.class).post("");
        }
    }
}
