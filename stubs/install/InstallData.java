package install;

import installdata.AppData;

/**
 * Stand-in for the OpenInstall SDK's install-parameter result (not served here); the same data as
 * AppData.
 */
public class InstallData extends AppData {
}
