/*
 * Checks that the push setting drives the vendor push channel. Each test puts a vendor channel on
 * the shared push manager, flips the push setting and runs the main looper so the resulting event
 * is delivered. It then reads the vendor SDK's accept-time window, which is the whole day when
 * push is on and empty when it is off. With strong push on, turning the switch on is saved, but
 * the vendor window stays closed.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.databinding.CommSettingBinding;

import com.lanbevan.user.ui.activity.CommSettingActivity;
import com.lanbevan.user.vm.CommSettingViewModel;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.xiaomi.mipush.sdk.PushSdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // Replaces the shared manager's channel, so the switch's events reach this vendor channel.
        PushManager.getInstance().channel = new XiaomiPushChannel(app);
        // Strong push is off, so the switch alone decides the vendor channel.
        CommSettingManager.setStrongPushEnable(false);
        CommSettingViewModel viewModel = new CommSettingViewModel(app);
        Switch pushSwitch = new Switch(app);
        // Marked as pressed, as in a real tap; the listener itself is called directly below.
        pushSwitch.setPressed(true);

        viewModel.pushEnableListener.onCheckedChanged(pushSwitch, false);
        // Delivers the push_enable event posted by the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00-00:00", PushSdkClient.getAcceptTime(app));

        viewModel.pushEnableListener.onCheckedChanged(pushSwitch, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00-23:59", PushSdkClient.getAcceptTime(app));
    }

    @Test
    public void pushSwitchLeavesVendorPushOffWhileStrongPushIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().channel = new XiaomiPushChannel(app);
        CommSettingManager.setStrongPushEnable(true);
        // The stored setting starts off, so one tap turns it on.
        CommSettingManager.putPushEnable(false);
        // Flushes whatever the setting changes posted before the page opens.
        shadowOf(Looper.getMainLooper()).idle();
        CommSettingActivity page = Robolectric.buildActivity(CommSettingActivity.class).setup().get();
        CompoundButton pushSwitch = ((CommSettingBinding) page.binding).switchFirst;

        pushSwitch.setPressed(true);
        pushSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap is saved as on, yet the vendor window stays closed because strong push is on.
        assertTrue(CommSettingManager.getPushEnable());
        assertEquals("00:00-00:00", PushSdkClient.getAcceptTime(app));
    }
}
