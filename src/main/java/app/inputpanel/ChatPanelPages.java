package app.inputpanel;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbevan.message.ui.fragment.KitMessageEmotionFragment;

/**
 * Pages of a chat screen's input panel (like MassSendPagerAdapter, for one room): the voice
 * recorder, the "+" panel (album, file, red packet, ...) and the sticker panel (emoji into the
 * input, the collected stickers sent to the room), each given the room.
 */
public final class ChatPanelPages extends FragmentStateAdapter {
    /**
     * Page positions: createFragment and select both rely on these values, and getItemCount must
     * equal their count.
     */
    public static final int VOICE = 0;
    public static final int EXTRA = 1;
    public static final int EMOTION = 2;

    public final long roomId;
    public final boolean isGroup;
    public final EditText input;

    public ChatPanelPages(FragmentActivity activity, long roomId, boolean isGroup, EditText input) {
        super(activity);
        this.roomId = roomId;
        this.isGroup = isGroup;
        this.input = input;
    }

    @Override
    public Fragment createFragment(int position) {
        // The sticker page is built directly because it gets the live input field, set on the
        // instance rather than passed as a route argument.
        if (position == EMOTION) {
            KitMessageEmotionFragment page = new KitMessageEmotionFragment();
            page.roomId = roomId;
            page.isGroup = isGroup;
            page.inputEditText = input;
            return page;
        }
        // Any position other than VOICE and EMOTION falls to the "+" panel.
        String path = position == VOICE ? "/message/audio/fragment" : "/message/extra/fragment";
        return (Fragment) router.ARouterHelper.build(path).withLong("roomId", roomId).withBoolean("isGroup", isGroup).navigation();
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /** Shows the page of the panel button that was tapped (voice: recorder; emoji: stickers; others: "+" panel). */
    public static void select(ViewPager2 pager, View button, View voiceButton) {
        // Voice is matched by view identity and emoji by id; every other button shows EXTRA,
        // without scroll animation.
        pager.setCurrentItem(button == voiceButton ? VOICE
                : button.getId() == com.lanbevan.R.id.message_bottom_emotion ? EMOTION : EXTRA, false);
    }
}
