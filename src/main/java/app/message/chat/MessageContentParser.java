/*
 * Maps a MessageEntity to its text body by parsing its stored JSON content with Gson. Null content
 * gives null, and malformed JSON throws inside the stream.
 */
package app.message.chat;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.message.TextMessageBody;
import io.reactivex.functions.Function;

public final class MessageContentParser implements Function {

    @Override
    public final Object apply(Object obj) throws Exception {
        MessageEntity entity = (MessageEntity) obj;
        return new Gson().fromJson(entity.getContent(), TextMessageBody.class);
    }
}
