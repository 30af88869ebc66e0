/*
 * Exercises LoginActivity against a fresh local ChatServer seeded with the user tester01. It
 * covers the account and phone pages, one-click registration, the agreement link and a simulated
 * WeChat sign-in. The login pages are fragments whose bindings appear only after creation, so
 * accountPage and the phone lookup poll the fragment manager until a page has a binding. A success
 * is checked as HomeActivity being the next started screen, with the token in UserSession equal to
 * the one the server holds for the account. A failure is checked by its toast text and by no
 * screen being started.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.KitWaiverBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginByAccountBinding;
import app.databinding.LoginByPhoneBinding;
import app.track.UserSession;
import app.wind.account.LoginObserver;

import api.ApiService;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.home.KitWaiverActivity;
import com.lanbevan.wind.activity.LoginActivity;
import com.lanbevan.wind.activity.RegisterUserInfoActivity;
import com.lanbevan.wind.fragment.LoginByAccountFragment;
import com.lanbevan.wind.fragment.LoginByPhoneFragment;
import com.lanbevan.wind.vm.LoginViewModel;
import com.lanbevan.wind.vm.OpenIdCheckFunction;
import com.selmetix.im.MainActivity;
import com.selmetix.imlib.WindClient;

import entity.WeChatAccessToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountEndpoints;
import server.ChatServer;
import server.HomeEndpoints;
import server.ImcoreEndpoints;
import server.State;

import retrofit2.Retrofit;

/**
 * Log in with account and password on /wind/login against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
        // Every test can log in as this account, and the phone test adds a number to it.
        server.state.createUser("tester01", "secret123", "Tester");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginByAccountBinding accountPage(LoginActivity activity) throws Exception {
        // Polls because the pager creates its fragments after setup returns; a page found before
        // its binding is set is skipped until a later pass.
        LoginByAccountFragment fragment = Flow.waitFor("the account page", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginByAccountFragment && ((LoginByAccountFragment) f).binding != null) {
                    return (LoginByAccountFragment) f;
                }
            }
            return null;
        });
        return (LoginByAccountBinding) fragment.binding;
    }

    @Test
    public void accountAndPasswordLogInAndOpenHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginByAccountBinding page = accountPage(activity);

        page.accountInput.setText("tester01");
        page.passwordInput.setText("secret123");
        page.loginButton.performClick();

        Intent home = Flow.nextScreen();
        imcore.Im.shot(activity, "account-login-account");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The token the app saved after login must be the one the server issued for tester01.
        assertEquals(server.state.findAccount("tester01").token, UserSession.getToken());
        // The login screen closes itself once it has opened home.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginByAccountBinding page = accountPage(activity);

        page.accountInput.setText("tester01");
        page.passwordInput.setText("wrongpass1");
        page.loginButton.performClick();

        assertEquals("账号或密码错误", Flow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        imcore.Im.shot(activity, "account-login-wrong-password");
        // Null here means the app started no screen at all after the refused login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        // The number must be on the account for the phone login to match it; the register config
        // change is made before the activity is built.
        server.state.findAccount("tester01").phone = "13800000000";
        ImcoreEndpoints.registerConfig(server.state).put("enableCheckPhone", 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the account page first so the pager is ready before the test switches to the
        // second tab.
        accountPage(activity);
        ((LoginBinding) activity.binding).tabTwo.performClick();
        LoginByPhoneFragment fragment = Flow.waitFor("the phone page", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginByPhoneFragment && ((LoginByPhoneFragment) f).binding != null) {
                    return (LoginByPhoneFragment) f;
                }
            }
            return null;
        });
        LoginByPhoneBinding page = (LoginByPhoneBinding) fragment.binding;

        page.phoneEdit.setText("13800000000");
        // The hint view requests the SMS code, and the test then polls the server's record of the
        // code sent to that number and types it in.
        page.hintView.performClick();
        String code = Flow.waitFor("the SMS code", () -> AccountEndpoints.sentCode(server.state, "13800000000"));
        page.passwordEdit.setText(code);
        page.loginButton.performClick();

        assertEquals(HomeActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        imcore.Im.shot(activity, "account-login-phone");
        assertEquals(server.state.findAccount("tester01").token, UserSession.getToken());
    }

    @Test
    public void oneClickRegisterShowsTheNewAccountSavesItAndOpensHome() throws Exception {
        // The final assertion expects one file in the public DCIM directory after the flow, and
        // writing there needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginByAccountBinding page = accountPage(activity);
        // Waits until the view model's quickRegister flag reads true before tapping register.
        Flow.waitFor("one-click register to open", () -> page.viewModel.quickRegister.get());
        page.registerButton.performClick();

        Dialog dialog = Flow.waitFor("the account dialog", ShadowDialog::getLatestDialog);
        String shown = ((TextView) dialog.findViewById(com.lanbevan.wind.R.id.wind_dialog_comm_content)).getText().toString();
        // (?s) lets . match newlines, so the regex keeps only the text between the first label and
        // the first newline; for example "<label>abc123\n<label>pw" yields "abc123". The server
        // then supplies the password the full dialog text is compared against.
        State.User user = server.state.findAccount(shown.replaceAll("(?s)账号：(\\S+)\n.*", "$1"));
        assertEquals("账号：" + user.account + "\n密码：" + user.password, shown);
        imcore.Im.shot(activity, "account-quick-register-dialog");
        // Confirming the dialog is what leads on to home.
        dialog.findViewById(com.lanbevan.wind.R.id.wind_dialog_comm_ok).performClick();

        assertEquals(HomeActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertEquals(user.token, UserSession.getToken());
        // Exactly one file must be in the public DCIM directory once home has opened.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).list().length);
    }

    @Test
    public void agreementOfTheAccountTabOpensTheAgreementText() throws Exception {
        // Stores the HTML under "disclaimer"; the agreement screen must show its paragraph text.
        HomeEndpoints.setProtocol(server.state, "disclaimer", "<p>用户协议与隐私政策</p>");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        accountPage(activity).agreementView.performClick();
        Intent waiver = Flow.nextScreen();
        assertEquals(KitWaiverActivity.class.getName(), waiver.getComponent().getClassName());

        KitWaiverActivity screen = Robolectric.buildActivity(KitWaiverActivity.class, waiver).setup().get();
        // The text arrives after a server call, so the check polls until the view contains the
        // stored paragraph.
        Flow.waitFor("the agreement text", () -> ((KitWaiverBinding) screen.binding).waiverText.getText().toString().contains("用户协议与隐私政策"));
        imcore.Im.shot(screen, "account-agreement");
    }

    /**
     * WeChat sign-in. Nothing in the tree starts it (the section is hidden), so the test plays
     * WeChat: its token for openid and its user-info reply. The rest is the app's own chain:
     * OpenIdCheckFunction -> login, or profile + register config -> LoginObserver.
     */
    private void weChatSignIn(LoginActivity activity, String openid) {
        // Starts from the app's own Retrofit so that requests reach the test server and parse as
        // the app's own do.
        Retrofit retrofit = WindClient.getInstance().getHttpConnection().getAsyncRetrofit();
        String profile = "{\"openid\":\"" + openid + "\",\"nickname\":\"Wei Xin\",\"sex\":2,\"headimgurl\":\"http://wx.qlogo.cn/head.png\"}";
        // A copy of the app's OkHttp client whose interceptor answers any request to
        // api.weixin.qq.com with the profile JSON and passes every other host on unchanged, so
        // only the user-info call is faked.
        OkHttpClient weChat = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain ->
                !"api.weixin.qq.com".equals(chain.request().url().host()) ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"), profile)).build()).build();
        // The token that starts the chain carries only an access token and the openid.
        WeChatAccessToken token = new WeChatAccessToken();
        token.setAccess_token("wx-access-token");
        token.setOpenid(openid);
        // Uses the same threading as the app: the openid check runs on io threads, and
        // LoginObserver gets the result on the main looper that Flow drives.
        Observable.just((Object) token)
                .flatMap(new OpenIdCheckFunction(retrofit.newBuilder().client(weChat).build().create(ApiService.class)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver((LoginViewModel) activity.viewModel));
    }

    @Test
    public void weChatSignInBindsANewAccountThenLogsItIn() throws Exception {
        // A first sign-in with an unbound openid must lead to the user-info screen, prefilled with
        // the profile's nickname.
        weChatSignIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "wx-openid-1");
        Intent userInfo = Flow.nextScreen();
        assertEquals(RegisterUserInfoActivity.class.getName(), userInfo.getComponent().getClassName());
        RegisterUserInfoActivity register = Robolectric.buildActivity(RegisterUserInfoActivity.class, userInfo).setup().get();
        assertEquals("Wei Xin", register.binding.inputEdit.getText().toString());
        register.binding.submitButton.performClick();

        assertEquals(HomeActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        imcore.Im.shot(register, "account-wechat-user-info");
        // The account created for the openid is found by scanning every user on the server.
        State.User bound = server.state.users.values().stream().filter(u -> "wx-openid-1".equals(u.openid)).findFirst().get();
        assertEquals("Wei Xin", bound.name);
        assertEquals(bound.token, UserSession.getToken());

        // A second sign-in with the same openid must log straight into the bound account and open
        // home, with no registration step.
        weChatSignIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "wx-openid-1");
        assertEquals(HomeActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertEquals(bound.token, UserSession.getToken());
    }
}
