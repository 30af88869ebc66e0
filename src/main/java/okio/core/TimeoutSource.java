package okio.core;

import java.io.IOException;

import okio.Buffer;
import okio.Source;

/**
 * A bridge between a {@link Source} and a {@link Timeout} that helps with timing out
 * {@link Source#read(Buffer, long)} calls using {@link Timeout#enter()}/
 * {@link Timeout#exit}.
 */
public final class TimeoutSource implements Source {
  public final Timeout timeout;
  public final Source source;

  public TimeoutSource(Timeout timeout, Source source) {
    this.timeout = timeout;
    this.source = source;
  }

  @Override
  public final long read(Buffer sink, long byteCount) throws IOException {
    // Stays false unless the read returns. A failed read reports its own exception, which
    // intercept() wraps only if the timeout fired.
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      // Requests byteCount bytes from the underlying source.
      long result = source.read(sink, byteCount);
      throwOnTimeout = true;
      return result;
    } catch (IOException e) {
      throw timeout.intercept(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  /**
   * Close is timed the same way, so a close that outlasts the deadline also ends in a timeout
   * exception.
   */
  @Override public final void close() throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      source.close();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.intercept(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public final okio.Timeout timeout() {
    return timeout;
  }

  @Override public final String toString() {
    return "AsyncTimeout.source(" + source + ")";
  }
}
