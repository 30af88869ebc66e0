package app.groupmessage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.viewpager2.widget.ViewPager2;

import app.inputpanel.PanelWatcher;
import app.message.TextMessageBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mention.MentionSpan;

import com.lanbevan.message.ui.fragment.KitMessageExtraViewFragment;
import com.lanbevan.message.vm.MessageViewModel;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.utils.KeyboardUtil;
import com.zhihu.matisse.ui.MatisseActivity;

/**
 * Base of a chat screen with an input bar: the screen names its views, this class toggles the
 * extra panel (emotions, more actions) against the keyboard and handles taps on video and text
 * messages.
 */
public abstract class AbstractChatActivity extends BaseActivity implements MessageViewModel.MessageListener {

    public abstract ImageView getEmotionIcon();

    public abstract ImageView getExtraIcon();

    public abstract ImageView getGalleryIcon();

    public abstract KitMessageExtraFrameLayout getExtraLayout();

    public abstract ViewPager2 getViewPager();

    public abstract ImageView getVoiceIcon();

    public abstract ImageView getCameraIcon();

    public abstract ImageView getRecordIcon();

    public abstract AppCompatEditText getInputEditText();

    public abstract ImageView getSendIcon();

    public abstract Toolbar getToolbar();

    /**
     * An early return on a null layout or input also skips the gallery listener, so the gallery
     * button then does nothing.
     */
    @Override
    public void initView() {
        // The back arrow (the screen's onOptionsItemSelected handles it).
        initToolbar(getToolbar(), true);
        KitMessageExtraFrameLayout extraLayout = getExtraLayout();
        AppCompatEditText input = getInputEditText();
        if (extraLayout == null || input == null) {
            return;
        }
        // Opening a panel first hides the soft keyboard so the two do not share the screen. Then
        // the pager moves to the page of the tapped icon.
        PanelWatcher.bind(extraLayout, input, (view, isVisible) -> {
                    if (isVisible) {
                        KeyboardUtil.hideSoftInput(this);
                    }
                    app.inputpanel.ChatPanelPages.select(getViewPager(), view, getVoiceIcon());
                },
                new PanelWatcher.PanelEntry(extraLayout, getEmotionIcon()),
                new PanelWatcher.PanelEntry(extraLayout, getExtraIcon()),
                new PanelWatcher.PanelEntry(extraLayout, getVoiceIcon()));
        // The gallery button opens the album, as the "+" panel's 相册 does.
        getGalleryIcon().setOnClickListener(v -> startActivityForResult(new Intent(this, MatisseActivity.class), KitMessageExtraViewFragment.REQUEST_ALBUM));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick that carries data is forwarded. A cancel or a null Intent
        // is ignored.
        if (requestCode == KitMessageExtraViewFragment.REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            KitMessageExtraViewFragment.sendAlbumResult(this, data);
        }
    }

    @Override
    public void initData() {
    }

    /** Closes the extra panel and the keyboard. */
    public void hideExtraPanel() {
        // The keyboard is hidden even when there is no extra layout.
        KitMessageExtraFrameLayout extraLayout = getExtraLayout();
        if (extraLayout != null) {
            extraLayout.setVisibility(View.GONE);
        }
        KeyboardUtil.hideSoftInput(this);
    }

    /**
     * The text of the input box with its @mentions, ready to send: each mention's "@name\b" is left
     * out of the content, and the mention keeps its user, its name and where it goes in that
     * content (the readers put "@name " back there).
     */
    public TextMessageBody buildMessageWithMentions() {
        AppCompatEditText input = getInputEditText();
        Editable text = input == null ? null : input.getText();
        TextMessageBody body = new TextMessageBody();
        // With no input box or no text, the body has empty content and no mention list.
        if (text == null) {
            body.setContent("");
            return body;
        }
        StringBuilder content = new StringBuilder(text);
        List<TextMessageBody.AtMention> at = new ArrayList<>();
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        // In text order, so each cut shifts only the mentions after it.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (MentionSpan span : spans) {
            // Shifts the span start left by the characters already cut. For example, in "hi @Bob
            // @Ann x", the spans "@Bob " (3 to 8) and "@Ann " (8 to 13) both get index 3. After
            // the first cut the content is "hi @Ann x", and after the second it is "hi x".
            int start = text.getSpanStart(span) - (text.length() - content.length());
            TextMessageBody.AtMention mention = new TextMessageBody.AtMention();
            mention.setUserId(span.uid);
            // The nickname wins when it is not empty; otherwise the plain name is used.
            mention.setUserName(TextUtils.isEmpty(span.nickname) ? span.name : span.nickname);
            mention.setIndex(start);
            content.delete(start, start + text.getSpanEnd(span) - text.getSpanStart(span));
            at.add(mention);
        }
        body.setContent(content.toString());
        // With no mentions, setAt is never called and the body keeps its default.
        if (!at.isEmpty()) {
            body.setAt(at);
        }
        return body;
    }

    @Override
    public void onVideoClick(View view, String videoPath) {
        Intent intent = new Intent(this, SimplePlayActivity.class);
        intent.putExtra("video_url", videoPath);
        intent.putExtra("mute", false);
        intent.putExtra("TRANSITION", true);
        // The shared element name must match the one the player screen gives its target view, or
        // the transition cannot pair the two views.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(view, "IMG_TRANSITION"));
        ContextCompat.startActivity(this, intent, options.toBundle());
    }

    @Override
    public void onTextClick(TextMessageBody body) {
        showMessage(body.getContent());
    }
}
