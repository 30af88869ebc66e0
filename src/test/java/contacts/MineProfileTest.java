/*
 * Checks that edits on the profile screen reach the server and show on screen, using a local chat
 * server that is started and stopped around each test. Each test logs a user in, gets that user's
 * profile stored locally, and opens the profile activity. It then feeds the activity results or
 * clicks as the picker and input screens would. Success is checked on the server's own user record
 * (name, props, sex, avatar) and on the view model's profile.
 */
package contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.chat.action.ContactRepository;

import com.lanbevan.user.ui.activity.MineProfileActivity;
import com.lanbevan.user.vm.MineProfileViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import server.ChatServer;
import server.State;

/**
 * My profile: a new nickname and age typed on the input screen are saved on the server and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineProfileTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void nicknameAndAgeAreSaved() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("carol01", "secret123", "Carol"));
        // The observer ignores every outcome; completion is detected instead by polling the local
        // database on the next step.
        ContactRepository.syncMineProfile(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        // Waits until my profile is stored locally, before the profile screen is built.
        ContactsFlow.waitFor("my stored profile", () -> UserDaoImpl.getMine());

        MineProfileActivity page = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        MineProfileViewModel vm = (MineProfileViewModel) page.viewModel;
        // Delivers the name input screen's answer straight to the page: the typed text travels in
        // the content extra under REQUEST_NAME.
        page.onActivityResult(MineProfileActivity.REQUEST_NAME, Activity.RESULT_OK, new Intent().putExtra("content", "Caroline"));
        // me is the server's own record, so its name changes only once the save has reached the
        // server.
        ContactsFlow.waitFor("the new name on the server", () -> "Caroline".equals(me.name));
        ContactsFlow.waitFor("the new name on screen", () -> vm.userProfile.get() != null && "Caroline".equals(vm.userProfile.get().getName()));

        // The age arrives as the text 28 and must be stored on the server as the Integer 28 under
        // props.
        page.onActivityResult(MineProfileActivity.REQUEST_AGE, Activity.RESULT_OK, new Intent().putExtra("content", "28"));
        ContactsFlow.waitFor("the new age on the server", () -> Integer.valueOf(28).equals(me.props.get("age")));
        imcore.Im.shot(page, "contacts-mine-profile");
        // Saving the age left the name saved earlier in place.
        assertEquals("Caroline", me.name);
    }

    @Test
    public void tappingMaleSavesSexOne() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("erin01", "secret123", "Erin"));
        ContactsFlow.syncMine();

        MineProfileActivity page = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        // Taps the view whose text is the male option.
        ContactsFlow.withText(page.getWindow().getDecorView(), "男").performClick();
        // Waits for any change from 0, then checks the exact value 1, so a wrong value fails at
        // once instead of timing out.
        ContactsFlow.waitFor("the new sex on the server", () -> me.sex != 0);
        assertEquals(1, me.sex);
    }

    @Test
    public void avatarIsUploadedAndSaved() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("dave01", "secret123", "Dave"));
        ContactRepository.syncMineProfile(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        ContactsFlow.waitFor("my stored profile", () -> UserDaoImpl.getMine());
        // The picked image: a blank 64 by 64 PNG written into the app cache.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MineProfileActivity page = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        MineProfileViewModel vm = (MineProfileViewModel) page.viewModel;
        vm.avatarClickListener.onClick(null);
        // Tapping the avatar only opens a content picker for a result; the upload starts on the
        // answer below.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        // Returns the file's Uri as the picker's answer.
        page.onActivityResult(MineProfileActivity.REQUEST_AVATAR, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Null until the server holds a non-empty avatar; the value is a file name under the
        // server's file directory.
        String avatar = ContactsFlow.waitFor("the avatar on the server", () -> me.avatar == null || me.avatar.isEmpty() ? null : me.avatar);
        // The stored file must equal the picked one byte for byte, so the image was uploaded
        // unchanged.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(server.state.fileDir, avatar).toPath()));
        ContactsFlow.waitFor("the avatar on screen", () -> avatar.equals(vm.userProfile.get().getAvatar()));
    }
}
