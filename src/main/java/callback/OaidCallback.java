package callback;

/**
 * Receives the device's OAID (advertising id), or null/empty when there is none.
 */
public interface OaidCallback {
    /**
     * Check oaid for both null and empty before use; either means none.
     */
    void onOaid(String oaid);
}
