package span;

/**
 * A user's name inside a text: [start, end) and whose profile it opens.
 */
public class UserSpanRange {

    public final int start;
    public final int end;
    public final long userId;

    /**
     * Nothing here checks that start <= end or that both lie within the text.
     */
    public UserSpanRange(int start, int end, long userId) {
        this.start = start;
        this.end = end;
        this.userId = userId;
    }
}
