/*
 * Holds one mentioned member and renders it as coloured "@name" text followed by a backspace
 * character. The nickname is used when it is non-empty, otherwise the name.
 */
package mention;

import app.chat.kit.R;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.context.AppContextHolder;
import span.SpanCreator;

public final class MentionSpan implements SpanCreator {

    @Override
    public SpannableString createSpan() {
        if (!TextUtils.isEmpty(nickname)) {
            // MentionWatcher compares edited text against exactly this "@name\b" string, trailing
            // \b included.
            SpannableString span = new SpannableString("@" + nickname + "\b");
            // The colour is read from the application resources on every call, and the span covers
            // the whole text.
            span.setSpan(new ForegroundColorSpan(AppContextHolder.getApplication().getResources().getColor(R.color.kitColorPrimary)),
                    0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            // If name is also null, the text becomes "@null\b".
            SpannableString span = new SpannableString("@" + name + "\b");
            span.setSpan(new ForegroundColorSpan(AppContextHolder.getApplication().getResources().getColor(R.color.kitColorPrimary)),
                    0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    /**
     * uid is carried with the span but plays no part in rendering.
     */
    public long uid;
    public String nickname;
    public String name;
}
