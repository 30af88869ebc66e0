package app.db;

import android.content.Context;

/**
 * A source of an id of this device or app; null when it has none (app.event.PushHelper is one).
 */
public interface x0_2 {
    /**
     * Callers must handle null, which means this source has no id.
     */
    String a(Context context);
}
