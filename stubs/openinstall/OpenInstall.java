package openinstall;

import installdata.AppData;
import installdata.AppError;

import wakeup.OpenInstallDataCallback;

/**
 * Stand-in for the OpenInstall SDK's entry class (not served here). No link opened the app in this
 * stand-in, so the wake-up query answers with no data and a "no data" error.
 */
public final class OpenInstall {

    private OpenInstall() {
    }

    public static void getWakeUp(OpenInstallDataCallback callback) {
        AppError error = new AppError();
        error.code = -4;
        error.message = "no wake-up data";
        callback.onWakeUpFinish((AppData) null, error);
    }
}
