/*
 * Opens the wallet, the account safety menu and the friend group picker with a logged-in user. It
 * checks what each screen shows and which screen each entry starts. In the wallet and safety
 * tests, the entries shown depend on whether the user has a pay password on the server. Those
 * tests first check the screen without one, then set one with ContactsEndpoints.setPayPassword and
 * open a new instance of the screen. Started screens are read from the application's queue of
 * started activities, which assertOpens empties before each click.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FriendGroupSetBinding2;
import app.databinding.UserSafetyBinding2;
import app.databinding.UserWalletBinding;
import app.user.binding.FriendGroupSetItem;

import com.lanbevan.app.R;
import com.lanbevan.user.ui.activity.FriendGroupSetActivity;
import com.lanbevan.user.ui.activity.PayPasswordSetActivity;
import com.lanbevan.user.ui.activity.UserBillActivity;
import com.lanbevan.user.ui.activity.UserClientHistoryActivity;
import com.lanbevan.user.ui.activity.UserSafetyActivity;
import com.lanbevan.user.ui.activity.UserSafetyChangePasswordActivity;
import com.lanbevan.user.ui.activity.UserSafetyChangePayPasswordActivity;
import com.lanbevan.user.ui.activity.UserSafetyFindPayPasswordActivity;
import com.lanbevan.user.ui.activity.UserWalletActivity;
import com.lanbevan.user.ui.activity.UserWithdrawalMoneyActivity;
import com.lanbevan.user.vm.FriendGroupSetViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * Menu screens of the contacts part: the wallet, the account safety menu and the friend group
 * picker, each driven through its real binding and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    private ChatServer server;
    private State.User me;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
        // Fred starts with no pay password. The wallet and safety tests rely on this for their
        // first screen.
        me = ContactsFlow.logIn(server, server.state.createUser("fred01", "secret123", "Fred"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void assertOpens(View entry, Class<?> screen) throws Exception {
        // Empties the queue first, so nextScreen returns the activity this click starts, not one
        // left over from setup or an earlier click.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        entry.performClick();
        assertEquals(screen.getName(), ContactsFlow.nextScreen().getComponent().getClassName());
    }

    @Test
    public void walletShowsBalanceAndOpensItsEntries() throws Exception {
        // Without a pay password the wallet sends the user to set one (type 1) and closes.
        UserWalletActivity first = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        // The wallet starts the set-password screen during setup, without any click, because the
        // user has no pay password yet.
        Intent set = ContactsFlow.nextScreen();
        assertEquals(PayPasswordSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(1, set.getIntExtra("type", 0));
        ContactsFlow.waitFor("the wallet to close", first::isFinishing);

        // Only now does the server hold a pay password, so a new wallet instance stays open and
        // loads the balance.
        ContactsEndpoints.setPayPassword(server.state, me.id, "123456");
        UserWalletActivity page = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        UserWalletBinding binding = (UserWalletBinding) page.binding;
        // The title holds the balance with the currency sign and a thousands separator. It matches
        // this text only after the server's answer is bound.
        ContactsFlow.waitFor("the balance", () -> "\u00a51,000.00".equals(binding.titleText.getText().toString()));
        imcore.Im.shot(page, "wallet-wallet");
        // Tapping the balance leads to the bill list, and the withdraw button leads to the
        // withdrawal form.
        assertOpens(binding.balanceText, UserBillActivity.class);
        assertOpens(binding.withdrawButton, UserWithdrawalMoneyActivity.class);
    }

    @Test
    public void safetyMenuOpensItsEntries() throws Exception {
        ActivityController<UserSafetyActivity> screen = Robolectric.buildActivity(UserSafetyActivity.class).setup();
        UserSafetyActivity page = screen.get();
        UserSafetyBinding2 binding = (UserSafetyBinding2) page.binding;
        // The log line shows the screen asked the server for the pay password state. Without a pay
        // password, the answer keeps the set entry shown and the change / find group hidden.
        ContactsFlow.waitFor("the pay password state", () -> server.log.contains("GET /api/wallet/payPassword"));
        assertEquals(View.VISIBLE, binding.tvTop.getVisibility());
        assertEquals(View.GONE, binding.llContainer.getVisibility());
        imcore.Im.shot(page, "wallet-safety-menu");
        assertOpens(binding.tvBlock, UserSafetyChangePasswordActivity.class);
        assertOpens(binding.tvClear, UserClientHistoryActivity.class);
        // tvTop is checked by hand rather than with assertOpens, because the started screen's type
        // extra must also be 1, the same as in the wallet's redirect.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.tvTop.performClick();
        Intent set = ContactsFlow.nextScreen();
        assertEquals(PayPasswordSetActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(1, set.getIntExtra("type", 0));

        // Once a pay password is set, the screen shows change / find instead of set.
        ContactsEndpoints.setPayPassword(server.state, me.id, "123456");
        // A new instance is needed, since the first one already bound the state without a pay
        // password.
        UserSafetyActivity second = Robolectric.buildActivity(UserSafetyActivity.class).setup().get();
        UserSafetyBinding2 again = (UserSafetyBinding2) second.binding;
        ContactsFlow.waitFor("the change / find entries", () -> {
            again.executePendingBindings(); // the rebind waits for a frame the looper's clock never reaches
            return again.llContainer.getVisibility() == View.VISIBLE;
        });
        // In both states tested here, only one of the set entry and the change / find group is
        // visible.
        assertEquals(View.GONE, again.tvTop.getVisibility());
        imcore.Im.shot(second, "wallet-safety-menu-pay-set");
        assertOpens(again.tvRemark, UserSafetyChangePayPasswordActivity.class);
        assertOpens(again.tvDelete, UserSafetyFindPayPasswordActivity.class);
    }

    @Test
    public void friendGroupIsCreatedAndChosen() throws Exception {
        // A friendTagId of 0 selects the default group, so the first row must show as selected.
        Intent intent = new Intent().putExtra("friendTagId", 0L);
        FriendGroupSetActivity page = Robolectric.buildActivity(FriendGroupSetActivity.class, intent).setup().get();
        FriendGroupSetViewModel vm = (FriendGroupSetViewModel) page.viewModel;
        FriendGroupSetBinding2 binding = (FriendGroupSetBinding2) page.binding;
        // The list comes from the server. Exactly one row means only the default group exists for
        // this new user.
        ContactsFlow.waitFor("the default group", () -> vm.groups.size() == 1);
        assertEquals("我的好友", vm.groups.get(0).entity.get().getName());
        assertTrue(vm.groups.get(0).selected.get());

        binding.titleView.performClick();
        // The title click opens the name dialog right away, so the newest dialog is taken without
        // a wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wind_dialog_input_et)).setText("家人");
        dialog.findViewById(R.id.wind_dialog_input_ok).performClick();
        // The new group is appended after the default group, so it is row 1 once the server has
        // created it.
        ContactsFlow.waitFor("the new group row", () -> vm.groups.size() == 2);
        FriendGroupSetItem row = vm.groups.get(1);
        assertEquals("家人", row.entity.get().getName());

        RecyclerView list = binding.recyclerView;
        // The view holder exists only after the list lays out the new row, so it is polled before
        // the click.
        ContactsFlow.waitFor("the row on screen", () -> list.findViewHolderForAdapterPosition(1)).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result carries the chosen group's nid, and the default of -1 makes a missing extra
        // fail the check.
        assertEquals(row.entity.get().getNid(), shadowOf(page).getResultIntent().getLongExtra("friendTagId", -1));
        // Choosing a row sets the result and closes the picker in the same click.
        assertTrue(page.isFinishing());
    }
}
