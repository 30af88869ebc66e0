package drm;

/**
 * Told when the keys of a protected media session have been restored.
 */
public interface DrmCallback {
    /**
     * No arguments: it only signals that the keys are back.
     */
    void onDrmKeysRestored();
}
