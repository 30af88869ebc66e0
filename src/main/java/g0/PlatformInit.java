package g0;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.selmetix.imlib.WindClient;

import app.context.AppContextHolder;

/**
 * Last step of the app start: hands the application to the helpers that need a context without
 * being given one (IM client, context holder, utilcode's activity list).
 */
public final class PlatformInit {

    private PlatformInit() {
    }

    public static void init(Application application) {
        // Must run before code that reads these holders; they have no context until it does.
        WindClient.setApplication(application);
        AppContextHolder.getInstance().context = application;
        Utils.init(application);
    }
}
