/*
 * Lets a dialog react to touches that land outside its content when the dialog is drawn at an
 * anchor position. The constructor records the anchor's top-left corner and the window touch slop.
 * onTouch rebuilds the content's rectangle in the touched view's coordinates and lets touches
 * inside it pass. Touches outside are copied, rewritten and passed to the dialog's own touch
 * handling.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OutsideTouchListener implements View.OnTouchListener {
    @NonNull
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect anchor) {
        this.dialog = dialog;
        this.left = anchor.left;
        this.top = anchor.top;
        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // The content's offsets inside the touched view are shifted by the anchor corner, so the
        // rectangle matches where the content is drawn.
        int contentLeft = left + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = top + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();
        RectF contentRect =
                new RectF(contentLeft, contentTop, contentRight, contentBottom);
        if (contentRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is rewritten so the original event is left unchanged for the rest of the
        // dispatch.
        MotionEvent outEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below Android P the copy becomes a down event placed past the slop margin: with a slop
        // of 16 it lands at (-17, -17). This replaces the outside action set just above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outEvent.setAction(MotionEvent.ACTION_DOWN);
            outEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        return dialog.onTouchEvent(outEvent);
    }
}
