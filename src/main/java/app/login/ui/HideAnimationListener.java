/*
 * Hides the login screen's back icon with View.GONE once the animation finishes; start and repeat
 * events do nothing.
 */
package app.login.ui;

import android.view.View;
import android.view.animation.Animation;

import com.lanbevan.wind.activity.LoginActivity;

//不可视
public final class HideAnimationListener implements Animation.AnimationListener {

    public final LoginActivity activity;

    public HideAnimationListener(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs at the end, not the start, so the icon stays visible while the animation
        // plays.
        activity.binding.backIcon.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
