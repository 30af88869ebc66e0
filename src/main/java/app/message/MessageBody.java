/*
 * Common contract for chat message payloads: a type tag and a JSON form.
 */
package app.message;

public interface MessageBody {

    /**
     * 消息类型
     */
    MessageType getMessageType();

    /**
     * 把消息body，变成json
     */
    String toJson();
}
