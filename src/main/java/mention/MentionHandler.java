/*
 * Contract for turning a MentionSpan into styled text and binding to an edit field.
 */
package mention;

import android.text.Spannable;

import androidx.appcompat.widget.AppCompatEditText;

public interface MentionHandler {

    Spannable buildSpan(MentionSpan span);

    void attach(AppCompatEditText editText);
}
