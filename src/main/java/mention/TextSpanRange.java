/*
 * Immutable pairing of a start offset and an end offset with a member uid.
 */
package mention;

public final class TextSpanRange {

    public final int start;
    public final int end;
    public final long uid;

    public TextSpanRange(int start, int end, long uid) {
        this.start = start;
        this.end = end;
        this.uid = uid;
    }
}
