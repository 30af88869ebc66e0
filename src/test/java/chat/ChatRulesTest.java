package chat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.message.MessageType;
import app.message.TextMessageBody;

/**
 * Rules the chat rests on: the wire codes of the message kinds (16 = merged forward, which sync
 * expects) and unknown codes.
 */
public class ChatRulesTest {
    @Test
    public void messageKindCodes() {
        assertEquals(MessageType.ZipMessage, MessageType.getMessageTypeEnum(16));
        assertEquals(MessageType.Text, MessageType.getMessageTypeEnum(new TextMessageBody().getMessageType().getType()));
        assertEquals(MessageType.Withdrawal, MessageType.getMessageTypeEnum(14));
        assertEquals(MessageType.Error, MessageType.getMessageTypeEnum(999));
    }
}
