/*
 * Exercises the search screens under Robolectric, with a logged-in user whose friends and messages
 * are written straight into the local database rather than fetched from the server. Tests type or
 * set a query, wait for the view model's items, and follow the more row to a second screen. The
 * history screen is opened with a room id, a group flag and a keyword in its intent. Each database
 * write runs on a joined thread, so it is complete before any screen is built.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.databinding.SearchActivityBinding;

import com.lanbevan.common.SearchActivity;
import com.lanbevan.common.SearchHistoryMessageActivity;
import com.lanbevan.common.SearchMoreActivity;
import com.lanbevan.common.vm.SearchItemViewModel;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import server.ChatServer;
import server.State;

/**
 * /common/search: typing finds friends in the local database; clearing the text shows the empty
 * state again; "more" lists every friend of the keyword; one chat's history finds its own messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    /**
     * Started in setUp and stopped in tearDown.
     */
    private ChatServer server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        // Only my account is on the server. Search reads the local database, so no friendship is
        // made on the server.
        me = HomeFlow.logIn(server, HomeFlow.user(server, "search01", "我"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A friend in the local database, as the friend list sync stores it (off the main thread, like Room wants). */
    private void storeFriend(long uid, String name) throws InterruptedException {
        // The writer is joined, so both rows exist before the caller goes on.
        Thread writer = new Thread(() -> {
            // Each friend gets a user row, plus a relation row tied to my login id; search matches
            // on the stored name.
            UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(uid).withName(name).withAccount("acc" + uid).build(), 0);
            UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withUid(uid).withRelation(2).withLoginId(me.id).withCreateTime(System.currentTimeMillis()).build());
        });
        writer.start();
        writer.join();
    }

    @Test
    public void typingFindsALocalFriend() throws Exception {
        storeFriend(9001, "王小明");
        storeFriend(9002, "李四");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        ((SearchActivityBinding) search.binding).searchInput.setText("小明");

        // The typed text reaches the view model through the input, so the test waits for a friend
        // item instead of checking at once.
        HomeFlow.waitFor("the friend row", () -> search.viewModel.items.stream()
                .anyMatch(i -> i.type == SearchItemViewModel.ItemType.FriendItem));
        long friends = search.viewModel.items.stream().filter(i -> i.type == SearchItemViewModel.ItemType.FriendItem).count();
        // Only the name that contains the keyword matches; the other stored friend's name does not
        // contain it.
        assertEquals(1, friends);
        SearchItemViewModel row = search.viewModel.items.stream()
                .filter(i -> i.type == SearchItemViewModel.ItemType.FriendItem).findFirst().get();
        assertEquals(9001, row.friend.get().getUid());
        imcore.Im.shot(search, "home-search-friend");

        // Clearing is checked without waiting, so an empty query must reset the items on the spot
        // to a single Empty row.
        search.viewModel.query.set("");
        assertEquals(1, search.viewModel.items.size());
        assertEquals(SearchItemViewModel.ItemType.Empty, search.viewModel.items.get(0).type);
    }

    @Test
    public void moreListsEveryFriendOfTheKeyword() throws Exception {
        // Four friends share the keyword and a fifth does not; the first screen is expected to
        // offer a more row for them.
        for (int i = 1; i <= 4; i++) {
            storeFriend(9100 + i, "阿强" + i);
        }
        storeFriend(9105, "李五");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchActivityBinding) search.binding).searchInput.setText("阿强");
        SearchItemViewModel moreRow = HomeFlow.waitFor("the more row", () -> search.viewModel.items.stream()
                .filter(i -> i.type == SearchItemViewModel.ItemType.FriendMore).findFirst().orElse(null));
        imcore.Im.shot(search, "home-search-friends-more");

        // The more row's listener starts the more screen. Its intent is read from the
        // application's shadow and used to build that screen.
        moreRow.clickListener.onClick(null);
        Intent intent = HomeFlow.waitFor("the more screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SearchMoreActivity more = Robolectric.buildActivity(SearchMoreActivity.class, intent).setup().get();

        // The more screen lists a header at index 0 and then one row per matching friend, so four
        // friends give five items.
        HomeFlow.waitFor("the header and all four friends", () -> more.viewModel.items.size() == 5);
        long sum = 0;
        // Summing the uids checks which friends are listed without depending on their order: 9101
        // + 9102 + 9103 + 9104 = 36410.
        for (int i = 1; i < 5; i++) {
            sum += more.viewModel.items.get(i).friend.get().getUid();
        }
        assertEquals(9101 + 9102 + 9103 + 9104, sum);
        imcore.Im.shot(more, "home-search-more");
    }

    private void storeMessage(String id, long roomId, String text) throws InterruptedException {
        // The text goes both inside the content JSON and into the shown text. fromId and roomId
        // are both set to roomId, and the message is addressed to me under my login id.
        Thread writer = new Thread(() -> MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity()
                .withMessageId(id).withContent("{\"content\":\"" + text + "\"}").withMessageShow(text).withType(1)
                .withTime(System.currentTimeMillis()).withFromId(roomId).withToId(me.id).withLoginId(me.id)
                .withRoomId(roomId).withState(1).build()));
        writer.start();
        writer.join();
    }

    @Test
    public void historyFindsTheMessagesOfOneChat() throws Exception {
        storeFriend(9201, "赵六");
        // Two messages are in room 9201 and one is in 9202. The keyword matches h-1 and h-3, but
        // only h-1 is in the searched room, so one result is expected.
        storeMessage("h-1", 9201, "明天见");
        storeMessage("h-2", 9201, "好的");
        storeMessage("h-3", 9202, "明天呢");
        // A roomId of 9201 with isGroup false selects the one-to-one chat with the stored friend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHistoryMessageActivity.class)
                .putExtra("roomId", 9201L).putExtra("isGroup", false).putExtra("keyword", "明天");
        SearchHistoryMessageActivity history = Robolectric.buildActivity(SearchHistoryMessageActivity.class, intent).setup().get();

        HomeFlow.waitFor("the chat's message", () -> history.viewModel.messages.size() == 1);
        assertEquals("h-1", history.viewModel.messages.get(0).message.get().getMessageId());
        // The friend for the room loads apart from the messages, so it is awaited on its own.
        HomeFlow.waitFor("the friend", () -> history.viewModel.friend.get() != null);
        imcore.Im.shot(history, "home-search-chat-history");
    }
}
