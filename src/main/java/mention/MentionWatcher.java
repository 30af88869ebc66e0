/*
 * Tracks @-mentions in a chat input field. attach must run before the other methods: it stores the
 * field, binds spanProvider, installs the '@' filter after 300 ms and registers this object as a
 * TextWatcher. Typing '@' opens the group member picker when a listener is set. insertMention then
 * removes that '@' if asked and appends a mention span built by spanProvider. Deleting one
 * character at the end of a mention removes the whole mention.
 */
package mention;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import app.groupmessage.GroupActivityHolder;
import router.ArouterUtils;

/**
 * Mention Watcher
 */
public final class MentionWatcher implements MentionHandler, TextWatcher {


    /**
     * 执行这几个回调的时候，编辑器已经处理了这几个事件
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        //删除一个字符时，若删除位置是某个MentionSpan的结尾且其文本不再以该提及结尾
        //则将整个MentionSpan删除
        if (before == 1 && count == 0) {
            Spanned spans = editText.getText();
            final int length = editText.getText().length();
            // Collects every MentionSpan attached anywhere in the text.
            final MentionSpan[] mentionSpans = spans.getSpans(0, length, MentionSpan.class);
            for (MentionSpan mentionSpan : mentionSpans) {
                int spanEnd = editText.getText().getSpanEnd(mentionSpan);
                if (spanEnd == start) {
                    // The rest of the mention is removed only when the span's text no longer ends
                    // with its full "@name\b" form. The delete re-enters this listener as a
                    // multi-character removal, which the before == 1 check ignores.
                    int spanStart = editText.getText().getSpanStart(mentionSpan);
                    // Example: a span over "@Ann\b" at 0..5; deleting the \b at index 4 gives
                    // start 4 and span end 4. "@Ann" no longer ends with "@Ann\b", so 0..4 is
                    // deleted.
                    if (!editText.getText().subSequence(spanStart, spanEnd).toString().endsWith(mentionSpan.createSpan().toString())) {
                        editText.getText().delete(spanStart, spanEnd);
                        // Stops after one deletion, because the text and the span offsets have
                        // just changed.
                        return;
                    }
                }
            }
        }
    }

    public void afterTextChanged(Editable s) {
    }

    public interface MentionCallback {
    }

    public MentionHandler spanProvider;
    public MentionCallback listener;
    public EditText editText;

    /**
     * Fires only when the inserted source is exactly "@"; pasting "@@" does not open the picker.
     * The input is always passed through unchanged.
     */
    public final InputFilter atFilter = (source, start, end, dest, dstart, dend) -> {
        if (source.toString().equalsIgnoreCase("@")) {
            MentionCallback callback = listener;
            if (callback != null) {
                // listener must be a GroupActivityHolder, or this cast throws.
                GroupActivityHolder holder = (GroupActivityHolder) callback;
                Postcard postcard = ArouterUtils.build("/v14/group/member/ait");
                KitGroupMessageActivity activity = holder.activity;
                // Opens the member picker for this room's gid, started for a result with request
                // code 213.
                postcard.withLong("gid", activity.roomId).navigation(activity, 213);
            }
        }
        return source;
    };

    public MentionWatcher() {
    }

    @Override
    public Spannable buildSpan(MentionSpan span) {
        if (spanProvider != null) {
            return spanProvider.buildSpan(span);
        }
        return null;
    }

    public void attach(AppCompatEditText editText) {
        this.editText = editText;
        // spanProvider is used without a null check, so it must be set before attach.
        spanProvider.attach(editText);
        // Because of the 300 ms delay, an '@' typed sooner does not open the picker.
        editText.postDelayed(new FilterInstaller(this, editText), 300);
        editText.addTextChangedListener(this);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void insertMention(GroupMemberExtra member, boolean isDelAt) {
        long uid = member.getUid();
        String name = GroupMemberNameUtil.displayName(member);

        if (isDelAt) {
            // With the cursor at 0, the first character is deleted. Otherwise the search starts
            // one place before the cursor: for "hi @" with the cursor at 4, it starts at 3 and
            // deletes the '@' at index 3.
            if (editText.getSelectionEnd() == 0) {
                editText.getText().delete(0, 1);
            } else {
                int i1 = editText.getText().toString().indexOf("@", editText.getSelectionEnd() - 1);
                if (i1 != -1) {
                    editText.getText().delete(i1, i1 + 1);
                }
            }
        }

        final MentionSpan mentionSpan = new MentionSpan();
        mentionSpan.uid = uid;
        // nickname receives the alias-or-name chosen above, and name receives the raw name, which
        // serves as the fallback in createSpan.
        mentionSpan.nickname = name;
        mentionSpan.name = member.getName();

        Spannable mention = buildSpan(mentionSpan);

        SpannableStringBuilder editable = (SpannableStringBuilder) editText.getText();
        // The mention is always appended at the end of the text, not at the cursor.
        editable.append(mention);
    }
}
