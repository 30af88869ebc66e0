package span;

import android.text.SpannableString;

/**
 * Something that becomes a styled piece of text in an input (an @mention).
 */
public interface SpanCreator {
    /**
     * Returns the styled text that stands for this item inside the input.
     */
    SpannableString createSpan();
}
