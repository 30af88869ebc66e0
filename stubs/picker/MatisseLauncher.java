package picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Matisse's entry object (Matisse.from(...), Matisse is not served here): the
 * activity, or fragment, that starts the picker and gets its result.
 */
public final class MatisseLauncher {

    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    private MatisseLauncher(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        // Null for an activity; Matisse wraps null instead.
        this.fragmentRef = fragment == null ? null : new WeakReference<>(fragment);
    }

    public static MatisseLauncher from(Activity activity) {
        return new MatisseLauncher(activity, null);
    }

    public static MatisseLauncher from(Fragment fragment) {
        return new MatisseLauncher(fragment.getActivity(), fragment);
    }
}
