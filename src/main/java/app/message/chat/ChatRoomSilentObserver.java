/*
 * Registers a completable's subscription with the owning room list view model and does nothing
 * else. Both success and failure pass without any visible effect.
 */
package app.message.chat;

import com.lanbevan.message.vm.ChatRoomViewModel;

public final class ChatRoomSilentObserver implements io.reactivex.CompletableObserver {
    public final ChatRoomItemViewModel holder;

    public ChatRoomSilentObserver(ChatRoomItemViewModel holder) {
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
    }
}
