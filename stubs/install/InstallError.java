package install;

import installstate.InstallState;

/**
 * Stand-in for the OpenInstall SDK's Error (not served here), with the SDK's codes: -1 not
 * initialised, -4 no data, -8 init failed.
 */
public class InstallError {
    public final int code;
    public final String message;

    public InstallError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static InstallError fromState(InstallState.Status status) {
        switch (status) {
            case NOT_INIT:
                return new InstallError(-1, "not initialised");
            case INIT_FAIL:
                return new InstallError(-8, "init failed");
            default:
                return null;
        }
    }
}
