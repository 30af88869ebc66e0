package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user for permissions (the answer comes back to the activity's
 * onRequestPermissionsResult with {@link #REQUEST_CODE}).
 */
public final class PermissionRequester {
    /**
     * onRequestPermissionsResult compares against this code to tell this answer from other
     * requests.
     */
    public static final int REQUEST_CODE = 1100;

    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
