package installstate;

/**
 * Stand-in for the OpenInstall SDK's init state (not served here).
 */
public final class InstallState {

    public enum Status {
        NOT_INIT, INITING, INIT_FAIL, INIT_SUCCESS
    }

    private InstallState() {
    }
}
