/*
 * Shows toasts with the application context from Utils.getApp. Every public method funnels into
 * toast, which uses short or long duration and posts to the main thread when called from
 * elsewhere.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts shown on the main thread with the application context.
 */
public final class ToastUtils2 {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread whatever thread calls show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils2() {
    }

    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showMessage(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showError(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    private static void toast(final CharSequence text, final int duration) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = Utils.getApp();
        // Without an application object, nothing is shown.
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, duration).show());
        }
    }
}
