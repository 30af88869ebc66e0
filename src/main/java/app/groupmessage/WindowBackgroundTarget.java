package app.groupmessage;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.app.Activity;

/**
 * Once Glide has loaded the image, it becomes the activity window's background.
 */
public final class WindowBackgroundTarget extends SimpleTarget {
    public final Activity activity;

    public WindowBackgroundTarget(Activity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The loaded resource is cast to Drawable, so the request must load a drawable.
        this.activity.getWindow().setBackgroundDrawable((Drawable) obj);
    }
}
