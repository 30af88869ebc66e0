package x8;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatEditText;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import mention.MentionHandler;
import mention.MentionSpan;
import mention.MentionWatcher;

/**
 * @mentions in the group chat's input box: typing "@" opens the member picker (through the
 * callback's activity), a picked member is appended as a coloured "@name" span, and deleting into
 * a span removes it whole. The work is done by {@link MentionWatcher}; this class sets it up.
 */
public class MentionManager implements MentionHandler {
    /** The form of a mention in plain text. */
    public Pattern pattern;
    public Callback callback;
    public final MentionWatcher watcher = new MentionWatcher();
    public AppCompatEditText editText;

    /** The chat screen's holder (GroupActivityHolder), reached when "@" is typed. */
    public interface Callback extends MentionWatcher.MentionCallback {
    }

    /**
     * Set callback before bind: its value is copied into the watcher here, and later changes to
     * the field do not reach it.
     */
    public void bind(AppCompatEditText editText) {
        this.editText = editText;
        watcher.spanProvider = this;
        watcher.listener = callback;
        watcher.attach(editText);
    }

    /**
     * Passes member and isDelAt to the watcher unchanged.
     */
    public void addMention(GroupMemberExtra member, boolean isDelAt) {
        watcher.insertMention(member, isDelAt);
    }

    /** The members mentioned in the input box now, in text order. */
    public List<MentionSpan> getMentions() {
        List<MentionSpan> out = new ArrayList<>();
        // An unbound or empty box gives an empty list, never null.
        if (editText == null || editText.getText() == null) {
            return out;
        }
        MentionSpan[] spans = editText.getText().getSpans(0, editText.getText().length(), MentionSpan.class);
        for (MentionSpan span : spans) {
            out.add(span);
        }
        return out;
    }

    @Override
    public Spannable buildSpan(MentionSpan span) {
        // The mention itself is kept on its text, so that deleting and sending can find it.
        SpannableString text = span.createSpan();
        // EXCLUSIVE_EXCLUSIVE: text typed right before or after the mention does not join the
        // span, so the span keeps covering only "@name".
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public void attach(AppCompatEditText editText) {
        // Only records the box; the watcher setup happens in bind, so calling this alone attaches
        // no watcher.
        this.editText = editText;
    }
}
