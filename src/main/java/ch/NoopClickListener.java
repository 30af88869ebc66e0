package ch;

import android.view.View;

/**
 * Consumes a click without doing anything, so taps do not fall through the view.
 */
public final class NoopClickListener implements View.OnClickListener {
    /**
     * Setting any click listener makes the view clickable, so the tap stops here.
     */
    @Override
    public void onClick(View v) {
    }
}
