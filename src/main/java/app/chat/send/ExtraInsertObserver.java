/*
 * Single observer that writes a message extra to the database only if the id lookup it subscribes
 * to finds no stored message. Subscription and lookup errors are ignored.
 */
package app.chat.send;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

// 本地没有该消息时才入库
public final class ExtraInsertObserver implements SingleObserver<List<MessageEntity>> {

    public final MessageExtra extra;

    public ExtraInsertObserver(final MessageExtra extra) {
        this.extra = extra;
    }

    @Override
    public void onSubscribe(final Disposable d) {

    }

    @Override
    public void onSuccess(final List<MessageEntity> messageEntities) {
        // A null or empty result means the message is not stored yet. Any existing row blocks the
        // insert, so repeated saves of the same id never create a duplicate.
        if (null == messageEntities || messageEntities.size() <= 0) {
            MessageDaoImpl.insertMessage(this.extra);
        }
    }

    @Override
    public void onError(final Throwable e) {

    }
}
