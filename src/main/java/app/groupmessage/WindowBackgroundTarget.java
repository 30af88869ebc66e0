package app.groupmessage;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbevan.message.ui.KitMassSendMessageActivity;

/**
 * Once Glide has loaded the image, it becomes the activity window's background.
 */
public final class WindowBackgroundTarget extends SimpleTarget {
    public final KitMassSendMessageActivity activity;

    public WindowBackgroundTarget(KitMassSendMessageActivity kitMassSendMessageActivity) {
        this.activity = kitMassSendMessageActivity;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The loaded resource is cast to Drawable, so the request must load a drawable.
        this.activity.getWindow().setBackgroundDrawable((Drawable) obj);
    }
}
