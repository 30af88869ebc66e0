/*
 * Drives the wallet screens against a local chat server: alice pays bob and the bill list must
 * show that transfer, then alice withdraws, which must change her balance and bill types on the
 * server. Amounts are typed as decimal strings and reach the server in hundredths, so "8.00" moves
 * 800 and "12.50" moves 1250. Each payment is confirmed by typing the pay password into the dialog
 * the screen opens. Every check waits on server state or view models, because the screens answer
 * on other threads.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.user.binding.WithdrawalItemViewModel;
import app.wallet2.BillListResult;

import com.lanbevan.user.ui.activity.UserBillActivity;
import com.lanbevan.user.ui.activity.UserTransferActivity;
import com.lanbevan.user.ui.activity.UserWithdrawalMoneyActivity;
import com.lanbevan.user.ui.fragment.UserBillTabFragment;
import com.lanbevan.user.vm.UserBillTabViewModel;
import com.lanbevan.user.vm.UserTransferViewModel;
import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/** Wallet bills and withdrawal, paid with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class BillsAndWithdrawTest {

    private ChatServer server;
    private State.User alice;
    private State.User bob;

    @Before
    public void startServer() throws Exception {
        // Every test gets a fresh server and state, so the user names created here can repeat
        // across tests.
        server = ContactsFlow.start();
        alice = server.state.createUser("alice04", "secret123", "Alice");
        bob = server.state.createUser("bob004", "secret123", "Bob");
        server.state.befriend(alice.id, bob.id);
        // The pay password is set on the server directly, so the pay dialogs below accept "123456"
        // with no setup screen. Alice is logged in last, with the session the screens use.
        ContactsEndpoints.setPayPassword(server.state, alice.id, "123456");
        ContactsFlow.logIn(server, alice);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void billsListATransfer() throws Exception {
        UserTransferActivity transfer = Robolectric.buildActivity(UserTransferActivity.class, new Intent().putExtra("uid", bob.id)).setup().get();
        UserTransferViewModel transferVm = (UserTransferViewModel) transfer.viewModel;
        transferVm.amount.set("8.00");
        transferVm.transferClickListener.onClick(transfer.getWindow().getDecorView());
        ContactsFlow.typePayPassword("123456");
        // The transfer counts as done only once bob's server balance has risen by exactly 800, the
        // hundredths of "8.00".
        ContactsFlow.waitFor("the transfer", () -> ContactsEndpoints.balance(server.state, bob.id) == ContactsEndpoints.START_BALANCE + 800);

        UserBillActivity bills = Robolectric.buildActivity(UserBillActivity.class).setup().get();
        // Polls the fragments for a tab whose view model has loaded items. Tabs that are absent or
        // still empty return null, which keeps the wait going.
        UserBillTabViewModel all = ContactsFlow.waitFor("the first tab", () -> {
            for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserBillTabFragment && !((UserBillTabViewModel) ((UserBillTabFragment) f).viewModel).items.isEmpty()) {
                    return (UserBillTabViewModel) ((UserBillTabFragment) f).viewModel;
                }
            }
            return null;
        });
        // With only the one transfer made in this test, item 0 must be that transfer.
        BillListResult.BillInfo bill = all.items.get(0).tabItem.get();
        imcore.Im.shot(bills, "wallet-bills");
        assertEquals(7, bill.getBillType());
        assertEquals("Bob", bill.getToName());
        assertEquals(800, bill.getMoney());
    }

    @Test
    public void withdrawWithThePayPassword() throws Exception {
        UserWithdrawalMoneyActivity page = Robolectric.buildActivity(UserWithdrawalMoneyActivity.class).setup().get();
        UserWithdrawalMoneyViewModel vm = (UserWithdrawalMoneyViewModel) page.viewModel;
        // The form rows arrive from the server. The wait ends at the row of view type 2 once it
        // holds a positive withdraw amount, and that row's click is the one that submits.
        WithdrawalItemViewModel amount = ContactsFlow.waitFor("the form", () -> {
            for (WithdrawalItemViewModel item : vm.items) {
                if (item.viewType == 2 && item.withdrawAmount.get() > 0) {
                    return item;
                }
            }
            return null;
        });
        for (WithdrawalItemViewModel item : vm.items) {
            // Rows of view type 1 get the account name, and every other row gets the amount.
            item.content.set(item.viewType == 1 ? "Alice A." : "12.50");
        }
        imcore.Im.shot(page, "wallet-withdraw");
        amount.clickListener.onClick(null);
        ContactsFlow.typePayPassword("123456");
        // 12.50 leaves alice's balance as 1250 hundredths. The bill type check then shows the
        // server also recorded a bill of type 11 for her.
        ContactsFlow.waitFor("the withdrawal", () -> ContactsEndpoints.balance(server.state, alice.id) == ContactsEndpoints.START_BALANCE - 1250);
        assertTrue(ContactsEndpoints.billTypes(server.state, alice.id).contains(11));
        // The screen finishes only after the server's answer, so its closing is polled too.
        ContactsFlow.waitFor("the screen to close", page::isFinishing);
    }
}
