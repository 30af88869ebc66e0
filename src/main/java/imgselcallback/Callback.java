package imgselcallback;

/**
 * Callback of the image selector fragment (ImgSel): told about the pictures picked.
 */
public interface Callback {
    /**
     * Every step has an empty default, so an implementer overrides only the steps it needs.
     */
    default void onSingleImageSelected(String path) {
    }

    default void onImageSelected(String path) {
    }

    default void onImageUnselected(String path) {
    }
}
