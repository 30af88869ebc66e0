/*
 * Places a video view centred in its container and reads the width of the rendered surface.
 */
package ui.video;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class VideoLayoutHelper {
    public View videoView;

    public static void addCenteredView(ViewGroup parent, View view) {
        // Show type 0 fills the parent. Any other type uses -2 (WRAP_CONTENT) so the view keeps
        // its own size while still being centred.
        int size = (GSYVideoType.getShowType() != 0) ? -2 : ViewGroup.LayoutParams.MATCH_PARENT;
        // Parents other than RelativeLayout or FrameLayout are left unchanged, and the view is not
        // added.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(size, size);
            relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(view, relativeParams);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(size, size);
            frameParams.gravity = Gravity.CENTER;
            parent.addView(view, frameParams);
        }
    }

    public final int getRenderWidth() {
        View view = videoView;
        // Returns 0 when no view is set. A set view must be an a_2, or the cast throws
        // ClassCastException.
        return view != null ? ((com.shuyu.gsyvideoplayer.render.view.a_2) view).getRenderView().getWidth() : 0;
    }
}
