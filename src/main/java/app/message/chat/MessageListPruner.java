/*
 * After a Completable delete finishes, drops every row from the view model's list whose message id
 * is in messageIds. Selection mode is left as soon as the operation is subscribed, before the
 * result is known. A failure leaves the list unchanged.
 */
package app.message.chat;

import com.lanbevan.message.vm.MessageViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class MessageListPruner implements CompletableObserver {
    public final MessageViewModel viewModel;
    public final ArrayList messageIds;

    public MessageListPruner(MessageViewModel messageViewModel, ArrayList arrayList) {
        this.viewModel = messageViewModel;
        this.messageIds = arrayList;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
        this.viewModel.exitSelectMode();
    }

    @Override
    public final void onComplete() {
        Iterator iterator = this.viewModel.items.iterator();
        while (iterator.hasNext()) {
            String messageId = ((MessageExtraItem) iterator.next()).getExtra().getMessageId();
            if (this.messageIds.contains(messageId)) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the scan. Every matching row goes, not just the first.
                iterator.remove();
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
    }
}
