package wakeup;

import installdata.AppData;
import installdata.AppError;

/**
 * Stand-in for the OpenInstall SDK's AppWakeUpListener (not served here).
 */
public interface OpenInstallDataCallback {
    void onWakeUpFinish(AppData appData, AppError appError);
}
