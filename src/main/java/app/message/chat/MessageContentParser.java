package app.message.chat;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;

import content.TextMessageContent;
import io.reactivex.functions.Function;

/**
 * Parses a message's stored JSON content into text message content.
 */
public final class MessageContentParser implements Function {

    @Override
    public final Object apply(Object obj) throws Exception {
        MessageEntity entity = (MessageEntity) obj;
        return (TextMessageContent) new Gson().fromJson(entity.getContent(), TextMessageContent.class);
    }
}
