/*
 * Base tracker that takes its event store and subject from a TrackerBuilder, raises the buffer
 * size to at least 2, and sets the global log level from the builder's priority before logging
 * creation. The started flag begins true.
 */
package analytics.tracker;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.storage.DefaultEventStore;
import analytics.store.EventStore;
import logging.LogLevels;
import util.IoUtils;

public abstract class Tracker {
  public Subject subject;
  public final EventStore eventStore;

  public final int bufferSize;
  public final AtomicBoolean started;

  public Tracker(TrackerBuilder trackerBuilder) {
    this.started = new AtomicBoolean(true);
    this.eventStore = trackerBuilder.eventStore;
    this.subject = trackerBuilder.subject;
    int bufferSize = trackerBuilder.bufferSize;
    // Small values are clamped: a bufferSize of 0 or 1 becomes 2, while the default 10 stays 10.
    this.bufferSize = bufferSize < 2 ? 2 : bufferSize;
    // logLevel is static, so each new Tracker replaces the level for every IoUtils caller.
    IoUtils.logLevel = LogLevels.fromCode(trackerBuilder.priority);
    IoUtils.debug("a", "Tracker created successfully.");
  }

  public static final class TrackerBuilder {
    public final EventStore eventStore;
    public Subject subject;
    public int priority = 1;
    public int bufferSize = 10;

    /**
     * Only the store is kept; subject starts null, and priority and bufferSize keep their defaults
     * of 1 and 10 unless they are assigned afterwards.
     */
    public TrackerBuilder(DefaultEventStore store, String namespace, Context context) {
      TimeUnit timeUnit = TimeUnit.SECONDS;
      this.subject = null;
      this.eventStore = store;
    }
  }
}
