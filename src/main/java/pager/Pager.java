package pager;

/**
 * Pages of items; ItemListener is the role that app.message.chat.ServiceLocator takes on it.
 */
public final class Pager {

    /**
     * Never instantiated; it only groups the ItemListener type.
     */
    private Pager() {
    }

    /** Declares no member of its own. */
    public interface ItemListener {
    }
}
