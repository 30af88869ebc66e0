package listener;

import install.InstallData;

/**
 * Stand-in for the OpenInstall SDK's AppInstallAdapter (not served here): told the install
 * parameters.
 */
public abstract class InstallAdapter {
    public abstract void onInstall(InstallData result);
}
