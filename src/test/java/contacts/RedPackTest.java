/*
 * Sends red packets through their send screens under Robolectric and checks balances and the
 * messages queued for the receiver on a ChatServer started per test. Setup creates a sender and a
 * receiver, a group owned by the sender with the receiver added, and the sender's pay password,
 * then logs in as the sender. Each send sets view model fields, clicks send, types the pay
 * password through ContactsFlow, then waits for the sender's balance to drop. To open a packet,
 * the test reads its id from the receiver's queued message, logs in as the receiver, opens the
 * receive screen and logs back in as the sender.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.databinding.MainTabBinding2;
import app.databinding.NormalRedPackBinding;
import app.redpack.GroupRedPackInfo;

import com.google.gson.JsonParser;
import com.lanbevan.message.ui.GroupRedPackActivity;
import com.lanbevan.message.vm.GroupRedPackFixedViewModel;
import com.lanbevan.user.ui.activity.RedPackActivity;
import com.lanbevan.user.ui.activity.UserRedPackActivity;
import com.lanbevan.user.ui.fragment.LuckyRedPackFragment;
import com.lanbevan.user.ui.fragment.NormalRedPackFragment;
import com.lanbevan.user.vm.LuckyRedPackViewModel;
import com.lanbevan.user.vm.NormalRedPackViewModel;
import com.lanbevan.user.vm.UserRedPackViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * Red packets behind the pay password: Alice sends a normal and a lucky one to a group, and one to
 * Bob; each reaches Bob as a chat message, and he opens it on its red packet screen and gets his share.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackTest {

    private ChatServer server;
    private State.User alice;
    private State.User bob;
    private State.Group group;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
        alice = server.state.createUser("alice03", "secret123", "Alice");
        bob = server.state.createUser("bob003", "secret123", "Bob");
        group = server.state.createGroup(alice.id, "Lunch");
        // Adds the receiver straight to the group's member map, holding the group's monitor while
        // the map changes.
        synchronized (group) {
            group.members.put(bob.id, new State.Member(bob.id, 0));
        }
        // Set before login; every send below types these same six digits.
        ContactsEndpoints.setPayPassword(server.state, alice.id, "123456");
        ContactsFlow.logIn(server, alice);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The red packet screen that form() opened last. */
    private RedPackActivity screen;

    /** Opens the red packet screen on the given tab and returns that tab's form. */
    private <F extends Fragment> F form(int tab, Class<F> type) throws Exception {
        // Builds a new screen on each call, so the lucky form starts fresh, and remembers it in
        // screen for screenshots. setCurrentItem without smooth scrolling switches the pager at
        // once, but the fragment may not be attached yet, so the wait keeps looking until a
        // fragment of the wanted type has its view.
        RedPackActivity page = Robolectric.buildActivity(RedPackActivity.class, new Intent().putExtra("groupId", group.id)).setup().get();
        screen = page;
        ((MainTabBinding2) page.binding).pager.setCurrentItem(tab, false);
        return ContactsFlow.waitFor("the form", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    /** The body of the first message of the given type waiting in Bob's sync queue. */
    private String bobsMessage(int messageType) throws Exception {
        // Polls the first 100 pending entries; messageType is matched with Integer.equals, so a
        // stored value of another numeric type would never match.
        return ContactsFlow.waitFor("the red packet message", () -> {
            for (State.Queued q : server.state.pending(bob.id, 100)) {
                if (Integer.valueOf(messageType).equals(q.message.get("messageType"))) {
                    return (String) q.message.get("body");
                }
            }
            return null;
        });
    }

    /** Bob opens the red packet of the group message of the given type that sync gives him. */
    private GroupRedPackInfo.GroupRedPackReceive bobOpens(int messageType) throws Exception {
        // The body is JSON; groupRedPackId is the id the receive screen needs.
        long id = JsonParser.parseString(bobsMessage(messageType)).getAsJsonObject().get("groupRedPackId").getAsLong();
        // Logs in as the receiver just for opening, then back as the sender, so a later send in
        // the same test is made by the sender again.
        ContactsFlow.logIn(server, bob);
        GroupRedPackActivity page = Robolectric.buildActivity(GroupRedPackActivity.class, new Intent().putExtra("redPackId", id)).setup().get();
        GroupRedPackFixedViewModel vm = (GroupRedPackFixedViewModel) page.viewModel;
        // Waits until the screen has the receiver's own share.
        GroupRedPackInfo.GroupRedPackReceive mine = ContactsFlow.waitFor("Bob's share", vm.myReceive::get);
        ContactsFlow.logIn(server, alice);
        return mine;
    }

    @Test
    public void normalAndLuckyRedPacksAreOpenedByTheFriend() throws Exception {
        NormalRedPackFragment normal = form(0, NormalRedPackFragment.class);
        NormalRedPackViewModel normalVm = (NormalRedPackViewModel) normal.viewModel;
        normalVm.amount.set("1.50");
        normalVm.count.set("2");
        normalVm.comment.set("lunch");
        imcore.Im.shot(screen, "wallet-redpack-normal");
        normalVm.sendClick.onClick(normal.getView());
        ContactsFlow.typePayPassword("123456");
        // The normal packet costs 1.50 for each of 2 shares, so 3.00, which is 300 in balance
        // units, leaves the sender.
        ContactsFlow.waitFor("the normal packet paid", () -> ContactsEndpoints.balance(server.state, alice.id) == ContactsEndpoints.START_BALANCE - 300);
        // Message type 10 carries the normal packet; the receiver's share is exactly the 150 set
        // per share.
        assertEquals(150, bobOpens(10).getMoney());

        // A new screen on tab 1, the lucky form.
        LuckyRedPackFragment lucky = form(1, LuckyRedPackFragment.class);
        LuckyRedPackViewModel luckyVm = (LuckyRedPackViewModel) lucky.viewModel;
        luckyVm.count.set("5");
        luckyVm.unitAmount.set("3");
        imcore.Im.shot(screen, "wallet-redpack-lucky");
        luckyVm.sendListener.onClick(lucky.getView());
        ContactsFlow.typePayPassword("123456");
        // The total drop reaches 800, so the lucky packet took 800 − 300 = 500.
        ContactsFlow.waitFor("the lucky packet paid", () -> ContactsEndpoints.balance(server.state, alice.id) == ContactsEndpoints.START_BALANCE - 800);
        int share = bobOpens(11).getMoney();
        // The share is random, but with 5 shares one share cannot be zero or the whole 500.
        assertTrue(share > 0 && share < 500);
        // The receiver gains both shares: 150 from the normal packet plus the lucky share.
        assertEquals(ContactsEndpoints.START_BALANCE + 150 + share, ContactsEndpoints.balance(server.state, bob.id));
    }

    @Test
    public void normalRedPackIsSentOnlyWithAnAmountAndACount() throws Exception {
        // Works on the form's views and binding instead of the view model, to check when the send
        // button (hintText) is enabled.
        NormalRedPackBinding form = (NormalRedPackBinding) form(0, NormalRedPackFragment.class).binding;
        // Only a count is set, so the button stays disabled and the click that follows must do
        // nothing.
        form.descriptionInput.setText("2");
        // Applies the text change to the views at once, as the scheduled rebind does not run by
        // itself here.
        form.executePendingBindings();
        assertFalse(form.hintText.isEnabled());
        form.hintText.performClick();
        form.amountInput.setText("1.50");
        // An amount with a count of zero still leaves it disabled; only an amount plus a nonzero
        // count enables it.
        form.descriptionInput.setText("0");
        form.executePendingBindings();
        assertFalse(form.hintText.isEnabled());
        form.descriptionInput.setText("2");
        form.executePendingBindings();
        assertTrue(form.hintText.isEnabled());
    }

    @Test
    public void redPackToAFriendIsOpenedByThem() throws Exception {
        // The single-packet screen pays a friend, so the two are befriended first.
        server.state.befriend(alice.id, bob.id);
        UserRedPackActivity page = Robolectric.buildActivity(UserRedPackActivity.class, new Intent().putExtra("uid", bob.id)).setup().get();
        UserRedPackViewModel vm = (UserRedPackViewModel) page.viewModel;
        vm.amount.set("2.88");
        vm.comment.set("恭喜发财");
        imcore.Im.shot(page, "wallet-redpack-friend");
        // The send click is given the window's decor view as the clicked view.
        vm.sendClick.onClick(page.getWindow().getDecorView());
        ContactsFlow.typePayPassword("123456");
        // Message type 9 carries the friend packet; its JSON body holds userRedPackId.
        long id = JsonParser.parseString(bobsMessage(9)).getAsJsonObject().get("userRedPackId").getAsLong();
        ContactsFlow.waitFor("the send screen to close", page::isFinishing);

        ContactsFlow.logIn(server, bob);
        com.lanbevan.message.ui.UserRedPackActivity opened = Robolectric.buildActivity(com.lanbevan.message.ui.UserRedPackActivity.class,
                new Intent().putExtra("redPackId", id)).setup().get();
        // Waits until the loaded packet reports status 2 before checking the money.
        ContactsFlow.waitFor("the opened packet", () -> opened.viewModel.redPack.get() != null && opened.viewModel.redPack.get().getStatus() == 2);
        // 2.88 arrives as 288 balance units.
        assertEquals(ContactsEndpoints.START_BALANCE + 288, ContactsEndpoints.balance(server.state, bob.id));
    }
}
