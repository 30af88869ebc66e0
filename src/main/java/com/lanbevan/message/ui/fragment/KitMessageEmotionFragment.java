package com.lanbevan.message.ui.fragment;

import android.widget.EditText;

import com.lanbevan.R;
import com.lanbevan.message.vm.EmotionViewModel;
import com.selmetix.kit.common.WindFragment;

import app.databinding.NoScrollPagerBinding;
import app.emoji.ui.EmojiFragmentPagerAdapter;

/**
 * The sticker panel under a chat input (the mass-send screen's emotion page): a pager of sticker
 * pages, here the system emoji page writing into inputEditText. roomId / isGroup say which chat it
 * serves (-10000 for a mass send).
 */
public class KitMessageEmotionFragment extends WindFragment<NoScrollPagerBinding, EmotionViewModel> {

    /**
     * roomId, isGroup and inputEditText must be set before initView, which copies them into the
     * pages.
     */
    public long roomId;
    public boolean isGroup;
    public EditText inputEditText;

    @Override
    public final int getLayoutId() {
        return R.layout.message_fragment_emotion;
    }

    @Override
    public final int getVariableId() {
        return 15;
    }

    @Override
    public final void initView() {
        KitMessageSystemEmotionFragment systemPage = new KitMessageSystemEmotionFragment();
        systemPage.input = inputEditText;
        EmojiFragmentPagerAdapter adapter = new EmojiFragmentPagerAdapter(getChildFragmentManager());
        // The order of the adds sets the page indexes: 0 is the system emoji page and 1 is the
        // custom sticker page.
        adapter.fragments.add(systemPage);
        KitMessageCustomEmotionFragment customPage = new KitMessageCustomEmotionFragment();
        customPage.roomId = roomId;
        customPage.isGroup = isGroup;
        adapter.fragments.add(customPage);
        binding.pager.setAdapter(adapter);
        // rightIcon switches to page 0 and leftIcon to page 1, without animation.
        binding.rightIcon.setOnClickListener(v -> binding.pager.setCurrentItem(0, false));
        binding.leftIcon.setOnClickListener(v -> binding.pager.setCurrentItem(1, false));
    }
}
