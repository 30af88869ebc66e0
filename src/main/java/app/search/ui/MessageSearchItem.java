/*
 * Holds one message found by a history search. When its row is tapped, it opens the group or
 * one-to-one chat that contains the message, passing the room id and the message's database id so
 * the chat can locate that message.
 */
package app.search.ui;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.common.vm.SearchHistoryMessageViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;

import router.ArouterUtils;
import base.BaseItemViewModel;

public final class MessageSearchItem extends BaseItemViewModel {

    public final ObservableField<MessageExtra> message = new ObservableField<>();

    /**
     * The message must be set before a tap; the constructor sets it, and a null value would fail
     * at the first get() call.
     */
    public final View.OnClickListener navigateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 消息跳转
            if (message.get().isGroup()) {
                ArouterUtils.build("/message/group/").withLong("roomId", message.get().getRoomId())
                        .withInt("messageDbId", message.get().getId()).navigation();
            } else {
                ArouterUtils.build("/message/user/")
                        .withLong("roomId", message.get().getRoomId())
                        .withInt("messageDbId", message.get().getId()).navigation();
            }
        }
    };

    public MessageSearchItem(SearchHistoryMessageViewModel searchHistoryMessageViewModel,
                      MessageExtra messageExtra) {
        super(searchHistoryMessageViewModel);
        this.message.set(messageExtra);
    }
}
