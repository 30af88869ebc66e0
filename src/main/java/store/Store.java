package store;

import event.EventPayload;

import preview.MatissePreviewBase;

/** Interface to define a storage mechanism for storing events. */
public interface Store {

    /**
     * Saves the event.
     *
     * @param payLoad Event to be saved.
     */
    void put(EventPayload payLoad);

    /**
     * Removes event from the store, returns False if there is an issue in removing the event.
     *
     * @param key The generated key for the event.
     * @return boolean True when successfully removed event.
     */
    boolean remove(long key);

    /**
     * Returns the number of events in the store.
     *
     * @return number of events in the store.
     */
    long size();

    /**
     * Loads the stored events together with their keys.
     */
    MatissePreviewBase load();
}
