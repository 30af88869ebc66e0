/*
 * Lets the user drag a video player inside its FrameLayout parent by rewriting the player's left
 * and top margins from raw screen coordinates. ACTION_DOWN records the touch point and its offset
 * from the current margins. ACTION_MOVE repositions the player using that offset, and ACTION_UP
 * decides whether the gesture counted as a drag. The fields carry state between these events, so a
 * DOWN must come first.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Drags the player by its margins, clamped to [0, max]; a release after a move consumes the event.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final GSYBaseVideoPlayer player;
    public final int maxLeftMargin;
    public final int maxTopMargin;
    public int offsetX;
    public int offsetY;
    public int downX;
    public int downY;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = player;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                // The offset keeps the grab point fixed under the finger: touching at x=300 with
                // leftMargin 100 gives offsetX 200, and a move to x=350 then sets leftMargin 150.
                offsetX = rawX - lParams.leftMargin;
                offsetY = rawY - lParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // A movement of five pixels or more on either axis from the DOWN point counts as a
                // drag and returns true, which consumes the release; a smaller movement returns
                // false.
                return Math.abs(downY - rawY) >= 5 || Math.abs(downX - rawX) >= 5;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
                params.leftMargin = rawX - offsetX;
                params.topMargin = rawY - offsetY;
                if (params.leftMargin >= maxLeftMargin) {
                    params.leftMargin = maxLeftMargin;
                }
                if (params.topMargin >= maxTopMargin) {
                    params.topMargin = maxTopMargin;
                }
                // The zero floors run after the max caps, so a negative max still ends at 0.
                if (params.leftMargin <= 0) {
                    params.leftMargin = 0;
                }
                if (params.topMargin <= 0) {
                    params.topMargin = 0;
                }
                player.setLayoutParams(params);
                break;
        }
        return false;
    }
}
