package z;

import w.r_2;

/**
 * Values kept by key until released (app.event.PushHelper is one that keeps none).
 */
public interface b_2 {
    void g(String key, r_2 value);

    /**
     * An implementation that keeps nothing has nothing to give back here.
     */
    r_2 get(String key);

    void release();
}
