package app.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement of the message texts: a tap on a link opens it, any other touch is left to the
 * row (so long-press and row clicks still work). One instance is shared by all message texts.
 */
public class LinkMovementHelper extends LinkMovementMethod {
    public static LinkMovementHelper instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        if (!handled && widget.getParent() instanceof android.view.View && event.getAction() == MotionEvent.ACTION_UP) {
            return false;
        }
        return handled;
    }
}
