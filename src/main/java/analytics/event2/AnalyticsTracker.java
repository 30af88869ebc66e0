/*
 * Builds one flat analytics record from an Event and passes it to the tracker's event store. It
 * does nothing unless the tracker has started. Event fields go in under short string keys. When a
 * subject is attached, its device parameters are merged in, and the event's schema payloads plus
 * the subject's extra schemas are nested under "et".
 */
package analytics.event2;

import analytics.tracker.Subject;
import analytics.tracker.Tracker;
import event.Event;
import logging.IoUtils;
import app.payload.MapPayload;
import app.payload.SchemaPayload;
import threading.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class AnalyticsTracker extends Tracker {

    /**
     * The inherited threadPoolSize is copied into the static ThreadPool.defaultPoolSize after the
     * superclass constructor has set it up, so the value is process-wide rather than per tracker.
     */
    public AnalyticsTracker(Config config) {
        super(config);
        ThreadPool.defaultPoolSize = threadPoolSize;
    }

    public static void enqueue(AnalyticsTracker tracker, Event event, boolean storeFlag) {
        if (!tracker.started.get()) return;
        // Copies the event's list so that adding the subject schemas below leaves event.payloads
        // unchanged.
        List<SchemaPayload> parts = new ArrayList<>(event.payloads);
        MapPayload payload = new MapPayload();
        payload.putString("en", event.eventName);
        payload.putString("ti", event.transactionId);
        payload.putString("di", event.deviceId);
        payload.putString("pv", event.pageView);
        payload.putString("pn", event.pageName);
        payload.putString("si", event.sessionId);
        payload.putString("ms", event.messageSource);
        payload.putString("ect", event.connectionType);
        payload.putSerializable(event.browser, "br");
        payload.putString("ei", event.eventId);
        payload.putString("ts", Long.toString(event.timestamp));
        // The "et" entry is built only inside this branch, so without a subject the event's own
        // schema payloads are not written either.
        if (tracker.subject != null) {
            Map<String, String> tracked = tracker.subject.deviceParams;
            payload.putAll(new HashMap<String, Object>(tracked));
            Subject subject = tracker.subject;
            if (subject != null) {
                if (!subject.objectParams.isEmpty()) {
                    parts.add(new SchemaPayload(tracker.subject.objectParams, "geolocation"));
                }
                if (!tracker.subject.stringParams.isEmpty()) {
                    parts.add(new SchemaPayload(tracker.subject.stringParams, "mobileinfo"));
                }
            }
            // The order follows parts: the event's payloads first, then geolocation, then
            // mobileinfo, each added only if its map is non-empty.
            List<Map<String, Object>> schemas = new LinkedList<>();
            for (SchemaPayload part : parts) {
                schemas.add(part.map);
            }
            Map<String, Object> obj = new HashMap<>();
            obj.put("sa", "push_extra_info");
            obj.put("dt", schemas);
            payload.putSerializable(obj, "et");
        }
        IoUtils.logDebug("a", "Adding new payload to event storage: %s", payload);
        // storeFlag is passed through unchanged from the caller or PayloadTask.
        tracker.eventStore.store(payload, storeFlag);
    }
}
