/*
 * Sets a chat screen's window background, either from a picture file whose path is kept in shared
 * settings or from a solid color. applyChatBackground decides which. A non-empty path to an
 * existing file is loaded asynchronously by Glide into a WindowBackgroundTarget. That target's
 * onResourceReady later puts the drawable on the same activity's window. Otherwise the fallback
 * color is set at once.
 */
package app.groupmessage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selmetix.imlib.db.manager.CommSettingManager;
import android.app.Activity;

import java.io.File;

public final class WindowBackgroundTarget extends SimpleTarget {
    public final Activity activity;

    public WindowBackgroundTarget(Activity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast holds because applyChatBackground builds the request with asDrawable.
        this.activity.getWindow().setBackgroundDrawable((Drawable) obj);
    }

    /** 设置聊天背景 on a chat screen, as the mass-send screen does: the stored picture, else #F5F6FA. */
    public static void applyChatBackground(Activity chatActivity) {
        String background = CommSettingManager.getMessageBackground();
        // TextUtils.isEmpty covers both a null and an empty path, and the exists check covers a
        // path whose file is missing.
        if (!TextUtils.isEmpty(background) && new File(background).exists()) {
            Glide.with(chatActivity).asDrawable().load(new File(background)).into(new WindowBackgroundTarget(chatActivity));
        } else {
            chatActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F5F6FA")));
        }
    }
}
