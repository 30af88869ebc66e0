/*
 * Walks the registration screens against a fresh local ChatServer, building each next screen from
 * the Intent the previous one started. With the server's default register config, an account and
 * password lead straight to the nickname screen and end at home. One test turns on the invite-code
 * and phone checks in the config and follows the longer chain through them. Results are checked on
 * the user in the server's state. Other tests cover refusals by toast and both paths of the avatar
 * picker: a preset, and an own photo that is cropped and uploaded.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.databinding.RegisterAccountBinding;
import app.databinding.RegisterUserInfoBinding;
import app.databinding.SelectAvatarBinding;
import app.track.UserSession;

import com.bumptech.glide.request.Request;
import com.lanbevan.home.HomeActivity;
import com.lanbevan.wind.activity.RegisterAccountActivity;
import com.lanbevan.wind.activity.RegisterInviteActivity;
import com.lanbevan.wind.activity.RegisterPhoneActivity;
import com.lanbevan.wind.activity.RegisterPhoneCodeActivity;
import com.lanbevan.wind.activity.RegisterSelectAvatarActivity;
import com.lanbevan.wind.activity.RegisterUserInfoActivity;
import com.selmetix.im.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.AccountEndpoints;
import server.ChatServer;
import server.ImcoreEndpoints;
import server.State;

/**
 * Register with an account name and password, then nickname, ending logged in at home (register
 * config of the stand-in: no invite code, no phone step).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegisterTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void accountThenUserInfoRegistersAndOpensHome() throws Exception {
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        RegisterAccountBinding form = first.binding;
        // On this screen phoneInput takes the account name, which findAccount looks up later.
        form.phoneInput.setText("newuser1");
        form.passwordInput.setText("pass1234");
        form.submitButton.performClick();

        Intent userInfo = Flow.nextScreen();
        imcore.Im.shot(first, "account-register-account");
        assertEquals(RegisterUserInfoActivity.class.getName(), userInfo.getComponent().getClassName());
        RegisterUserInfoActivity second = Robolectric.buildActivity(RegisterUserInfoActivity.class, userInfo).setup().get();
        RegisterUserInfoBinding info = second.binding;
        info.inputEdit.setText("New User");
        info.submitButton.performClick();

        Intent home = Flow.nextScreen();
        imcore.Im.shot(second, "account-register-user-info");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The server must hold the account with the typed password and nickname, and the app must
        // hold the token issued for it.
        State.User user = server.state.findAccount("newuser1");
        assertNotNull(user);
        assertEquals("pass1234", user.password);
        assertEquals("New User", user.name);
        assertEquals(user.token, UserSession.getToken());
    }

    @Test
    public void takenAccountShowsTheServersMessage() throws Exception {
        // Creating the account up front makes the server refuse the same name.
        server.state.createUser("tester01", "secret123", "Tester");
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        first.binding.phoneInput.setText("tester01");
        first.binding.passwordInput.setText("pass1234");
        first.binding.submitButton.performClick();

        assertEquals("账号已存在", Flow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void tooShortAccountIsRefusedBeforeAnyCall() {
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        first.binding.phoneInput.setText("abc");
        first.binding.passwordInput.setText("pass1234");
        first.binding.submitButton.performClick();

        assertEquals("账号长度为6-12位", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that the Intent targets the expected screen before building it, so a wrong step fails
     * with the class names in the message.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void inviteAndPhoneStepsKeepTheAccountForTheFinalRegister() throws Exception {
        // Each test gets a new server, so these config entries turn on the invite and phone steps
        // for this test only.
        Map<String, Object> config = ImcoreEndpoints.registerConfig(server.state);
        config.put("enableInviteCode", 1);
        config.put("enableCheckInviteCode", 1);
        config.put("enableCheckPhone", 1);
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        first.binding.phoneInput.setText("newuser2");
        first.binding.passwordInput.setText("pass1234");
        first.binding.submitButton.performClick();

        RegisterInviteActivity invite = open(RegisterInviteActivity.class, Flow.nextScreen());
        // DEFAULT_INVITE_CODE is the code the server accepts.
        invite.binding.inviteCodeInput.setText(AccountEndpoints.DEFAULT_INVITE_CODE);
        invite.binding.confirmButton.performClick();
        Intent next = Flow.nextScreen();
        imcore.Im.shot(invite, "account-register-invite");
        RegisterPhoneActivity phone = open(RegisterPhoneActivity.class, next);
        phone.binding.phoneEdit.setText("13900000000");
        phone.binding.nextButton.performClick();
        next = Flow.nextScreen();
        imcore.Im.shot(phone, "account-register-phone");
        RegisterPhoneCodeActivity code = open(RegisterPhoneCodeActivity.class, next);
        // Types the code the server recorded as sent to the number entered on the previous screen.
        code.binding.codeInputView.setText(AccountEndpoints.sentCode(server.state, "13900000000"));
        code.binding.submitButton.performClick();
        next = Flow.nextScreen();
        imcore.Im.shot(code, "account-register-phone-code");
        RegisterUserInfoActivity info = open(RegisterUserInfoActivity.class, next);
        info.binding.inputEdit.setText("Phone User");
        info.binding.submitButton.performClick();

        assertEquals(HomeActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        imcore.Im.shot(info, "account-register-phone-user-info");
        // The account and password from the first screen must reach the final register together
        // with the phone number from the later step.
        State.User user = server.state.findAccount("newuser2");
        assertEquals("pass1234", user.password);
        assertEquals("13900000000", user.phone);
    }

    @Test
    public void avatarPickerHandsBackTheChosenPreset() throws Exception {
        // The url extra names the current avatar when the picker opens.
        RegisterSelectAvatarActivity picker = Robolectric.buildActivity(RegisterSelectAvatarActivity.class,
                new Intent().putExtra("url", "avatar/default_1.png")).setup().get();
        // Waits for the four presets; tapping index 2 picks the third, which must come back as
        // default_3.png.
        Flow.waitFor("the presets", () -> picker.binding.avatarList.getChildCount() == 4);
        picker.binding.avatarList.getChildAt(2).performClick();
        // Glide keeps its request in the view's tag, so the preview has loaded once that request
        // reports complete.
        Flow.waitFor("the chosen preset in the preview", () -> {
            Object load = ((SelectAvatarBinding) picker.binding).avatarImage.getTag(com.lanbevan.wind.R.id.glide_custom_view_target_tag);
            return load instanceof Request && ((Request) load).isComplete();
        });
        picker.binding.confirmButton.performClick();
        imcore.Im.shot(picker, "account-register-avatar");

        // The chosen preset is returned as the "avatar" extra of an OK result.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("avatar/default_3.png", shadowOf(picker).getResultIntent().getStringExtra("avatar"));
    }

    @Test
    public void avatarPickerCropsAndUploadsAnOwnPicture() throws Exception {
        // Granted up front so that tapping the image opens the gallery instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A 600x400 PNG in the cache directory serves as the photo the user picks.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RegisterSelectAvatarActivity picker = Robolectric.buildActivity(RegisterSelectAvatarActivity.class).setup().get();
        ((SelectAvatarBinding) picker.binding).avatarImage.performClick();

        ShadowActivity screen = shadowOf(picker);
        // The first activity started for a result is the gallery; its reply carries the photo's
        // Uri under extra_result_selection.
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(Collections.singletonList(Uri.fromFile(photo)))));
        // Receiving the selection starts the crop screen next, and its Intent names the output
        // Uri.
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // Plays the cropper by copying the photo to that output path, then returns the path as an
        // OK result.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath());
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));

        // The picker finishes only after the upload has been answered.
        Flow.waitFor("the upload", picker::isFinishing);
        imcore.Im.shot(picker, "account-register-avatar-own");
        String avatar = screen.getResultIntent().getStringExtra("avatar");
        // The returned avatar must be non-empty, and the server's log must show an upload POST.
        assertTrue(avatar, !avatar.isEmpty() && server.log.stream().anyMatch(l -> l.startsWith("POST /api/exclude/file/upload")));
    }
}
