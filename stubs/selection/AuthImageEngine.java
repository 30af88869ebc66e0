package selection;

/**
 * Stand-in for Matisse's CaptureStrategy (Matisse is not served here): where camera shots go, by
 * the app's file provider authority.
 */
public final class AuthImageEngine {

    public final boolean isPublic;
    public final String authority;

    public AuthImageEngine(String authority) {
        this(false, authority);
    }

    public AuthImageEngine(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
