package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ui.listener.TransferPasswordListener;
import app.wallet.WalletRequests;
import app.wallet.model.PayRequest;

import android.content.Intent;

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
 * Wallet: set a pay password, transfer to a friend and pay with it; a wrong pay password and an
 * amount over the limit are refused.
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

    private void setPayPassword(String password) throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        PayPasswordSetActivity page = Robolectric.buildActivity(PayPasswordSetActivity.class, intent).setup().get();
        page.submit(password);
        ContactsFlow.waitFor("the pay password", () -> ContactsEndpoints.hasPayPassword(server.state, alice.id));
        ContactsFlow.waitFor("the screen to close", page::isFinishing);
    }

    private UserTransferActivity transferScreen() {
        Intent intent = new Intent().putExtra("uid", bob.id);
        return Robolectric.buildActivity(UserTransferActivity.class, intent).setup().get();
    }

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
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        String order = ContactsFlow.waitFor("the transfer order", () -> ContactsEndpoints.lastOrderId(server.state, alice.id));

        // What the pay-password dialog does with the six digits typed.
        new TransferPasswordListener(page, order).onNumberCode("123456");
        ContactsFlow.waitFor("the money on Bob's side",
                () -> ContactsEndpoints.balance(server.state, bob.id) == ContactsEndpoints.START_BALANCE + 1234);
        assertEquals(ContactsEndpoints.START_BALANCE - 1234, ContactsEndpoints.balance(server.state, alice.id));
        ContactsFlow.waitFor("the transfer screen to close", page::isFinishing);
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        setPayPassword("123456");
        UserTransferActivity page = transferScreen();
        UserTransferViewModel vm = (UserTransferViewModel) page.viewModel;
        vm.amount.set("5");
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        String order = ContactsFlow.waitFor("the transfer order", () -> ContactsEndpoints.lastOrderId(server.state, alice.id));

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
        assertEquals("支付密码错误", ContactsFlow.waitFor("the refusal", () -> error[0]));
        assertEquals(ContactsEndpoints.START_BALANCE, ContactsEndpoints.balance(server.state, alice.id));
    }

    @Test
    public void amountOverTheLimitIsNotSent() throws Exception {
        setPayPassword("123456");
        UserTransferActivity page = transferScreen();
        UserTransferViewModel vm = (UserTransferViewModel) page.viewModel;
        vm.amount.set("50000.01");
        vm.transferClickListener.onClick(page.getWindow().getDecorView());
        assertEquals("单次转账最大限制金额五万", ContactsFlow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        assertNull(ContactsEndpoints.lastOrderId(server.state, alice.id));
    }
}
