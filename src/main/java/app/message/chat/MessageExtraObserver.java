/*
 * Single observer that sets a group message row's extra to the loaded MessageExtra, which notifies
 * the row's bindings when the instance differs. Its subscription is tied to the row's view model
 * disposables. Errors keep the current extra.
 */
package app.message.chat;

import com.selmetix.imlib.db.entity.MessageExtra;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class MessageExtraObserver implements SingleObserver<MessageExtra> {

    public final GroupMessageItem item;

    public MessageExtraObserver(GroupMessageItem item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
        item.viewModel.addDisposable(d);
    }

    @Override
    public void onSuccess(MessageExtra messageExtra) {
        item.extra.set(messageExtra);
    }

    @Override
    public void onError(Throwable e) {

    }
}
