/*
 * Wraps one AnalyticsTracker.enqueue call as a Runnable. The field named tracker holds the Event,
 * and owner holds the AnalyticsTracker.
 */
package analytics.event2;

import event.Event;

public final class PayloadTask implements Runnable {

    public final Event tracker;
    public final AnalyticsTracker owner;
    public final boolean storeFlag;

    public PayloadTask(AnalyticsTracker tracker, Event event, boolean store) {
        owner = tracker;
        this.tracker = event;
        storeFlag = store;
    }

    @Override
    public final void run() {
        AnalyticsTracker.enqueue(owner, tracker, storeFlag);
    }
}
