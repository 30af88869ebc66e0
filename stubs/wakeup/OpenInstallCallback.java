package wakeup;

import installdata.AppData;

/**
 * Stand-in for the OpenInstall SDK's AppWakeUpAdapter (not served here): told the data of the link
 * that opened the app.
 */
public abstract class OpenInstallCallback implements OpenInstallDataCallback {

    public abstract void onWakeUp(AppData appData);

    @Override
    public void onWakeUpFinish(AppData appData, installdata.AppError appError) {
        if (appData != null) {
            onWakeUp(appData);
        }
    }
}
