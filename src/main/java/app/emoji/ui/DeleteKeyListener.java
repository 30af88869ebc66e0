/*
 * Handles a tap on the emoji panel's delete cell by sending a delete key press to the chat input
 * field held by the fragment behind the adapter's listener.
 */
package app.emoji.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanbevan.message.ui.fragment.KitMessageSystemEmotionFragment;

public final class DeleteKeyListener implements View.OnClickListener {

    public final EmojiPagerAdapter adapter;

    public DeleteKeyListener(EmojiPagerAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The adapter's listener must be an EmojiPanelCallback, or this cast fails; a null input
        // field is skipped.
        TextView input = ((KitMessageSystemEmotionFragment.EmojiPanelCallback) adapter.listener).fragment.input;
        if (input!=null){
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }
}
