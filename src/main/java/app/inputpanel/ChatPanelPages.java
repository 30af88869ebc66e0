package app.inputpanel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages of a chat screen's input panel (like MassSendPagerAdapter, for one room): the voice
 * recorder and the "+" panel (album, file, red packet, ...), both given the room.
 */
public final class ChatPanelPages extends FragmentStateAdapter {
    public static final int VOICE = 0;
    public static final int EXTRA = 1;

    public final long roomId;
    public final boolean isGroup;

    public ChatPanelPages(FragmentActivity activity, long roomId, boolean isGroup) {
        super(activity);
        this.roomId = roomId;
        this.isGroup = isGroup;
    }

    @Override
    public Fragment createFragment(int position) {
        String path = position == VOICE ? "/message/audio/fragment" : "/message/extra/fragment";
        return (Fragment) router.ARouterHelper.build(path).withLong("roomId", roomId).withBoolean("isGroup", isGroup).navigation();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /** Shows the page of the panel button that was tapped (voice button: recorder; others: "+" panel). */
    public static void select(ViewPager2 pager, View button, View voiceButton) {
        pager.setCurrentItem(button == voiceButton ? VOICE : EXTRA, false);
    }
}
