/*
 * Checks the red packet detail screens against an in-process server. Each test builds its own
 * server and users with no shared setup. Alice creates a packet through the wallet API and pays it
 * with the pay password set for her. Then the receiver is logged in, and the detail screen opens
 * with Alice's last packet id. Its view model is checked against the amounts paid.
 */
package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanbevan.message.ui.GroupRedPackActivity;
import com.lanbevan.message.ui.UserRedPackActivity;
import com.lanbevan.message.vm.GroupRedPackFixedViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.message.chat.RedPackItemViewModel;
import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * The detail of a friend's red packet (/message/user/red/pack): the receiver sees it opened, with its amount;
 * a group member sees his share of a group red packet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserRedPackTest {
    /**
     * Assigned inside each test, since each one builds its own users and packet.
     */
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void receiverSeesTheOpenedRedPack() throws Exception {
        server = ChatFlow.start();
        State.User alice = ChatFlow.user(server, "alice01", "Alice");
        State.User bob = ChatFlow.user(server, "bob0001", "Bob");
        server.state.befriend(alice.id, bob.id);
        // Set before paying, because the pay call below sends this password.
        ContactsEndpoints.setPayPassword(server.state, alice.id, "123456");
        // Creating a packet is a two-step flow: this call returns a transactionId, and the pay
        // call below completes it with the password.
        String tx = ChatFlow.postData(server, alice, "/api/wallet/redPack/user",
                "{\"toUserId\":" + bob.id + ",\"money\":288,\"comment\":\"恭喜发财\"}").getAsJsonObject().get("transactionId").getAsString();
        ChatFlow.postData(server, alice, "/api/wallet/pay", "{\"transactionId\":\"" + tx + "\",\"paymentPassword\":\"123456\"}");
        // Bob is logged in only after Alice has paid, so the screen loads the packet as its
        // receiver.
        ChatFlow.logIn(server, bob);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRedPackActivity.class)
                .putExtra("redPackId", ContactsEndpoints.lastRedPackId(server.state, alice.id));
        UserRedPackActivity page = Robolectric.buildActivity(UserRedPackActivity.class, intent).setup().get();

        // Three detail rows; the second is read below for its summary.
        ChatFlow.waitFor("the detail rows", () -> page.viewModel.items.size() == 3);
        assertEquals("恭喜发财", page.viewModel.redPack.get().getComment());
        // The money is sent in hundredths: 288 shows as 2.88, here one packet with 2.88 of 2.88
        // taken.
        assertEquals("1个红包 ，共2.88/2.88元", ((RedPackItemViewModel) page.viewModel.items.get(1)).summary.get());
        // The rows must also be laid out on screen before the screenshot is taken.
        ChatFlow.waitFor("the rows on screen", () -> page.binding.recyclerView.getChildCount() == 3);
        imcore.Im.shot(page, "chatrows-user-redpack-detail");
        // Bob's balance rose by the full 288, so opening the detail also credited the packet to
        // him.
        assertEquals(ContactsEndpoints.START_BALANCE + 288, ContactsEndpoints.balance(server.state, bob.id));
    }

    @Test
    public void memberSeesTheGroupRedPackShares() throws Exception {
        server = ChatFlow.start();
        State.User alice = ChatFlow.user(server, "alice01", "Alice");
        State.User bob = ChatFlow.user(server, "bob0001", "Bob");
        State.Group group = server.state.createGroup(alice.id, "午饭群");
        ChatFlow.join(group, bob.id);
        ContactsEndpoints.setPayPassword(server.state, alice.id, "123456");
        // 300 across count 2 with redType 1.
        String tx = ChatFlow.postData(server, alice, "/api/wallet/redPack/group", "{\"groupId\":" + group.id
                + ",\"money\":300,\"count\":2,\"redType\":1,\"comment\":\"午饭\"}").getAsJsonObject().get("transactionId").getAsString();
        ChatFlow.postData(server, alice, "/api/wallet/pay", "{\"transactionId\":\"" + tx + "\",\"paymentPassword\":\"123456\"}");
        // Logged in after the pay call, as in the first test.
        ChatFlow.logIn(server, bob);

        GroupRedPackActivity page = Robolectric.buildActivity(GroupRedPackActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GroupRedPackActivity.class).putExtra("redPackId", ContactsEndpoints.lastRedPackId(server.state, alice.id))).setup().get();
        // The screen is expected to use the fixed-share view model for this packet.
        GroupRedPackFixedViewModel model = (GroupRedPackFixedViewModel) page.viewModel;

        // 300 split over 2 shares gives Bob 150; waitFor returns myReceive once it is set.
        assertEquals(150, ChatFlow.waitFor("Bob's share", model.myReceive::get).getMoney());
        // The shares list fills after Bob's own share is known.
        ChatFlow.waitFor("the shares listed", () -> !model.items.isEmpty());
        imcore.Im.shot(page, "chatrows-group-redpack-detail");
    }
}
