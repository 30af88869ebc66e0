/*
 * Supplies the pages of the mass-send screen's bottom panel pager and builds a new fragment each
 * time the pager asks for a position. Position 0 is an audio fragment and position 2 is an emotion
 * fragment wired to the screen's message input. Every other position gets an extra fragment. The
 * audio and extra fragments are looked up by route path.
 */
package app.groupmessage;

import app.databinding.MassMessageBinding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.message.ui.fragment.KitMessageEmotionFragment;

public final class MassSendPagerAdapter extends FragmentStateAdapter {
    public final KitMassSendMessageActivity activity;

    public MassSendPagerAdapter(KitMassSendMessageActivity kitMassSendMessageActivity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = kitMassSendMessageActivity;
    }

    @Override
    public final Fragment createFragment(int i) {
        if (i == 0) {
            router.ARouterHelper.getInstance().getClass();
            return (Fragment) router.ARouterHelper.build("/message/audio/fragment").withLong("roomId", -10000L).withBoolean("isGroup", false).navigation();
        } else if (i == 2) {
            KitMessageEmotionFragment newInstance = new KitMessageEmotionFragment();
            // Same room id and group flag as the routed fragments, so every page gets identical
            // values.
            newInstance.roomId = -10000L;
            newInstance.isGroup = false;
            int i1 = KitMassSendMessageActivity.DEFAULT_INDEX;
            // Reads the activity's binding when the page is created, so the layout must already be
            // bound before the pager builds position 2.
            newInstance.inputEditText = ((MassMessageBinding) this.activity.binding).messageInput;
            return newInstance;
        } else {
            router.ARouterHelper.getInstance().getClass();
            return (Fragment) router.ARouterHelper.build("/message/extra/fragment").withLong("roomId", -10000L).withBoolean("isGroup", false).navigation();
        }
    }

    @Override
    public final int getItemCount() {
        // Four pages: 0 audio, 1 and 3 extra, 2 emotion.
        return 4;
    }
}
