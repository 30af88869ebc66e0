/*
 * Hides a loading popup's A view, then clears its B flag; the change is animated with a fade and
 * bounds transition only when B is not set.
 */
package ui.transition;

import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.lxj.xpopup.impl.LoadingPopupView;

public final class LoadingViewHider implements Runnable {
    public final LoadingPopupView loadingView;

    public LoadingViewHider(LoadingPopupView loadingPopupView) {
        this.loadingView = loadingPopupView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadingPopupView loadingPopupView = this.loadingView;
        if (!loadingPopupView.B) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.setDuration(loadingPopupView.getAnimationDuration()).addTransition(new Fade()).addTransition(new ChangeBounds());
            // Starting the delayed transition before the visibility change lets the transition
            // animate that change over the popup's animation duration.
            TransitionManager.beginDelayedTransition(loadingPopupView, transitionSet);
        }
        loadingPopupView.B = false;
        loadingPopupView.getClass();
        loadingPopupView.A.setVisibility(View.GONE);
    }
}
