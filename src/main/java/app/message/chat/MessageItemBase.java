package app.message.chat;

import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

/**
 * Base of the group chat rows: a message row (see {@link MessageExtraItem}) that also hands out
 * its stored message.
 */
public class MessageItemBase<VM extends BaseViewModel> extends MessageExtraItem<VM> {

    public MessageItemBase(VM viewModel, MessageExtra extra, long time) {
        super(viewModel, extra, time);
    }

    /** The stored message of this row (null once the row was cleared). */
    public final MessageEntity getMessageEntity() {
        // Returned as a MessageEntity, which compiles only because MessageExtra is a
        // MessageEntity.
        return getExtra();
    }
}
