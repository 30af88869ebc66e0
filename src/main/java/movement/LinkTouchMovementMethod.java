/*
 * Handles touches on a TextView's clickable spans. A press on a span lays a background span in
 * pressedColor over its range. A lift or cancel removes that overlay and clears the selection, and
 * a lift still over a span clicks it. All other touches go to LinkMovementMethod.
 */
package movement;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for name lists: the touched name gets a pressed background until the finger is
 * lifted, then its span is clicked.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private final int pressedColor;
    private final int normalColor;
    /**
     * The overlay added on the last press, kept so the matching lift or cancel removes exactly
     * that span; null when nothing is pressed.
     */
    private BackgroundColorSpan pressedSpan;

    public LinkTouchMovementMethod(int pressedColor, int normalColor) {
        this.pressedColor = pressedColor;
        this.normalColor = normalColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        ClickableSpan span = find(widget, buffer, event);
        if (action == MotionEvent.ACTION_DOWN && span != null) {
            pressedSpan = new BackgroundColorSpan(pressedColor);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the overlay from growing when text is inserted at its
            // edges.
            buffer.setSpan(pressedSpan, buffer.getSpanStart(span), buffer.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                buffer.removeSpan(pressedSpan);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
            // The click goes to the span under the finger when it lifts, which can differ from the
            // pressed one if the finger moved.
            if (action == MotionEvent.ACTION_UP && span != null) {
                span.onClick(widget);
            }
            // Returning false when no span is under the finger leaves the lift unhandled by this
            // method.
            return span != null;
        }
        // Moves, other actions and a press that lands on no span fall through to
        // LinkMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }

    private static ClickableSpan find(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch into text coordinates by subtracting padding and adding scroll; for
        // example, x 120 with 16 padding and 0 scroll gives 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // A TextView not yet laid out has no layout, so no span can be hit.
        if (layout == null) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Where spans overlap at the offset, the first one getSpans returns is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
