package app.message;

/**
 * Kinds of chat message and their wire codes ({@code messageType} in the send forms and in sync).
 * 16 is the merged ("zip") forward, as the sync code in WindClient expects.
 */
public enum MessageType {
    /**
     * Error is no real wire kind; it only marks a code with no match.
     */
    Error(-1),
    Text(1),
    Image(2),
    Audio(3),
    Video(4),
    File(5),
    Card(6),
    Map(7),
    Reply(8),
    UserRedPack(9),
    GroupFixRedPack(10),
    GroupRandomRedPack(11),
    Transfer(12),
    RedPackSystem(13),
    Withdrawal(14),
    System(15),
    ZipMessage(16),
    UserRedPackWasGet(17),
    UserRedPackOutTime(18),
    GroupRedPackWasGet(19),
    GroupRedPackOutTime(20),
    GroupRedPackGetFinish(21);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The kind for a wire code; unknown codes give {@link #Error}. */
    public static MessageType getMessageTypeEnum(int type) {
        // Linear scan over a fresh copy of values() on each call; the first equal code wins.
        for (MessageType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return Error;
    }
}
