/*
 * Shows the login screen's back icon with View.VISIBLE once the animation finishes; start and
 * repeat events do nothing.
 */
package app.login.ui;

import android.view.View;
import android.view.animation.Animation;

import com.lanbevan.wind.activity.LoginActivity;

//可视
public final class ShowAnimationListener implements Animation.AnimationListener {

    public final LoginActivity activity;

    public ShowAnimationListener(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs at the end, so the icon appears only after the animation has played.
        activity.binding.backIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
