package home;

import static org.junit.Assert.assertEquals;

import app.databinding.SearchActivityBinding;

import com.lanbevan.common.SearchActivity;
import com.lanbevan.common.vm.SearchItemViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.State;

/**
 * /common/search: typing finds friends in the local database; clearing the text shows the empty
 * state again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ChatServer server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        me = HomeFlow.logIn(server, HomeFlow.user(server, "search01", "我"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A friend in the local database, as the friend list sync stores it (off the main thread, like Room wants). */
    private void storeFriend(long uid, String name) throws InterruptedException {
        Thread writer = new Thread(() -> {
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

        HomeFlow.waitFor("the friend row", () -> search.viewModel.items.stream()
                .anyMatch(i -> i.type == SearchItemViewModel.ItemType.FriendItem));
        long friends = search.viewModel.items.stream().filter(i -> i.type == SearchItemViewModel.ItemType.FriendItem).count();
        assertEquals(1, friends);
        SearchItemViewModel row = search.viewModel.items.stream()
                .filter(i -> i.type == SearchItemViewModel.ItemType.FriendItem).findFirst().get();
        assertEquals(9001, row.friend.get().getUid());

        search.viewModel.query.set("");
        assertEquals(1, search.viewModel.items.size());
        assertEquals(SearchItemViewModel.ItemType.Empty, search.viewModel.items.get(0).type);
    }
}
