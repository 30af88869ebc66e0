package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * Tells when the soft keyboard opens or closes, judged by how much of the window the visible
 * frame lost (more than a quarter of the height counts as the keyboard).
 */
public final class SoftInputWatcher {
    public interface SoftInputListener {
        void onSoftInputChanged(boolean shown);
    }

    private SoftInputWatcher() {
    }

    /** True when the window draws under a translucent status bar. */
    public static boolean isTranslucentStatus(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * Calls the listener each time the keyboard's state changes while the activity is shown; the
     * panel is the view that takes the keyboard's place (unused for the judgement itself).
     */
    public static ViewTreeObserver.OnGlobalLayoutListener watch(Activity activity, View panel, SoftInputListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The state starts as hidden, so a first layout with the keyboard down calls nothing.
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                content.getWindowVisibleDisplayFrame(frame);
                int height = content.getRootView().getHeight();
                // Example: root height 2000 with visible bottom 1200 loses 800, which is above
                // 500, so the keyboard counts as shown. A 100 px loss stays below the quarter.
                // Height 0 before layout counts as hidden.
                boolean nowShown = height > 0 && height - frame.bottom > height / 4;
                // Only changes are reported, never repeats of the same state.
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onSoftInputChanged(nowShown);
                }
            }
        };
        // Nothing here removes the listener; the caller gets it back to remove it from the tree
        // observer.
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
