/*
 * Touch listener that makes a given panel container invisible when a touch ends, without taking
 * the touch away from the touched view.
 */
package app.inputpanel;

import android.view.MotionEvent;
import android.view.View;

import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;

public final class HideOnTouchListener implements View.OnTouchListener {
    public final View view;

    public HideOnTouchListener(KitMessageExtraFrameLayout view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.view.setVisibility(View.INVISIBLE);
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
