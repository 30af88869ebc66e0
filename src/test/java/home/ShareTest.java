/*
 * Checks the share screen from login to QR code against a local chat server. setUp logs in a fresh
 * user. The test syncs that user's own profile into the local database and builds the share
 * activity only once the sync has completed. It then polls the view model until it reports a QR
 * code. The QR content must parse as a link the app's link helper accepts as its own, carrying
 * action user_profile and the logged-in user's id.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import applink.AppLinkHelper;

import app.chat.action.ContactRepository;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import com.lanbevan.common.SharedAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ChatServer;
import server.State;

/**
 * /common/shared: shows my account and a QR code of my profile link, which the app's own link
 * handling recognises.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown, so no accounts carry over
     * between tests.
     */
    private ChatServer server;
    /**
     * The logged-in user; its id is the value the QR link must carry.
     */
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.start();
        me = HomeFlow.logIn(server, HomeFlow.user(server, "share01", "分享者"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void qrCarriesMyProfileLink() throws Exception {
        // my profile in the local database, as the home screen's sync leaves it after login
        boolean[] synced = {false};
        // The one-element array lets the anonymous observer set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        ContactRepository.syncMineProfile(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                synced[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        // The share activity is built only after this returns, so it starts with the synced
        // profile already stored.
        HomeFlow.waitFor("my profile", () -> synced[0]);

        SharedAppActivity share = Robolectric.buildActivity(SharedAppActivity.class).setup().get();

        // The QR content is read only after the view model reports a QR code, so it is not read
        // before it is ready.
        HomeFlow.waitFor("the QR code", () -> share.viewModel.qrCode.get());
        Uri link = Uri.parse(share.viewModel.qrContent.get());
        assertEquals(true, AppLinkHelper.getInstance().isOwnLink(link));
        assertEquals("user_profile", link.getQueryParameter("action"));
        // Query parameters come back as strings, so the numeric id is compared in its string form.
        assertEquals(String.valueOf(me.id), link.getQueryParameter("id"));
        assertNotNull(share.viewModel.account.get());
        // Im.shot writes a screenshot only when the wind.screens system property is set; otherwise
        // it does nothing.
        imcore.Im.shot(share, "home-share-app");
    }
}
