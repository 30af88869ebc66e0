/*
 * Adds a custom sticker through the repository and shows the custom sticker page in the chat
 * screen. It then taps the sticker to send it and long-presses it to delete it. The page is
 * attached with its room id set, so a tap sends to the friend, whose server queue then holds the
 * sticker as a type 2 message. Deleting goes through the confirm dialog, and the test waits until
 * the page's items, the grid and the server's saved stickers for me are all empty.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.R;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.fragment.KitMessageCustomEmotionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.api.request.CollectEmotionRequest;
import app.chat.action.ContactRepository;
import app.message.chat.UserFavoriteObserver;
import server.ChatEndpoints;
import server.ChatServer;
import server.State;

/** Custom stickers: one added to the collection shows on the sticker page, a tap sends it, a long press deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StickerTest {
    /**
     * Started inside the test and stopped in tearDown().
     */
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addSendAndDeleteASticker() throws Exception {
        server = ChatFlow.start();
        State.User me = ChatFlow.user(server, "alice01", "Alice");
        State.User friend = ChatFlow.user(server, "bob0001", "Bob");
        server.state.befriend(me.id, friend.id);
        ChatFlow.logIn(server, me);
        KitUserMessageActivity activity = Robolectric.buildActivity(KitUserMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class).putExtra("roomId", friend.id)).setup().get();

        // The observer is given the chat's view model, so the added sticker reaches the chat
        // screen.
        ContactRepository.syncCustomEmotions(CollectEmotionRequest.Builder.anApiCollectCustomEmotionRequest()
                .withImagePath("chat/cat.gif").withWidth(120).withHeight(90).build(), new UserFavoriteObserver(activity.viewModel));
        KitMessageCustomEmotionFragment page = new KitMessageCustomEmotionFragment();
        // Set before the commit, so a tap on the sticker sends it to this room.
        page.roomId = friend.id;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Waits until exactly one sticker cell is laid out, and keeps the grid for the click and
        // long press.
        RecyclerView grid = ChatFlow.waitFor("the sticker on the page", () -> {
            RecyclerView list = page.binding.messageList;
            return list.getChildCount() == 1 ? list : null;
        });

        imcore.Im.shot(activity, "chatrows-sticker-page");
        grid.getChildAt(0).performClick();
        // A sent sticker arrives as type 2, and its body carries the sticker's image path.
        Map<String, Object> sent = ChatFlow.waitFor("the sticker at the friend", () -> ChatFlow.queued(server, friend.id, "messageType", 2));
        assertTrue(String.valueOf(sent.get("body")).contains("chat/cat.gif"));

        // A long press asks for confirmation; the OK button in that dialog does the deleting.
        grid.getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.wind_dialog_comm_ok).performClick();
        ChatFlow.waitFor("the sticker gone", () -> page.viewModel.items.isEmpty() && grid.getChildCount() == 0);
        // Also checks the server no longer keeps the sticker for me.
        assertEquals(0, ChatEndpoints.emotions(server.state, me.id).size());
    }
}
