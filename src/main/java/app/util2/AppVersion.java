/*
 * Reads the running application's own version name and version code from the package manager. The
 * package name comes from the application that WindClient returns, and every lookup failure ends
 * in a fixed fallback value.
 */
package app.util2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.selmetix.imlib.WindClient;

public final class AppVersion {
    public static String getVersionName() {
      String pkgName = WindClient.getApplication().getPackageName();
      // Stays "" when the package name is empty or the lookup throws; a null PackageInfo instead
      // yields null, so callers may see either.
      String version = "";
      if (!TextUtils.isEmpty(pkgName)) {
         try {
            PackageInfo pInfo = WindClient.getApplication().getPackageManager().getPackageInfo(pkgName, 0);
            version = pInfo == null ? null : pInfo.versionName;
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }
      }

      return version;
   }

    public static int getVersionCode() {
      String pkgName = WindClient.getApplication().getPackageName();
      // Returns -1 when the name is empty, when the lookup throws, or when no PackageInfo comes
      // back.
      int version = -1;
      if (!TextUtils.isEmpty(pkgName)) {
         try {
            PackageInfo pInfo = WindClient.getApplication().getPackageManager().getPackageInfo(pkgName, 0);
            version = pInfo == null ? -1 : pInfo.versionCode;
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }
      }

      return version;
   }
}
