package com.lanbevan.message.ui.fragment;

import android.widget.TextView;

import com.lanbevan.R;
import com.lanbevan.message.vm.SystemEmotionViewModel;
import com.selmetix.kit.common.WindFragment;

import java.util.ArrayList;

import app.databinding.PageIndicatorBinding;
import app.emoji.ui.EmojiPagerAdapter;

/**
 * The system emoji page of the sticker panel: three pages of 26 emoji and a delete key each; a tap
 * appends the emoji to the chat input ("input"), the delete key removes the last character.
 */
public class KitMessageSystemEmotionFragment extends WindFragment<PageIndicatorBinding, SystemEmotionViewModel> {

    /** Emoji of the three pages, 26 per page (the 27th cell of a page is the delete key). */
    public static final String EMOJI = "😀😁😂🤣😃😄😅😆😉😊😋😎😍😘🥰😗😙😚🙂🤗🤩🤔🤨😐😑😶"
            + "🙄😏😣😥😮🤐😯😪😫🥱😴😌😛😜😝🤤😒😓😔😕🙃🤑😲🙁😖😞😟"
            + "😤😢😭😦😧😨😩🤯😬😰😱🥵🥶😳🤪😵😡😠🤬😷🤒🤕🤢👍👏";

    /** The text box the emoji go into. */
    public TextView input;

    /** Ties the emoji cells (EmojiClickListener, DeleteKeyListener) to this page's input. */
    public static final class EmojiPanelCallback implements EmojiPagerAdapter.EmojiPanelListener {
        public final KitMessageSystemEmotionFragment fragment;

        public EmojiPanelCallback(KitMessageSystemEmotionFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.message_fragment_system_emotion;
    }

    @Override
    public final int getVariableId() {
        return 92;
    }

    @Override
    public final void initView() {
        ArrayList<String> emojis = new ArrayList<>();
        // The string is split by code point, not by char, because an emoji outside the basic plane
        // takes two chars and charAt would cut it in half.
        int[] codePoints = EMOJI.codePoints().toArray();
        for (int i = 0; i < codePoints.length; i++) {
            // Each list entry is exactly one code point.
            emojis.add(new String(codePoints, i, 1));
            // A delete key goes into the 27th cell once a page holds 26 emoji, at sizes 26, 53 and
            // 80; a last page holding fewer emoji gets no delete key.
            if (emojis.size() % 27 == 26) {
                emojis.add("X");
            }
        }
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(requireActivity(), emojis);
        // The callback holds this fragment so the cells can reach its input.
        adapter.listener = new EmojiPanelCallback(this);
        binding.viewPager.setAdapter(adapter);
    }
}
