/*
 * Uploads a generated PNG as a head image and checks it end to end. The test writes a 40x40 blue
 * bitmap into the app's cache directory and commits it through HttpFileTransfer. It then waits for
 * the observer to report a path or an error. The path must name a file under the server's file
 * directory. Downloading the plate URL plus that path must return the same bytes.
 */
package imcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.HttpFileTransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ChatServer;

/** File upload: a head image goes to the file server and can be downloaded from /plate/. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private ChatServer server;

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        Im.connect(server);
        Im.login("alice01", "secret123");
    }

    @After
    public void stop() {
        Im.stop();
        server.stop();
    }

    @Test
    public void headImageIsStoredAndServed() throws Exception {
        // The file goes in the app's cache directory, which exists in the Robolectric application.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Holds the returned path as a String or the error as a Throwable; waitFor returns as soon
        // as either is set.
        AtomicReference<Object> result = new AtomicReference<>();
        HttpFileTransfer.commitHeadImage(image, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String path) {
                result.set(path);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onComplete() {
            }
        });

        Object path = Im.waitFor("the upload", result::get);
        // The class check tells a returned path from a stored error.
        assertEquals(String.class, path.getClass());
        // The returned path is relative to the server's file directory.
        File stored = new File(server.state.fileDir, (String) path);
        assertEquals(true, stored.isFile());
        // The path is appended to the plate URL with no separator added.
        Request get = new Request.Builder().url(WindClient.getInstance().getPlateUrl() + path).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(get).execute()) {
            // The downloaded bytes must equal the stored file's bytes exactly.
            assertArrayEquals(Files.readAllBytes(stored.toPath()), response.body().bytes());
        }
    }
}
