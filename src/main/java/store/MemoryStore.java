package store;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import event.EventPayload;

import preview.MatissePreviewBase;

import app.util.IoUtils;

/**
 * Stores encoded event payloads in memory, keyed by an increasing counter.
 */

public final class MemoryStore implements Store {
    /**
     * Caps how many events one load() returns; put() stores past it without limit.
     */
    public final int capacity;
    public final AtomicLong nextKey;
    public final ConcurrentHashMap<Long, byte[]> payloads;
    public final CopyOnWriteArrayList<Long> keys;

    public MemoryStore(int capacity) {
        this.capacity = capacity;
        nextKey = new AtomicLong(0);
        payloads = new ConcurrentHashMap<>();
        keys = new CopyOnWriteArrayList<>();
    }

    @Override
    public void put(EventPayload event) {
        byte[] temp = ByteCodec.encode((Map) event.data);
        // Keys start at 0 and only grow, so list order is insertion order and load() reads oldest
        // first.
        long key = nextKey.getAndIncrement();
        // The key is listed before its payload is stored, so a concurrent load() may see a key
        // with no payload yet; load() skips it until the payload is there.
        keys.add(key);
        payloads.put(key, temp);
    }

    @Override
    public boolean remove(long key) {
        // Short-circuits: when the key is not listed, the payload map is left untouched and false
        // is returned.
        return keys.remove(key) && payloads.remove(key) != null;
    }

    @Override
    public long size() {
        return keys.size();
    }

    /**
     * Loads at most {@code capacity} stored events, oldest first, together with their keys.
     */
    @Override
    public MatissePreviewBase load() {
        LinkedList<Long> intKeys = new LinkedList<>();
        List<EventPayload> loadedEvents = new ArrayList<>();
        // With capacity 10 and 25 stored events, only the first 10 keys are read. The keys are
        // read from a snapshot, so a concurrent remove() can't shrink the list under the loop.
        List<Long> listed = new ArrayList<>(keys);
        int size = listed.size();
        if (size>capacity){
            size = capacity;
        }
        for (int i = 0; i < size; i++) {
            Long currentKey = listed.get(i);
            // The returned keys line up one to one with the events, so skipped entries (a key
            // removed meanwhile, or one whose payload isn't stored yet) drop out of both lists.
            byte[] stored = currentKey == null ? null : payloads.get(currentKey);
            if (stored == null) {
                continue;
            }
            EventPayload payload = new EventPayload();
            payload.setData( ByteCodec.decode(stored));
            IoUtils.log("MemoryStore"," current key "+currentKey+" payload "+payload);
            intKeys.add(currentKey);
            loadedEvents.add(payload);
        }
        return new MatissePreviewBase(loadedEvents, intKeys);
    }

}
