/*
 * Appends the tapped emoji cell's text to the chat input field reached through the adapter's
 * listener.
 */
package app.emoji.ui;

import android.view.View;
import android.widget.TextView;

import com.lanbevan.message.ui.fragment.KitMessageSystemEmotionFragment;

public final class EmojiClickListener implements View.OnClickListener {

    public final TextView emojiText;
    public final EmojiPagerAdapter adapter;
    public EmojiClickListener(EmojiPagerAdapter adapter,TextView emojiText){
        this.adapter = adapter;
        this.emojiText = emojiText;
    }

    @Override
    public void onClick(View v) {
        EmojiPagerAdapter.EmojiPanelListener emojiPanelListener = adapter.listener;
        // The text is read from the cell at click time, so it is whatever the adapter put on that
        // TextView.
        String emoji = emojiText.getText().toString();
        // The listener must be an EmojiPanelCallback, or this cast fails.
        TextView input = ((KitMessageSystemEmotionFragment.EmojiPanelCallback) emojiPanelListener).fragment.input;
        if (input!=null){
            input.append(emoji);
        }
    }
}
