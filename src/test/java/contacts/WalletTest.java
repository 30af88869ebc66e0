/*
 * Exercises the wallet screens against a freshly started server on which Alice and Bob are friends
 * and Alice is logged in. Each test first sets a six-digit pay password, then opens the transfer
 * screen for Bob, fills the amount and taps transfer, which makes the server create an order.
 * Payment then goes through TransferPasswordListener, the pay dialog or WalletRequests.pay
 * directly. Results are read back through ContactsEndpoints balances and order ids. Amounts are
 * typed in whole units but checked on the server in hundredths, so "12.34" moves 1234.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.message.MessageType;
import app.message.chat.ChatItemPresenter;
import app.ui.listener.TransferPasswordListener;
import app.wallet.WalletRequests;
import app.wallet.model.PayRequest;

import android.content.Intent;

import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.user.ui.activity.PayPasswordSetActivity;
import com.lanbevan.user.ui.activity.UserTransferActivity;
import com.lanbevan.user.vm.UserTransferViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import exception.ApiException;
import observer.ApiObserver;
import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * Wallet: set a pay password, transfer to a friend and pay with it (the transfer shows in both
 * chats and opens its info screen, which tells each side where the money went); a wrong pay password and an amount over the limit are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private ChatServer server;
    private State.User alice;
    private State.User bob;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
        alice = server.state.createUser("alice02", "secret123", "Alice");
        bob = server.state.createUser("bob002", "secret123", "Bob");
        server.state.befriend(alice.id, bob.id);
        ContactsFlow.logIn(server, alice);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the set-password screen with a type extra of 1 and submits the digits. It then waits
     * twice: first until the server reports a pay password for Alice, then until the screen
     * finishes, so later steps start with it closed.
     */
    private void setPayPassword(String password) throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        PayPasswordSetActivity page = Robolectric.buildActivity(PayPasswordSetActivity.class, intent).setup().get();
        page.submit(password);
        ContactsFlow.waitFor("the pay password", () -> ContactsEndpoints.hasPayPassword(server.state, alice.id));
        ContactsFlow.waitFor("the screen to close", page::isFinishing);
    }

    private UserTransferActivity transferScreen() {
        // The uid extra names the payee, so every transfer in this class goes to Bob.
        Intent intent = new Intent().putExtra("uid", bob.id);
        return Robolectric.buildActivity(UserTransferActivity.class, intent).setup().get();
    }

    /**
     * Builds the request passed to WalletRequests.pay: the order id the server issued plus the
     * password to be checked.
     */
    private PayRequest pay(String transactionId, String password) {
        PayRequest request = new PayRequest();
        request.setTransactionId(transactionId);
        request.setPaymentPassword(password);
        return request;
    }

    @Test
    public void setPayPasswordThenTransfer() throws Exception {
        setPayPassword("123456");
        UserTransferActivity page = transferScreen();
        UserTransferViewModel vm = (UserTransferViewModel) page.viewModel;
        vm.amount.set("12.34");
        vm.comment.set("lunch");
        imcore.Im.shot(page, "wallet-transfer");
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        // Tapping transfer only creates an order; the test waits for the server to record it and
        // keeps the id for the payment step.
        String order = ContactsFlow.waitFor("the transfer order", () -> ContactsEndpoints.lastOrderId(server.state, alice.id));

        // What the pay-password dialog does with the six digits typed.
        new TransferPasswordListener(page, order).onNumberCode("123456");
        // The typed 12.34 becomes 1234 on the server. Bob gains it and Alice loses the same
        // amount, each starting from START_BALANCE.
        ContactsFlow.waitFor("the money on Bob's side",
                () -> ContactsEndpoints.balance(server.state, bob.id) == ContactsEndpoints.START_BALANCE + 1234);
        assertEquals(ContactsEndpoints.START_BALANCE - 1234, ContactsEndpoints.balance(server.state, alice.id));
        // A successful payment also closes the transfer screen.
        ContactsFlow.waitFor("the transfer screen to close", page::isFinishing);
    }

    /** The transfer row of the one-to-one chat with the other user, once sync has brought it. */
    private static ChatItemPresenter transferRow(KitUserMessageActivity chat) throws Exception {
        // Looks for the first chat item whose extra is a Transfer message, skipping items without
        // an extra. orElse(null) yields nothing until sync has added such a row.
        return ContactsFlow.waitFor("the transfer row", () -> chat.viewModel.items.stream()
                .filter(i -> i.getExtra() != null && i.getExtra().getMessageType() == MessageType.Transfer).findFirst().orElse(null));
    }

    private static KitUserMessageActivity chatWith(long friendId) {
        // roomId carries the friend's user id, which here identifies the one-to-one chat.
        return Robolectric.buildActivity(KitUserMessageActivity.class, new Intent().putExtra("roomId", friendId)).setup().get();
    }

    @Test
    public void paidTransferReachesBothChatsAndOpensItsInfo() throws Exception {
        setPayPassword("123456");
        ContactsFlow.syncFriends(bob.id);
        UserTransferActivity page = transferScreen();
        UserTransferViewModel vm = (UserTransferViewModel) page.viewModel;
        vm.amount.set("5.20");
        vm.comment.set("饭钱");
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        // Here payment goes through the pay dialog reached from the transfer tap, with the
        // password typed into it rather than handed to the listener.
        ContactsFlow.payDialog();
        imcore.Im.shot(page, "wallet-transfer-pay-dialog");
        ContactsFlow.typePayPassword("123456");
        // The typed 5.20 is 520 on the server.
        ContactsFlow.waitFor("the money on Bob's side",
                () -> ContactsEndpoints.balance(server.state, bob.id) == ContactsEndpoints.START_BALANCE + 520);

        KitUserMessageActivity mine = chatWith(bob.id);
        // Tapping the sender's own transfer row starts the info screen; the test builds that
        // screen from the intent ContactsFlow.nextScreen returns.
        transferRow(mine).transferClickListener.onClick(mine.getWindow().getDecorView());
        imcore.Im.shot(mine, "wallet-transfer-row-sender");
        com.lanbevan.message.ui.UserTransferActivity paid = Robolectric.buildActivity(com.lanbevan.message.ui.UserTransferActivity.class,
                ContactsFlow.nextScreen()).setup().get();
        // The payer's status text differs from the receiver's checked below; both are polled
        // rather than asserted.
        ContactsFlow.waitFor("the payer's status", () -> "已存入对方钱包中".equals(paid.binding.statusText.getText().toString()));
        imcore.Im.shot(paid, "wallet-transfer-info-sender");

        // Switches the device session to Bob, so the same chat and info screens now show the
        // receiver's side.
        ContactsFlow.logIn(server, bob);
        ContactsFlow.syncFriends(alice.id);
        KitUserMessageActivity chat = chatWith(alice.id);
        ChatItemPresenter row = transferRow(chat);
        imcore.Im.shot(chat, "wallet-transfer-row-receiver");
        row.transferClickListener.onClick(chat.getWindow().getDecorView());
        com.lanbevan.message.ui.UserTransferActivity info = Robolectric.buildActivity(com.lanbevan.message.ui.UserTransferActivity.class,
                ContactsFlow.nextScreen()).setup().get();
        // The info carries the amount in hundredths and the comment exactly as typed.
        assertEquals(520, info.viewModel.transferInfo.get().getMoney());
        assertEquals("饭钱", info.viewModel.transferInfo.get().getComment());
        ContactsFlow.waitFor("the receiver's status", () -> "已存入钱包中".equals(info.binding.statusText.getText().toString()));
        imcore.Im.shot(info, "wallet-transfer-info");
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        setPayPassword("123456");
        UserTransferActivity page = transferScreen();
        UserTransferViewModel vm = (UserTransferViewModel) page.viewModel;
        vm.amount.set("5");
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        // Creates an order for 5, which is then paid directly with a password different from the
        // one that was set.
        String order = ContactsFlow.waitFor("the transfer order", () -> ContactsEndpoints.lastOrderId(server.state, alice.id));

        // A one-slot array lets the anonymous observer store the error that the test reads back.
        String[] error = new String[1];
        WalletRequests.pay(pay(order, "654321"), new ApiObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onApiError(ApiException e) {
                error[0] = e.getDisplayMessage();
            }

            @Override
            public void onApiComplete() {
            }
        });
        // The refusal's display message is compared. Alice's balance must still equal
        // START_BALANCE because nothing was paid.
        assertEquals("支付密码错误", ContactsFlow.waitFor("the refusal", () -> error[0]));
        assertEquals(ContactsEndpoints.START_BALANCE, ContactsEndpoints.balance(server.state, alice.id));
    }

    @Test
    public void amountOverTheLimitIsNotSent() throws Exception {
        setPayPassword("123456");
        UserTransferActivity page = transferScreen();
        UserTransferViewModel vm = (UserTransferViewModel) page.viewModel;
        // One hundredth over 50000, so the client refuses before any order exists.
        vm.amount.set("50000.01");
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        assertEquals("单次转账最大限制金额五万", ContactsFlow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        // A null order id for Alice shows the server created no order.
        assertNull(ContactsEndpoints.lastOrderId(server.state, alice.id));
    }
}
