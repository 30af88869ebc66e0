/*
 * Builds a stored message's one-line preview from its type. Text, reply and system types parse the
 * JSON content with Gson and return its content field. Media, card, location, transfer, red-packet
 * and merged-record types return fixed bracketed labels, and a recall returns a fixed sentence.
 * Any other type, or any parse failure, returns "".
 */
package helper;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.message.MessageType;
import app.message.SystemMessageBody;
import app.message.TextMessageBody;

/**
 * The preview text of a message (message_show): the text of text and reply messages, the
 * content of system messages, and a bracketed label such as "[图片]" for the other kinds.
 */
public final class MessageShowHelper {

    private MessageShowHelper() {
    }

    public static String getMessageShow(MessageEntity message) {
        MessageType type = message.getMessageType();
        // A missing type returns "" here, because switching on a null enum would throw a
        // NullPointerException.
        if (type == null) {
            return "";
        }
        try {
            switch (type) {
                case Text:
                case Reply: {
                    // Reply shares the text body class. A null content string makes fromJson
                    // return null, which the body check turns into "".
                    TextMessageBody body = new Gson().fromJson(message.getContent(), TextMessageBody.class);
                    return body == null || body.getContent() == null ? "" : body.getContent();
                }
                case System: {
                    SystemMessageBody body = new Gson().fromJson(message.getContent(), SystemMessageBody.class);
                    return body == null || body.getContent() == null ? "" : body.getContent();
                }
                case Image:
                    return "[图片]";
                case Audio:
                    return "[语音]";
                case Video:
                    return "[视频]";
                case File:
                    return "[文件]";
                case Card:
                    return "[名片]";
                case Map:
                    return "[位置]";
                case Transfer:
                    return "[转账]";
                case UserRedPack:
                case GroupFixRedPack:
                case GroupRandomRedPack:
                    // The three red-packet types all share one label.
                    return "[红包]";
                case ZipMessage:
                    return "[聊天记录]";
                case Withdrawal:
                    return "撤回了一条消息";
                default:
                    return "";
            }
        } catch (RuntimeException e) {
            return "";
        }
    }
}
