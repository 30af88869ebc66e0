/*
 * Feeds QRScanActivity a camera frame drawn from a generated QR code and follows where the scanner
 * sends the user. scan() renders the code into the luminance plane of an NV21 frame and passes it
 * to the scan view as a preview frame. One test follows a profile link through the transit screen
 * to the profile. The other checks that a link no installed app opens neither starts a screen nor
 * closes the scanner.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanbevan.common.WindCommTransitActivity;
import com.lanbevan.user.ui.activity.UserProfileActivity;
import com.selmetix.kit.ui.QRScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import applink.AppLinkHelper;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.ChatServer;
import server.State;

/**
 * QR scan (/v22/scan/qr/code): a camera frame showing a user's profile code opens that profile; a
 * link that no app opens leaves the scanner scanning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QRScanTest {
    /**
     * Started inside each test, after which tearDown() stops it.
     */
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileCodeOpensTheProfile() throws Exception {
        server = ChatFlow.start();
        State.User me = ChatFlow.user(server, "alice01", "Alice");
        State.User bob = ChatFlow.user(server, "bob0001", "Bob");
        ChatFlow.logIn(server, me);
        // The link is made with the app's own helper, so the scanner sees the same form a profile
        // shares.
        String code = AppLinkHelper.getInstance().createLink("user_profile", String.valueOf(bob.id));
        QRScanActivity scanner = Robolectric.buildActivity(QRScanActivity.class).setup().get();
        imcore.Im.shot(scanner, "chatrows-qr-scan");
        scan(scanner, code);

        Intent link = shadowOf(scanner).getNextStartedActivity();
        assertEquals(code, link.getDataString());
        // A scanned link that is started also closes the scanner.
        assertTrue(scanner.isFinishing());
        // Only created, because it reads the link and forwards to the profile at creation.
        WindCommTransitActivity transit = Robolectric.buildActivity(WindCommTransitActivity.class, link).create().get();
        Intent profile = shadowOf(transit).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.id, profile.getLongExtra("uid", 0));
    }

    /** One NV21 preview frame of the code, as the camera hands it to the scan view. */
    private static void scan(QRScanActivity scanner, String code) throws Exception {
        // A 300×300 frame: 90,000 luminance bytes, then 45,000 chroma bytes left at zero, for
        // 135,000 in all.
        int size = 300;
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become luminance 0 and light ones 255, row by row, to match NV21's
                // luminance-first layout.
                frame[y * size + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        QRCodeView scanView = scanner.binding.scanView;
        Camera.Parameters parameters = scanView.a.getParameters();
        // The preview size is set to the frame's 300×300, so the frame is read at those
        // dimensions.
        parameters.setPreviewSize(size, size);
        scanView.a.setParameters(parameters);
        scanView.onPreviewFrame(frame, scanView.a);
    }

    /** A link of another app that no installed app opens leaves the scanner open and scanning. */
    @Test
    public void linkNoAppOpensKeepsScanning() throws Exception {
        server = ChatFlow.start();
        ChatFlow.logIn(server, ChatFlow.user(server, "alice01", "Alice"));
        // With activity checking on, Robolectric throws when an intent resolves to no activity, so
        // the scanner must handle a link it cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        QRScanActivity scanner = Robolectric.buildActivity(QRScanActivity.class).setup().get();

        // A link whose scheme no installed app handles.
        scan(scanner, "alipays://platformapi/startapp?appId=20000067");

        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }
}
