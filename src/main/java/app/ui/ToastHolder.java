package app.ui;

import android.widget.Toast;

/**
 * Holder for a Toast
 */
public final class ToastHolder {
    // A single instance for toasts.
    public static Toast toast;
}
