/*
 * Shows custom toasts pinned to the top of the screen, built from an icon-and-text layout, with at
 * most one held at a time. showError and showSuccess get the application from WindClient, load
 * their icon and call makeToast. makeToast cancels any earlier toast before creating the next one
 * and returns it for them to show.
 */
package app.ui;

import app.client.res.R;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmetix.imlib.WindClient;

public final class ToastUtils2 {

    /**
     * Holds the last toast built; each makeToast cancels it before replacing it, so an older
     * message stops rather than queueing ahead of the new one.
     */
    public static Toast currentToast;

    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#303030");

    public static Toast makeToast(Application context, String message, Drawable icon,
                                    int textColor, int duration) {
        if (currentToast == null) {
            currentToast = new Toast(context);
        } else {
            currentToast.cancel();
            currentToast = null;
            currentToast = new Toast(context);
        }

        View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.toast_layout, null);
        ImageView toastIcon = layout.findViewById(R.id.toast_icon);
        TextView text = layout.findViewById(R.id.toast_text);

        // The null check comes after the old toast is cancelled and replaced, so a null icon still
        // clears the previous message before throwing.
        if (icon == null) {
            throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
        }
        toastIcon.setBackground(icon);
        text.setTextColor(textColor);
        text.setText(message);
        text.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

        currentToast.setGravity(Gravity.TOP, 0, 0);
        currentToast.setView(layout);
        currentToast.setDuration(duration);

        return currentToast;
    }

    // -----------------Error ---------------------
    public static void showError(String message) {
        Application application = WindClient.getApplication();
        final Drawable icon = application.getDrawable(R.mipmap.ic_toast_error);
        makeToast(application, message, icon, DEFAULT_TEXT_COLOR, Toast.LENGTH_SHORT).show();
    }

    // -----------------Success ---------------------
    public static void showSuccess(String message) {
        Application application = WindClient.getApplication();
        final Drawable icon = application.getDrawable(R.mipmap.ic_kit_toast_success);
        makeToast(application, message, icon, DEFAULT_TEXT_COLOR, Toast.LENGTH_SHORT).show();
    }
}
