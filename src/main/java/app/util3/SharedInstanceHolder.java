/*
 * getInstance creates the instance on its first call and rechecks null under the class lock, so
 * racing first callers build only one.
 */
package app.util3;

public final class SharedInstanceHolder {
    public static SharedInstanceHolder instance;
    public static SharedInstanceHolder getInstance() {
        if (instance == null) {
            synchronized (SharedInstanceHolder.class) {
                if (instance == null) {
                    instance = new SharedInstanceHolder();
                }
            }
        }
        return instance;
    }
}
