package listener;

/**
 * Told when the OAID is ready.
 */
public interface OaidListener {
    /**
     * The OAID is not passed here; a listener has to read it itself.
     */
    void onReady();
}
