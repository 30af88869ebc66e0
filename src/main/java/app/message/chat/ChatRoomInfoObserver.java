/*
 * Watches a completable for one chat room row, registering its subscription with the room list's
 * view model. Success only writes a log line, and errors are printed as a stack trace.
 */
package app.message.chat;

import com.lanbevan.message.vm.ChatRoomViewModel;

import log.Logger;

public final class ChatRoomInfoObserver implements io.reactivex.CompletableObserver {
    public final ChatRoomItemViewModel holder;

    public ChatRoomInfoObserver(ChatRoomItemViewModel holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        ((ChatRoomViewModel) this.holder.viewModel).addDisposable(d);
    }

    @Override
    public final void onComplete() {
        Logger.log("获取到新的Room信息了FromNet");
    }
}
