package push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Switch;

import com.lanbevan.user.vm.CommSettingViewModel;
import com.xiaomi.mipush.sdk.PushSdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dg.PushManager;
import push.vendor.XiaomiPushChannel;

/** Settings → "push" switch → LiveEventBus push_enable → the vendor channel is turned off / on. */
@RunWith(RobolectricTestRunner.class)
public class PushToggleTest {
    @Test
    public void pushSwitchTurnsTheVendorChannelOffAndOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The channel is set directly instead of through init, so the accept-time checks below
        // read the Xiaomi SDK's state.
        PushManager.getInstance().channel = new XiaomiPushChannel(app);
        CommSettingViewModel viewModel = new CommSettingViewModel(app);
        Switch pushSwitch = new Switch(app);
        // The listener gets a pressed switch, as it would from a user's tap.
        pushSwitch.setPressed(true);

        viewModel.pushEnableListener.onCheckedChanged(pushSwitch, false);
        // The push_enable event is handled on the main looper, so it must run before the SDK state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // An accept window of "00:00-00:00" means no push is accepted. "00:00-23:59" means the
        // whole day.
        assertEquals("00:00-00:00", PushSdkClient.getAcceptTime(app));

        viewModel.pushEnableListener.onCheckedChanged(pushSwitch, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00-23:59", PushSdkClient.getAcceptTime(app));
    }
}
