package collections;

import java.util.ArrayList;

/**
 * Plain list of registered entries (observers, disposables), taken out as a whole when released.
 */
public class ObserverList<T> extends ArrayList<T> {
}
