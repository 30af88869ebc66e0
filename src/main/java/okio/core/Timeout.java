package okio.core;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * This timeout uses a background worker thread to take action exactly when
 * a deadline is reached.
 *
 * <h3>Use with synchronous I/O</h3>
 *
 * <p>Subclass this to create a timeout that times out a thread that's stuck on
 * a synchronous I/O call. The subclass should typically override {@link
 * Timeout#timedOut} to do something to unblock the stuck thread. For example, by closing the
 * stream or socket upon which it is waiting.
 *
 * <p>Call {@link Timeout#enter()} prior to performing an operation that should be
 * timed out if it runs too long. After the operation, call {@link Timeout#exit}; this will
 * throw InterruptedIOException if a timeout was triggered.
 */
public class Timeout extends okio.Timeout {
  /**
   * The watchdog exits after the queue stays empty this long: 60,000 ms, or 60,000,000,000 ns.
   */
  public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
  public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

  /**
   * The watchdog thread processes a linked list of pending timeouts, sorted in the order to be
   * triggered. This class synchronizes on Timeout.class. This lock guards the queue.
   *
   * <p>Head's 'next' points to the first element of the linked list. The first element is the next
   * node to time out, or null if the queue is empty. The head is null until the watchdog thread
   * is started.
   */
  public static Timeout head;

  /** True if this node is currently in the queue. */
  public boolean inQueue;

  /** The next node in the linked list. */
  public Timeout next;

  /** If scheduled, this is the time that the watchdog should time this out. */
  public long timeoutAt;

  /**
   * Removes and returns the node at the head of the queue once it has timed out. Returns
   * the head node if the queue stayed empty for the idle timeout, or null if the situation
   * changed while waiting.
   */
  public static Timeout awaitTimeout() throws InterruptedException {
    // Get the next eligible node.
    Timeout node = head.next;

    // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
    if (node == null) {
      // The caller must hold the Timeout.class lock, which wait() requires. Elapsed time is
      // measured because wait() can return early on notify or spuriously.
      long startNanos = System.nanoTime();
      Timeout.class.wait(IDLE_TIMEOUT_MILLIS);
      // Reports idle only if the queue is still empty and the full 60 s passed. Otherwise the
      // caller loops.
      return head.next == null && (System.nanoTime() - startNanos) >= IDLE_TIMEOUT_NANOS
          ? head  // The idle timeout elapsed.
          : null; // The situation has changed.
    }

    // Taking the difference keeps this correct even if nanoTime wraps.
    long waitNanos = node.timeoutAt - System.nanoTime();

    // The head of the queue hasn't timed out yet. Await that.
    if (waitNanos > 0) {
      // Waiting is made complicated by the fact that we work in nanoseconds,
      // but the API wants (millis, nanos) in two arguments.
      long waitMillis = waitNanos / 1000000L;
      // For example, 2,500,000 ns splits into 2 ms plus 500,000 ns. The remainder is below
      // 1,000,000, so the int cast cannot overflow.
      waitNanos -= (waitMillis * 1000000L);
      Timeout.class.wait(waitMillis, (int) waitNanos);
      // Returns null even after a full wait, so the caller rechecks the head, which may have
      // changed.
      return null;
    }

    // The head of the queue has timed out. Remove it.
    head.next = node.next;
    // Unlinked nodes are not found by cancelScheduled, which then reports a timeout.
    node.next = null;
    return node;
  }

  public static final class WatchdogThread extends Thread {
    public WatchdogThread() {
      super("Okio Watchdog");
      // Daemon, so a waiting watchdog does not keep the JVM running.
      setDaemon(true);
    }

    @Override public final void run() {
      while (true) {
        try {
          Timeout timedOut;
          // Only the dequeue runs under the lock. timedOut() runs after the lock is released, so a
          // slow callback does not block enter() or exit().
          synchronized (Timeout.class) {
            timedOut = awaitTimeout();

            // Didn't find a node to interrupt. Try again.
            if (timedOut == null) continue;

            // The queue is completely empty. Let this thread exit and let another watchdog thread
            // get created on the next call to enter().
            if (timedOut == head) {
              // Cleared under the lock so the next enter() creates a fresh head and a new
              // watchdog.
              head = null;
              return;
            }
          }

          // Close the timed out node, if one was found.
          timedOut.timedOut();
        } catch (InterruptedException ignored) {
        }
      }
    }
  }

  public Timeout() {
  }

  /**
   * Called when the a timeout has been triggered.
   */
  public void timedOut() {

  }

  /**
   * Prepare to enter a block of code that has an effective timeout. Use this along with {@link
   * #exit} like so: <pre>
   *   Timeout timeout = ...
   *   timeout.enter();
   *   try {
   *     // Do the operation.
   *   } finally {
   *     timeout.exit(true);
   *   }
   * </pre>
   */
  public final void enter() {
    // Each enter() must be paired with exit() or intercept(). A second enter() while still queued
    // throws.
    if (inQueue) throw new IllegalStateException("Unbalanced enter/exit");
    long timeoutNanos = timeoutNanos();
    boolean hasDeadline = hasDeadline();
    if (timeoutNanos == 0 && !hasDeadline) {
      return; // No timeout and no deadline? Don't bother with the queue.
    }
    // Set before locking. With neither a timeout nor a deadline, inQueue stays false and exit() or
    // intercept() return without locking.
    inQueue = true;
    synchronized (Timeout.class) {
      // Start the watchdog thread and create the head node when the first timeout is scheduled.
      if (head == null) {
        // The head is a sentinel that never times out, and real nodes follow it.
        head = new Timeout();
        new WatchdogThread().start();
      }

      long now = System.nanoTime();
      if (timeoutNanos != 0 && hasDeadline) {
        // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
        // Math.min() is undefined for absolute values, but meaningful for relative ones.
        timeoutAt = now + Math.min(timeoutNanos, deadlineNanoTime() - now);
      } else if (timeoutNanos != 0) {
        timeoutAt = now + timeoutNanos;
      } else if (hasDeadline) {
        // The deadline alone is already an absolute nanoTime value.
        timeoutAt = deadlineNanoTime();
      } else {
        // Unreachable, because the early return covers the case with neither set.
        throw new AssertionError();
      }

      // Insert the node in sorted order.
      long remainingNanos = timeoutAt - now;
      Timeout prev = head;
      while (true) {
        // Strict < puts a node after others with equal remaining time, so ties keep insertion
        // order.
        if (prev.next == null || remainingNanos < prev.next.timeoutAt - now) {
          next = prev.next;
          prev.next = this;
          break;
        }
        prev = prev.next;
      }

      // Notify the watchdog thread about the newly scheduled timeout.
      if (prev == head) {
        // Only a new front node can shorten the watchdog's current wait. Inserts further back need
        // no wakeup.
        Timeout.class.notify();
      }
    }
  }

  /**
   * Returns an IOException to represent a timeout. By default this method
   * returns {@link InterruptedIOException}. If {@code cause} is non-null
   * the interrupted exception's cause will be set.
   */
  public IOException newTimeoutException(IOException cause) {
    // Subclasses may override this to return a different IOException.
    InterruptedIOException e = new InterruptedIOException("timeout");
    if (cause != null) {
      e.initCause(cause);
    }
    return e;
  }

  /**
   * Returns {@code cause} unchanged, or a timeout exception wrapping it if the timeout occurred.
   */
  public final IOException intercept(IOException cause) throws IOException {
    // Dequeues as a side effect, so a later exit() in a finally block finds inQueue false and does
    // nothing.
    if (!cancelScheduled()) return cause;
    return newTimeoutException(cause);
  }

  /**
   * Conclude a scoped timeout and throw if it occurred. Use with {@link #enter()}.
   */
  public final void exit(boolean throwOnTimeout) throws IOException {
    // cancelScheduled runs first, so the node is dequeued even when throwOnTimeout is false.
    if (cancelScheduled() && throwOnTimeout) {
      throw newTimeoutException(null);
    }
  }

  /** Removes this node from the queue; returns true if it had already timed out. */
  public final boolean cancelScheduled() {
    // A node that was never queued counts as not timed out.
    if (!inQueue) return false;
    inQueue = false;
    synchronized (Timeout.class) {
      // Remove the node from the linked list.
      Timeout prev = head;
      while (true) {
        // Reaching the end without finding this node means the watchdog already removed it, so it
        // timed out.
        if (prev == null) return true;
        if (prev.next == this) {
          prev.next = next;
          // Clearing the link lets this node be enqueued again by a later enter().
          next = null;
          return false;
        }
        prev = prev.next;
      }
    }
  }
}
