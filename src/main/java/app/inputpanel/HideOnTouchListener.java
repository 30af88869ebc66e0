package app.inputpanel;

import android.view.MotionEvent;
import android.view.View;

import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;

/**
 * Hides the extra panel once a touch on the input ends.
 */
public final class HideOnTouchListener implements View.OnTouchListener {
    public final View view;

    public HideOnTouchListener(KitMessageExtraFrameLayout view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, and visibility 4 is View.INVISIBLE.
        if (motionEvent.getAction() == 1) {
            this.view.setVisibility(4);
        }

        // Returning false lets the input still handle the touch, for example focus and cursor
        // placement.
        return false;
    }
}
