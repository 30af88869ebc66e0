package okio.core;

import java.io.IOException;

/**
 * A bridge between a {@link Sink} and a {@link Timeout} that helps with timing out
 * {@link Sink#write(Buffer, long)} calls using {@link Timeout#enter()}/ {@link
 * Timeout#exit}.
 */
public final class TimeoutSink implements Sink {
  public final Timeout timeout;
  public final Sink sink;

  public TimeoutSink(StreamTimeout timeout, StreamSink sink) {
    this.timeout = timeout;
    this.sink = sink;
  }

  @Override
  public final void write(Buffer source, long byteCount) throws IOException {
    // Checks byteCount against source.size before anything is written.
    Util.checkOffsetAndCount(source.size, 0, byteCount);
    while (byteCount > 0L) {
      // Count how many bytes to write. This loop guarantees we split on a segment boundary.
      long toWrite = 0L;
      // Stops after the segment that brings the total to 0x10000 (65,536) bytes or more. With
      // 8192-byte segments that is eight segments per timed write.
      for (Segment s = source.head; toWrite < 0x10000; s = s.next) {
        int segmentSize = s.limit - s.pos;
        toWrite += segmentSize;
        // The last chunk is cut to exactly byteCount and may end inside a segment.
        if (toWrite >= byteCount) {
          toWrite = byteCount;
          break;
        }
      }

      // Emit one write. Only this section is subject to the timeout.
      boolean throwOnTimeout = false;
      timeout.enter();
      try {
        sink.write(source, toWrite);
        byteCount -= toWrite;
        // Set only after success. On failure intercept() has already dequeued the node, so exit()
        // does nothing more.
        throwOnTimeout = true;
      } catch (IOException e) {
        throw timeout.intercept(e);
      } finally {
        timeout.exit(throwOnTimeout);
      }
    }
  }

  @Override
  public final void flush() throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      sink.flush();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.intercept(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public final void close() throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      sink.close();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.intercept(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public final Timeout2 timeout() {
    return timeout;
  }

  @Override public final String toString() {
    return "AsyncTimeout.sink(" + sink + ")";
  }
}
